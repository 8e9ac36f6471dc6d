/*
 * Sends the player up to three "/chatter channel" hint lines: the global hint only when m_46207_
 * is true for CHATTERCANPLAYERSBLOCKGLOBALCHAT, the local hint only for
 * CHATTERCANPLAYERSUSEPROXIMITYCHAT, and the world hint always.
 */
package net.rensavo.chatter.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.rensavo.chatter.init.ChatterModGameRules;

public class ChannelHelpCommandProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (world.m_6106_().m_5470_().m_46207_(ChatterModGameRules.CHATTERCANPLAYERSBLOCKGLOBALCHAT)) {
			// Each message needs the entity to be a Player whose level's m_5776_ is false;
			// otherwise that line is skipped silently.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("\u00A77[\u00A79Chatter\u00A77] \u00A7fType \"\u00A7a/chatter channel \u00A7f[\u00A7aglobal\u00A7f]\" to toggle global messages on/off."), false);
		}
		if (world.m_6106_().m_5470_().m_46207_(ChatterModGameRules.CHATTERCANPLAYERSUSEPROXIMITYCHAT)) {
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("\u00A77[\u00A79Chatter\u00A77] \u00A7fType \"\u00A7a/chatter channel \u00A7f[\u00A7alocal\u00A7f]\" to toggle proximity chat on/off."), false);
		}
		// The world hint has no game rule check, so with both rules off it is the only line sent.
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(Component.m_237113_("\u00A77[\u00A79Chatter\u00A77] \u00A7fType \"\u00A7a/chatter channel \u00A7f[\u00A7aworld\u00A7f]\" to toggle world chat on/off."), false);
	}
}
