/*
 * Saves the maximum proximity distance typed in the admin menu into the map variables, syncs them,
 * then copies it into the CHATTERMAXIMUMPROXIMITYDISTANCE game rule.
 */
package net.rensavo.chatter.procedures;

import java.util.HashMap;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.world.level.LevelAccessor;
import net.rensavo.chatter.init.ChatterModGameRules;
import net.rensavo.chatter.network.ChatterModVariables;

public class ChatterAdminMenuSetDistanceButtonProcedure {
	public static void execute(LevelAccessor world, HashMap guistate) {
		if (guistate == null)
			return;
		// A missing field or non-numeric text, such as "" or "far", keeps the game rule's current
		// value. " 40 " parses as 40.
		ChatterModVariables.MapVariables.get(world).adminMaxmimumDistance = new Object() {
			double convert(String s) {
				try {
					return Double.parseDouble(s.trim());
				} catch (Exception e) {
				}
				return world.m_6106_().m_5470_().m_46215_(ChatterModGameRules.CHATTERMAXIMUMPROXIMITYDISTANCE);
			}
		}.convert(guistate.containsKey("text:maxDistance") ? ((EditBox) guistate.get("text:maxDistance")).m_94155_() : "");
		ChatterModVariables.MapVariables.get(world).syncData(world);
		// The cast truncates, so input 12.9 stays 12.9 in the map variable but becomes 12 in the
		// game rule.
		world.m_6106_().m_5470_().m_46170_(ChatterModGameRules.CHATTERMAXIMUMPROXIMITYDISTANCE)
				.m_151489_((int) (ChatterModVariables.MapVariables.get(world).adminMaxmimumDistance), world.m_7654_());
	}
}
