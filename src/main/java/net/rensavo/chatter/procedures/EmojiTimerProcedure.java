/*
 * Counts down the world-level reactionTimer in MapVariables by one at the end of each level tick.
 * On the tick it reaches exactly zero, it resets reactionName to "none" and reactionSender to an
 * empty string. Each change is followed by syncData.
 */
package net.rensavo.chatter.procedures;

import javax.annotation.Nullable;

import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.rensavo.chatter.network.ChatterModVariables;

@Mod.EventBusSubscriber
public class EmojiTimerProcedure {
	@SubscribeEvent
	public static void onWorldTick(TickEvent.LevelTickEvent event) {
		// Filtering on the END phase keeps this to one decrement per tick event rather than two.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.level);
		}
	}

	public static void execute(LevelAccessor world) {
		execute(null, world);
	}

	private static void execute(@Nullable Event event, LevelAccessor world) {
		// A timer at zero or below is left alone, so a negative value never counts further or
		// triggers the reset.
		if ((ChatterModVariables.MapVariables.get(world).reactionTimer) > 0) {
			{
				ChatterModVariables.MapVariables.get(world).reactionTimer = ChatterModVariables.MapVariables.get(world).reactionTimer - 1;
				ChatterModVariables.MapVariables.get(world).syncData(world);
			}
			// Because the check runs right after the decrement, a timer of 1 is decremented and
			// reset within the same tick.
			if ((ChatterModVariables.MapVariables.get(world).reactionTimer) == 0) {
				{
					ChatterModVariables.MapVariables.get(world).reactionName = "none";
					ChatterModVariables.MapVariables.get(world).syncData(world);
				}
				{
					ChatterModVariables.MapVariables.get(world).reactionSender = "";
					ChatterModVariables.MapVariables.get(world).syncData(world);
				}
			}
		}
	}
}
