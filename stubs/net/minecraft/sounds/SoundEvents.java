// Stand-in for the host (Minecraft 1.20.1 + Forge 47), not its code: see README.md.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

/** Vanilla sounds the mod plays, named here by their runtime field names. */
public class SoundEvents {
	public static final SoundEvent f_11736_ = sound("f_11736_"), f_11770_ = sound("f_11770_"), f_11871_ = sound("f_11871_"),
			f_11983_ = sound("f_11983_"), f_12012_ = sound("f_12012_"), f_12018_ = sound("f_12018_"), f_12323_ = sound("f_12323_"),
			f_12444_ = sound("f_12444_"), f_12557_ = sound("f_12557_"), f_12563_ = sound("f_12563_");
	public static final Holder<SoundEvent> f_12209_ = () -> sound("f_12209_"), f_12216_ = () -> sound("f_12216_");

	private static SoundEvent sound(String name) {
		return SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath("minecraft", name));
	}
}
