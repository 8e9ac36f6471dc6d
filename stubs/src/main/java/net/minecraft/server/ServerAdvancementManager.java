// Stand-in for Minecraft 1.19.4 (plain host stand-in, not the game): the advancements of every loaded mod, read from data/<namespace>/advancements/*.json on the class path.
package net.minecraft.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.host.Host;

public class ServerAdvancementManager {
	private final Map<ResourceLocation, Advancement> advancements = new LinkedHashMap<>();

	public ServerAdvancementManager() {
		for (Path root : Host.modRoots()) {
			Path data = root.resolve("data");
			if (!Files.isDirectory(data))
				continue;
			try (Stream<Path> files = Files.walk(data)) {
				for (Path file : files.filter(p -> p.toString().endsWith(".json")).toList()) {
					Path relative = data.relativize(file);
					if (relative.getNameCount() > 2 && relative.getName(1).toString().equals("advancements"))
						load(new ResourceLocation(relative.getName(0).toString(), relative.subpath(2, relative.getNameCount()).toString().replace('\\', '/').replaceAll("\\.json$", "")), file);
				}
			} catch (IOException e) {
				// A file that cannot be read stops loading altogether; Minecraft logs a bad
				// advancement and skips it.
				throw new IllegalStateException("Couldn't read advancements under " + data, e);
			}
		}
	}

	private void load(ResourceLocation id, Path file) throws IOException {
		try (Reader reader = Files.newBufferedReader(file)) {
			JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
			ResourceLocation parent = json.has("parent") ? new ResourceLocation(json.get("parent").getAsString()) : null;
			// Keeps only the parent id and criterion names; Minecraft also reads display, rewards
			// and requirements.
			advancements.put(id, new Advancement(id, parent, new ArrayList<>(json.getAsJsonObject("criteria").keySet())));
		}
	}

	@Nullable
	public Advancement m_136041_(ResourceLocation id) {
		return advancements.get(id);
	}

	public Collection<Advancement> m_136028_() {
		return advancements.values();
	}
}
