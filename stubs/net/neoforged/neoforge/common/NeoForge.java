// Stand-in for NeoForge's game event bus, set by the host.
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.IEventBus;

public class NeoForge {
	public static IEventBus EVENT_BUS;
}
