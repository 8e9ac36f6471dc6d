/*
 * Sends fixed /chatter help lines to the calling player as separate messages, in order: admin,
 * channel, editor, ignore, react, then shop. Two of these lines depend on conditions checked
 * below.
 */
package net.rensavo.chatter.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.rensavo.chatter.init.ChatterModGameRules;

public class HelpCommandProcedure {

	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The admin line is sent only when m_20310_ is true for 3 or for 4. Every message, this
		// one included, also needs the entity to be a Player whose f_19853_ gives false for
		// m_5776_.
		if ((entity.m_20310_(3) || entity.m_20310_(4)) && entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(Component.m_237113_("§7[§9Chatter§7] §fType \"§a/chatter §f[§aadmin§f]\" to use admin settings."), false);
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(Component.m_237113_("§7[§9Chatter§7] §fType \"§a/chatter §f[§achannel§f]\" to use channel commands."), false);
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(Component.m_237113_("§7[§9Chatter§7] §fType \"§a/chatter §f[§aeditor§f]\" to use editor commands."), false);
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(Component.m_237113_("§7[§9Chatter§7] §fType \"§a/chatter §f[§aignore§f]\" to add or remove player to your ignore list."), false);
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(Component.m_237113_("§7[§9Chatter§7] §fType \"§a/chatter §f[§areact§f]\" to open the emoji menu."), false);
		// The shop line is added only while the CHATTERCANPEOPLEUSESHOPS game rule is true. This
		// is the only place world is read.
		if (world.m_6106_().m_5470_().m_46207_(ChatterModGameRules.CHATTERCANPEOPLEUSESHOPS)) {
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("§7[§9Chatter§7] §fType \"§a/chatter §f[§ashop§f]\" to set your shop location."), false);
		}
	}
}
