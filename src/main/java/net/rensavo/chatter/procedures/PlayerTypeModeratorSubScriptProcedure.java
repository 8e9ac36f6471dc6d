/*
 * Returns "M" when the entity's display name equals a whole line of config/chatter/roles/mods.txt
 * under the game directory. Otherwise it returns "", including when the file does not exist.
 */
package net.rensavo.chatter.procedures;

import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.fml.loading.FMLPaths;

public class PlayerTypeModeratorSubScriptProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		String playerType = "";
		File file = new File("");
		JsonObject json = new JsonObject();
		boolean foundRole = false;
		// The separator-prefixed child is joined onto the roles directory, so the file read is
		// roles/mods.txt.
		file = new File((FMLPaths.GAMEDIR.get().toString() + "/config/chatter/roles"), File.separator + "mods.txt");
		if (file.exists()) {
			try {
				BufferedReader fileReader = new BufferedReader(new FileReader(file));
				String stringiterator = "";
				while ((stringiterator = fileReader.readLine()) != null) {
					// Matching is exact and case-sensitive with no trimming, and each line is
					// checked to the end of the file even after a hit.
					if (stringiterator.equals(entity.m_5446_().getString())) {
						foundRole = true;
					}
				}
				fileReader.close();
			} catch (IOException exception) {
				// An IOException only prints a trace, and any match found before it still counts.
				exception.printStackTrace();
			}
			if (foundRole) {
				playerType = "M";
			}
		}
		return playerType;
	}
}
