/*
 * Keeps a per-player data record that is attached to each player and saved as NBT, a set of static
 * values shared by the whole mod, and the packet that copies a player's record from the server to
 * that player's client. At common setup the packet's type and codec are paired with handleData. On
 * the server, login, respawn and dimension-change events each send the player's current record.
 * The clone event carries the fields over to the new player entity. The static fields live only in
 * memory; nothing in this class saves or syncs them.
 */
package net.ixbenor.lunaortusessentials.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.ixbenor.lunaortusessentials.LunaortusEssentialsMod;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class LunaortusEssentialsModVariables {
	/**
	 * Entries made through this register exist only once the register is attached to the mod event
	 * bus; the namespace must match the one used for the packet id.
	 */
	public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, "lunaortus_essentials");
	/**
	 * Each player gets a fresh PlayerVariables the first time its data is read, and because the
	 * attachment is serializable it is saved and loaded through serializeNBT and deserializeNBT.
	 */
	public static final Supplier<AttachmentType<PlayerVariables>> PLAYER_VARIABLES = ATTACHMENT_TYPES.register("player_variables", () -> AttachmentType.serializable(() -> new PlayerVariables()).build());

	/**
	 * These statics are shared by every player and world in the running game and go back to these
	 * starting values on restart.
	 */
	public static double breakneed = 2;
	public static double breakxp = 1;
	/**
	 * Holds position strings in the form "x,y,z", which CheckForRemovedCauldronProcedure matches
	 * exactly.
	 */
	public static List<String> obsidiantearscollection = new ArrayList<>();
	public static double maxlvl = 250;
	public static List<String> SpawnedQuestkeepers = new ArrayList<>();
	/**
	 * AdminSetXPProcedure uses this to derive total experience, so level 7 gives 7 * 10 = 70
	 * points.
	 */
	public static double xpperlvl = 10;

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// Without this registration the sync packet has no handler, and syncPlayerVariables would
		// send a payload type the network does not know.
		LunaortusEssentialsMod.addNetworkMessage(PlayerVariablesSyncMessage.TYPE, PlayerVariablesSyncMessage.STREAM_CODEC, (payload, context) -> PlayerVariablesSyncMessage.handleData(payload, context));
	}

	/**
	 * Registered on the game event bus, unlike the outer class, because player events are posted
	 * there.
	 */
	@EventBusSubscriber
	public static class EventBusVariableHandlers {
		@SubscribeEvent
		public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
			// The pattern check limits sending to the server's copy of the player; handling the
			// event for a client-side player does nothing.
			if (event.getEntity() instanceof ServerPlayer player)
				player.getData(PLAYER_VARIABLES).syncPlayerVariables(event.getEntity());
		}

		@SubscribeEvent
		public static void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
			if (event.getEntity() instanceof ServerPlayer player)
				player.getData(PLAYER_VARIABLES).syncPlayerVariables(event.getEntity());
		}

		@SubscribeEvent
		public static void onPlayerChangedDimensionSyncPlayerVariables(PlayerEvent.PlayerChangedDimensionEvent event) {
			if (event.getEntity() instanceof ServerPlayer player)
				player.getData(PLAYER_VARIABLES).syncPlayerVariables(event.getEntity());
		}

		/**
		 * The fields are copied one by one, so a field added to PlayerVariables but not copied
		 * here goes back to its default after death or any other clone.
		 */
		@SubscribeEvent
		public static void clonePlayer(PlayerEvent.Clone event) {
			PlayerVariables original = event.getOriginal().getData(PLAYER_VARIABLES);
			// A new instance keeps the old and new player entities from sharing one mutable
			// record.
			PlayerVariables clone = new PlayerVariables();
			clone.playerlvl = original.playerlvl;
			clone.playerscore = original.playerscore;
			clone.breakcount = original.breakcount;
			clone.isMerchant = original.isMerchant;
			clone.xpOverrideUntil = original.xpOverrideUntil;
			if (!event.isWasDeath()) {
			}
			event.getEntity().setData(PLAYER_VARIABLES, clone);
		}
	}

	/**
	 * The field defaults of zero and false are what a player who has never been saved or synced
	 * starts with.
	 */
	public static class PlayerVariables implements INBTSerializable<CompoundTag> {
		public double playerlvl = 0;
		public double playerscore = 0;
		public double breakcount = 0;
		public boolean isMerchant = false;
		public double xpOverrideUntil = 0.0;

		@Override
		public CompoundTag serializeNBT(HolderLookup.Provider lookupProvider) {
			CompoundTag nbt = new CompoundTag();
			nbt.putDouble("playerlvl", playerlvl);
			nbt.putDouble("playerscore", playerscore);
			nbt.putDouble("breakcount", breakcount);
			nbt.putBoolean("isMerchant", isMerchant);
			nbt.putDouble("xpOverrideUntil", xpOverrideUntil);
			return nbt;
		}

		/**
		 * The keys must match serializeNBT's; a missing key reads as 0 or false, so older saves
		 * without xpOverrideUntil load with it at 0.
		 */
		@Override
		public void deserializeNBT(HolderLookup.Provider lookupProvider, CompoundTag nbt) {
			playerlvl = nbt.getDouble("playerlvl");
			playerscore = nbt.getDouble("playerscore");
			breakcount = nbt.getDouble("breakcount");
			isMerchant = nbt.getBoolean("isMerchant");
			xpOverrideUntil = nbt.getDouble("xpOverrideUntil");
		}

		/**
		 * Does nothing for a client-side entity, so callers may pass any entity.
		 */
		public void syncPlayerVariables(Entity entity) {
			if (entity instanceof ServerPlayer serverPlayer)
				PacketDistributor.sendToPlayer(serverPlayer, new PlayerVariablesSyncMessage(this));
		}
	}

	public static record PlayerVariablesSyncMessage(PlayerVariables data) implements CustomPacketPayload {
		public static final CustomPacketPayload.Type<PlayerVariablesSyncMessage> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("lunaortus_essentials", "player_variables_sync"));
		/**
		 * The whole record travels as one NBT tag; decoding fills a new PlayerVariables rather
		 * than touching the client's attachment.
		 */
		public static final StreamCodec<RegistryFriendlyByteBuf, PlayerVariablesSyncMessage> STREAM_CODEC = StreamCodec.of(
				(RegistryFriendlyByteBuf buffer, PlayerVariablesSyncMessage message) -> buffer.writeNbt(message.data().serializeNBT(buffer.registryAccess())),
				(RegistryFriendlyByteBuf buffer) -> {
					PlayerVariablesSyncMessage message =new PlayerVariablesSyncMessage(new PlayerVariables());
					message.data.deserializeNBT(buffer.registryAccess(), buffer.readNbt());
					return message;
				});

		@Override
		public CustomPacketPayload.Type<PlayerVariablesSyncMessage> type() {
			return TYPE;
		}

		/**
		 * Only server-to-client packets are applied, so a client cannot overwrite its own record
		 * through this path.
		 */
		public static void handleData(final PlayerVariablesSyncMessage message, final IPayloadContext context) {
			if (context.flow() == PacketFlow.CLIENTBOUND && message.data != null) {
				// Copying by an NBT round trip keeps the client player's existing attachment
				// object and replaces only its values. The work runs on the main thread, and any
				// exception during it disconnects with that exception's message.
				context.enqueueWork(() -> context.player().getData(PLAYER_VARIABLES).deserializeNBT(context.player().registryAccess(), message.data.serializeNBT(context.player().registryAccess()))).exceptionally(e -> {
					context.connection().disconnect(Component.literal(e.getMessage()));
					return null;
				});
			}
		}
	}
}
