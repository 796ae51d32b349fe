// Stand-in for Minecraft's living entity: effects and random teleport.
package net.minecraft.world.entity;

import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
	private final RandomSource random = RandomSource.create();

	public LivingEntity(Level level, String name) {
		super(level, name);
	}

	public RandomSource getRandom() {
		return random;
	}

	public boolean addEffect(MobEffectInstance effect) {
		level().getServer().say("effect " + effect.getEffect().getRegisteredName() + " on " + getName().getString() + " for " + effect.getDuration() + " ticks");
		effect.getEffect().value().onEffectStarted(this, effect.getAmplifier());
		return true;
	}

	// The game also looks for ground below the spot; the stand-in's level is all air.
	public boolean randomTeleport(double x, double y, double z, boolean broadcastTeleport) {
		setPos(x, y, z);
		level().getServer().say(getName().getString() + " moved to " + String.format("%.2f %.2f %.2f", x, y, z));
		return true;
	}
}
