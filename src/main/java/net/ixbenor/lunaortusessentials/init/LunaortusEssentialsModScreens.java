/*
 * On the client's mod event bus, this pairs the imbuing altar menu type with the screen
 * constructor used when that menu opens. It also declares a callback interface for pushing a named
 * element's state into a screen.
 */
package net.ixbenor.lunaortusessentials.init;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.ixbenor.lunaortusessentials.client.gui.ImbuingAltarGUI2Screen;

@EventBusSubscriber(value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
// Registers client-side menu screens and GUI update helpers.
public class LunaortusEssentialsModScreens {
	@SubscribeEvent
	public static void clientLoad(RegisterMenuScreensEvent event) {
		event.register(LunaortusEssentialsModMenus.IMBUING_ALTAR_GUI_2.get(), ImbuingAltarGUI2Screen::new);
	}

	public interface ScreenAccessor {
		void updateMenuState(int elementType, String name, Object elementState);
	}
}
