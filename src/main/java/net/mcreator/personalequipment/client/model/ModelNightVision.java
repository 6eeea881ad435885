/*
 * Builds and draws a head-worn model made of small boxes. createBodyLayer makes a tree of parts:
 * an empty "Head" under the root, a "NightVision" part under Head that holds most of the boxes,
 * and twelve tilted "cube_r" parts under NightVision. The constructor looks up Head and
 * NightVision by those same names. m_7695_ draws from Head downward, and m_6973_ copies the
 * wearer's head yaw and pitch onto Head, so the whole tree turns with it.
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

public class ModelNightVision<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			ResourceLocation.fromNamespaceAndPath("personal_equipment", "model_night_vision"), "main");
	public final ModelPart Head;
	public final ModelPart NightVision;

	/**
	 * Head is looked up from root, but NightVision is looked up from Head, which matches where
	 * createBodyLayer attaches each part. Changing a name on either side breaks the lookup.
	 */
	public ModelNightVision(ModelPart root) {
		this.Head = root.m_171324_("Head");
		this.NightVision = this.Head.m_171324_("NightVision");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();
		
		// Head has no boxes and sits at the origin. Its only job is to be the pivot that m_6973_
		// turns.
		PartDefinition Head = partdefinition.m_171599_("Head", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		// These boxes are laid out around x = -8, and the offset (8, 24, -8) shifts them into
		// Head's frame. For example, the frame boxes span x -12 to -4, y -31 to -30 and z 3.6 to
		// 12.4, and they end up at x -4 to 4, y -7 to -6 and z -4.4 to 4.4, centred on the head.
		PartDefinition NightVision = Head.m_171599_("NightVision", CubeListBuilder.m_171558_().m_171514_(18, 5).m_171488_(-9.55F, -29.4F, 1.3F, 3.125F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(18, 2).m_171488_(-10.475F, -28.8F, 2.5F, 5.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(18, 7).m_171488_(-9.4F, -28.4F, -0.2F, 1.0F, 1.0F, 2.4F, new CubeDeformation(0.0F))
		.m_171514_(18, 21).m_171488_(-9.55F, -28.625F, -0.125F, 1.3F, 1.35F, 0.65F, new CubeDeformation(0.0F)).m_171514_(0, 22).m_171488_(-9.55F, -28.625F, 0.775F, 1.3F, 1.35F, 0.65F, new CubeDeformation(0.0F))
		.m_171514_(0, 24).m_171488_(-9.55F, -28.625F, 1.875F, 1.3F, 1.35F, 0.65F, new CubeDeformation(0.0F)).m_171514_(8, 22).m_171488_(-7.75F, -28.625F, -0.125F, 1.3F, 1.35F, 0.65F, new CubeDeformation(0.0F))
		.m_171514_(4, 22).m_171488_(-7.75F, -28.625F, 0.775F, 1.3F, 1.35F, 0.65F, new CubeDeformation(0.0F)).m_171514_(4, 24).m_171488_(-7.75F, -28.625F, 1.875F, 1.3F, 1.35F, 0.65F, new CubeDeformation(0.0F))
		.m_171514_(18, 10).m_171488_(-7.6F, -28.4F, -0.2F, 1.0F, 1.0F, 2.4F, new CubeDeformation(0.0F)).m_171514_(18, 1).m_171488_(-12.0F, -31.0F, 3.6F, 8.0F, 1.0F, 0.4F, new CubeDeformation(0.0F))
		.m_171514_(18, 0).m_171488_(-12.0F, -31.0F, 12.0F, 8.0F, 1.0F, 0.4F, new CubeDeformation(0.0F)).m_171514_(0, 10).m_171488_(-12.4F, -31.0F, 3.6F, 0.4F, 1.0F, 8.8F, new CubeDeformation(0.0F))
		.m_171514_(0, 0).m_171488_(-4.0F, -31.0F, 3.6F, 0.4F, 1.0F, 8.8F, new CubeDeformation(0.0F)), PartPose.m_171419_(8.0F, 24.0F, -8.0F));

		NightVision.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(24, 7).m_171488_(-1.8F, -2.0F, 0.175F, 0.575F, 2.0F, 0.625F, new CubeDeformation(0.0F)), PartPose.m_171423_(-6.4F, -29.55F, 1.225F, -1.0123F, 0.0F, 0.0F));

		NightVision.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(6, 20).m_171488_(-2.0F, -1.0F, 0.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-6.4F, -29.725F, 3.25F, 0.5585F, 0.0F, 0.0F));

		// cube_r3 and cube_r10 mirror each other: their x origins -6.425 and -9.575 average -8.0,
		// their boxes sit at x 1 to 2 and x -2 to -1, and their angles are -0.4538 and 0.4538. The
		// pairs r4/r9, r5/r8, r6/r7 and r11/r12 follow the same rule, so a change on one side
		// needs the mirrored change on the other to keep the model symmetric about x = -8, which
		// is x = 0 after the offset.
		NightVision.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(18, 16).m_171488_(1.0F, -2.0F, -0.4F, 1.0F, 1.0F, 2.4F, new CubeDeformation(0.0F)), PartPose.m_171423_(-6.425F, -26.4F, 0.3F, 0.0F, -0.4538F, 0.0F));

		NightVision.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(14, 20).m_171488_(0.85F, -2.225F, 1.425F, 1.3F, 1.35F, 0.65F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.7F, -26.4F, -1.25F, 0.0F, -0.4451F, 0.0F));

		NightVision.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(16, 23).m_171488_(0.85F, -2.225F, 1.425F, 1.3F, 1.35F, 0.65F, new CubeDeformation(0.0F)), PartPose.m_171423_(-6.025F, -26.4F, -0.5F, 0.0F, -0.4538F, 0.0F));

		NightVision.m_171599_("cube_r6", CubeListBuilder.m_171558_().m_171514_(20, 23).m_171488_(0.85F, -2.225F, 1.425F, 1.3F, 1.35F, 0.65F, new CubeDeformation(0.0F)), PartPose.m_171423_(-6.375F, -26.4F, 0.275F, 0.0F, -0.4538F, 0.0F));

		NightVision.m_171599_("cube_r7", CubeListBuilder.m_171558_().m_171514_(12, 22).m_171488_(-2.15F, -2.225F, 1.425F, 1.3F, 1.35F, 0.65F, new CubeDeformation(0.0F)), PartPose.m_171423_(-9.625F, -26.4F, 0.275F, 0.0F, 0.4538F, 0.0F));

		NightVision.m_171599_("cube_r8", CubeListBuilder.m_171558_().m_171514_(22, 21).m_171488_(-2.15F, -2.225F, 1.425F, 1.3F, 1.35F, 0.65F, new CubeDeformation(0.0F)), PartPose.m_171423_(-9.975F, -26.4F, -0.5F, 0.0F, 0.4538F, 0.0F));

		NightVision.m_171599_("cube_r9", CubeListBuilder.m_171558_().m_171514_(10, 20).m_171488_(-2.15F, -2.225F, 1.425F, 1.3F, 1.35F, 0.65F, new CubeDeformation(0.0F)), PartPose.m_171423_(-10.3F, -26.4F, -1.25F, 0.0F, 0.4451F, 0.0F));

		NightVision.m_171599_("cube_r10", CubeListBuilder.m_171558_().m_171514_(18, 13).m_171488_(-2.0F, -2.0F, -0.4F, 1.0F, 1.0F, 2.4F, new CubeDeformation(0.0F)), PartPose.m_171423_(-9.575F, -26.4F, 0.3F, 0.0F, 0.4538F, 0.0F));

		NightVision.m_171599_("cube_r11", CubeListBuilder.m_171558_().m_171514_(0, 20).m_171488_(-3.9F, -1.0F, 1.2F, 1.975F, 1.0F, 0.95F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.55F, -28.4F, 2.175F, 0.0F, -0.528F, 0.0F));

		NightVision.m_171599_("cube_r12", CubeListBuilder.m_171558_().m_171514_(18, 19).m_171488_(1.925F, -1.0F, 1.2F, 1.975F, 1.0F, 0.95F, new CubeDeformation(0.0F)), PartPose.m_171423_(-13.45F, -28.4F, 2.175F, 0.0F, 0.528F, 0.0F));
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	/**
	 * Only Head is given the buffer; NightVision and the cube_r parts are reached as its
	 * descendants. A new part added directly under the root would not be drawn unless it gets its
	 * own call here.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {
		this.Head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
		// NightVision is Head's child and turns with it, so it keeps no angle of its own.
		this.NightVision.f_104204_ = 0;
		this.NightVision.f_104203_ = 0;
		
		// degrees to radians
		this.Head.f_104204_ = netHeadYaw / (180F / (float) Math.PI);
		this.Head.f_104203_ = headPitch / (180F / (float) Math.PI);
	}
}
