// Stand-in for Minecraft 1.19.4 (plain host stand-in, not the game): block materials; the flat world uses STONE below y 64 and AIR above.
package net.minecraft.world.level.material;

public class Material {
	public static final Material f_76296_ = new Material("air");
	public static final Material f_76278_ = new Material("stone");
	public static final Material f_76307_ = new Material("water");
	public static final Material f_76309_ = new Material("fire");
	public static final Material f_76277_ = new Material("structural_air");
	public static final Material f_76311_ = new Material("replaceable_plant");
	public static final Material f_76297_ = new Material("plant");
	public static final Material f_164532_ = new Material("powder_snow");
	private final String name;

	private Material(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
