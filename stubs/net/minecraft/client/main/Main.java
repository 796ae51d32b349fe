// Stand-in for the game's client entry: a console that reads one verb a line and prints what a player would see.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.BlockEvent;

/**
 * Unlike Minecraft's client Main, which starts the game window, this class is a text console: each
 * line names a verb that acts on one MinecraftServer and on the player last joined, respawned or
 * relogged.
 */
public class Main {
	private final MinecraftServer server;
	private ServerPlayer player;

	public Main(MinecraftServer server) {
		this.server = server;
	}

	/** The one argument, when given, is the game folder in place of run/. */
	public static void main(String[] args) throws Exception {
		// Minecraft reads named options such as --gameDir; here the folder is a bare first
		// argument, and it defaults to run.
		Main console = new Main(new MinecraftServer(Path.of(args.length > 0 ? args[0] : "run"), System.out));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine())
			console.execute(line);
	}

	public void execute(String line) {
		String[] words = line.trim().split(" +");
		try {
			switch (words[0]) {
				case "" -> {
				}
				case "join" -> player = server.join(words[1], words.length > 2 && words[2].equals("op"));
				case "tick" -> {
					for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--)
						server.tick();
				}
				case "xp" -> player.totalExperience += Integer.parseInt(words[1]);
				case "place" -> {
					BlockPos pos = position(words, 2);
					BlockState state = Registry.of(Registries.BLOCK).get(ResourceLocation.parse(words[1])).defaultBlockState();
					server.getLevel().setBlock(pos, state, Block.UPDATE_ALL);
					NeoForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(server.getLevel(), pos, state, player));
				}
				case "break" -> {
					BlockPos pos = position(words, 1);
					NeoForge.EVENT_BUS.post(new BlockEvent.BreakEvent(server.getLevel(), pos, server.getLevel().getBlockState(pos), player));
					server.getLevel().setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
				}
				case "block" -> {
					BlockPos pos = position(words, 1);
					server.say("block " + pos + " is " + server.getLevel().getBlockState(pos));
				}
				case "use" -> {
					BlockPos pos = position(words, 1);
					BlockState state = server.getLevel().getBlockState(pos);
					state.getBlock().useWithoutItem(state, server.getLevel(), pos, player, new BlockHitResult(pos));
				}
				case "put" -> showChanges(() -> put(words));
				case "take" -> showChanges(() -> take(Integer.parseInt(words[1])));
				case "screen" -> {
					AbstractContainerScreen<?> screen = server.getScreen(player.getName().getString());
					GuiGraphics graphics = new GuiGraphics();
					screen.render(graphics, 0, 0, 0);
					server.say("screen " + screen.getTitle().getString() + ": " + String.join(" | ", graphics.getText()));
				}
				case "drink" -> {
					for (MobEffectInstance effect : Registry.of(Registries.POTION).get(ResourceLocation.parse(words[1])).getEffects())
						player.addEffect(effect);
				}
				case "respawn" -> player = server.respawn(player);
				case "relog" -> player = server.relog(player);
				case "dimension" -> server.changeDimension(player);
				case "client" -> server.say("client copy of " + player.getName().getString() + ": " + server.getClientPlayer(player.getName().getString()).saveAttachments());
				case "tabs" -> server.getTabs().forEach((tab, items) -> server.say("tab " + tab.location() + ": " + items));
				default -> {
					if (!line.trim().startsWith("/"))
						throw new IllegalArgumentException("unknown verb " + words[0]);
					server.getCommands().performPrefixedCommand(player.createCommandSourceStack(), line.trim());
				}
			}
		} catch (RuntimeException e) {
			server.say("error: " + e);
		}
	}

	private static BlockPos position(String[] words, int from) {
		return new BlockPos(Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]), Integer.parseInt(words[from + 2]));
	}

	// put SLOT ITEM [COUNT] [ID=LEVEL,...] [name=NAME]; a potion item is named by its potion id
	private void put(String[] words) {
		Slot slot = player.containerMenu.slots.get(Integer.parseInt(words[1]));
		ResourceLocation id = ResourceLocation.parse(words[2]);
		Item item = Registry.of(Registries.ITEM).get(id);
		if (item == null && Registry.of(Registries.POTION).get(id) == null)
			throw new IllegalArgumentException("unknown item " + id);
		ItemStack stack = item != null ? new ItemStack(item) : PotionContents.createItemStack(Items.POTION, id.toString());
		for (int i = 3; i < words.length; i++) {
			if (words[i].startsWith("name=")) {
				stack.getComponents().putString("minecraft:custom_name", String.join(" ", List.of(words).subList(i, words.length)).substring(5));
				break;
			}
			if (!words[i].contains("=")) {
				stack.setCount(Integer.parseInt(words[i]));
				continue;
			}
			CompoundTag levels = new CompoundTag();
			for (String pair : words[i].split(","))
				levels.putInt(ResourceLocation.parse(pair.split("=")[0]).toString(), Integer.parseInt(pair.split("=")[1]));
			CompoundTag enchantments = new CompoundTag();
			enchantments.put("levels", levels);
			stack.getComponents().put(item == Items.ENCHANTED_BOOK ? "minecraft:stored_enchantments" : "minecraft:enchantments", enchantments);
		}
		if (!slot.mayPlace(stack)) {
			server.say("slot " + words[1] + " refused " + stack);
			return;
		}
		slot.set(stack);
	}

	// Prints each slot of the open menu that the action changed.
	private void showChanges(Runnable action) {
		List<Slot> slots = player.containerMenu.slots;
		List<String> before = slots.stream().map(slot -> slot.getItem().toString()).toList();
		action.run();
		for (int i = 0; i < slots.size(); i++)
			if (!before.get(i).equals(slots.get(i).getItem().toString()))
				server.say("slot " + i + ": " + slots.get(i).getItem());
	}

	private void take(int index) {
		Slot slot = player.containerMenu.slots.get(index);
		if (!slot.mayPickup(player)) {
			server.say("slot " + index + " refused pickup of " + slot.getItem());
			return;
		}
		ItemStack stack = slot.remove(slot.getItem().getCount());
		server.say(player.getName().getString() + " took " + stack + " from slot " + index);
		slot.onTake(player, stack);
	}
}
