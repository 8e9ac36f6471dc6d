// Stand-in for Minecraft 1.19.4 (plain host stand-in, not the game): block materials; the flat world uses STONE below y 64 and AIR above.
package net.minecraft.world.level.material;

public class Material {
	public static final Material f_76296_ = new Material();
	public static final Material f_76278_ = new Material();
	public static final Material f_76307_ = new Material();
	public static final Material f_76309_ = new Material();
	public static final Material f_76277_ = new Material();
	public static final Material f_76311_ = new Material();
	public static final Material f_76297_ = new Material();
	public static final Material f_164532_ = new Material();
	private Material() {
	}
}
