// Stand-in for Minecraft 1.19.4 (plain host stand-in, not the game): en_us translations read from each mod's assets/<modid>/lang/en_us.json.
package net.minecraft.locale;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.host.Host;

public class Language {
	private static Language instance;
	private final Map<String, String> entries = new HashMap<>();

	private Language() {
		for (String modId : Host.modIds()) {
			URL url = Language.class.getClassLoader().getResource("assets/" + modId + "/lang/en_us.json");
			if (url == null)
				continue;
			try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
				JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
				json.entrySet().forEach(entry -> entries.put(entry.getKey(), entry.getValue().getAsString()));
			} catch (Exception e) {
				// One bad file stops all loading here; the game logs the error and goes on.
				throw new IllegalStateException("Couldn't read " + url, e);
			}
		}
	}

	public static Language m_128107_() {
		if (instance == null)
			instance = new Language();
		return instance;
	}

	public String m_6834_(String key) {
		String value = entries.get(key);
		if (value == null)
			Host.missing("lang key " + key);
		return value == null ? key : value;
	}
}
