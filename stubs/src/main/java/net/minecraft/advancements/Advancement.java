// Stand-in for Minecraft 1.19.4 (plain host stand-in, not the game): an advancement read from a data pack: its id, parent and criteria.
package net.minecraft.advancements;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;

public class Advancement {
	private final ResourceLocation id;
	@Nullable
	private final ResourceLocation parent;
	private final List<String> criteria;

	public Advancement(ResourceLocation id, @Nullable ResourceLocation parent, List<String> criteria) {
		this.id = id;
		this.parent = parent;
		this.criteria = criteria;
	}

	public ResourceLocation m_138327_() {
		return id;
	}

	@Nullable
	public ResourceLocation parentId() {
		return parent;
	}

	public List<String> criteria() {
		return criteria;
	}
}
