/*
 * On the physical client only, this listens on the mod event bus for the particle provider
 * registration event and attaches a sprite-based factory to each of the seven particle types. Each
 * call resolves a holder from the particle-type register, so it relies on registry setup having
 * finished before this event fires. Each call also hands the game a method reference that receives
 * the type's sprite set and builds the particle.
 */
package net.ixbenor.lunaortusessentials.init;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.ixbenor.lunaortusessentials.client.particle.ObsidianTeardropDrippingParticle;
import net.ixbenor.lunaortusessentials.client.particle.ObsidianTeardropFallingParticle;
import net.ixbenor.lunaortusessentials.client.particle.ObsidianTeardropLanding2Particle;
import net.ixbenor.lunaortusessentials.client.particle.ObsidianTeardropLanding3Particle;
import net.ixbenor.lunaortusessentials.client.particle.ObsidianTeardropLanding4Particle;
import net.ixbenor.lunaortusessentials.client.particle.ObsidianTeardropLandingParticle;
import net.ixbenor.lunaortusessentials.client.particle.ObsidianTeardropParticle;

@EventBusSubscriber(value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
// Binds particle types to their sprite providers on the client.
public class LunaortusEssentialsModParticles {
	/**
	 * Runs when the game collects particle providers, and each of the seven types gets exactly one
	 * factory here. A type added to the register but left out of this method gets no provider from
	 * it.
	 */
	@SubscribeEvent
	public static void registerParticles(RegisterParticleProvidersEvent event) {
		// registerSpriteSet gives the provider reference the sprite set loaded for this type's id,
		// and the provider returns the factory used for every spawn of that type.
		event.registerSpriteSet(LunaortusEssentialsModParticleTypes.OBSIDIAN_TEARDROP.get(), ObsidianTeardropParticle::provider);
		event.registerSpriteSet(LunaortusEssentialsModParticleTypes.OBSIDIAN_TEARDROP_DRIPPING.get(), ObsidianTeardropDrippingParticle::provider);
		event.registerSpriteSet(LunaortusEssentialsModParticleTypes.OBSIDIAN_TEARDROP_FALLING.get(), ObsidianTeardropFallingParticle::provider);
		event.registerSpriteSet(LunaortusEssentialsModParticleTypes.OBSIDIAN_TEARDROP_LANDING.get(), ObsidianTeardropLandingParticle::provider);
		event.registerSpriteSet(LunaortusEssentialsModParticleTypes.OBSIDIAN_TEARDROP_LANDING_2.get(), ObsidianTeardropLanding2Particle::provider);
		event.registerSpriteSet(LunaortusEssentialsModParticleTypes.OBSIDIAN_TEARDROP_LANDING_3.get(), ObsidianTeardropLanding3Particle::provider);
		event.registerSpriteSet(LunaortusEssentialsModParticleTypes.OBSIDIAN_TEARDROP_LANDING_4.get(), ObsidianTeardropLanding4Particle::provider);
	}
}
