// Stand-in for the host (Minecraft 1.20.1 + Forge 47), not its code: see README.md.
package net.minecraft.client.model.geom;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

/** A baked part: its cubes (x, y, z, w, h, d each), its pose and its named children. */
public class ModelPart {
	public final List<float[]> cubes;
	public final Map<String, ModelPart> children;
	public float f_104203_, f_104204_;

	public ModelPart(List<float[]> cubes, Map<String, ModelPart> children, PartPose pose) {
		this.cubes = cubes;
		this.children = children;
		this.f_104203_ = pose.xRot();
		this.f_104204_ = pose.yRot();
	}

	public ModelPart m_171324_(String name) {
		ModelPart child = children.get(name);
		if (child == null)
			throw new NoSuchElementException("Can't find part " + name);
		return child;
	}

	/** Nothing is drawn in the stand-in: the call walks the part tree as the game's would. */
	public void m_104306_(PoseStack poseStack, VertexConsumer buffer, int light, int overlay, float r, float g, float b, float a) {
		children.values().forEach(child -> child.m_104306_(poseStack, buffer, light, overlay, r, g, b, a));
	}
}
