/*
 * Builds the output of an altar menu once its first three slots are filled. One recipe (crushed
 * lapis, crushed ender pearl and a potion) places an imbuing flux in slot 3. Otherwise slot 1's
 * item is copied into slot 3, with a book turned into an enchanted book, and the enchantments from
 * slot 0 are carried onto it. For that path the altar's block data is read as command text and cut
 * into per-slot strings with the SplitandGet helpers. Slot 0's levels are added into matching slot
 * 3 entries and the two lists are joined. The result sets the block entity's lvlReq and lapisReq
 * values and is written back by a data modify command that replaces the whole Items list.
 */
package net.ixbenor.lunaortusessentials.procedures;

import java.text.DecimalFormat;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.ixbenor.lunaortusessentials.init.LunaortusEssentialsModItems;
import net.ixbenor.lunaortusessentials.init.LunaortusEssentialsModMenus.MenuAccessor;
import net.ixbenor.lunaortusessentials.init.LunaortusEssentialsModPotions;

public class EnchantMigrationProcedure {
   /**
    * x, y, z must be the altar block, because every command here runs with its source at that
    * point and targets "~ ~ ~". entity must be a Player whose open menu is a MenuAccessor;
    * otherwise every slot reads as ItemStack.EMPTY and the count checks fail.
    */
   public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
      if (entity != null) {
         String itemString = "";
         String altarBegin = "";
         String altarEnd = "";
         String altarSlot0Begin = "";
         String altarSlot0End = "";
         String altarSlot1Begin = "";
         String altarSlot1End = "";
         String slot0Enchants = "";
         String slot1Enchants = "";
         String slot0string = "";
         String slot1string = "";
         String slot3string = "";
         String altarSlot3Begin = "";
         String altarSlot3End = "";
         String slot3Enchants = "";
         String enchantedList = "";
         String altarSlots = "";
         String altarSlot2Begin = "";
         String altarSlot2End = "";
         String slot2Lapis = "";
         String slot2string = "";
         String enlightenEdenchants = "";
         String mergedEnchants = "";
         double enchantlist0count = 0.0;
         double enchantlist3count = 0.0;
         // Slots 0 to 2 must each hold at least one item. Slot 3 is not checked here; it is
         // overwritten below.
         if (!world.isClientSide() && getAmountInGUISlot(entity, 0) > 0 && getAmountInGUISlot(entity, 1) > 0 && getAmountInGUISlot(entity, 2) > 0) {
            // Only Item types are compared. For the third test, the stack from
            // PotionContents.createItemStack yields the plain potion item, so the potion's
            // contents play no part.
            if ((entity instanceof Player _plrSlotItem0 && _plrSlotItem0.containerMenu instanceof MenuAccessor _menuSlot0 ? _menuSlot0.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == LunaortusEssentialsModItems.CRUSHED_LAPIS_LAZULI.get() && (entity instanceof Player _plrSlotItem1 && _plrSlotItem1.containerMenu instanceof MenuAccessor _menuSlot1 ? _menuSlot1.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == LunaortusEssentialsModItems.CRUSHED_ENDER_PEARL.get() && (entity instanceof Player _plrSlotItem2 && _plrSlotItem2.containerMenu instanceof MenuAccessor _menuSlot2 ? _menuSlot2.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == PotionContents.createItemStack(Items.POTION, LunaortusEssentialsModPotions.CONCENTRATED_OBSIDIAN_TEARS).getItem()) {
               if (entity instanceof Player _player && _player.containerMenu instanceof MenuAccessor _menu) {
                  // A fresh stack with count 1 is put in slot 3, and broadcastChanges sends the
                  // menu change to the client.
                  ItemStack _setstack = new ItemStack(LunaortusEssentialsModItems.IMBUING_FLUX.get()).copy();
                  _setstack.setCount(1);
                  _menu.getSlots().get(3).set(_setstack);
                  _player.containerMenu.broadcastChanges();
               }
            } else if ((entity instanceof Player _plrSlotItem3 && _plrSlotItem3.containerMenu instanceof MenuAccessor _menuSlot3 ? _menuSlot3.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() != LunaortusEssentialsModItems.CRUSHED_LAPIS_LAZULI.get() && (entity instanceof Player _plrSlotItem4 && _plrSlotItem4.containerMenu instanceof MenuAccessor _menuSlot4 ? _menuSlot4.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() != LunaortusEssentialsModItems.CRUSHED_ENDER_PEARL.get() && (entity instanceof Player _plrSlotItem5 && _plrSlotItem5.containerMenu instanceof MenuAccessor _menuSlot5 ? _menuSlot5.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() != LunaortusEssentialsModItems.CRUSHED_LAPIS_LAZULI.get() && (entity instanceof Player _plrSlotItem6 && _plrSlotItem6.containerMenu instanceof MenuAccessor _menuSlot6 ? _menuSlot6.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() != LunaortusEssentialsModItems.CRUSHED_ENDER_PEARL.get() && (entity instanceof Player _plrSlotItem7 && _plrSlotItem7.containerMenu instanceof MenuAccessor _menuSlot7 ? _menuSlot7.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() != PotionContents.createItemStack(Items.POTION, LunaortusEssentialsModPotions.CONCENTRATED_OBSIDIAN_TEARS).getItem()) {
               // A plain book becomes an enchanted book, which later sends the write to the
               // stored_enchantments component instead of enchantments.
               if ((entity instanceof Player _plrSlotItem8 && _plrSlotItem8.containerMenu instanceof MenuAccessor _menuSlot8 ? _menuSlot8.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == Items.BOOK) {
                  if (entity instanceof Player _player && _player.containerMenu instanceof MenuAccessor _menu) {
                     ItemStack _setstack = new ItemStack(Items.ENCHANTED_BOOK).copy();
                     _setstack.setCount(1);
                     _menu.getSlots().get(3).set(_setstack);
                     _player.containerMenu.broadcastChanges();
                  }
               } else if (entity instanceof Player _player && _player.containerMenu instanceof MenuAccessor _menu) {
                  // The stack is copied before setCount, so slot 1's own stack keeps its count.
                  ItemStack _setstack = (entity instanceof Player _plrSlotItem9 && _plrSlotItem9.containerMenu instanceof MenuAccessor _menuSlot9 ? _menuSlot9.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
                  _setstack.setCount(1);
                  _menu.getSlots().get(3).set(_setstack);
                  _player.containerMenu.broadcastChanges();
               }

               // Read the altar's NBT as text and split its item list into the four slots; brackets and separators in quoted names do not count
               itemString = executeCommandGetResult(world, new Vec3(x, y, z), "data get block ~ ~ ~");
               altarBegin = SplitandGetProcedure.execute(0, "[", itemString) + "[";
               altarSlots = SplitandGetBetween2Procedure.execute(0, "]", "[", itemString);
               // Each "}, {" between item compounds becomes "}\n{", so the "\n" splits that follow
               // take slot n as the n-th piece.
               altarSlots = altarSlots.replaceAll("\\}, \\{(?=" + SplitandGet2Procedure.OUTSIDE_QUOTES + "$)", "}\n{");
               altarEnd = "]" + SplitandGetProcedure.execute(1, "]", itemString);
               slot0string = SplitandGetProcedure.execute(0, "\n", altarSlots);
               altarSlot0Begin = SplitandGet2Procedure.execute(3, 0, "{", slot0string);
               // Later code splits this text on ", " and reads each entry as a quoted name
               // followed by ": " and a level, for example "minecraft:sharpness" with level 2 in
               // quotes-then-number form.
               slot0Enchants = SplitandGetBetween2Procedure.execute(3, "}", "{", slot0string);
               altarSlot0End = SplitandGet2Procedure.execute(0, 1, "}", slot0string);
               slot1string = SplitandGetProcedure.execute(1, "\n", altarSlots);
               slot2string = SplitandGetProcedure.execute(2, "\n", altarSlots);
               slot3string = SplitandGetProcedure.execute(3, "\n", altarSlots);
               // altarSlot3Begin + slot3Enchants + altarSlot3End rebuilds slot 3's text. The
               // writes below swap the merged list into that gap.
               altarSlot3Begin = SplitandGet2Procedure.execute(3, 0, "{", slot3string);
               slot3Enchants = SplitandGetBetween2Procedure.execute(3, "}", "{", slot3string);
               altarSlot3End = SplitandGet2Procedure.execute(0, 1, "}", slot3string);
               // Both counters start at 0: DecimalFormat("##").format(0) gives "0", which parses
               // to 0.0.
               enchantlist0count = (new Object() {
                  double convert(String s) {
                     try {
                        return Double.parseDouble(s.trim());
                     } catch (Exception e) {
                        return 0.0F;
                     }
                  }
               }).convert(new DecimalFormat("##").format(0));
               enchantlist3count = (new Object() {
                  double convert(String s) {
                     try {
                        return Double.parseDouble(s.trim());
                     } catch (Exception e) {
                        return 0.0F;
                     }
                  }
               }).convert(new DecimalFormat("##").format(0));

               // Add the levels of enchantments present in both slot 0 and slot 3 into slot 3's entries
               for(int index0 = 0; index0 < slot0Enchants.split("\\, ").length; ++index0) {
                  for(int index1 = 0; index1 < slot3Enchants.split("\\, ").length; ++index1) {
                     // A match needs a non-empty text after the first quote of slot 0's entry, and
                     // that text must appear anywhere inside slot 3's entry. This is a substring
                     // test, not an equality test.
                     if (SplitandGetProcedure.execute(1, "\"", slot0Enchants.split("\\, ")[(int)enchantlist0count]).length() != 0 && slot3Enchants.split("\\, ")[(int)enchantlist3count].contains(SplitandGetProcedure.execute(1, "\"", slot0Enchants.split("\\, ")[(int)enchantlist0count]))) {
                        // Slot 3's entry is rebuilt with the sum of both levels. For example, slot
                        // 0 at level 2 and slot 3 at level 3 give 5.0, which DecimalFormat("##")
                        // prints as "5". A level that fails to parse counts as 0. String.replace
                        // changes every occurrence of that entry text in slot3Enchants.
                        slot3Enchants = slot3Enchants.replace(slot3Enchants.split("\\, ")[(int)enchantlist3count], "\"" + SplitandGetProcedure.execute(1, "\"", slot3Enchants.split("\\, ")[(int)enchantlist3count]) + "\": " + (new DecimalFormat("##")).format((new Object() {
                           double convert(String s) {
                              try {
                                 return Double.parseDouble(s.trim());
                              } catch (Exception e) {
                                 return 0.0F;
                              }
                           }
                        }).convert(SplitandGetProcedure.execute(1, ": ", slot0Enchants.split("\\, ")[(int)enchantlist0count])) + (new Object() {
                           double convert(String s) {
                              try {
                                 return Double.parseDouble(s.trim());
                              } catch (Exception e) {
                                 return 0.0F;
                              }
                           }
                        }).convert(SplitandGetProcedure.execute(1, ": ", slot3Enchants.split("\\, ")[(int)enchantlist3count]))));
                     }

                     ++enchantlist3count;
                  }

                  // The inner counter is reset so the next slot 0 entry is compared from slot 3's
                  // first entry.
                  enchantlist3count = 0;
                  ++enchantlist0count;
               }

               // A trailing ", " is only stripped when a leading one was found first.
               if (slot0Enchants.startsWith(", ")) {
                  slot0Enchants = slot0Enchants.substring(2, slot0Enchants.length());
                  if (slot0Enchants.endsWith(", ")) {
                     slot0Enchants = slot0Enchants.substring(0, slot0Enchants.length() - 2);
                  }
               }

               // Each empty case avoids a dangling ", " separator. When both lists are empty,
               // mergedEnchants stays "".
               if (slot0Enchants.length() == 0) {
                  if (slot3Enchants.length() != 0) {
                     mergedEnchants = slot3Enchants;
                  }
               } else if (slot3Enchants.length() == 0) {
                  mergedEnchants = slot0Enchants;
               } else {
                  mergedEnchants = slot0Enchants + ", " + slot3Enchants;
               }

               if (!world.isClientSide()) {
                  BlockPos _bp = BlockPos.containing(x, y, z);
                  BlockEntity _blockEntity = world.getBlockEntity(_bp);
                  BlockState _bs = world.getBlockState(_bp);
                  if (_blockEntity != null) {
                     // lvlReq holds the number that ReturnHighestLvlProcedure returns as text for
                     // the merged list, or 0 when that text is not numeric.
                     _blockEntity.getPersistentData().putDouble("lvlReq", (new Object() {
                        double convert(String s) {
                           try {
                              return Double.parseDouble(s.trim());
                           } catch (Exception e) {
                              return 0.0F;
                           }
                        }
                     }).convert(ReturnHighestLvlProcedure.execute(mergedEnchants)));
                  }

                  if (world instanceof Level _level) {
                     // sendBlockUpdated pushes the changed block data to clients.
                     _level.sendBlockUpdated(_bp, _bs, _bs, Block.UPDATE_ALL);
                  }
               }

               if (!world.isClientSide()) {
                  BlockPos _bp = BlockPos.containing(x, y, z);
                  BlockEntity _blockEntity = world.getBlockEntity(_bp);
                  BlockState _bs = world.getBlockState(_bp);
                  if (_blockEntity != null) {
                     // lapisReq is the entry count, so two entries give 2.0. The isEmpty test is
                     // needed because "".split returns one element, which would otherwise count an
                     // empty list as 1.
                     _blockEntity.getPersistentData().putDouble("lapisReq", mergedEnchants.isEmpty() ? 0.0 : mergedEnchants.split("\\, ").length);
                  }

                  if (world instanceof Level _level) {
                     _level.sendBlockUpdated(_bp, _bs, _bs, Block.UPDATE_ALL);
                  }
               }

               // Write the merged enchantments back into the altar's output slot
               if ((entity instanceof Player _plrSlotItem10 && _plrSlotItem10.containerMenu instanceof MenuAccessor _menuSlot10 ? _menuSlot10.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() != Items.BOOK && (entity instanceof Player _plrSlotItem11 && _plrSlotItem11.containerMenu instanceof MenuAccessor _menuSlot11 ? _menuSlot11.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() != Items.ENCHANTED_BOOK) {
                  // Three shapes of slot 3's text are handled: no components compound, a
                  // components compound without enchantments, and an enchantment component already
                  // present.
                  if (!slot3string.contains("minecraft:stored_enchantments") && !slot3string.contains("minecraft:enchantments")) {
                     if (!slot3string.contains("components: {")) {
                        if (world instanceof ServerLevel _level) {
                           // A new components compound is spliced into slot 3's text at a ", "
                           // boundary chosen by SplitandGet2Procedure. Slots 0 to 2 are written
                           // back from their own text unchanged. The source uses
                           // CommandSource.NULL with suppressed output at owner permission level,
                           // so no feedback is shown.
                           _level.getServer().getCommands().performPrefixedCommand((new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, Commands.LEVEL_OWNERS, "", Component.literal(""), _level.getServer(), null)).withSuppressedOutput(), "data modify block ~ ~ ~ Items set value [" + slot0string + ", " + slot1string + ", " + slot2string + ", " + SplitandGet2Procedure.execute(1, 0, ", ", slot3string) + "components: {\"minecraft:enchantments\": {levels: {" + mergedEnchants + "}}}," + SplitandGet2Procedure.execute(1, 1, ", ", slot3string) + "]");
                        }
                     } else if (world instanceof ServerLevel _level) {
                        // The enchantment component is placed first inside the existing components
                        // compound. The remaining components pass through
                        // RepairDamageInListProcedure with the key "minecraft:damage".
                        _level.getServer().getCommands().performPrefixedCommand((new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, Commands.LEVEL_OWNERS, "", Component.literal(""), _level.getServer(), null)).withSuppressedOutput(), "data modify block ~ ~ ~ Items set value [" + slot0string + ", " + slot1string + ", " + slot2string + ", " + SplitandGetProcedure.execute(0, "components: {", slot3string) + "components: {\"minecraft:enchantments\": {levels: {" + mergedEnchants + "}}, " + RepairDamageInListProcedure.execute(0, "minecraft:damage", SplitandGetProcedure.execute(1, "components: {", slot3string)) + "]");
                     }
                  } else if (world instanceof ServerLevel _level) {
                     // The existing levels list is replaced whole by mergedEnchants, framed by
                     // slot 3's own text before and after it.
                     _level.getServer().getCommands().performPrefixedCommand((new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, Commands.LEVEL_OWNERS, "", Component.literal(""), _level.getServer(), null)).withSuppressedOutput(), "data modify block ~ ~ ~ Items set value [" + slot0string + ", " + slot1string + ", " + slot2string + ", " + altarSlot3Begin + mergedEnchants + altarSlot3End + "]");
                  }
               } else if (!slot3string.contains("minecraft:stored_enchantments") && !slot3string.contains("minecraft:enchantments")) {
                  // This is the book form of the no-components splice. It is guarded together with
                  // the ServerLevel test.
                  if (!slot3string.contains("components: {") && world instanceof ServerLevel _level) {
                     _level.getServer().getCommands().performPrefixedCommand((new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, Commands.LEVEL_OWNERS, "", Component.literal(""), _level.getServer(), null)).withSuppressedOutput(), "data modify block ~ ~ ~ Items set value [" + slot0string + ", " + slot1string + ", " + slot2string + ", " + SplitandGet2Procedure.execute(1, 0, ", ", slot3string) + "components: {\"minecraft:stored_enchantments\": {levels: {" + mergedEnchants + "}}}," + SplitandGet2Procedure.execute(1, 1, ", ", slot3string) + "]");
                  }
               } else if (world instanceof ServerLevel _level) {
                  // As for other items, the stored levels list is replaced between slot 3's
                  // surrounding text.
                  _level.getServer().getCommands().performPrefixedCommand((new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, Commands.LEVEL_OWNERS, "", Component.literal(""), _level.getServer(), null)).withSuppressedOutput(), "data modify block ~ ~ ~ Items set value [" + slot0string + ", " + slot1string + ", " + slot2string + ", " + altarSlot3Begin + mergedEnchants + altarSlot3End + "]");
               }

            }
         }
      }
   }

   /**
    * Returns the count in slot sltid of the player's open MenuAccessor menu. It returns 0 for a
    * non-player, for another menu type, or for a null stack.
    */
   private static int getAmountInGUISlot(Entity entity, int sltid) {
      if (entity instanceof Player player && player.containerMenu instanceof MenuAccessor menuAccessor) {
         ItemStack stack = menuAccessor.getSlots().get(sltid).getItem();
         if (stack != null) {
            return stack.getCount();
         }
      }

      return 0;
   }

   // Runs a command at the given position and collects the text it outputs
   private static String executeCommandGetResult(LevelAccessor world, Vec3 pos, String command) {
      final StringBuilder result = new StringBuilder();
      if (world instanceof ServerLevel serverLevel) {
         // Every message sent to this source is appended to result. It accepts both success and
         // failure, so error text is captured too.
         CommandSource dataConsumer = new CommandSource() {
            public void sendSystemMessage(Component message) {
               result.append(message.getString());
            }

            public boolean acceptsSuccess() {
               return true;
            }

            public boolean acceptsFailure() {
               return true;
            }

            public boolean shouldInformAdmins() {
               return false;
            }
         };
         // The output is not suppressed here, because the command's messages must reach
         // dataConsumer to be collected.
         serverLevel.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(dataConsumer, pos, Vec2.ZERO, serverLevel, Commands.LEVEL_OWNERS, "", Component.literal(""), serverLevel.getServer(), null), command);
         return result.toString();
      } else {
         // On a client level no command runs and the caller gets "".
         return "";
      }
   }
}
