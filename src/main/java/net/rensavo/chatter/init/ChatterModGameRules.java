/*
 * Declares thirteen game rule keys as static final fields, each built by GameRules.m_46189_ from a
 * rule name string, a category and a default, so all of them exist once the class is initialised.
 * Twelve are booleans defaulting to true and one is an integer; all but CHATTERCANPEOPLEUSESHOPS
 * use the CHAT category.
 */
package net.rensavo.chatter.init;

import net.minecraft.world.level.GameRules;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ChatterModGameRules {
	/**
	 * The only integer rule, with a default of 1024; no range is set here, only the default.
	 */
	public static final GameRules.Key<GameRules.IntegerValue> CHATTERMAXIMUMPROXIMITYDISTANCE = GameRules.m_46189_("chatterMaximumProximityDistance", GameRules.Category.CHAT, GameRules.IntegerValue.m_46312_(1024));
	public static final GameRules.Key<GameRules.BooleanValue> CHATTERCANPLAYERSEDITMESSAGECOLOR = GameRules.m_46189_("chatterCanPlayersEditMessageColor", GameRules.Category.CHAT, GameRules.BooleanValue.m_46250_(true));
	public static final GameRules.Key<GameRules.BooleanValue> CHATTERCANPLAYERSEDITPREFIXSETTINGS = GameRules.m_46189_("chatterCanPlayersEditPrefixSettings", GameRules.Category.CHAT, GameRules.BooleanValue.m_46250_(true));
	public static final GameRules.Key<GameRules.BooleanValue> CHATTERCANPLAYERSEDITSUFFIXSETTINGS = GameRules.m_46189_("chatterCanPlayersEditSuffixSettings", GameRules.Category.CHAT, GameRules.BooleanValue.m_46250_(true));
	public static final GameRules.Key<GameRules.BooleanValue> CHATTERCANPLAYERSEDITBRACKETSETTINGS = GameRules.m_46189_("chatterCanPlayersEditBracketSettings", GameRules.Category.CHAT, GameRules.BooleanValue.m_46250_(true));
	public static final GameRules.Key<GameRules.BooleanValue> CHATTERCANPLAYERSUSEPROXIMITYCHAT = GameRules.m_46189_("chatterCanPlayersUseProximityChat", GameRules.Category.CHAT, GameRules.BooleanValue.m_46250_(true));
	public static final GameRules.Key<GameRules.BooleanValue> CHATTERCANPLAYERSBLOCKGLOBALCHAT = GameRules.m_46189_("chatterCanPlayersBlockGlobalChat", GameRules.Category.CHAT, GameRules.BooleanValue.m_46250_(true));
	public static final GameRules.Key<GameRules.BooleanValue> CHATTERCANPLAYERSEDITSTATUSSETTINGS = GameRules.m_46189_("chatterCanPlayersEditStatusSettings", GameRules.Category.CHAT, GameRules.BooleanValue.m_46250_(true));
	public static final GameRules.Key<GameRules.BooleanValue> CHATTERCANPLAYERSEDITWORLDCOLOR = GameRules.m_46189_("chatterCanPlayersEditWorldColor", GameRules.Category.CHAT, GameRules.BooleanValue.m_46250_(true));
	public static final GameRules.Key<GameRules.BooleanValue> CHATTERCANPLAYERSEDITDISTANCESETTINGS = GameRules.m_46189_("chatterCanPlayersEditDistanceSettings", GameRules.Category.CHAT, GameRules.BooleanValue.m_46250_(true));
	public static final GameRules.Key<GameRules.BooleanValue> CHATTERCANPLAYERSEDITNAMESETTINGS = GameRules.m_46189_("chatterCanPlayersEditNameSettings", GameRules.Category.CHAT, GameRules.BooleanValue.m_46250_(true));
	/**
	 * Filed under PLAYER rather than CHAT, and its name says People where the others say Players.
	 */
	public static final GameRules.Key<GameRules.BooleanValue> CHATTERCANPEOPLEUSESHOPS = GameRules.m_46189_("chatterCanPeopleUseShops", GameRules.Category.PLAYER, GameRules.BooleanValue.m_46250_(true));
	/**
	 * The string passed to m_46189_, not the field name, is the name the rule is known by, so
	 * renaming the field alone changes nothing about the rule.
	 */
	public static final GameRules.Key<GameRules.BooleanValue> CHATTERSTARTSCRIPT = GameRules.m_46189_("chatterStartScript", GameRules.Category.CHAT, GameRules.BooleanValue.m_46250_(true));
}
