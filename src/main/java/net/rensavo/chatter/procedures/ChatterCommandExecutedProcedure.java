/*
 * Handles one /chatter subcommand for the given entity, chosen by the first argument stored under
 * key "0" in cmdparams, with each subcommand and its short alias matched in a single else-if
 * chain. Help prints usage lines. The editor subcommands open a menu at the entity's position.
 * Local and global flip a pair of chatter advancements that act as an on/off flag. Distance stores
 * a clamped number in the player's capability, and admin opens an admin menu. Most branches first
 * check a rule from ChatterModGameRules and send a denial message when it is false; anything
 * unmatched gets a pointer to help.
 */
package net.rensavo.chatter.procedures;

import io.netty.buffer.Unpooled;

import java.text.DecimalFormat;
import java.util.HashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.fmllegacy.network.NetworkHooks;
import net.rensavo.chatter.init.ChatterModGameRules;
import net.rensavo.chatter.network.ChatterModVariables;
import net.rensavo.chatter.world.inventory.ChatterAdminMenu1Menu;
import net.rensavo.chatter.world.inventory.MessageEditorMenu;
import net.rensavo.chatter.world.inventory.NameEditorMenu;
import net.rensavo.chatter.world.inventory.PrefixEditorMenu;
import net.rensavo.chatter.world.inventory.StartBracketEditorMenu;
import net.rensavo.chatter.world.inventory.StatusEditorMenu;
import net.rensavo.chatter.world.inventory.SuffixEditorMenu;
import net.rensavo.chatter.world.inventory.WorldEditorMenu;

/**
 * Holds no state; everything happens inside the static execute, and nothing is shared between
 * calls.
 */
public class ChatterCommandExecutedProcedure {
	/**
	 * Reads only the string forms of cmdparams keys "0" and "1"; x, y and z become the block
	 * position for any menu opened, and world supplies every rule value checked.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, HashMap cmdparams) {
		// Null input ends the call silently, with no reply to anyone.
		if (entity == null || cmdparams == null)
			return;
		// Matching uses String.equals, so it is case-sensitive and "Help" falls through to the
		// final else; a missing "0" key becomes an empty string, which also matches no branch and
		// lands in that else.
		if ((((cmdparams.containsKey("0") ? cmdparams.get("0").toString() : "")).equals("help")
				|| ((cmdparams.containsKey("0") ? cmdparams.get("0").toString() : "")).equals("?"))) {
			// Each of the eleven help lines repeats the Player check and the m_5776_ test on its
			// f_19853_, so a non-player entity receives none of them and a player receives them in
			// this order.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("\u00A77[\u00A79Chatter\u00A77] \u00A7fType \"\u00A7a/chatter \u00A7f[\u00A7amessage \u00A7f| \u00A7am\u00A7f]\" to change your message color."), (false));
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("\u00A77[\u00A79Chatter\u00A77] \u00A7fType \"\u00A7a/chatter \u00A7f[\u00A7aprefix \u00A7f| \u00A7ap\u00A7f]\" to change your prefix."), (false));
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("\u00A77[\u00A79Chatter\u00A77] \u00A7fType \"\u00A7a/chatter \u00A7f[\u00A7asuffix \u00A7f| \u00A7asu\u00A7f]\" to change your suffix."), (false));
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("\u00A77[\u00A79Chatter\u00A77] \u00A7fType \"\u00A7a/chatter \u00A7f[\u00A7aname \u00A7f| \u00A7an\u00A7f]\" to change your display name."), (false));
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("\u00A77[\u00A79Chatter\u00A77] \u00A7fType \"\u00A7a/chatter \u00A7f[\u00A7abrackets \u00A7f| \u00A7ab\u00A7f]\" to change your brackets."), (false));
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("\u00A77[\u00A79Chatter\u00A77] \u00A7fType \"\u00A7a/chatter \u00A7f[\u00A7alocal \u00A7f| \u00A7al\u00A7f]\" to toggle proximity chat on/off."), (false));
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("\u00A77[\u00A79Chatter\u00A77] \u00A7fType \"\u00A7a/chatter \u00A7f[\u00A7aglobal \u00A7f| \u00A7ag\u00A7f]\" to toggle global messages on/off."), (false));
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("\u00A77[\u00A79Chatter\u00A77] \u00A7fType \"\u00A7a/chatter \u00A7f[\u00A7adistance \u00A7f| \u00A7ad\u00A7f] <\u00A7anumber\u00A7f>\" to change the proximity distance."),
						(false));
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("\u00A77[\u00A79Chatter\u00A77] \u00A7fType \"\u00A7a/chatter \u00A7f[\u00A7astatus \u00A7f| \u00A7ast\u00A7f]\" to change your status settings."),
						(false));
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("\u00A77[\u00A79Chatter\u00A77] \u00A7fType \"\u00A7a/chatter \u00A7f[\u00A7aworld \u00A7f| \u00A7aw\u00A7f]\" to change your world color."),
						(false));
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("\u00A77[\u00A79Chatter\u00A77] \u00A7fType \"\u00A7a/chatter \u00A7f[\u00A7aadmin \u00A7f| \u00A7aa\u00A7f]\" to use admin settings."), (false));
		} else if ((((cmdparams.containsKey("0") ? cmdparams.get("0").toString() : "")).equals("message")
				|| ((cmdparams.containsKey("0") ? cmdparams.get("0").toString() : "")).equals("m"))) {
			// The message editor is allowed only while CHATTERCANPLAYERSEDITMESSAGECOLOR is true;
			// otherwise only the denial below is sent.
			if ((world.m_6106_().m_5470_().m_46207_(ChatterModGameRules.CHATTERCANPLAYERSEDITMESSAGECOLOR))) {
				// Only a ServerPlayer gets a menu; any other entity passes the rule check and then
				// gets neither a menu nor a message.
				if (entity instanceof ServerPlayer _ent) {
					// The (int) casts truncate toward zero, so x = -3.7 gives -3 rather than -4;
					// every menu branch builds its position this way.
					BlockPos _bpos = new BlockPos((int) x, (int) y, (int) z);
					// Forge's NetworkHooks.openGui creates the server-side menu through this
					// provider and sends _bpos to the client as extra data.
					NetworkHooks.openGui(_ent, new MenuProvider() {
						@Override
						public Component m_5446_() {
							return new TextComponent("MessageEditor");
						}

						@Override
						public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
							// Each open makes a fresh Unpooled buffer that is passed to m_130064_
							// with _bpos before reaching the menu constructor; the other editor
							// branches repeat this pattern with their own title and menu class.
							return new MessageEditorMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
						}
					}, _bpos);
				}
			} else {
				// The denial reaches only a Player that passes the m_5776_ test; other entities
				// are told nothing.
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(new TextComponent("\u00A77[\u00A79Chatter\u00A77] \u00A7fYou don't have permission to change your message color."), (false));
			}
		} else if ((((cmdparams.containsKey("0") ? cmdparams.get("0").toString() : "")).equals("prefix")
				|| ((cmdparams.containsKey("0") ? cmdparams.get("0").toString() : "")).equals("p"))) {
			// Prefix editing depends on CHATTERCANPLAYERSEDITPREFIXSETTINGS.
			if ((world.m_6106_().m_5470_().m_46207_(ChatterModGameRules.CHATTERCANPLAYERSEDITPREFIXSETTINGS))) {
				if (entity instanceof ServerPlayer _ent) {
					BlockPos _bpos = new BlockPos((int) x, (int) y, (int) z);
					NetworkHooks.openGui(_ent, new MenuProvider() {
						@Override
						public Component m_5446_() {
							return new TextComponent("PrefixEditor");
						}

						@Override
						public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
							return new PrefixEditorMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
						}
					}, _bpos);
				}
			} else {
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(new TextComponent("\u00A77[\u00A79Chatter\u00A77] \u00A7fYou don't have permission to change your prefix settings."), (false));
			}
		} else if ((((cmdparams.containsKey("0") ? cmdparams.get("0").toString() : "")).equals("suffix")
				|| ((cmdparams.containsKey("0") ? cmdparams.get("0").toString() : "")).equals("su"))) {
			// Suffix editing depends on CHATTERCANPLAYERSEDITSUFFIXSETTINGS.
			if ((world.m_6106_().m_5470_().m_46207_(ChatterModGameRules.CHATTERCANPLAYERSEDITSUFFIXSETTINGS))) {
				if (entity instanceof ServerPlayer _ent) {
					BlockPos _bpos = new BlockPos((int) x, (int) y, (int) z);
					NetworkHooks.openGui(_ent, new MenuProvider() {
						@Override
						public Component m_5446_() {
							return new TextComponent("SuffixEditor");
						}

						@Override
						public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
							return new SuffixEditorMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
						}
					}, _bpos);
				}
			} else {
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(new TextComponent("\u00A77[\u00A79Chatter\u00A77] \u00A7fYou don't have permission to change your suffix settings."), (false));
			}
		} else if ((((cmdparams.containsKey("0") ? cmdparams.get("0").toString() : "")).equals("name")
				|| ((cmdparams.containsKey("0") ? cmdparams.get("0").toString() : "")).equals("n"))) {
			// Name editing depends on CHATTERCANPLAYERSEDITNAMESETTINGS.
			if ((world.m_6106_().m_5470_().m_46207_(ChatterModGameRules.CHATTERCANPLAYERSEDITNAMESETTINGS))) {
				if (entity instanceof ServerPlayer _ent) {
					BlockPos _bpos = new BlockPos((int) x, (int) y, (int) z);
					NetworkHooks.openGui(_ent, new MenuProvider() {
						@Override
						public Component m_5446_() {
							return new TextComponent("NameEditor");
						}

						@Override
						public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
							return new NameEditorMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
						}
					}, _bpos);
				}
			} else {
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(new TextComponent("\u00A77[\u00A79Chatter\u00A77] \u00A7fYou don't have permission to change your nickname settings."), (false));
			}
		} else if ((((cmdparams.containsKey("0") ? cmdparams.get("0").toString() : "")).equals("brackets")
				|| ((cmdparams.containsKey("0") ? cmdparams.get("0").toString() : "")).equals("b"))) {
			// Brackets check CHATTERCANPLAYERSEDITSUFFIXSETTINGS, the same rule the suffix branch
			// checks, so that one rule switches both subcommands on or off together.
			if ((world.m_6106_().m_5470_().m_46207_(ChatterModGameRules.CHATTERCANPLAYERSEDITSUFFIXSETTINGS))) {
				if (entity instanceof ServerPlayer _ent) {
					BlockPos _bpos = new BlockPos((int) x, (int) y, (int) z);
					NetworkHooks.openGui(_ent, new MenuProvider() {
						@Override
						public Component m_5446_() {
							return new TextComponent("StartBracketEditor");
						}

						@Override
						public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
							return new StartBracketEditorMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
						}
					}, _bpos);
				}
			} else {
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(new TextComponent("\u00A77[\u00A79Chatter\u00A77] \u00A7fYou don't have permission to change your bracket settings."), (false));
			}
		} else if ((((cmdparams.containsKey("0") ? cmdparams.get("0").toString() : "")).equals("local")
				|| ((cmdparams.containsKey("0") ? cmdparams.get("0").toString() : "")).equals("l"))) {
			// Toggling proximity chat depends on CHATTERCANPLAYERSUSEPROXIMITYCHAT.
			if ((world.m_6106_().m_5470_().m_46207_(ChatterModGameRules.CHATTERCANPLAYERSUSEPROXIMITYCHAT))) {
				// Proximity chat state lives in two advancements, chatter_proximity_chat_on and
				// chatter_proximity_chat_off; this branch runs when the progress looked up for the
				// on advancement passes m_8193_.
				if (entity instanceof ServerPlayer _player && _player.f_19853_ instanceof ServerLevel
						&& _player.m_8960_().m_135996_(_player.f_8924_.m_129889_()
								.m_136041_(new ResourceLocation("chatter:chatter_proximity_chat_on"))).m_8193_()) {
					// The flip takes two separate commands, granting the opposite advancement and
					// then revoking the current one; the "only" mode of the advancement command
					// touches just the named advancement, and each command runs on its own guard,
					// so the second still runs if the first fails.
					if (!entity.f_19853_.m_5776_() && entity.m_20194_() != null)
						entity.m_20194_().m_129892_().m_82117_(
								entity.m_20203_().m_81324_().m_81325_(4),
								("advancement grant @p only chatter:chatter_proximity_chat_off"));
					if (!entity.f_19853_.m_5776_() && entity.m_20194_() != null)
						entity.m_20194_().m_129892_().m_82117_(
								entity.m_20203_().m_81324_().m_81325_(4),
								("advancement revoke @p only chatter:chatter_proximity_chat_on"));
				} else if (entity instanceof ServerPlayer _player && _player.f_19853_ instanceof ServerLevel
						&& _player.m_8960_().m_135996_(_player.f_8924_.m_129889_()
								.m_136041_(new ResourceLocation("chatter:chatter_proximity_chat_off"))).m_8193_()) {
					// Reached when the on advancement fails its test but the off one passes; a
					// player holding neither, or any entity that is not a ServerPlayer, falls
					// through both tests, so nothing changes and no message is sent.
					if (!entity.f_19853_.m_5776_() && entity.m_20194_() != null)
						entity.m_20194_().m_129892_().m_82117_(
								entity.m_20203_().m_81324_().m_81325_(4),
								("advancement grant @p only chatter:chatter_proximity_chat_on"));
					if (!entity.f_19853_.m_5776_() && entity.m_20194_() != null)
						entity.m_20194_().m_129892_().m_82117_(
								entity.m_20203_().m_81324_().m_81325_(4),
								("advancement revoke @p only chatter:chatter_proximity_chat_off"));
				}
			} else {
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(new TextComponent("\u00A77[\u00A79Chatter\u00A77] \u00A7fYou don't have permission to use the local chat command!"), (false));
			}
		} else if ((((cmdparams.containsKey("0") ? cmdparams.get("0").toString() : "")).equals("global")
				|| ((cmdparams.containsKey("0") ? cmdparams.get("0").toString() : "")).equals("g"))) {
			// Toggling global chat blocking depends on CHATTERCANPLAYERSBLOCKGLOBALCHAT.
			if ((world.m_6106_().m_5470_().m_46207_(ChatterModGameRules.CHATTERCANPLAYERSBLOCKGLOBALCHAT))) {
				// Global blocking uses the same two-advancement flag plus a ChatterBlockGlobalChat
				// tag; this branch handles the on state, turning it off and removing the tag.
				if (entity instanceof ServerPlayer _player && _player.f_19853_ instanceof ServerLevel
						&& _player.m_8960_().m_135996_(_player.f_8924_.m_129889_()
								.m_136041_(new ResourceLocation("chatter:chatter_block_global_chat_on"))).m_8193_()) {
					if (!entity.f_19853_.m_5776_() && entity.m_20194_() != null)
						entity.m_20194_().m_129892_().m_82117_(
								entity.m_20203_().m_81324_().m_81325_(4),
								("advancement grant @s from chatter:chatter_block_global_chat_off"));
					if (!entity.f_19853_.m_5776_() && entity.m_20194_() != null)
						entity.m_20194_().m_129892_().m_82117_(
								entity.m_20203_().m_81324_().m_81325_(4),
								("advancement revoke @p only chatter:chatter_block_global_chat_on"));
					// The tag is changed by its own command after the advancements, so it is
					// updated even if an advancement command fails.
					if (!entity.f_19853_.m_5776_() && entity.m_20194_() != null)
						entity.m_20194_().m_129892_().m_82117_(
								entity.m_20203_().m_81324_().m_81325_(4),
								("tag @p remove ChatterBlockGlobalChat"));
				} else if (entity instanceof ServerPlayer _player && _player.f_19853_ instanceof ServerLevel
						&& _player.m_8960_().m_135996_(_player.f_8924_.m_129889_()
								.m_136041_(new ResourceLocation("chatter:chatter_block_global_chat_off"))).m_8193_()) {
					// Off state: blocking turns on by granting the on advancement, revoking the
					// off one and adding the tag, in that order.
					if (!entity.f_19853_.m_5776_() && entity.m_20194_() != null)
						entity.m_20194_().m_129892_().m_82117_(
								entity.m_20203_().m_81324_().m_81325_(4),
								("advancement grant @p only chatter:chatter_block_global_chat_on"));
					if (!entity.f_19853_.m_5776_() && entity.m_20194_() != null)
						entity.m_20194_().m_129892_().m_82117_(
								entity.m_20203_().m_81324_().m_81325_(4),
								("advancement revoke @s from chatter:chatter_block_global_chat_off"));
					if (!entity.f_19853_.m_5776_() && entity.m_20194_() != null)
						entity.m_20194_().m_129892_().m_82117_(
								entity.m_20203_().m_81324_().m_81325_(4),
								("tag @p add ChatterBlockGlobalChat"));
				}
			} else {
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(new TextComponent("\u00A77[\u00A79Chatter\u00A77] \u00A7fYou don't have permission to use the block global chat command!"), (false));
			}
		} else if ((((cmdparams.containsKey("0") ? cmdparams.get("0").toString() : "")).equals("status")
				|| ((cmdparams.containsKey("0") ? cmdparams.get("0").toString() : "")).equals("st"))) {
			// Status editing depends on CHATTERCANPLAYERSEDITSTATUSSETTINGS.
			if ((world.m_6106_().m_5470_().m_46207_(ChatterModGameRules.CHATTERCANPLAYERSEDITSTATUSSETTINGS))) {
				if (entity instanceof ServerPlayer _ent) {
					BlockPos _bpos = new BlockPos((int) x, (int) y, (int) z);
					NetworkHooks.openGui(_ent, new MenuProvider() {
						@Override
						public Component m_5446_() {
							return new TextComponent("StatusEditor");
						}

						@Override
						public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
							return new StatusEditorMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
						}
					}, _bpos);
				}
			} else {
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(new TextComponent("\u00A77[\u00A79Chatter\u00A77] \u00A7fYou don't have permission to change your status settings."), (false));
			}
		} else if ((((cmdparams.containsKey("0") ? cmdparams.get("0").toString() : "")).equals("world")
				|| ((cmdparams.containsKey("0") ? cmdparams.get("0").toString() : "")).equals("w"))) {
			// World color editing depends on CHATTERCANPLAYERSEDITWORLDCOLOR.
			if ((world.m_6106_().m_5470_().m_46207_(ChatterModGameRules.CHATTERCANPLAYERSEDITWORLDCOLOR))) {
				if (entity instanceof ServerPlayer _ent) {
					BlockPos _bpos = new BlockPos((int) x, (int) y, (int) z);
					NetworkHooks.openGui(_ent, new MenuProvider() {
						@Override
						public Component m_5446_() {
							return new TextComponent("WorldEditor");
						}

						@Override
						public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
							return new WorldEditorMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
						}
					}, _bpos);
				}
			} else {
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(new TextComponent("\u00A77[\u00A79Chatter\u00A77] \u00A7fYou don't have permission to change your world color."), (false));
			}
		} else if ((((cmdparams.containsKey("0") ? cmdparams.get("0").toString() : "")).equals("distance")
				|| ((cmdparams.containsKey("0") ? cmdparams.get("0").toString() : "")).equals("d"))) {
			// Changing the distance depends on CHATTERCANPLAYERSEDITDISTANCESETTINGS.
			if ((world.m_6106_().m_5470_().m_46207_(ChatterModGameRules.CHATTERCANPLAYERSEDITDISTANCESETTINGS))) {
				// The requested distance is argument "1", parsed by a one-off anonymous convert
				// and parsed again in each test and in the final assignment. With
				// CHATTERMAXIMUMPROXIMITYDISTANCE at 64: "100" stores 64, " 20 " stores 20, and
				// "abc" or a missing argument parses to 0 and stores 1.
				if (new Object() {
					public double convert(String string) {
						try {
							// Surrounding spaces are trimmed before parsing.
							return Double.parseDouble(string.trim());
						} catch (Exception e) {
						}
						// Any exception, including NumberFormatException, is swallowed, so bad
						// input becomes 0 instead of aborting the command.
						return 0;
					}
				}.convert((cmdparams.containsKey("1") ? cmdparams.get("1").toString() : "")) > world.m_6106_().m_5470_().m_46215_(ChatterModGameRules.CHATTERMAXIMUMPROXIMITYDISTANCE)) {
					// Above the maximum, the rule's own value is stored, so the cap is inclusive:
					// a request equal to the maximum skips both clamps and is stored unchanged.
					double _setval = world.m_6106_().m_5470_().m_46215_(ChatterModGameRules.CHATTERMAXIMUMPROXIMITYDISTANCE);
					// The write happens only if the entity carries the player-variables
					// capability, and syncPlayerVariables is called right after each write to sync
					// the new value for that entity.
					entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.proximityChatDistance = _setval;
						capability.syncPlayerVariables(entity);
					});
				} else if (new Object() {
					public double convert(String string) {
						try {
							return Double.parseDouble(string.trim());
						} catch (Exception e) {
						}
						return 0;
					}
				}.convert((cmdparams.containsKey("1") ? cmdparams.get("1").toString() : "")) < 1) {
					// The lower bound is 1, so 0, negatives, unparsable text and fractions such as
					// 0.5 all store 1.
					double _setval = 1;
					entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.proximityChatDistance = _setval;
						capability.syncPlayerVariables(entity);
					});
				} else {
					// Within range the parsed value is stored as it is, fractions included, so
					// 12.7 stays 12.7 even though the reply shows it rounded.
					double _setval = new Object() {
						public double convert(String string) {
							try {
								return Double.parseDouble(string.trim());
							} catch (Exception e) {
							}
							return 0;
						}
					}.convert((cmdparams.containsKey("1") ? cmdparams.get("1").toString() : ""));
					entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.proximityChatDistance = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// The reply is sent after any of the three branches and reads the stored value
				// back, falling back to a new PlayerVariables when the capability is absent.
				// DecimalFormat "##" shows no decimals and rounds half-even, so 12.7 shows as 13
				// and 12.5 as 12.
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(new TextComponent("\u00A77[\u00A79Chatter\u00A77] \u00A7fYour proximity chat distance is now set to \u00A7a"
							+ new DecimalFormat("##")
									.format((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).proximityChatDistance)),
							(false));
			} else {
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(new TextComponent("\u00A77[\u00A79Chatter\u00A77] \u00A7fYou don't have permission to change your proximity distance."), (false));
			}
		} else if ((((cmdparams.containsKey("0") ? cmdparams.get("0").toString() : "")).equals("admin")
				|| ((cmdparams.containsKey("0") ? cmdparams.get("0").toString() : "")).equals("a"))) {
			// Admin access is decided by m_20310_ with 3 or with 4, either one being enough,
			// instead of by a game rule.
			if (entity.m_20310_(3) || entity.m_20310_(4)) {
				if (entity instanceof ServerPlayer _ent) {
					BlockPos _bpos = new BlockPos((int) x, (int) y, (int) z);
					NetworkHooks.openGui(_ent, new MenuProvider() {
						@Override
						public Component m_5446_() {
							return new TextComponent("ChatterAdminMenu1");
						}

						@Override
						public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
							// Same menu pattern as the editor branches, with ChatterAdminMenu1Menu
							// as the menu class.
							return new ChatterAdminMenu1Menu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
						}
					}, _bpos);
				}
			} else {
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(new TextComponent("\u00A77[\u00A79Chatter\u00A77] \u00A7fYou don't have permission to change world settings."), (false));
			}
		} else {
			// unknown or missing subcommand
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("\u00A77[\u00A79Chatter\u00A77] \u00A7fType \"\u00A7a/chatter \u00A7f[\u00A7ahelp \u00A7f| \u00A7a?\u00A7f]\" for help!"),
						(false));
		}
	}
}
