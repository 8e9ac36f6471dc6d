/*
 * Produces one line of usage text for each editor subcommand whose matching boolean game rule is
 * on. There are eight such rules, covering brackets, distance, message color, name, prefix,
 * status, suffix and world color. Each rule is tested on its own, in a fixed order, so the player
 * gets anywhere from zero to eight lines. When every rule is off, nothing is produced at all.
 * Nothing is stored; the method only reads rules and builds messages.
 */
package net.rensavo.chatter.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.rensavo.chatter.init.ChatterModGameRules;

public class EditorHelpCommandProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The bracket line is driven by the same CHATTERCANPLAYERSEDITBRACKETSETTINGS rule that
		// EndBracketCommandProcedure checks before editing.
		if (world.m_6106_().m_5470_().m_46207_(ChatterModGameRules.CHATTERCANPLAYERSEDITBRACKETSETTINGS)) {
			// Every line repeats the same guard: the entity must be a Player and
			// _player.f_19853_.m_5776_() must be false, otherwise that line is skipped.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("\u00A77[\u00A79Chatter\u00A77] \u00A7fType \"\u00A7a/chatter editor \u00A7f[\u00A7abrackets\u00A7f]\" to change your brackets."), (false));
		}
		// This is the only listed subcommand that takes an argument; its text shows a <number>,
		// matching the "size" double that DistanceCommandProcedure clamps.
		if (world.m_6106_().m_5470_().m_46207_(ChatterModGameRules.CHATTERCANPLAYERSEDITDISTANCESETTINGS)) {
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("\u00A77[\u00A79Chatter\u00A77] \u00A7fType \"\u00A7a/chatter editor \u00A7f[\u00A7adistance\u00A7f] <\u00A7anumber\u00A7f>\" to change the proximity distance."), (false));
		}
		if (world.m_6106_().m_5470_().m_46207_(ChatterModGameRules.CHATTERCANPLAYERSEDITMESSAGECOLOR)) {
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("\u00A77[\u00A79Chatter\u00A77] \u00A7fType \"\u00A7a/chatter editor \u00A7f[\u00A7amessage\u00A7f]\" to change your message color."), (false));
		}
		if (world.m_6106_().m_5470_().m_46207_(ChatterModGameRules.CHATTERCANPLAYERSEDITNAMESETTINGS)) {
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("\u00A77[\u00A79Chatter\u00A77] \u00A7fType \"\u00A7a/chatter editor \u00A7f[\u00A7aname\u00A7f]\" to change your display name."), (false));
		}
		// Prefix and suffix have separate rules, so either can be listed without the other.
		if (world.m_6106_().m_5470_().m_46207_(ChatterModGameRules.CHATTERCANPLAYERSEDITPREFIXSETTINGS)) {
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("\u00A77[\u00A79Chatter\u00A77] \u00A7fType \"\u00A7a/chatter editor \u00A7f[\u00A7aprefix\u00A7f]\" to change your prefix."), (false));
		}
		if (world.m_6106_().m_5470_().m_46207_(ChatterModGameRules.CHATTERCANPLAYERSEDITSTATUSSETTINGS)) {
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("\u00A77[\u00A79Chatter\u00A77] \u00A7fType \"\u00A7a/chatter editor \u00A7f[\u00A7astatus\u00A7f]\" to change your status settings."), (false));
		}
		if (world.m_6106_().m_5470_().m_46207_(ChatterModGameRules.CHATTERCANPLAYERSEDITSUFFIXSETTINGS)) {
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("\u00A77[\u00A79Chatter\u00A77] \u00A7fType \"\u00A7a/chatter editor \u00A7f[\u00A7asuffix\u00A7f]\" to change your suffix."), (false));
		}
		// This is the last check, so the world color line always comes last whenever its rule is
		// on.
		if (world.m_6106_().m_5470_().m_46207_(ChatterModGameRules.CHATTERCANPLAYERSEDITWORLDCOLOR)) {
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("\u00A77[\u00A79Chatter\u00A77] \u00A7fType \"\u00A7a/chatter editor \u00A7f[\u00A7aworld\u00A7f]\" to change your world color."), (false));
		}
	}
}
