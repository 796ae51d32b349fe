/*
 * Decides whether taking items from menu slot 3 is blocked for this entity at the block at (x, y,
 * z). The decision compares the player's experience level with a "lvlReq" number, and the count in
 * menu slot 2 with a "lapisReq" number. Both numbers are read from that block entity's persistent
 * data. Two helpers supply the numbers: one reads the block value, and the other counts a slot in
 * the player's open MenuAccessor menu.
 */
package net.ixbenor.lunaortusessentials.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.ixbenor.lunaortusessentials.LunaortusEssentialsMod;
import net.ixbenor.lunaortusessentials.init.LunaortusEssentialsModItems;
import net.ixbenor.lunaortusessentials.init.LunaortusEssentialsModMenus;
import net.ixbenor.lunaortusessentials.init.LunaortusEssentialsModPotions;

public class DisableSlot3PickupProcedure {
    public static boolean execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        // A null entity returns false, so pickup is not blocked.
        if (entity == null)
            return false; {
            double ourNumber2 = 0;
            String returnText = "";
            // A non-player counts as level 0. If there is no block entity, the helper returns -1,
            // and since a level is never below -1 this gives false. A missing tag reads as 0
            // through getDouble, and that also gives false.
            if ((entity instanceof Player _plr0 ? _plr0.experienceLevel : 0) < getBlockNBTNumber(world, BlockPos.containing(x, y, z), "lvlReq")) {
                // Enough items in slot 2 lift the block even when the level is short. Example:
                // lvlReq 30, level 25, lapisReq 3. With 3 in slot 2 the method returns false; with
                // 2 it goes on to return true.
                if (getAmountInGUISlot(entity, 2) >= getBlockNBTNumber(world, BlockPos.containing(x, y, z), "lapisReq")) {
                    return false;
                }
                LunaortusEssentialsMod.LOGGER.info("=====[ we have ][ lvlReq ][ ");
                // Both outcomes of this test return true, so it only chooses whether the second
                // log line is written. The slot 2 clause compares items only, because it takes
                // getItem() of the built potion stack. As a result, any potion item matches,
                // whatever its contents.
                if (!(((entity instanceof Player slot0playerPlayer &&
                        slot0playerPlayer.containerMenu instanceof LunaortusEssentialsModMenus.MenuAccessor slot0playerMenu ? slot0playerMenu.getSlots().get(0).getItem() : ItemStack.EMPTY)
                        .getItem() == LunaortusEssentialsModItems.CRUSHED_ENDER_PEARL.get()) || ((entity instanceof Player slot1playerPlayer &&
                        slot1playerPlayer.containerMenu instanceof LunaortusEssentialsModMenus.MenuAccessor slot1playerMenu ? slot1playerMenu.getSlots().get(1).getItem() : ItemStack.EMPTY)
                        .getItem() == LunaortusEssentialsModItems.CRUSHED_LAPIS_LAZULI.get()) || ((entity instanceof Player slot2playerPlayer &&
                        slot2playerPlayer.containerMenu instanceof LunaortusEssentialsModMenus.MenuAccessor slot2playerMenu ? slot2playerMenu.getSlots().get(2).getItem() : ItemStack.EMPTY)
                        .getItem() == PotionContents
                        .createItemStack(Items.POTION,
                                LunaortusEssentialsModPotions.CONCENTRATED_OBSIDIAN_TEARS)
                        .getItem()))) {
                    LunaortusEssentialsMod.LOGGER.info("=====[ DISABLING!");
                    return true;
                }
                return true;
            } else {
                // A level at or above lvlReq never blocks pickup.
                return false;
            }
        }
    }

    /**
     * Returns -1 when no block entity exists at pos, and otherwise the tag's value, or 0 if the
     * tag is absent.
     */
    private static double getBlockNBTNumber(LevelAccessor world, BlockPos pos, String tag) {
        BlockEntity blockEntity = world.getBlockEntity(pos);
        if (blockEntity != null)
            return blockEntity.getPersistentData().getDouble(tag);
        return -1;
    }

    /**
     * Returns 0 for non-players, for menus that are not a MenuAccessor, and for empty slots, so
     * callers cannot tell these cases apart.
     */
    private static int getAmountInGUISlot(Entity entity, int sltid) {
        if (entity instanceof Player _plr && _plr.containerMenu instanceof LunaortusEssentialsModMenus.MenuAccessor _slotMenu) {
            ItemStack _stktoTest = _slotMenu.getSlots().get(sltid).getItem();
            if (_stktoTest != null)
                return _stktoTest.getCount();
        }
        return 0;
    }
}
