package net.mcreator.personalequipment.procedures;

import java.util.Map;

import net.minecraft.world.entity.player.Player;

/**
 * While use is held, the game repeats the right click (on an item or on an entity) about every 4
 * ticks, so the hold procedures measure a hold in ticks between clicks, not in clicks. A gap of
 * more than two repeats means use was let go, and the hold starts again.
 */
final class HeldUse {
	/** The game's repeat interval; the first click of a hold stands for one. */
	private static final int REPEAT = 4;
	private static final int MAX_GAP = 2 * REPEAT;

	private HeldUse() {
	}

	/**
	 * The hold time in ticks after a click now, given the hold time before it. lastClicks keeps the
	 * tick of each player's last click.
	 */
	static int ticks(Map<Player, Integer> lastClicks, Player player, int holdTime) {
		Integer last = lastClicks.put(player, player.f_19797_);
		if (last == null || player.f_19797_ - last > MAX_GAP)
			return REPEAT;
		return holdTime + player.f_19797_ - last;
	}
}
