/*
 * Advances a per-entity value, fluxValue, that moves back and forth between 0 and 1 in steps of
 * 0.05, once every 81 ticks of ModNameTimer. It also counts a negative ModNameTimer2 up toward 0.
 * It runs after each player tick through the event bus, and the public execute also advances it
 * when called.
 */
package net.ixbenor.lunaortusessentials.procedures;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class HoverTickProcedure {
   @SubscribeEvent
   public static void onPlayerTick(PlayerTickEvent.Post event) {
      execute(event, event.getEntity());
   }

   public static double execute(Entity entity) {
      return execute(null, entity);
   }

   private static double execute(@Nullable Event event, Entity entity) {
      if (entity == null) {
         return 0;
      } else {
         double rotateDegrees = 0;
         // Missing keys read as 0, so the first call resets the timer and steps by a fluxDir of 0.
         // That zero step then sets the direction to +0.05.
         if (entity.getPersistentData().getDouble("ModNameTimer") == 0) {
            entity.getPersistentData().putDouble("ModNameTimer", 80);
            entity.getPersistentData().putDouble("fluxValue", entity.getPersistentData().getDouble("fluxValue") + entity.getPersistentData().getDouble("fluxDir"));
            // Crossing either bound flips the direction, so the value rises to about 1 and then
            // falls back to about 0.
            if (entity.getPersistentData().getDouble("fluxValue") <= 0) {
               entity.getPersistentData().putDouble("fluxDir", 0.05);
            } else if (entity.getPersistentData().getDouble("fluxValue") >= 1) {
               entity.getPersistentData().putDouble("fluxDir", -0.05);
            }

            if (entity.getPersistentData().getDouble("ModNameTimer2") < 0) {
               entity.getPersistentData().putDouble("ModNameTimer2", entity.getPersistentData().getDouble("ModNameTimer2") + 1);
            }
         } else {
            entity.getPersistentData().putDouble("ModNameTimer", entity.getPersistentData().getDouble("ModNameTimer") - 1);
         }

         return entity.getPersistentData().getDouble("fluxValue");
      }
   }
}
