/*
 * Deferred register holding the one custom mob effect, abyssal displacement. It is created from
 * its own class when the mod bus registers effects.
 */
package net.ixbenor.lunaortusessentials.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.ixbenor.lunaortusessentials.potion.AbyssalDisplacementMobEffect;

// Registers custom mob effects.
public class LunaortusEssentialsModMobEffects {
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(Registries.MOB_EFFECT, "lunaortus_essentials");
	public static final DeferredHolder<MobEffect, MobEffect> ABYSSAL_DISPLACEMENT = REGISTRY.register("abyssal_displacement", AbyssalDisplacementMobEffect::new);
}
