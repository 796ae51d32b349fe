/*
 * Registers one potion whose single effect is abyssal displacement at amplifier 0 (level I) for
 * 160 ticks, which is eight seconds at 20 ticks per second.
 */
package net.ixbenor.lunaortusessentials.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.alchemy.Potion;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

// Registers custom potions.
public class LunaortusEssentialsModPotions {
	public static final DeferredRegister<Potion> REGISTRY = DeferredRegister.create(Registries.POTION, "lunaortus_essentials");
	/**
	 * The trailing false and true mark the effect as not ambient and as showing its particles.
	 */
	public static final DeferredHolder<Potion, Potion> CONCENTRATED_OBSIDIAN_TEARS = REGISTRY.register("concentrated_obsidian_tears",
			() -> new Potion(new MobEffectInstance(LunaortusEssentialsModMobEffects.ABYSSAL_DISPLACEMENT, 160, 0, false, true)));
}
