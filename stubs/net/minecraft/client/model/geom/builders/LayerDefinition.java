// Stand-in for the host (Minecraft 1.20.1 + Forge 47), not its code: see README.md.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.ModelPart;

public class LayerDefinition {
	private final MeshDefinition mesh;

	private LayerDefinition(MeshDefinition mesh) {
		this.mesh = mesh;
	}

	/** No textures are drawn here, so the texture size is not kept. */
	public static LayerDefinition m_171565_(MeshDefinition mesh, int textureWidth, int textureHeight) {
		return new LayerDefinition(mesh);
	}

	/** What the host does when it bakes the layer. */
	public ModelPart bakeRoot() {
		return mesh.m_171576_().bake();
	}
}
