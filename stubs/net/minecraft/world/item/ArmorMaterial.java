// Stand-in for the host (Minecraft 1.20.1 + Forge 47), not its code: see README.md.
package net.minecraft.world.item;

public interface ArmorMaterial {
	int m_266425_(ArmorItem.Type type);

	/** "namespace:name": the worn texture is textures/models/armor/name_layer_1.png there. */
	String m_6082_();
}
