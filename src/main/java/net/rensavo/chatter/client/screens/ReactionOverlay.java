/*
 * Draws a reaction on the local player's screen before each GUI render, on the client only. The
 * handler walks the reaction procedures in a fixed order and takes the first that returns true as
 * the emoji texture. It then walks the text-colour conditions the same way, and the first true one
 * sets the colour of the two text lines drawn by drawText. Nothing is drawn when there is no local
 * player, no world, or no matching reaction.
 */
package net.rensavo.chatter.client.screens;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.rensavo.chatter.network.ChatterModVariables;
import net.rensavo.chatter.procedures.ReactionAngeryDisplayOverlayIngameProcedure;
import net.rensavo.chatter.procedures.ReactionAquaTextConditionProcedure;
import net.rensavo.chatter.procedures.ReactionBlackTextConditionProcedure;
import net.rensavo.chatter.procedures.ReactionBlueTextConditionProcedure;
import net.rensavo.chatter.procedures.ReactionBlushDisplayOverlayIngameProcedure;
import net.rensavo.chatter.procedures.ReactionCoolDisplayOverlayIngameProcedure;
import net.rensavo.chatter.procedures.ReactionCrazyDisplayOverlayIngameProcedure;
import net.rensavo.chatter.procedures.ReactionDarkAquaTextConditionProcedure;
import net.rensavo.chatter.procedures.ReactionDarkBlueTextConditionProcedure;
import net.rensavo.chatter.procedures.ReactionDarkGrayTextConditionProcedure;
import net.rensavo.chatter.procedures.ReactionDarkGreenTextConditionProcedure;
import net.rensavo.chatter.procedures.ReactionDarkPurpleTextConditionProcedure;
import net.rensavo.chatter.procedures.ReactionDarkRedTextConditionProcedure;
import net.rensavo.chatter.procedures.ReactionGoldTextConditionProcedure;
import net.rensavo.chatter.procedures.ReactionGrayTextConditionProcedure;
import net.rensavo.chatter.procedures.ReactionGreenTextConditionProcedure;
import net.rensavo.chatter.procedures.ReactionHappyDisplayOverlayIngameProcedure;
import net.rensavo.chatter.procedures.ReactionLightPurpleTextConditionProcedure;
import net.rensavo.chatter.procedures.ReactionLoveDisplayOverlayIngameProcedure;
import net.rensavo.chatter.procedures.ReactionNerdDisplayOverlayIngameProcedure;
import net.rensavo.chatter.procedures.ReactionPleadingDisplayOverlayIngameProcedure;
import net.rensavo.chatter.procedures.ReactionRedTextConditionProcedure;
import net.rensavo.chatter.procedures.ReactionRichDisplayOverlayIngameProcedure;
import net.rensavo.chatter.procedures.ReactionSadDisplayOverlayIngameProcedure;
import net.rensavo.chatter.procedures.ReactionShockedDisplayOverlayIngameProcedure;
import net.rensavo.chatter.procedures.ReactionSickDisplayOverlayIngameProcedure;
import net.rensavo.chatter.procedures.ReactionSleepyDisplayOverlayIngameProcedure;
import net.rensavo.chatter.procedures.ReactionSmirkDisplayOverlayIngameProcedure;
import net.rensavo.chatter.procedures.ReactionStarStruckDisplayOverlayIngameProcedure;
import net.rensavo.chatter.procedures.ReactionSweatingDisplayOverlayIngameProcedure;
import net.rensavo.chatter.procedures.ReactionTongueOutDisplayOverlayIngameProcedure;
import net.rensavo.chatter.procedures.ReactionUnamusedDisplayOverlayIngameProcedure;
import net.rensavo.chatter.procedures.ReactionUpsideDownDisplayOverlayIngameProcedure;
import net.rensavo.chatter.procedures.ReactionWhiteTextConditionProcedure;
import net.rensavo.chatter.procedures.ReactionWinkDisplayOverlayIngameProcedure;
import net.rensavo.chatter.procedures.ReactionYellowTextConditionProcedure;
import net.rensavo.chatter.procedures.ReturnReactionSenderMessageProcedure;

/**
 * Draws the running reaction on the local player's screen: the emoji at the top middle, and below
 * it the sender line and the reaction message in the reaction colour.
 */
@Mod.EventBusSubscriber({Dist.CLIENT})
public class ReactionOverlay {
	// The order of each if-else chain below sets priority: when two procedures both return true,
	// the earlier one wins, so blush is shown over cool.
	@SubscribeEvent
	public static void eventHandler(RenderGuiEvent.Pre event) {
		// w is halved below to centre the drawing. With w = 480, the emoji's left edge is 480 / 2
		// - 16 = 224, so its 32-pixel width spans 224 to 256 around the centre at 240.
		int w = event.getWindow().m_85445_();
		Level world = null;
		Player entity = Minecraft.m_91087_().f_91074_;
		if (entity != null)
			world = entity.f_19853_;
		// When no player exists yet, world stays null and the handler returns without drawing
		// anything.
		if (world == null)
			return;
		// emoji stays null unless a reaction procedure matches; a matched value becomes the suffix
		// of the texture path.
		String emoji = null;
		if (ReactionBlushDisplayOverlayIngameProcedure.execute(world, entity))
			emoji = "blush";
		else if (ReactionCoolDisplayOverlayIngameProcedure.execute(world, entity))
			emoji = "cool";
		else if (ReactionHappyDisplayOverlayIngameProcedure.execute(world, entity))
			emoji = "happy";
		else if (ReactionLoveDisplayOverlayIngameProcedure.execute(world, entity))
			emoji = "love_eyes";
		else if (ReactionAngeryDisplayOverlayIngameProcedure.execute(world, entity))
			emoji = "mad";
		else if (ReactionNerdDisplayOverlayIngameProcedure.execute(world, entity))
			emoji = "nerd";
		else if (ReactionRichDisplayOverlayIngameProcedure.execute(world, entity))
			emoji = "rich";
		else if (ReactionSadDisplayOverlayIngameProcedure.execute(world, entity))
			emoji = "sad";
		else if (ReactionShockedDisplayOverlayIngameProcedure.execute(world, entity))
			emoji = "shocked";
		else if (ReactionSickDisplayOverlayIngameProcedure.execute(world, entity))
			emoji = "sick";
		else if (ReactionSleepyDisplayOverlayIngameProcedure.execute(world, entity))
			emoji = "sleep";
		else if (ReactionStarStruckDisplayOverlayIngameProcedure.execute(world, entity))
			emoji = "star";
		else if (ReactionTongueOutDisplayOverlayIngameProcedure.execute(world, entity))
			emoji = "tongue_out";
		else if (ReactionUnamusedDisplayOverlayIngameProcedure.execute(world, entity))
			emoji = "unamused";
		else if (ReactionWinkDisplayOverlayIngameProcedure.execute(world, entity))
			emoji = "wink";
		else if (ReactionCrazyDisplayOverlayIngameProcedure.execute(world, entity))
			emoji = "crazy";
		else if (ReactionSmirkDisplayOverlayIngameProcedure.execute(world, entity))
			emoji = "smirk";
		else if (ReactionSweatingDisplayOverlayIngameProcedure.execute(world, entity))
			emoji = "sweating";
		else if (ReactionUpsideDownDisplayOverlayIngameProcedure.execute(world, entity))
			emoji = "upside_down";
		else if (ReactionPleadingDisplayOverlayIngameProcedure.execute(world, entity))
			emoji = "pleeding";
		// With no matching reaction, the text is skipped as well as the emoji, even if a colour
		// condition would hold.
		if (emoji == null)
			return;
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157429_(1, 1, 1, 1);
		// The path is built from emoji; for example "sad" loads
		// chatter:textures/screens/atlas/imagebutton_sad.png.
		RenderSystem.m_157456_(0, new ResourceLocation("chatter:textures/screens/atlas/imagebutton_" + emoji + ".png"));
		// Only the horizontal position depends on w; the other arguments are fixed, so the emoji
		// keeps the same height and size whatever the window width.
		GuiComponent.m_93133_(event.getPoseStack(), w / 2 - 16, 8, 0, 0, 32, 32, 32, 64);
		// The colour checks take only the world, not the player, so every client sees the same
		// colour for a reaction. Colours are 0xAARRGGBB with full alpha; for example, 0xFFAA0000
		// is red AA, green 00 and blue 00. If no condition holds, the emoji is drawn without any
		// text.
		if (ReactionBlackTextConditionProcedure.execute(world))
			drawText(event, world, w, 0xFF000000);
		else if (ReactionDarkBlueTextConditionProcedure.execute(world))
			drawText(event, world, w, 0xFF0000AA);
		else if (ReactionDarkGreenTextConditionProcedure.execute(world))
			drawText(event, world, w, 0xFF00AA00);
		else if (ReactionDarkAquaTextConditionProcedure.execute(world))
			drawText(event, world, w, 0xFF00AAAA);
		else if (ReactionDarkRedTextConditionProcedure.execute(world))
			drawText(event, world, w, 0xFFAA0000);
		else if (ReactionDarkPurpleTextConditionProcedure.execute(world))
			drawText(event, world, w, 0xFFAA00AA);
		else if (ReactionGoldTextConditionProcedure.execute(world))
			drawText(event, world, w, 0xFFFFAA00);
		else if (ReactionGrayTextConditionProcedure.execute(world))
			drawText(event, world, w, 0xFFAAAAAA);
		else if (ReactionDarkGrayTextConditionProcedure.execute(world))
			drawText(event, world, w, 0xFF555555);
		else if (ReactionBlueTextConditionProcedure.execute(world))
			drawText(event, world, w, 0xFF5555FF);
		else if (ReactionGreenTextConditionProcedure.execute(world))
			drawText(event, world, w, 0xFF55FF55);
		else if (ReactionAquaTextConditionProcedure.execute(world))
			drawText(event, world, w, 0xFF55FFFF);
		else if (ReactionRedTextConditionProcedure.execute(world))
			drawText(event, world, w, 0xFFFF5555);
		else if (ReactionLightPurpleTextConditionProcedure.execute(world))
			drawText(event, world, w, 0xFFFF55FF);
		else if (ReactionYellowTextConditionProcedure.execute(world))
			drawText(event, world, w, 0xFFFFFF55);
		else if (ReactionWhiteTextConditionProcedure.execute(world))
			drawText(event, world, w, 0xFFFFFFFF);
		RenderSystem.m_69461_();
	}

	// Draws two lines in the same colour, each starting 60 pixels left of the centre. The sender
	// line from ReturnReactionSenderMessageProcedure is placed at 44, and the reaction message 12
	// pixels lower at 56. With w = 480, both lines start at x = 180.
	private static void drawText(RenderGuiEvent.Pre event, Level world, int w, int color) {
		Minecraft.m_91087_().f_91062_.m_92889_(event.getPoseStack(), Component.m_237113_(ReturnReactionSenderMessageProcedure.execute(world)), w / 2 - 60, 44, color);
		// On the client, MapVariables.get returns the copy last synced from the server, so the
		// message shown only changes when a SavedDataSyncMessage arrives.
		Minecraft.m_91087_().f_91062_.m_92889_(event.getPoseStack(), Component.m_237113_(ChatterModVariables.MapVariables.get(world).reactionMessage), w / 2 - 60, 56, color);
	}
}
