/*
 * Neutral effect that acts only when it is applied: it tries one random teleport and plays a sound
 * if the teleport succeeds.
 */
package net.ixbenor.lunaortusessentials.potion;

import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.ixbenor.lunaortusessentials.init.LunaortusEssentialsModSounds;

// Moves the entity to a random spot nearby when the effect starts.
public class AbyssalDisplacementMobEffect extends MobEffect {
	public AbyssalDisplacementMobEffect() {
		// The int is the effect's colour.
		super(MobEffectCategory.NEUTRAL, -13434829);
	}

	@Override
	public void onEffectStarted(LivingEntity entity, int amplifier) {
		RandomSource random = entity.getRandom();
		// Up to 8 blocks each way horizontally.
		double x = entity.getX() + (random.nextDouble() - 0.5) * 16;
		double z = entity.getZ() + (random.nextDouble() - 0.5) * 16;
		// The current Y is used only as a start; randomTeleport moves the target down to ground
		// and returns false, leaving the entity in place, if it finds no spot to stand. true
		// spawns the teleport particles, and the sound then plays at the new position.
		if (entity.randomTeleport(x, entity.getY(), z, true))
			entity.level().playSound(null, entity.blockPosition(), LunaortusEssentialsModSounds.TPSOUND.get(), SoundSource.PLAYERS, 1, 1);
	}
}
