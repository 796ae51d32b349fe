// Stand-in for the game: loads the mod as NeoForge does, then holds one level, the players, the tick, the commands and the client side.
package net.minecraft.server;

import java.io.PrintStream;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import org.apache.logging.log4j.core.config.Configurator;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.commands.Commands;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

public class MinecraftServer {
	private final PrintStream out;
	private final HolderLookup.Provider registries = new HolderLookup.Provider() {
	};
	private final ServerLevel level = new ServerLevel(this);
	private final ClientLevel clientLevel = new ClientLevel(this);
	private final Commands commands = new Commands();
	private final Map<String, ServerPlayer> players = new LinkedHashMap<>();
	private final Map<String, Player> clientPlayers = new HashMap<>();
	private final Map<String, CompoundTag> savedPlayers = new HashMap<>();
	private final Map<String, AbstractContainerScreen<?>> screens = new HashMap<>();
	private final Map<ParticleType<?>, ParticleProvider<?>> particleProviders = new HashMap<>();
	private final Map<MenuType<?>, MenuScreens.ScreenConstructor<?, ?>> screenConstructors = new HashMap<>();
	private final Map<CustomPacketPayload.Type<?>, PayloadRegistrar.Registration<?>> payloads = new HashMap<>();
	private final Map<ResourceKey<CreativeModeTab>, List<Item>> tabs = new LinkedHashMap<>();
	private int containerId;

	public MinecraftServer(Path gameDir, PrintStream out) throws Exception {
		this.out = out;
		Configurator.setRootLevel(org.apache.logging.log4j.Level.INFO);
		FMLPaths.setGameDir(gameDir);
		// Bootstrap: the vanilla blocks and items are registered before the mod loads.
		Blocks.AIR.defaultBlockState();
		Items.AIR.getMaxStackSize();
		IEventBus modBus = BusBuilder.builder().build();
		NeoForge.EVENT_BUS = BusBuilder.builder().build();
		ModLoader.load(modBus, NeoForge.EVENT_BUS);
		for (ResourceKey<? extends Registry<?>> key : List.of(Registries.SOUND_EVENT, Registries.BLOCK, Registries.BLOCK_ENTITY_TYPE, Registries.ITEM, Registries.MOB_EFFECT, Registries.POTION, Registries.PARTICLE_TYPE, Registries.MENU,
				Registries.CREATIVE_MODE_TAB, NeoForgeRegistries.Keys.ATTACHMENT_TYPES)) {
			RegisterEvent event = modBus.post(new RegisterEvent(key));
			if (!event.getRegistered().isEmpty())
				say("registered " + key.location().getPath() + ": " + event.getRegistered());
		}
		modBus.post(new FMLCommonSetupEvent());
		modBus.post(new RegisterPayloadHandlersEvent(payloads));
		modBus.post(new RegisterParticleProvidersEvent(particleProviders));
		modBus.post(new RegisterMenuScreensEvent(screenConstructors));
		for (ResourceKey<CreativeModeTab> tab : CreativeModeTabs.ALL) {
			tabs.put(tab, new ArrayList<>());
			modBus.post(new BuildCreativeModeTabContentsEvent(tab, tabs.get(tab)));
		}
		NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.getDispatcher()));
	}

	public void say(String line) {
		out.println(line);
	}

	public HolderLookup.Provider registryAccess() {
		return registries;
	}

	public Commands getCommands() {
		return commands;
	}

	public ServerLevel getLevel() {
		return level;
	}

	public ClientLevel getClientLevel() {
		return clientLevel;
	}

	public ServerPlayer getPlayer(String name) {
		return players.get(name);
	}

	public Player getClientPlayer(String name) {
		return clientPlayers.get(name);
	}

	public AbstractContainerScreen<?> getScreen(String name) {
		return screens.get(name);
	}

	public Map<ResourceKey<CreativeModeTab>, List<Item>> getTabs() {
		return tabs;
	}

	/**
	 * This counts up without limit, whereas Minecraft's per-player container counter wraps after
	 * 100.
	 */
	public int nextContainerId() {
		return ++containerId;
	}

	/**
	 * This stub posts only Post events, whereas the game also posts PlayerTickEvent.Pre and
	 * ServerTickEvent.Pre around each tick.
	 */
	public void tick() {
		for (ServerPlayer player : List.copyOf(players.values()))
			NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
		NeoForge.EVENT_BUS.post(new ServerTickEvent.Post());
	}

	public ServerPlayer join(String name, boolean op) {
		if (players.containsKey(name))
			return players.get(name);
		ServerPlayer player = new ServerPlayer(this, name, op ? Commands.LEVEL_OWNERS : 0);
		if (savedPlayers.containsKey(name))
			player.load(savedPlayers.get(name));
		add(player);
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		return player;
	}

	public ServerPlayer relog(ServerPlayer player) {
		String name = player.getName().getString();
		savedPlayers.put(name, player.saveWithoutId(new CompoundTag()));
		players.remove(name);
		screens.remove(name);
		return join(name, player.hasPermissions(Commands.LEVEL_OWNERS));
	}

	// A new player entity without the old one's experience, as after a death without keepInventory.
	public ServerPlayer respawn(ServerPlayer old) {
		ServerPlayer player = new ServerPlayer(this, old.getName().getString(), old.hasPermissions(Commands.LEVEL_OWNERS) ? Commands.LEVEL_OWNERS : 0);
		NeoForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, true));
		screens.remove(old.getName().getString());
		add(player);
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
		return player;
	}

	// The server keeps the player; the client gets a new copy of it.
	public void changeDimension(ServerPlayer player) {
		clientPlayers.put(player.getName().getString(), new Player(clientLevel, player.getName().getString(), 0));
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(player));
	}

	private void add(ServerPlayer player) {
		players.put(player.getName().getString(), player);
		clientPlayers.put(player.getName().getString(), new Player(clientLevel, player.getName().getString(), 0));
		say(player.getName().getString() + " joined");
		NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(player));
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public void sendToClient(ServerPlayer player, CustomPacketPayload payload) {
		PayloadRegistrar.Registration registration = payloads.get(payload.type());
		RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(registries);
		registration.codec().encode(buffer, payload);
		Player client = clientPlayers.get(player.getName().getString());
		say("payload " + payload.type().id() + " to " + player.getName().getString());
		registration.handler().handle((CustomPacketPayload) registration.codec().decode(buffer), new IPayloadContext() {
			public PacketFlow flow() {
				return PacketFlow.CLIENTBOUND;
			}

			public Player player() {
				return client;
			}

			public Connection connection() {
				return new Connection(MinecraftServer.this);
			}

			// This runs the task at once on the calling thread, whereas NeoForge queues it for the
			// game thread and returns a future that completes later.
			public CompletableFuture<Void> enqueueWork(Runnable task) {
				try {
					task.run();
					return CompletableFuture.completedFuture(null);
				} catch (RuntimeException e) {
					return CompletableFuture.failedFuture(e);
				}
			}
		});
	}

	// The client builds its own copy of the menu from the extra data, and the screen on that copy.
	@SuppressWarnings({"unchecked", "rawtypes"})
	public void openScreen(ServerPlayer player, AbstractContainerMenu menu, Component title, RegistryFriendlyByteBuf extraData) {
		say(player.getName().getString() + " opened " + Registry.of(Registries.MENU).getKey(menu.getType()));
		Player client = clientPlayers.get(player.getName().getString());
		client.containerMenu = menu.getType().create(containerId, client.getInventory(), extraData);
		MenuScreens.ScreenConstructor constructor = screenConstructors.get(menu.getType());
		if (constructor != null)
			screens.put(player.getName().getString(), constructor.create(client.containerMenu, client.getInventory(), title));
	}

	@SuppressWarnings("unchecked")
	public void spawnClientParticle(ParticleType<?> type, double x, double y, double z) {
		ParticleProvider<Object> provider = (ParticleProvider<Object>) particleProviders.get(type);
		if (provider != null)
			say("client made " + provider.createParticle(type, clientLevel, x, y, z, 0, 0, 0));
	}
}
