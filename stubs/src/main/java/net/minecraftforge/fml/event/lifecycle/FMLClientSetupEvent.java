// Stand-in for Forge 45 (plain host stand-in): client setup, posted on the mod bus where a client runs.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {
}
