/*
 * Toggles a thermal-scan mode stored in an item's tag and, while it is on, marks nearby living
 * entities with particles on every player tick. A right click with a matching item flips the
 * "thermal_active" flag through execute. The end-of-tick handler then finds a matching item in
 * either hand, draws particles graded by distance and entity category, and drains one unit of the
 * "battery" integer from the same tag. All state lives in the item's tag; the class keeps no
 * per-player fields.
 */
package net.mcreator.personalequipment.procedures;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ThermalVisionProcedure {

	// Настройки
	private static final int SCAN_RADIUS = 30;

	/**
	 * Battery drains one unit per player tick while active, so a full charge lasts 1000 ticks,
	 * about 50 seconds at the standard 20 ticks per second.
	 */
	private static final int BATTERY_MAX = 1000;

	// ОБРАБОТЧИК ПКМ
	@SubscribeEvent
	public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
		Entity entity = event.getEntity();
		ItemStack itemstack = event.getItemStack();

		// Items are matched by substring of their lowercased text, so any item whose text contains
		// one of these three words qualifies; this test must stay in step with isThermalItem.
		String itemId = itemstack.m_41720_().toString().toLowerCase();
		if (itemId.contains("thermal") || itemId.contains("scanner") || itemId.contains("goggles")) {
			execute(event.getLevel(), entity, itemstack);
			// Cancelling keeps the item's own use action from also running on the same click.
			event.setCanceled(true);
		}
	}

	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		// Only players carry the toggle; other entities leave the tag untouched.
		if (!(entity instanceof Player player)) return;

		CompoundTag nbt = itemstack.m_41784_();
		boolean isActive = nbt.m_128471_("thermal_active");
		int battery = nbt.m_128451_("battery");

		// A missing key reads as zero, so a fresh item and a fully drained one both get refilled
		// to BATTERY_MAX here; clicking an empty item therefore recharges it.
		if (battery == 0) {
			battery = BATTERY_MAX;
			nbt.m_128405_("battery", battery);
		}

		if (!isActive) {
			nbt.m_128379_("thermal_active", true);
			player.m_5661_(Component.m_237113_("§c🔴 ТЕПЛОВИЗОР АКТИВИРОВАН"), true);
			// The action bar holds one line, so the mode goes to chat.
			player.m_5661_(Component.m_237113_("§6⚡ Режим дальнего обнаружения"), false);
		} else {
			nbt.m_128379_("thermal_active", false);
			player.m_5661_(Component.m_237113_("§a🟢 Тепловизор отключен"), true);
		}
		// The edited tag is set back onto the stack so the toggle and battery value stay with the
		// item.
		itemstack.m_41751_(nbt);
	}

	// ОБРАБОТЧИК ТИКОВ
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Player ticks fire in two phases; keeping only END stops particles and drain from running
		// twice per tick.
		if (event.phase != TickEvent.Phase.END) return;

		Player player = event.player;
		ItemStack thermalItem = findThermalItem(player);

		if (thermalItem != null) {
			// The tag is read without being created, so an item that was never clicked has no tag
			// and is skipped.
			CompoundTag nbt = thermalItem.m_41783_();
			if (nbt != null && nbt.m_128471_("thermal_active")) {
				showEnhancedThermalParticles(player);
				consumeBattery(thermalItem, player);
			}
		}
	}

	/**
	 * The main hand is checked first, so when both hands hold matching items only the main-hand
	 * one is drawn for and drained.
	 */
	private static ItemStack findThermalItem(Player player) {
		ItemStack mainHand = player.m_21205_();
		if (isThermalItem(mainHand)) return mainHand;
		ItemStack offHand = player.m_21206_();
		if (isThermalItem(offHand)) return offHand;
		return null;
	}

	private static boolean isThermalItem(ItemStack itemstack) {
		if (itemstack.m_41619_()) return false;
		String itemId = itemstack.m_41720_().toString().toLowerCase();
		return itemId.contains("thermal") || itemId.contains("scanner") || itemId.contains("goggles");
	}

	// ЭФФЕКТЫ ТЕПЛОВИЗОРА
	private static void showEnhancedThermalParticles(Player player) {
		LevelAccessor world = player.m_9236_();
		Vec3 playerPos = player.m_20182_();

		// The box reaches SCAN_RADIUS (30) sideways but only 8 blocks up and down, so entities far
		// above or below are missed. Its corners lie farther than 30 away, which is why the
		// distance branches below still reach the distant case.
		AABB scanArea = new AABB(playerPos.f_82479_ - SCAN_RADIUS, playerPos.f_82480_ - 8,
				playerPos.f_82481_ - SCAN_RADIUS, playerPos.f_82479_ + SCAN_RADIUS, playerPos.f_82480_ + 8,
				playerPos.f_82481_ + SCAN_RADIUS);

		List<LivingEntity> entities = world.m_45976_(LivingEntity.class, scanArea);

		for (LivingEntity entity : entities) {
			if (entity == player) continue;

			// For example, an entity 10 blocks away gets the bright burst, one at 20 the normal
			// one, and one at 28 the distant one.
			double distance = player.m_20270_(entity);
			String entityType = getEntityType(entity);
			// Lifting the anchor by half a block keeps the particle cloud from centring on the
			// entity's feet.
			Vec3 entityPos = entity.m_20182_().m_82520_(0, 0.5, 0);

			if (distance < 15) {
				createBrightParticles(world, entityPos, entityType);
			} else if (distance < 25) {
				createNormalParticles(world, entityPos, entityType);
			} else {
				createDistantParticles(world, entityPos, entityType, distance);
			}
		}

		// World game time is shared, so the scanning notice appears once every 100 ticks rather
		// than on each tick.
		if (player.m_9236_().m_46467_() % 100 == 0) {
			player.m_5661_(
					Component.m_237113_("§6⚡ Сканирование... Радиус: " + SCAN_RADIUS + "м"),
					true);
		}
	}

	private static void createBrightParticles(LevelAccessor world, Vec3 position, String entityType) {
		// Near targets get five particles within one block on each axis, rising at 0.15.
		for (int i = 0; i < 5; i++) {
			double offsetX = (Math.random() - 0.5) * 2.0;
			double offsetY = (Math.random() - 0.5) * 2.0;
			double offsetZ = (Math.random() - 0.5) * 2.0;
			Vec3 particlePos = position.m_82520_(offsetX, offsetY, offsetZ);

			// getEntityType returns only these three strings, so each particle draws exactly one
			// effect.
			switch (entityType) {
				case "hostile" ->
						world.m_7106_(ParticleTypes.f_123745_, particlePos.f_82479_, particlePos.f_82480_, particlePos.f_82481_, 0, 0.15, 0);
				case "passive" ->
						world.m_7106_(ParticleTypes.f_175830_, particlePos.f_82479_, particlePos.f_82480_, particlePos.f_82481_, 0, 0.15, 0);
				case "neutral" ->
						world.m_7106_(ParticleTypes.f_123744_, particlePos.f_82479_, particlePos.f_82480_, particlePos.f_82481_, 0, 0.15, 0);
			}
		}
	}

	private static void createNormalParticles(LevelAccessor world, Vec3 position, String entityType) {
		// Mid-range targets get three particles spread 1.5 blocks each way, rising more slowly.
		for (int i = 0; i < 3; i++) {
			double offsetX = (Math.random() - 0.5) * 3.0;
			double offsetY = (Math.random() - 0.5) * 3.0;
			double offsetZ = (Math.random() - 0.5) * 3.0;
			Vec3 particlePos = position.m_82520_(offsetX, offsetY, offsetZ);

			switch (entityType) {
				case "hostile" ->
						world.m_7106_(ParticleTypes.f_123745_, particlePos.f_82479_, particlePos.f_82480_, particlePos.f_82481_, 0, 0.1, 0);
				case "passive" ->
						world.m_7106_(ParticleTypes.f_175830_, particlePos.f_82479_, particlePos.f_82480_, particlePos.f_82481_, 0, 0.1, 0);
				case "neutral" ->
						world.m_7106_(ParticleTypes.f_123744_, particlePos.f_82479_, particlePos.f_82480_, particlePos.f_82481_, 0, 0.1, 0);
			}
		}
	}

	private static void createDistantParticles(LevelAccessor world, Vec3 position, String entityType, double distance) {
		// Far targets get two widely spread particles lifted two blocks, so they stay visible
		// above the entity.
		for (int i = 0; i < 2; i++) {
			double offsetX = (Math.random() - 0.5) * 5.0;
			double offsetY = (Math.random() - 0.5) * 5.0 + 2.0;
			double offsetZ = (Math.random() - 0.5) * 5.0;
			Vec3 particlePos = position.m_82520_(offsetX, offsetY, offsetZ);

			switch (entityType) {
				case "hostile" ->
						world.m_7106_(ParticleTypes.f_123755_, particlePos.f_82479_, particlePos.f_82480_, particlePos.f_82481_, 0, 0.05, 0);
				case "passive" ->
						world.m_7106_(ParticleTypes.f_123796_, particlePos.f_82479_, particlePos.f_82480_, particlePos.f_82481_, 0, 0.06, 0);
				case "neutral" ->
						world.m_7106_(ParticleTypes.f_123777_, particlePos.f_82479_, particlePos.f_82480_, particlePos.f_82481_, 0, 0.08, 0);
			}
		}
	}

	/**
	 * The type checks run in order, so a Monster is always hostile even if it is also a Mob. The
	 * name fallback is reached only by living entities that are none of these three types, and
	 * anything it does not match counts as passive.
	 */
	private static String getEntityType(LivingEntity entity) {
		if (entity instanceof Monster) return "hostile";
		if (entity instanceof Animal) return "passive";
		if (entity instanceof Mob) return "neutral";

		String entityName = entity.m_6095_().toString().toLowerCase();
		if (entityName.contains("zombie") || entityName.contains("skeleton") ||
				entityName.contains("creeper") || entityName.contains("spider")) {
			return "hostile";
		} else if (entityName.contains("enderman") || entityName.contains("piglin") ||
				entityName.contains("wolf")) {
			return "neutral";
		}
		return "passive";
	}

	/**
	 * Each call removes one unit; when the count reaches zero the active flag is cleared and the
	 * player is told the battery is empty.
	 */
	private static void consumeBattery(ItemStack thermalItem, Player player) {
		CompoundTag nbt = thermalItem.m_41784_();
		int battery = nbt.m_128451_("battery");
		if (battery > 0) {
			battery -= 1;
			nbt.m_128405_("battery", battery);
			thermalItem.m_41751_(nbt);
			if (battery <= 0) {
				nbt.m_128379_("thermal_active", false);
				player.m_5661_(Component.m_237113_("§c🔋 Батарея разряжена!"), true);
			}
		}
	}
}
