// Stand-in for Minecraft 1.19.4 (plain host stand-in, not the game): the NBT tag type.
package net.minecraft.nbt;

public interface Tag {
}
