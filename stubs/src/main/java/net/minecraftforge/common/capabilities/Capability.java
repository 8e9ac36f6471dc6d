// Stand-in for Forge 45 (plain host stand-in): a capability, one instance per type name.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
	Capability() {
	}
}
