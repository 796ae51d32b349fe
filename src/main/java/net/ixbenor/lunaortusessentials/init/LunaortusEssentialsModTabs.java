/*
 * Listens on the mod event bus while creative tab contents are built and appends mod items to four
 * vanilla tabs. The obsidian tears bucket goes to tools, three ingredients go to ingredients, the
 * imbuing altar's item form goes to functional blocks, and the bottle of obsidian tears goes to
 * food and drinks.
 */
package net.ixbenor.lunaortusessentials.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
// Adds mod items to vanilla creative tabs.
public class LunaortusEssentialsModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "lunaortus_essentials");
	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
		if (tabData.getTabKey() == CreativeModeTabs.TOOLS_AND_UTILITIES) {
			tabData.accept(LunaortusEssentialsModItems.OBSIDIAN_TEARS_BUCKET.get());
		} else if (tabData.getTabKey() == CreativeModeTabs.INGREDIENTS) {
			tabData.accept(LunaortusEssentialsModItems.CRUSHED_ENDER_PEARL.get());
			tabData.accept(LunaortusEssentialsModItems.CRUSHED_LAPIS_LAZULI.get());
			tabData.accept(LunaortusEssentialsModItems.IMBUING_FLUX.get());
		} else if (tabData.getTabKey() == CreativeModeTabs.FUNCTIONAL_BLOCKS) {
			tabData.accept(LunaortusEssentialsModBlocks.IMBUING_ALTAR.get().asItem());
		} else if (tabData.getTabKey() == CreativeModeTabs.FOOD_AND_DRINKS) {
			tabData.accept(LunaortusEssentialsModItems.BOTTLE_OF_OBSIDIAN_TEARS.get());
		}
	}
}
