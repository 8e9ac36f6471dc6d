// Stand-in for Minecraft 1.19.4 (plain host stand-in, not the game): which criteria of an advancement a player has completed.
package net.minecraft.advancements;

import java.util.HashSet;
import java.util.Set;

public class AdvancementProgress {
	private final Advancement advancement;
	private final Set<String> done = new HashSet<>();

	public AdvancementProgress(Advancement advancement) {
		this.advancement = advancement;
	}

	public boolean m_8193_() {
		return !advancement.criteria().isEmpty() && done.containsAll(advancement.criteria());
	}

	public boolean m_8196_(String criterion) {
		return done.add(criterion);
	}

	public boolean m_8209_(String criterion) {
		return done.remove(criterion);
	}
}
