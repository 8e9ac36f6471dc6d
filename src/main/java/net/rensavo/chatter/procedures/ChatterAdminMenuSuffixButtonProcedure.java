package net.rensavo.chatter.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.rensavo.chatter.init.ChatterModGameRules;
import net.rensavo.chatter.network.ChatterModVariables;

/**
 * Controls the admin menu button that toggles
 * whether players can edit their suffix settings
 * ON/OFF
 */

public class ChatterAdminMenuSuffixButtonProcedure {
	public static void execute(LevelAccessor world) {
		// If the feature is currently on (true),
		// Turn off the feature
		// Otherwise (false), turn on the feature
		if (world.m_6106_().m_5470_().m_46207_(ChatterModGameRules.CHATTERCANPLAYERSEDITSUFFIXSETTINGS)) {

			// Update the parameter
			ChatterModVariables.MapVariables.get(world).adminSuffixes = false;
			ChatterModVariables.MapVariables.get(world).syncData(world);

			// Update the gamerule
			world.m_6106_().m_5470_().m_46170_(ChatterModGameRules.CHATTERCANPLAYERSEDITSUFFIXSETTINGS).m_46246_(false, world.m_7654_());

		} else {

			// Update the parameter
			ChatterModVariables.MapVariables.get(world).adminSuffixes = true;
			ChatterModVariables.MapVariables.get(world).syncData(world);

			// Update the gamerule
			world.m_6106_().m_5470_().m_46170_(ChatterModGameRules.CHATTERCANPLAYERSEDITSUFFIXSETTINGS).m_46246_(true, world.m_7654_());

		}
	}
}
