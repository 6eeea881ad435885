// Stand-in for the host (Minecraft 1.20.1 + Forge 47), not its code: see README.md.
package net.minecraft.world.effect;

public class MobEffects {
	/**
	 * Effects here are records equal by name alone, unlike the game's, which are distinct
	 * registered objects.
	 */
	public static final MobEffect f_19596_ = new MobEffect("speed"), f_19597_ = new MobEffect("slowness"),
			f_19599_ = new MobEffect("mining_fatigue"), f_19600_ = new MobEffect("strength"), f_19603_ = new MobEffect("jump_boost"),
			f_19604_ = new MobEffect("nausea"), f_19605_ = new MobEffect("regeneration"), f_19607_ = new MobEffect("fire_resistance"),
			f_19610_ = new MobEffect("blindness"), f_19611_ = new MobEffect("night_vision"), f_19612_ = new MobEffect("hunger"),
			f_19613_ = new MobEffect("weakness"), f_19614_ = new MobEffect("poison"), f_19615_ = new MobEffect("wither"),
			f_19617_ = new MobEffect("absorption"), f_19620_ = new MobEffect("levitation"), f_19590_ = new MobEffect("unluck"),
			f_19594_ = new MobEffect("bad_omen");
}
