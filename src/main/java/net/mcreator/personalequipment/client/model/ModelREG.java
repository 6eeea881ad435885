/*
 * Builds and draws a body-worn model. createBodyLayer makes a humanoid-style tree of named parts
 * that carry no boxes of their own, except "reg" under "Body", which holds the boxes and five
 * tilted "cube_r" children. The constructor looks each part up by the name createBodyLayer gave
 * it, and m_7695_ draws the seven parts that sit directly under the root. m_6973_ has an empty
 * body, so this class never changes a pose after the tree is built.
 */
package net.mcreator.personalequipment.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class ModelREG<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			ResourceLocation.fromNamespaceAndPath("personal_equipment", "model_reg"), "main");
	public final ModelPart Head;
	public final ModelPart Body;
	public final ModelPart reg;
	public final ModelPart RightArm;
	public final ModelPart LeftArm;
	public final ModelPart RightLeg;
	public final ModelPart LeftLeg;
	public final ModelPart LeftBoot;
	public final ModelPart RightBoot;

	/**
	 * The lookups follow the tree built in createBodyLayer. reg is found under Body and LeftBoot
	 * under LeftLeg, while RightBoot is a direct child of root. Each lookup has to ask the same
	 * parent the part was added to.
	 */
	public ModelREG(ModelPart root) {
		this.Head = root.m_171324_("Head");
		this.Body = root.m_171324_("Body");
		this.reg = Body.m_171324_("reg");
		this.RightArm = root.m_171324_("RightArm");
		this.LeftArm = root.m_171324_("LeftArm");
		this.RightLeg = root.m_171324_("RightLeg");
		this.LeftLeg = root.m_171324_("LeftLeg");
		this.LeftBoot = LeftLeg.m_171324_("LeftBoot");
		this.RightBoot = root.m_171324_("RightBoot");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Head, Body and the arm and leg parts get empty box lists, so they only provide pivots;
		// every visible box hangs under reg.
		partdefinition.m_171599_("Head", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		PartDefinition Body = partdefinition.m_171599_("Body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// reg's offset is zero, so these coordinates are in Body's frame. The largest box spans x
		// -3 to 3, y 1 to 12 and z 2 to 4, and the later boxes step outward in z up to 6.8 (6.6
		// plus 0.2). The thin boxes at y 9 to 11 form a band that encloses x -4.1 to 4.2 and z
		// -2.3 to 3.0.
		PartDefinition reg = Body.m_171599_("reg", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-3.0F, 1.0F, 2.0F, 6.0F, 11.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 13).m_171488_(-2.8F, 1.3F, 4.0F, 5.4F, 10.1F, 1.4F, new CubeDeformation(0.0F)).m_171514_(12, 15).m_171488_(-2.3F, 4.1F, 5.0F, 4.5F, 4.3F, 1.6F, new CubeDeformation(0.0F))
		.m_171514_(16, 0).m_171488_(-2.6F, 1.6F, 5.0F, 5.0F, 2.0F, 1.6F, new CubeDeformation(0.0F)).m_171514_(26, 27).m_171488_(2.0F, 0.0F, 1.9F, 1.0F, 2.0F, 0.3F, new CubeDeformation(0.0F))
		.m_171514_(28, 9).m_171488_(-3.0F, 0.0F, 1.9F, 1.0F, 2.0F, 0.3F, new CubeDeformation(0.0F)).m_171514_(0, 24).m_171488_(-3.3F, 0.0F, -2.3F, 1.7F, 9.0F, 0.5F, new CubeDeformation(0.0F))
		.m_171514_(6, 24).m_171488_(1.6F, 0.0F, -2.3F, 1.7F, 9.0F, 0.5F, new CubeDeformation(0.0F)).m_171514_(16, 4).m_171488_(2.0F, -0.3F, -2.3F, 1.0F, 0.3F, 4.5F, new CubeDeformation(0.0F))
		.m_171514_(16, 8).m_171488_(-3.0F, -0.3F, -2.3F, 1.0F, 0.3F, 4.5F, new CubeDeformation(0.0F)).m_171514_(26, 18).m_171488_(-0.8F, 1.5F, 6.6F, 1.3F, 3.3F, 0.2F, new CubeDeformation(0.0F))
		.m_171514_(26, 9).m_171488_(-0.8F, 4.7F, 6.6F, 1.3F, 3.8F, 0.2F, new CubeDeformation(0.0F)).m_171514_(22, 27).m_171488_(-0.8F, 0.3F, 3.2F, 1.3F, 0.2F, 0.7F, new CubeDeformation(0.0F))
		.m_171514_(16, 12).m_171488_(-1.6F, 0.3F, 2.3F, 2.9F, 0.4F, 0.9F, new CubeDeformation(0.0F)).m_171514_(18, 27).m_171488_(-3.2F, 9.0F, 2.0F, 0.2F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(28, 11).m_171488_(-4.1F, 9.0F, 2.0F, 1.1F, 2.0F, 0.2F, new CubeDeformation(0.0F)).m_171514_(12, 13).m_171488_(-4.1F, 9.0F, -2.3F, 8.3F, 2.0F, 0.3F, new CubeDeformation(0.0F))
		.m_171514_(16, 27).m_171488_(3.0F, 9.0F, 2.0F, 0.3F, 2.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(20, 27).m_171488_(3.0F, 9.0F, 2.0F, 1.2F, 2.0F, 0.3F, new CubeDeformation(0.0F))
		.m_171514_(12, 21).m_171488_(4.0F, 9.0F, -2.2F, 0.2F, 2.0F, 4.2F, new CubeDeformation(0.0F)).m_171514_(20, 21).m_171488_(-4.1F, 9.0F, -2.2F, 0.2F, 2.0F, 4.2F, new CubeDeformation(0.0F))
		, PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// cube_r1 to cube_r3 share the x origin 1.0, so a box from x -1.8 to -0.5 lands at x -0.8
		// to 0.5. That is the same span as the 1.3-wide strips at x -0.8 in reg. Their rotation
		// values are 0.3927 or -0.3927.
		reg.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(26, 7).m_171488_(-1.8F, -1.8F, -1.9F, 1.3F, 0.2F, 1.6F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 12.9F, 6.3F, 0.3927F, 0.0F, 0.0F));

		reg.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(26, 15).m_171488_(-1.8F, -2.3F, -1.7F, 1.3F, 3.4F, 0.2F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 11.1F, 7.3F, -0.3927F, 0.0F, 0.0F));

		reg.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(26, 4).m_171488_(-1.8F, -1.7F, -0.8F, 1.3F, 0.2F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 2.2F, 4.0F, -0.3927F, 0.0F, 0.0F));

		// cube_r4 and cube_r5 pivot at x -2.0 and 2.0, both at y 1.2 and z 2.0, and each takes
		// 0.7854 as its last rotation value.
		reg.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(12, 28).m_171488_(-0.3F, -1.0F, 0.3F, 0.2F, 1.2F, 0.9F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, 1.2F, 2.0F, 0.0F, 0.0F, 0.7854F));

		reg.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(12, 27).m_171488_(-1.2F, -0.1F, 0.3F, 1.4F, 0.2F, 0.9F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, 1.2F, 2.0F, 0.0F, 0.0F, 0.7854F));

		// The arms pivot at x ±5, y 2 and the legs at x ±1.9, y 12. Since these parts have no
		// boxes, their offsets matter only for children placed under them.
		partdefinition.m_171599_("RightArm", CubeListBuilder.m_171558_(), PartPose.m_171419_(-5.0F, 2.0F, 0.0F));

		partdefinition.m_171599_("LeftArm", CubeListBuilder.m_171558_(), PartPose.m_171419_(5.0F, 2.0F, 0.0F));

		partdefinition.m_171599_("RightLeg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.9F, 12.0F, 0.0F));

		PartDefinition LeftLeg = partdefinition.m_171599_("LeftLeg", CubeListBuilder.m_171558_(), PartPose.m_171419_(1.9F, 12.0F, 0.0F));

		// LeftBoot's offset is relative to LeftLeg, so (1.9, 12, 0) + (-1.9, 4, 0) = (0, 16, 0).
		// That is the same point RightBoot gets directly from root a few lines below.
		LeftLeg.m_171599_("LeftBoot", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.9F, 4.0F, 0.0F));

		partdefinition.m_171599_("RightBoot", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 16.0F, 0.0F));
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	/**
	 * reg and LeftBoot get no call of their own, because they are drawn through Body and LeftLeg.
	 * Adding calls for them here as well would draw them twice.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {
		this.Head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		this.Body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		this.RightArm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		this.LeftArm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		this.RightLeg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		this.LeftLeg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		this.RightBoot.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
	}
}
