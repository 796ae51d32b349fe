// Stand-in for NeoForge's payload registration event.
package net.neoforged.neoforge.network.event;

import java.util.Map;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class RegisterPayloadHandlersEvent extends Event {
	private final Map<CustomPacketPayload.Type<?>, PayloadRegistrar.Registration<?>> payloads;

	public RegisterPayloadHandlersEvent(Map<CustomPacketPayload.Type<?>, PayloadRegistrar.Registration<?>> payloads) {
		this.payloads = payloads;
	}

	/**
	 * The version is ignored here; NeoForge checks it between client and server.
	 */
	public PayloadRegistrar registrar(String version) {
		return new PayloadRegistrar(payloads);
	}
}
