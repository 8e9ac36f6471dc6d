/*
 * Creates an empty admins.txt under the game directory's config/chatter/<server m_5462_
 * value>/roles folder, unless that file already exists.
 */
package net.rensavo.chatter.procedures;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.server.ServerLifecycleHooks;

public class CreateAdminFileProcedure {

	public static void execute(LevelAccessor world) {
		File file = new File("");
		JsonObject jsonobject = new JsonObject();
		// world.m_5776_() decides whether that server is reached through Minecraft.m_91087_() or
		// through ServerLifecycleHooks.
		file = new File(FMLPaths.GAMEDIR.get().toString() + "/config/chatter/"
				+ (world.m_5776_() ? Minecraft.m_91087_().m_91092_().m_129910_().m_5462_()
						: ServerLifecycleHooks.getCurrentServer().m_129910_().m_5462_())
				+ "/roles", File.separator + "admins.txt");
		if (!file.exists()) {
			try {
				// Parent folders are made first, since createNewFile throws IOException without
				// them; a failure is only printed and the method still returns normally.
				file.getParentFile().mkdirs();
				file.createNewFile();
			} catch (IOException exception) {
				exception.printStackTrace();
			}
		}
	}
}
