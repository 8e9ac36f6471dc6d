/*
 * Builds the whole "chatter" command tree and registers it with the server's Brigadier dispatcher
 * when Forge posts RegisterCommandsEvent. Every handler lambda follows the same steps: read the
 * world, the source's x, y and z, and the source's entity, swap in a Forge fake player when there
 * is no entity, then pass some subset of these, sometimes with the command context, to a procedure
 * class. The chat behaviour itself lives in those procedures; this class only maps typed paths and
 * arguments onto them. Nodes that have both children and executes(), such as "channel", "editor",
 * "name" and "react", run their own handler when the input stops at them. Every handler returns 0
 * whatever its procedure did.
 */
package net.rensavo.chatter.command;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.MessageArgument;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.rensavo.chatter.procedures.AdminCommandProcedure;
import net.rensavo.chatter.procedures.ChannelHelpCommandProcedure;
import net.rensavo.chatter.procedures.DistanceCommandProcedure;
import net.rensavo.chatter.procedures.EditorHelpCommandProcedure;
import net.rensavo.chatter.procedures.EndBracketCommandProcedure;
import net.rensavo.chatter.procedures.GlobalCommandProcedure;
import net.rensavo.chatter.procedures.HelpCommandProcedure;
import net.rensavo.chatter.procedures.IgnoreAddCommandProcedure;
import net.rensavo.chatter.procedures.IgnoreRemoveCommandProcedure;
import net.rensavo.chatter.procedures.LocalCommandProcedure;
import net.rensavo.chatter.procedures.MessageCommandProcedure;
import net.rensavo.chatter.procedures.Name2CommandProcedure;
import net.rensavo.chatter.procedures.NameCommandProcedure;
import net.rensavo.chatter.procedures.Prefix2CommandProcedure;
import net.rensavo.chatter.procedures.PrefixCommandProcedure;
import net.rensavo.chatter.procedures.Reaction2CommandProcedure;
import net.rensavo.chatter.procedures.Reaction3CommandProcedure;
import net.rensavo.chatter.procedures.ReactionCommandProcedure;
import net.rensavo.chatter.procedures.ShopCommandProcedure;
import net.rensavo.chatter.procedures.ShopTeleportCommandProcedure;
import net.rensavo.chatter.procedures.StartBracketCommandProcedure;
import net.rensavo.chatter.procedures.Status2CommandProcedure;
import net.rensavo.chatter.procedures.StatusCommandProcedure;
import net.rensavo.chatter.procedures.Suffix2CommandProcedure;
import net.rensavo.chatter.procedures.SuffixCommandProcedure;
import net.rensavo.chatter.procedures.WorldChatCommandProcedure;
import net.rensavo.chatter.procedures.WorldCommandProcedure;

@Mod.EventBusSubscriber
public class ChatterCommand {
	/**
	 * Must stay static because the subscriber is registered as a class, not an instance. It runs
	 * each time the event fires and builds a fresh tree for the dispatcher the event supplies.
	 */
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// One register call installs the root word "chatter". Each then() adds a word or argument
		// that may follow its parent. An executes() is reached only when the typed input ends
		// exactly at that node. A node with children but no executes(), such as "brackets", is
		// rejected by the dispatcher as incomplete.
		event.getDispatcher()
				.register(
						Commands
								.m_82127_("chatter")
								.then(Commands
										.m_82127_("admin")
										.executes(
												arguments -> {
													// The world is read first because the fake-player
													// fallback below needs it. The source's coordinates
													// are read here the same way in every handler in
													// this class, whether or not the procedure receives
													// them.
													Level world = arguments.getSource().m_81372_();
													double x = arguments.getSource().m_81371_().m_7096_();
													double y = arguments.getSource().m_81371_().m_7098_();
													double z = arguments.getSource().m_81371_().m_7094_();
													Entity entity = arguments.getSource().m_81373_();
													// This keeps the entity passed to every procedure
													// non-null. A source with no entity gets the Forge
													// fake player for this level instead, so procedures
													// can act on it without a null check.
													if (entity == null) {
														entity = FakePlayerFactory.getMinecraft((ServerLevel) world);
													}
													entity.m_6350_();
													// "chatter admin" takes no typed arguments. The
													// procedure gets the world, the source position and
													// the entity, but not the context.
													AdminCommandProcedure.execute(world, x, y, z, entity);
													// The value returned from executes() becomes the
													// command's result. It is 0 here and in every other
													// handler, so callers of the dispatcher see no
													// difference between outcomes.
													return 0;
												}))
								.then(Commands
										.m_82127_("channel")
										.then(Commands
												.m_82127_("global")
												.executes(
														arguments -> {
															// "chatter channel global" has no argument node.
															// GlobalCommandProcedure receives only the world and
															// the entity.
															Level world = arguments.getSource().m_81372_();
															double x = arguments.getSource().m_81371_().m_7096_();
															double y = arguments.getSource().m_81371_().m_7098_();
															double z = arguments.getSource().m_81371_().m_7094_();
															Entity entity = arguments.getSource().m_81373_();
															if (entity == null) {
																entity = FakePlayerFactory
																		.getMinecraft((ServerLevel) world);
															}
															entity.m_6350_();
															// Coordinates are not forwarded here, so where the
															// source stands has no effect on what this call
															// receives.
															GlobalCommandProcedure.execute(world, entity);
															return 0;
														}))
										.then(Commands
												.m_82127_("local")
												.executes(
														arguments -> {
															// "chatter channel local" mirrors "global" and calls
															// a separate procedure with the same two parameters.
															Level world = arguments.getSource().m_81372_();
															double x = arguments.getSource().m_81371_().m_7096_();
															double y = arguments.getSource().m_81371_().m_7098_();
															double z = arguments.getSource().m_81371_().m_7094_();
															Entity entity = arguments.getSource().m_81373_();
															if (entity == null) {
																entity = FakePlayerFactory
																		.getMinecraft((ServerLevel) world);
															}
															entity.m_6350_();
															LocalCommandProcedure.execute(world, entity);
															return 0;
														}))
										.then(Commands
												.m_82127_("world")
												.executes(
														arguments -> {
															// This is the "world" word under "channel". The
															// "world" word under "editor" is a separate node
															// with a separate procedure, because Brigadier
															// resolves a word only among its parent's children.
															Level world = arguments.getSource().m_81372_();
															double x = arguments.getSource().m_81371_().m_7096_();
															double y = arguments.getSource().m_81371_().m_7098_();
															double z = arguments.getSource().m_81371_().m_7094_();
															Entity entity = arguments.getSource().m_81373_();
															if (entity == null) {
																entity = FakePlayerFactory
																		.getMinecraft((ServerLevel) world);
															}
															entity.m_6350_();
															// WorldChatCommandProcedure receives only the
															// entity. For this path the world matters only to
															// the fake-player fallback.
															WorldChatCommandProcedure.execute(entity);
															return 0;
														}))
										.then(Commands
												.m_82127_("help")
												.executes(
														arguments -> {
															// "chatter channel help" and a bare "chatter
															// channel" below call the same procedure with the
															// same arguments, so the two behave the same.
															Level world = arguments.getSource().m_81372_();
															double x = arguments.getSource().m_81371_().m_7096_();
															double y = arguments.getSource().m_81371_().m_7098_();
															double z = arguments.getSource().m_81371_().m_7094_();
															Entity entity = arguments.getSource().m_81373_();
															if (entity == null) {
																entity = FakePlayerFactory
																		.getMinecraft((ServerLevel) world);
															}
															entity.m_6350_();
															ChannelHelpCommandProcedure.execute(world, entity);
															return 0;
														}))
										.executes(
												arguments -> {
													// Where this executes() sits in the builder chain
													// does not matter to Brigadier. It runs only when
													// nothing follows "channel". Any other following
													// word must match one of the four children, or
													// parsing fails.
													Level world = arguments.getSource().m_81372_();
													double x = arguments.getSource().m_81371_().m_7096_();
													double y = arguments.getSource().m_81371_().m_7098_();
													double z = arguments.getSource().m_81371_().m_7094_();
													Entity entity = arguments.getSource().m_81373_();
													if (entity == null) {
														entity = FakePlayerFactory.getMinecraft((ServerLevel) world);
													}
													entity.m_6350_();
													ChannelHelpCommandProcedure.execute(world, entity);
													return 0;
												}))
								.then(Commands
										.m_82127_("editor")
										.then(Commands
												.m_82127_("brackets")
												.then(Commands
														.m_82127_("start")
														.then(Commands
																.m_82129_("bracket",
																		MessageArgument
																				.m_96832_())
																.executes(
																		arguments -> {
																			// This handler is reached only as "chatter editor
																			// brackets start <bracket>". Neither "brackets" nor
																			// "start" has its own executes(), so leaving out the
																			// value is rejected before any procedure runs.
																			Level world = arguments.getSource()
																					.m_81372_();
																			double x = arguments.getSource()
																					.m_81371_().m_7096_();
																			double y = arguments.getSource()
																					.m_81371_().m_7098_();
																			double z = arguments.getSource()
																					.m_81371_().m_7094_();
																			Entity entity = arguments.getSource()
																					.m_81373_();
																			if (entity == null) {
																				entity = FakePlayerFactory
																						.getMinecraft((ServerLevel) world);
																			}
																			entity.m_6350_();
																			// The procedure receives the context so it can look
																			// up the typed value by the node name "bracket".
																			// Renaming the node without updating the procedure
																			// would break that lookup.
																			StartBracketCommandProcedure.execute(world,
																					x, y, z, arguments,
																					entity);
																			return 0;
																		})))
												.then(Commands
														.m_82127_("end")
														.then(Commands
																.m_82129_("bracket",
																		MessageArgument
																				.m_96832_())
																.executes(
																		arguments -> {
																			// The "end" branch reuses the argument name
																			// "bracket" without conflict. A context carries only
																			// the arguments parsed along its own path.
																			Level world = arguments.getSource()
																					.m_81372_();
																			double x = arguments.getSource()
																					.m_81371_().m_7096_();
																			double y = arguments.getSource()
																					.m_81371_().m_7098_();
																			double z = arguments.getSource()
																					.m_81371_().m_7094_();
																			Entity entity = arguments.getSource()
																					.m_81373_();
																			if (entity == null) {
																				entity = FakePlayerFactory
																						.getMinecraft((ServerLevel) world);
																			}
																			entity.m_6350_();
																			// This takes the same parameter list as
																			// StartBracketCommandProcedure: world, source
																			// position, context and entity.
																			EndBracketCommandProcedure.execute(world, x,
																					y, z, arguments, entity);
																			return 0;
																		}))))
										.then(Commands
												.m_82127_("distance")
												.then(Commands
														.m_82129_("size",
																DoubleArgumentType.doubleArg())
														.executes(
																arguments -> {
																	// "size" is built with
																	// DoubleArgumentType.doubleArg() and no bounds. Any
																	// double, including 0 and negative values, parses
																	// here, so range handling is left to
																	// DistanceCommandProcedure.
																	Level world = arguments.getSource().m_81372_();
																	double x = arguments.getSource().m_81371_()
																			.m_7096_();
																	double y = arguments.getSource().m_81371_()
																			.m_7098_();
																	double z = arguments.getSource().m_81371_()
																			.m_7094_();
																	Entity entity = arguments.getSource().m_81373_();
																	if (entity == null) {
																		entity = FakePlayerFactory
																				.getMinecraft((ServerLevel) world);
																	}
																	entity.m_6350_();
																	// The context carries "size". The world and entity
																	// are passed alongside it, but the source position
																	// is not.
																	DistanceCommandProcedure.execute(world,
																			arguments, entity);
																	return 0;
																})))
										.then(Commands
												.m_82127_("message")
												.executes(
														arguments -> {
															// "chatter editor message" has no argument and ends
															// at this handler. MessageCommandProcedure receives
															// the source position with the world and entity.
															Level world = arguments.getSource().m_81372_();
															double x = arguments.getSource().m_81371_().m_7096_();
															double y = arguments.getSource().m_81371_().m_7098_();
															double z = arguments.getSource().m_81371_().m_7094_();
															Entity entity = arguments.getSource().m_81373_();
															if (entity == null) {
																entity = FakePlayerFactory
																		.getMinecraft((ServerLevel) world);
															}
															entity.m_6350_();
															MessageCommandProcedure.execute(world, x, y, z, entity);
															return 0;
														}))
										.then(Commands
												.m_82127_("name")
												.then(Commands
														.m_82129_("nickname",
																MessageArgument
																		.m_96832_())
														.executes(
																arguments -> {
																	// For "name", "prefix", "status" and "suffix", the
																	// form with a typed value calls the procedure
																	// numbered 2, and the bare form calls the unnumbered
																	// one. Here the value is read from the context under
																	// "nickname".
																	Level world = arguments.getSource().m_81372_();
																	double x = arguments.getSource().m_81371_()
																			.m_7096_();
																	double y = arguments.getSource().m_81371_()
																			.m_7098_();
																	double z = arguments.getSource().m_81371_()
																			.m_7094_();
																	Entity entity = arguments.getSource().m_81373_();
																	if (entity == null) {
																		entity = FakePlayerFactory
																				.getMinecraft((ServerLevel) world);
																	}
																	entity.m_6350_();
																	// Name2CommandProcedure receives the world, source
																	// position, context and entity, the same shape as
																	// the bracket procedures.
																	Name2CommandProcedure.execute(world, x, y, z,
																			arguments, entity);
																	return 0;
																}))
												.executes(
														arguments -> {
															// A bare "chatter editor name" lands here.
															// NameCommandProcedure receives no context, so it
															// cannot see a nickname.
															Level world = arguments.getSource().m_81372_();
															double x = arguments.getSource().m_81371_().m_7096_();
															double y = arguments.getSource().m_81371_().m_7098_();
															double z = arguments.getSource().m_81371_().m_7094_();
															Entity entity = arguments.getSource().m_81373_();
															if (entity == null) {
																entity = FakePlayerFactory
																		.getMinecraft((ServerLevel) world);
															}
															entity.m_6350_();
															NameCommandProcedure.execute(world, entity);
															return 0;
														}))
										.then(Commands
												.m_82127_("prefix")
												.then(Commands
														.m_82129_("prefix",
																MessageArgument
																		.m_96832_())
														.executes(
																arguments -> {
																	// The argument node is also called "prefix", the
																	// same as its parent word. That is allowed because
																	// one is matched as a word and the other is read by
																	// name from the context.
																	Level world = arguments.getSource().m_81372_();
																	double x = arguments.getSource().m_81371_()
																			.m_7096_();
																	double y = arguments.getSource().m_81371_()
																			.m_7098_();
																	double z = arguments.getSource().m_81371_()
																			.m_7094_();
																	Entity entity = arguments.getSource().m_81373_();
																	if (entity == null) {
																		entity = FakePlayerFactory
																				.getMinecraft((ServerLevel) world);
																	}
																	entity.m_6350_();
																	Prefix2CommandProcedure.execute(world, x, y, z,
																			arguments, entity);
																	return 0;
																}))
												.executes(
														arguments -> {
															// The bare "prefix" form passes only the world and
															// entity.
															Level world = arguments.getSource().m_81372_();
															double x = arguments.getSource().m_81371_().m_7096_();
															double y = arguments.getSource().m_81371_().m_7098_();
															double z = arguments.getSource().m_81371_().m_7094_();
															Entity entity = arguments.getSource().m_81373_();
															if (entity == null) {
																entity = FakePlayerFactory
																		.getMinecraft((ServerLevel) world);
															}
															entity.m_6350_();
															PrefixCommandProcedure.execute(world, entity);
															return 0;
														}))
										.then(Commands
												.m_82127_("status")
												.then(Commands
														.m_82129_("message",
																MessageArgument
																		.m_96832_())
														.executes(
																arguments -> {
																	// Under "status" the typed value is stored under the
																	// name "message", and Status2CommandProcedure must
																	// read it by that name.
																	Level world = arguments.getSource().m_81372_();
																	double x = arguments.getSource().m_81371_()
																			.m_7096_();
																	double y = arguments.getSource().m_81371_()
																			.m_7098_();
																	double z = arguments.getSource().m_81371_()
																			.m_7094_();
																	Entity entity = arguments.getSource().m_81373_();
																	if (entity == null) {
																		entity = FakePlayerFactory
																				.getMinecraft((ServerLevel) world);
																	}
																	entity.m_6350_();
																	Status2CommandProcedure.execute(world, x, y, z,
																			arguments, entity);
																	return 0;
																}))
												.executes(
														arguments -> {
															// Unlike the bare "name", "prefix" and "suffix"
															// forms, the bare "status" form also forwards the
															// source position.
															Level world = arguments.getSource().m_81372_();
															double x = arguments.getSource().m_81371_().m_7096_();
															double y = arguments.getSource().m_81371_().m_7098_();
															double z = arguments.getSource().m_81371_().m_7094_();
															Entity entity = arguments.getSource().m_81373_();
															if (entity == null) {
																entity = FakePlayerFactory
																		.getMinecraft((ServerLevel) world);
															}
															entity.m_6350_();
															StatusCommandProcedure.execute(world, x, y, z, entity);
															return 0;
														}))
										.then(Commands
												.m_82127_("suffix")
												.then(Commands
														.m_82129_("suffix",
																MessageArgument
																		.m_96832_())
														.executes(
																arguments -> {
																	// "suffix" follows the same two-form layout as
																	// "prefix", with the argument named "suffix".
																	Level world = arguments.getSource().m_81372_();
																	double x = arguments.getSource().m_81371_()
																			.m_7096_();
																	double y = arguments.getSource().m_81371_()
																			.m_7098_();
																	double z = arguments.getSource().m_81371_()
																			.m_7094_();
																	Entity entity = arguments.getSource().m_81373_();
																	if (entity == null) {
																		entity = FakePlayerFactory
																				.getMinecraft((ServerLevel) world);
																	}
																	entity.m_6350_();
																	Suffix2CommandProcedure.execute(world, x, y, z,
																			arguments, entity);
																	return 0;
																}))
												.executes(
														arguments -> {
															// The bare "suffix" form, like the bare "prefix"
															// form, passes only the world and entity.
															Level world = arguments.getSource().m_81372_();
															double x = arguments.getSource().m_81371_().m_7096_();
															double y = arguments.getSource().m_81371_().m_7098_();
															double z = arguments.getSource().m_81371_().m_7094_();
															Entity entity = arguments.getSource().m_81373_();
															if (entity == null) {
																entity = FakePlayerFactory
																		.getMinecraft((ServerLevel) world);
															}
															entity.m_6350_();
															SuffixCommandProcedure.execute(world, entity);
															return 0;
														}))
										.then(Commands
												.m_82127_("world")
												.executes(
														arguments -> {
															// "chatter editor world" calls WorldCommandProcedure
															// with the source position. This is a different
															// procedure from the one under "channel world".
															Level world = arguments.getSource().m_81372_();
															double x = arguments.getSource().m_81371_().m_7096_();
															double y = arguments.getSource().m_81371_().m_7098_();
															double z = arguments.getSource().m_81371_().m_7094_();
															Entity entity = arguments.getSource().m_81373_();
															if (entity == null) {
																entity = FakePlayerFactory
																		.getMinecraft((ServerLevel) world);
															}
															entity.m_6350_();
															WorldCommandProcedure.execute(world, x, y, z, entity);
															return 0;
														}))
										.then(Commands
												.m_82127_("help")
												.executes(
														arguments -> {
															// "chatter editor help" and a bare "chatter editor"
															// call the same procedure, so the two behave the
															// same.
															Level world = arguments.getSource().m_81372_();
															double x = arguments.getSource().m_81371_().m_7096_();
															double y = arguments.getSource().m_81371_().m_7098_();
															double z = arguments.getSource().m_81371_().m_7094_();
															Entity entity = arguments.getSource().m_81373_();
															if (entity == null) {
																entity = FakePlayerFactory
																		.getMinecraft((ServerLevel) world);
															}
															entity.m_6350_();
															EditorHelpCommandProcedure.execute(world, entity);
															return 0;
														}))
										.executes(
												arguments -> {
													// This runs only when the input ends at "editor".
													// Words that match none of the editor children fail
													// to parse instead of falling back here.
													Level world = arguments.getSource().m_81372_();
													double x = arguments.getSource().m_81371_().m_7096_();
													double y = arguments.getSource().m_81371_().m_7098_();
													double z = arguments.getSource().m_81371_().m_7094_();
													Entity entity = arguments.getSource().m_81373_();
													if (entity == null) {
														entity = FakePlayerFactory.getMinecraft((ServerLevel) world);
													}
													entity.m_6350_();
													EditorHelpCommandProcedure.execute(world, entity);
													return 0;
												}))
								.then(Commands
										.m_82127_("ignore")
										.then(Commands
												.m_82127_("add")
												.then(Commands.m_82129_("player", StringArgumentType.word())
												.executes(
														arguments -> {
															// Both ignore subcommands take one word, "player",
															// which the procedures read from the context as the
															// name of the tag to add or remove.
															Level world = arguments.getSource().m_81372_();
															double x = arguments.getSource().m_81371_().m_7096_();
															double y = arguments.getSource().m_81371_().m_7098_();
															double z = arguments.getSource().m_81371_().m_7094_();
															Entity entity = arguments.getSource().m_81373_();
															if (entity == null) {
																entity = FakePlayerFactory
																		.getMinecraft((ServerLevel) world);
															}
															entity.m_6350_();
															// IgnoreAddCommandProcedure receives only the
															// context and the entity. The player word reaches it
															// only through the context.
															IgnoreAddCommandProcedure.execute(arguments, entity);
															return 0;
														})))
										.then(Commands
												.m_82127_("remove")
												.then(Commands.m_82129_("player", StringArgumentType.word())
												.executes(
														arguments -> {
															// StringArgumentType.word() accepts a single
															// unquoted word without spaces. Neither "add" nor
															// "remove" has its own executes(), so a name must
															// follow them.
															Level world = arguments.getSource().m_81372_();
															double x = arguments.getSource().m_81371_().m_7096_();
															double y = arguments.getSource().m_81371_().m_7098_();
															double z = arguments.getSource().m_81371_().m_7094_();
															Entity entity = arguments.getSource().m_81373_();
															if (entity == null) {
																entity = FakePlayerFactory
																		.getMinecraft((ServerLevel) world);
															}
															entity.m_6350_();
															// This takes the same two parameters as the "add"
															// handler: the context and the entity.
															IgnoreRemoveCommandProcedure.execute(arguments, entity);
															return 0;
														}))))
								.then(Commands
										.m_82127_("react")
										.then(Commands
												.m_82129_("color",
														StringArgumentType.word())
												.then(Commands
														.m_82129_("message",
																MessageArgument
																		.m_96832_())
														.executes(
																arguments -> {
																	// This is the full form "chatter react <color>
																	// <message>". "color" must be a single word, and
																	// "message" follows it; both reach
																	// Reaction3CommandProcedure through the context.
																	Level world = arguments.getSource().m_81372_();
																	double x = arguments.getSource().m_81371_()
																			.m_7096_();
																	double y = arguments.getSource().m_81371_()
																			.m_7098_();
																	double z = arguments.getSource().m_81371_()
																			.m_7094_();
																	Entity entity = arguments.getSource().m_81373_();
																	if (entity == null) {
																		entity = FakePlayerFactory
																				.getMinecraft((ServerLevel) world);
																	}
																	entity.m_6350_();
																	Reaction3CommandProcedure.execute(world, x, y, z,
																			arguments, entity);
																	return 0;
																}))
												.executes(
														arguments -> {
															// Stopping after the color runs this handler
															// instead. Reaction2CommandProcedure gets a context
															// holding "color" but no "message".
															Level world = arguments.getSource().m_81372_();
															double x = arguments.getSource().m_81371_().m_7096_();
															double y = arguments.getSource().m_81371_().m_7098_();
															double z = arguments.getSource().m_81371_().m_7094_();
															Entity entity = arguments.getSource().m_81373_();
															if (entity == null) {
																entity = FakePlayerFactory
																		.getMinecraft((ServerLevel) world);
															}
															entity.m_6350_();
															Reaction2CommandProcedure.execute(world, x, y, z,
																	arguments, entity);
															return 0;
														}))
										.executes(
												arguments -> {
													// A bare "chatter react" runs
													// ReactionCommandProcedure with the source position
													// and no context.
													Level world = arguments.getSource().m_81372_();
													double x = arguments.getSource().m_81371_().m_7096_();
													double y = arguments.getSource().m_81371_().m_7098_();
													double z = arguments.getSource().m_81371_().m_7094_();
													Entity entity = arguments.getSource().m_81373_();
													if (entity == null) {
														entity = FakePlayerFactory.getMinecraft((ServerLevel) world);
													}
													entity.m_6350_();
													ReactionCommandProcedure.execute(world, x, y, z, entity);
													return 0;
												}))
								.then(Commands
										.m_82127_("shop")
										.then(Commands
												.m_82129_("x", DoubleArgumentType.doubleArg())
												.then(Commands
														.m_82129_("y",
																DoubleArgumentType.doubleArg())
														.then(Commands
																.m_82129_("z",
																		DoubleArgumentType
																				.doubleArg())
																.executes(
																		arguments -> {
																			// The locals x, y and z here hold the source's
																			// position, not the typed "x", "y" and "z". The
																			// typed values reach the procedure only through the
																			// context passed as arguments.
																			Level world = arguments.getSource()
																					.m_81372_();
																			double x = arguments.getSource()
																					.m_81371_().m_7096_();
																			double y = arguments.getSource()
																					.m_81371_().m_7098_();
																			double z = arguments.getSource()
																					.m_81371_().m_7094_();
																			Entity entity = arguments.getSource()
																					.m_81373_();
																			if (entity == null) {
																				entity = FakePlayerFactory
																						.getMinecraft((ServerLevel) world);
																			}
																			entity.m_6350_();
																			// Only the world, context and entity are passed, so
																			// the teleport target is the one read from the typed
																			// coordinates.
																			ShopTeleportCommandProcedure.execute(world,
																					arguments, entity);
																			return 0;
																		}))))
										.executes(
												arguments -> {
													// This runs only for a bare "chatter shop". Typing
													// only one or two of the three coordinates has no
													// handler and is rejected as incomplete.
													Level world = arguments.getSource().m_81372_();
													double x = arguments.getSource().m_81371_().m_7096_();
													double y = arguments.getSource().m_81371_().m_7098_();
													double z = arguments.getSource().m_81371_().m_7094_();
													Entity entity = arguments.getSource().m_81373_();
													if (entity == null) {
														entity = FakePlayerFactory.getMinecraft((ServerLevel) world);
													}
													entity.m_6350_();
													ShopCommandProcedure.execute(world, x, y, z, entity);
													return 0;
												}))
								.executes(
										arguments -> {
											// The root's own executes() handles "chatter" with
											// nothing after it and shows help via
											// HelpCommandProcedure.
											Level world = arguments.getSource().m_81372_();
											double x = arguments.getSource().m_81371_().m_7096_();
											double y = arguments.getSource().m_81371_().m_7098_();
											double z = arguments.getSource().m_81371_().m_7094_();
											Entity entity = arguments.getSource().m_81373_();
											if (entity == null) {
												entity = FakePlayerFactory.getMinecraft((ServerLevel) world);
											}
											entity.m_6350_();
											// HelpCommandProcedure receives only the world and the
											// entity, so the help path needs no position or
											// context.
											HelpCommandProcedure.execute(world, entity);
											return 0;
										}));
	}
}
