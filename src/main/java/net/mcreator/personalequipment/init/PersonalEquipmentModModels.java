/*
 * On the client's mod event bus, links three model classes' layer locations to their body-layer
 * factories. Renderers that bake those layers by location can then find them.
 */
package net.mcreator.personalequipment.init;

import net.mcreator.personalequipment.client.model.ModelNightVision;
import net.mcreator.personalequipment.client.model.ModelREG;
import net.mcreator.personalequipment.client.model.Modelarmor;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class PersonalEquipmentModModels {
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		// Each factory is passed by method reference, so createBodyLayer runs when the layers are
		// built and not here. A location that is never registered fails when a renderer bakes it.
		event.registerLayerDefinition(Modelarmor.LAYER_LOCATION, Modelarmor::createBodyLayer);
		event.registerLayerDefinition(ModelNightVision.LAYER_LOCATION, ModelNightVision::createBodyLayer);
		event.registerLayerDefinition(ModelREG.LAYER_LOCATION, ModelREG::createBodyLayer);
	}
}
