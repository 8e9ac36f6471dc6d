// Stand-in for Forge 45 (plain host stand-in): a registry entry that is filled when its registry is registered.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public class RegistryObject<T> {
	private final ResourceLocation name;
	private T value;

	RegistryObject(ResourceLocation name) {
		this.name = name;
	}

	public T get() {
		if (value == null)
			throw new NullPointerException("Registry Object not present: " + name);
		return value;
	}

	ResourceLocation name() {
		return name;
	}

	void set(T value) {
		this.value = value;
	}
}
