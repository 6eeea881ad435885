// Stand-in for the host (Minecraft 1.20.1 + Forge 47), not its code: see README.md.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

public class CubeListBuilder {
	final List<float[]> cubes = new ArrayList<>();
	private int u, v;

	public static CubeListBuilder m_171558_() {
		return new CubeListBuilder();
	}

	public CubeListBuilder m_171514_(int u, int v) {
		this.u = u;
		this.v = v;
		return this;
	}

	/**
	 * The game's builder also records a mirror flag and texture scale for each cube. Here a cube
	 * is only nine floats: origin, size, the current texture offset and the deformation's grow.
	 */
	public CubeListBuilder m_171488_(float x, float y, float z, float w, float h, float d, CubeDeformation deformation) {
		cubes.add(new float[] {x, y, z, w, h, d, u, v, deformation.grow()});
		return this;
	}
}
