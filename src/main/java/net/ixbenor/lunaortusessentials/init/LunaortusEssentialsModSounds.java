/*
 * Registers two sound events, tpsound and obsidian_teardrop, in the mod namespace.
 */
package net.ixbenor.lunaortusessentials.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

// Registers custom sound events.
public class LunaortusEssentialsModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(Registries.SOUND_EVENT, "lunaortus_essentials");
	/**
	 * createVariableRangeEvent lets the hearing range grow with playback volume. The location
	 * repeats the registry name, so the event's id matches its holder's.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> TPSOUND = REGISTRY.register("tpsound", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("lunaortus_essentials", "tpsound")));
	public static final DeferredHolder<SoundEvent, SoundEvent> OBSIDIAN_TEARDROP = REGISTRY.register("obsidian_teardrop", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("lunaortus_essentials", "obsidian_teardrop")));
}
