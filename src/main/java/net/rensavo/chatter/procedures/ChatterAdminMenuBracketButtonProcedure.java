package net.rensavo.chatter.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.rensavo.chatter.init.ChatterModGameRules;
import net.rensavo.chatter.network.ChatterModVariables;

/**
 * Admin menu button: toggles whether players can edit their bracket settings.
 *
 * <p>When the CHATTERCANPLAYERSEDITBRACKETSETTINGS game rule is set, clicking the
 * button turns the feature off: it clears the saved "adminBrackets" flag, syncs the
 * map variables and sets the game rule to false. When the rule is false, clicking
 * the button turns the feature on.</p>
 */
public class ChatterAdminMenuBracketButtonProcedure {
	public static void execute(LevelAccessor world) {
		// If the feature is currently on, turn it off. Otherwise, turn it on.
		if (world.m_6106_().m_5470_().m_46207_(ChatterModGameRules.CHATTERCANPLAYERSEDITBRACKETSETTINGS)) {
			ChatterModVariables.MapVariables.get(world).adminBrackets = false;
			ChatterModVariables.MapVariables.get(world).syncData(world);
			world.m_6106_().m_5470_().m_46170_(ChatterModGameRules.CHATTERCANPLAYERSEDITBRACKETSETTINGS).m_46246_(false, world.m_7654_());
		} else {
			ChatterModVariables.MapVariables.get(world).adminBrackets = true;
			ChatterModVariables.MapVariables.get(world).syncData(world);
			world.m_6106_().m_5470_().m_46170_(ChatterModGameRules.CHATTERCANPLAYERSEDITBRACKETSETTINGS).m_46246_(true, world.m_7654_());
		}
	}
}
