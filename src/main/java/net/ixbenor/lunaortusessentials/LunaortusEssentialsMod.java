/*
 * Mod entry point. The constructor registers this instance on the game event bus so it receives
 * server ticks, adds the payload listener to the mod bus, and attaches every deferred register.
 * Network messages are collected in a static map by addNetworkMessage. When the payload event
 * fires, each one is registered as a bidirectional play payload, so messages must be added before
 * that event. queueServerWork puts actions in a concurrent queue, and the post-tick handler counts
 * each one down once per server tick.
 */
package net.ixbenor.lunaortusessentials;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.ixbenor.lunaortusessentials.init.LunaortusEssentialsModBlockEntities;
import net.ixbenor.lunaortusessentials.init.LunaortusEssentialsModBlocks;
import net.ixbenor.lunaortusessentials.init.LunaortusEssentialsModItems;
import net.ixbenor.lunaortusessentials.init.LunaortusEssentialsModMenus;
import net.ixbenor.lunaortusessentials.init.LunaortusEssentialsModMobEffects;
import net.ixbenor.lunaortusessentials.init.LunaortusEssentialsModParticleTypes;
import net.ixbenor.lunaortusessentials.init.LunaortusEssentialsModPotions;
import net.ixbenor.lunaortusessentials.init.LunaortusEssentialsModSounds;
import net.ixbenor.lunaortusessentials.init.LunaortusEssentialsModTabs;
import net.ixbenor.lunaortusessentials.network.LunaortusEssentialsModVariables;

@Mod("lunaortus_essentials")
public class LunaortusEssentialsMod {
	public static final Logger LOGGER = LogManager.getLogger(LunaortusEssentialsMod.class);
	public static final String MODID = "lunaortus_essentials";

	public LunaortusEssentialsMod(IEventBus modEventBus) {
		// Needed so the @SubscribeEvent tick method below receives ServerTickEvent.Post. The mod
		// bus listener on the next line only covers payload registration.
		NeoForge.EVENT_BUS.register(this);
		modEventBus.addListener(this::registerNetworking);
		// Each register has to be attached to the mod bus here in the constructor. A register left
		// out never creates its entries.
		LunaortusEssentialsModSounds.REGISTRY.register(modEventBus);
		LunaortusEssentialsModBlocks.REGISTRY.register(modEventBus);
		LunaortusEssentialsModBlockEntities.REGISTRY.register(modEventBus);
		LunaortusEssentialsModItems.REGISTRY.register(modEventBus);
		LunaortusEssentialsModTabs.REGISTRY.register(modEventBus);
		LunaortusEssentialsModVariables.ATTACHMENT_TYPES.register(modEventBus);
		LunaortusEssentialsModMobEffects.REGISTRY.register(modEventBus);
		LunaortusEssentialsModPotions.REGISTRY.register(modEventBus);
		LunaortusEssentialsModParticleTypes.REGISTRY.register(modEventBus);
		LunaortusEssentialsModMenus.REGISTRY.register(modEventBus);
	}

	/**
	 * Keyed by payload type, so adding a second message with the same type replaces the first.
	 */
	private static final Map<CustomPacketPayload.Type<?>, NetworkMessage<?>> MESSAGES = new HashMap<>();

	private record NetworkMessage<T extends CustomPacketPayload>(StreamCodec<RegistryFriendlyByteBuf, T> reader, IPayloadHandler<T> handler) {
	}

	// Messages added during common setup are registered when the payload event comes.
	public static <T extends CustomPacketPayload> void addNetworkMessage(CustomPacketPayload.Type<T> id, StreamCodec<RegistryFriendlyByteBuf, T> reader, IPayloadHandler<T> handler) {
		MESSAGES.put(id, new NetworkMessage<>(reader, handler));
	}

	@SuppressWarnings({"rawtypes", "unchecked"})
	private void registerNetworking(final RegisterPayloadHandlersEvent event) {
		final PayloadRegistrar registrar = event.registrar(MODID);
		// The raw casts bridge the wildcard map value to the typed registrar call. It is sound
		// because each entry's codec and handler were stored together under the same T.
		MESSAGES.forEach((id, networkMessage) -> registrar.playBidirectional(id, ((NetworkMessage) networkMessage).reader(), ((NetworkMessage) networkMessage).handler()));
	}

	/**
	 * Each entry pairs an action with its remaining tick count. The entry itself is changed in
	 * place as ticks pass.
	 */
	private static final Collection<Map.Entry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	/**
	 * With tick 3, the count goes 2, 1, 0 and the action runs on the third server tick after
	 * queueing. A tick of 0 or less is decremented past zero, never equals zero, and so stays
	 * queued without running.
	 */
	public static void queueServerWork(int tick, Runnable action) {
		workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
	}

	@SubscribeEvent
	public void tick(ServerTickEvent.Post event) {
		// Due entries are only collected during the pass. They run after every entry has been
		// counted down, so running an action does not happen inside the iteration.
		List<Map.Entry<Runnable, Integer>> actions = new ArrayList<>();
		workQueue.forEach(work -> {
			work.setValue(work.getValue() - 1);
			if (work.getValue() == 0)
				actions.add(work);
		});
		actions.forEach(e -> e.getKey().run());
		// Only entries that ran are removed; the rest keep their lowered counts for the next tick.
		workQueue.removeAll(actions);
	}
}
