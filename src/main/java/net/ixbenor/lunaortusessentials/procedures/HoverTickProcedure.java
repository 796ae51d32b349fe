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
         return (double)0.0F;
      } else {
         double rotateDegrees = (double)0.0F;
         if (entity.getPersistentData().getDouble("ModNameTimer") == (double)0.0F) {
            entity.getPersistentData().putDouble("ModNameTimer", (double)80.0F);
            entity.getPersistentData().putDouble("fluxValue", entity.getPersistentData().getDouble("fluxValue") + entity.getPersistentData().getDouble("fluxDir"));
            if (entity.getPersistentData().getDouble("fluxValue") <= (double)0.0F) {
               entity.getPersistentData().putDouble("fluxDir", 0.05);
            } else if (entity.getPersistentData().getDouble("fluxValue") >= (double)1.0F) {
               entity.getPersistentData().putDouble("fluxDir", -0.05);
            }

            if (entity.getPersistentData().getDouble("ModNameTimer2") < (double)0.0F) {
               entity.getPersistentData().putDouble("ModNameTimer2", entity.getPersistentData().getDouble("ModNameTimer2") + (double)1.0F);
            }
         } else {
            entity.getPersistentData().putDouble("ModNameTimer", entity.getPersistentData().getDouble("ModNameTimer") - (double)1.0F);
         }

         return entity.getPersistentData().getDouble("fluxValue");
      }
   }
}
