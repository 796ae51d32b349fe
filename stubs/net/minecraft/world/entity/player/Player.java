// Stand-in for Minecraft's player: experience, permission level, chat and the open menu.
package net.minecraft.world.entity.player;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
	public int experienceLevel;
	public int totalExperience;
	public float experienceProgress;
	public AbstractContainerMenu containerMenu;
	private final Inventory inventory = new Inventory(this);
	protected final int permissionLevel;

	public Player(Level level, String name, int permissionLevel) {
		super(level, name);
		this.permissionLevel = permissionLevel;
	}

	public boolean hasPermissions(int level) {
		return permissionLevel >= level;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public void sendSystemMessage(Component message) {
		level().getServer().say("chat to " + getName().getString() + ": " + message.getString());
	}

	@Override
	public CompoundTag saveWithoutId(CompoundTag tag) {
		tag.putInt("XpLevel", experienceLevel);
		tag.putInt("XpTotal", totalExperience);
		// Minecraft stores XpP as a float, not a double.
		tag.putDouble("XpP", experienceProgress);
		// The inventory is not saved here, unlike Minecraft's player.
		return super.saveWithoutId(tag);
	}

	@Override
	public void load(CompoundTag tag) {
		experienceLevel = tag.getInt("XpLevel");
		totalExperience = tag.getInt("XpTotal");
		experienceProgress = (float) tag.getDouble("XpP");
		super.load(tag);
	}
}
