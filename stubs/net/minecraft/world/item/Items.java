// Stand-in for Minecraft's vanilla items: one of each kind the altar sorts, and a plain one.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;

public class Items {
	/**
	 * A plain Item here; Minecraft uses a separate air item class.
	 */
	public static final Item AIR = register("air", new Item(new Item.Properties()));
	public static final Item STICK = register("stick", new Item(new Item.Properties()));
	public static final Item BOOK = register("book", new Item(new Item.Properties()));
	public static final Item ENCHANTED_BOOK = register("enchanted_book", new Item(new Item.Properties().stacksTo(1)));
	public static final Item POTION = register("potion", new Item(new Item.Properties().stacksTo(1)));
	public static final Item DIAMOND_SWORD = register("diamond_sword", new SwordItem(new Item.Properties().stacksTo(1)));
	public static final Item DIAMOND_PICKAXE = register("diamond_pickaxe", new PickaxeItem(new Item.Properties().stacksTo(1)));
	public static final Item DIAMOND_AXE = register("diamond_axe", new AxeItem(new Item.Properties().stacksTo(1)));
	public static final Item DIAMOND_SHOVEL = register("diamond_shovel", new ShovelItem(new Item.Properties().stacksTo(1)));
	public static final Item DIAMOND_HOE = register("diamond_hoe", new HoeItem(new Item.Properties().stacksTo(1)));
	public static final Item DIAMOND_CHESTPLATE = register("diamond_chestplate", new ArmorItem(new Item.Properties().stacksTo(1)));
	public static final Item BOW = register("bow", new BowItem(new Item.Properties().stacksTo(1)));
	public static final Item CROSSBOW = register("crossbow", new CrossbowItem(new Item.Properties().stacksTo(1)));
	public static final Item SHIELD = register("shield", new ShieldItem(new Item.Properties().stacksTo(1)));
	public static final Item TRIDENT = register("trident", new TridentItem(new Item.Properties().stacksTo(1)));

	private static Item register(String name, Item item) {
		return Registry.of(Registries.ITEM).register(ResourceLocation.withDefaultNamespace(name), item);
	}
}
