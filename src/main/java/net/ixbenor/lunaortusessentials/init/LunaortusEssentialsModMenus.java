package net.ixbenor.lunaortusessentials.init;

import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.ixbenor.lunaortusessentials.world.inventory.ImbuingAltarGUI2Menu;

// Registers the mod's menus.
public class LunaortusEssentialsModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(Registries.MENU, "lunaortus_essentials");
	// The client builds its copy of the menu from the altar's position.
	public static final DeferredHolder<MenuType<?>, MenuType<ImbuingAltarGUI2Menu>> IMBUING_ALTAR_GUI_2 = REGISTRY.register("imbuing_altar_gui_2",
			() -> IMenuTypeExtension.create((id, inventory, extraData) -> new ImbuingAltarGUI2Menu(id, inventory, extraData.readBlockPos())));

	/**
	 * Maps a slot index of the mod's own slots to its Slot.
	 */
	public interface MenuAccessor {
		Map<Integer, Slot> getSlots();
	}
}
