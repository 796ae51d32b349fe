/*
 * Declares a deferred particle-type register in the lunaortus_essentials namespace and seven
 * simple particle types on it: one plain teardrop, plus dripping, falling and four landing stages.
 * Each holder is only a named reference until the register is attached and registry creation runs.
 * The client provider file later resolves these same holders with get() to pair each type with its
 * sprite factory.
 */
package net.ixbenor.lunaortusessentials.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

// Registers custom particle types used by the mod.
public class LunaortusEssentialsModParticleTypes {
	/**
	 * Every type below is keyed under this namespace, so the first id becomes
	 * lunaortus_essentials:obsidian_teardrop.
	 */
	public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(Registries.PARTICLE_TYPE, "lunaortus_essentials");
	/**
	 * The false argument does not override the client's particle limiter, so these particles
	 * follow normal particle settings and distance culling.
	 */
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> OBSIDIAN_TEARDROP = REGISTRY.register("obsidian_teardrop", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> OBSIDIAN_TEARDROP_DRIPPING = REGISTRY.register("obsidian_teardrop_dripping", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> OBSIDIAN_TEARDROP_FALLING = REGISTRY.register("obsidian_teardrop_falling", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> OBSIDIAN_TEARDROP_LANDING = REGISTRY.register("obsidian_teardrop_landing", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> OBSIDIAN_TEARDROP_LANDING_2 = REGISTRY.register("obsidian_teardrop_landing_2", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> OBSIDIAN_TEARDROP_LANDING_3 = REGISTRY.register("obsidian_teardrop_landing_3", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> OBSIDIAN_TEARDROP_LANDING_4 = REGISTRY.register("obsidian_teardrop_landing_4", () -> new SimpleParticleType(false));
}
