/*
 * Runs a medkit on the server that heals only after use has been held long enough. Each
 * right-click with an item whose id contains "medkit" calls execute, which advances the player's
 * hold counter through HeldUse, picks a target and reports progress. Once the counter reaches the
 * target's required time, execute applies effects, restores health, plays a sound and damages the
 * kit. A change in the m_6144_ state between calls restarts the count, and finishing or switching
 * away from the kit clears the player's entries. Logout, respawn and dimension change also drop a
 * player's entries from the static maps.
 */
package net.mcreator.personalequipment.procedures;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Tracks a hold-to-heal per player across repeated item-use calls. All five maps are keyed by
 * Player and cleared together.
 */
@Mod.EventBusSubscriber
public class MedkitPriShchielchkiePKMProcedure {

    /**
     * Hold progress in ticks. It is reset to 0 on a shift change, on completion and on
     * interruption, so each heal starts from zero.
     */
    private static final Map<Player, Integer> holdTimesMedkit = new HashMap<>();
    /**
     * Marks a hold in progress, so that a later call without a medkit in hand knows to report
     * "Прервано".
     */
    private static final Map<Player, Boolean> wasHoldingMedkit = new HashMap<>();
    private static final Map<Player, LivingEntity> healingTargets = new HashMap<>();
    private static final Map<Player, Boolean> wasHoldingShift = new HashMap<>();
    /**
     * Only read and written through HeldUse.ticks. Only the three event handlers below clear it;
     * resets inside execute leave it as is.
     */
    private static final Map<Player, Integer> lastClicksMedkit = new HashMap<>();

    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        // Same hand filter and server-only check as the other item handlers. The event is not
        // canceled here.
        if (event.getHand() != event.getEntity().m_7655_() || event.getLevel().m_5776_()) {
            return;
        }

        ItemStack itemstack = event.getItemStack();
        String itemId = itemstack.m_41720_().toString();

        if (itemId.contains("medkit")) {
            execute(event.getLevel(), event.getEntity());
        }
    }

    public static void execute(LevelAccessor world, Entity entity) {
        if (!(entity instanceof Player player)) return;

        ItemStack itemstack = player.m_21120_(player.m_7655_());
        String itemId = itemstack.m_41720_().toString();

        if (itemId.contains("medkit")) {
            boolean currentlyHoldingShift = player.m_6144_();
            boolean previouslyHoldingShift = wasHoldingShift.getOrDefault(player, false);

            // A change in shift state since the last call discards the progress, because the
            // target and the required time may change with it. For example, crouching at 80 of 300
            // ticks on self restarts the count at 0 toward 100 on a nearby mob.
            if (previouslyHoldingShift != currentlyHoldingShift) {
                holdTimesMedkit.put(player, 0);
                wasHoldingMedkit.put(player, false);
                healingTargets.remove(player);
                player.m_5661_(Component.m_237113_("Режим лечения изменен! Начинаем заново."), true);
            }

            wasHoldingShift.put(player, currentlyHoldingShift);

            // Progress is the time in ticks that use has been held (see HeldUse), 20 per second.
            int holdTime = HeldUse.ticks(lastClicksMedkit, player, holdTimesMedkit.getOrDefault(player, 0));
            holdTimesMedkit.put(player, holdTime);
            wasHoldingMedkit.put(player, true);

            // The target is chosen anew on every call. While crouching, the nearest entity can
            // change and progress carries over to it. Only a change in shift state restarts the
            // count.
            LivingEntity target = getHealingTarget(player, world);
            healingTargets.put(player, target);

            int requiredTime = getRequiredHealingTime(player, target);
            String targetName = (target == player) ? "себя" : target.m_7755_().getString();

            // Progress is reported once every 20 ticks. For example, at 100 of 300 it shows
            // "5/15".
            if (holdTime % 20 == 0) {
                int seconds = holdTime / 20;
                int totalSeconds = requiredTime / 20;
                player.m_5661_(Component.m_237113_("Лечим " + targetName + ": " + seconds + "/" + totalSeconds + " сек."), true);
            }

            // Uses >= rather than ==, so a counter that jumps past the goal still completes.
            if (holdTime >= requiredTime) {
                applyMedkitEffects(target, world);

                // The sound plays at the target's block position. Passing null as the player means
                // the user hears it too.
                world.m_5594_(null, BlockPos.m_274561_(target.m_20185_(), target.m_20186_(), target.m_20189_()),
                        SoundEvents.f_11736_, SoundSource.PLAYERS, 1, 1);

                // Creative-style players, flagged by f_35937_, take no wear. Otherwise the kit
                // loses 1 durability, and the callback runs m_21190_ for the used hand if the kit
                // breaks.
                if (!player.m_150110_().f_35937_) {
                    itemstack.m_41622_(1, player, (p) -> p.m_21190_(p.m_7655_()));
                }

                String successMessage;
                if (target == player) {
                    successMessage = "Медкомплект активирован! Вы вылечены!";
                } else {
                    successMessage = "Медкомплект активирован! " + target.m_7755_().getString() + " вылечен!";
                }

                player.m_5661_(Component.m_237113_(successMessage), true);

                if (target != player && target instanceof Player targetPlayer) {
                    targetPlayer.m_5661_(Component.m_237113_("Вас вылечили медкомплектом!"), true);
                }

                // Clearing the state after success means the next right-click starts a new heal
                // from zero instead of completing again at once.
                holdTimesMedkit.put(player, 0);
                wasHoldingMedkit.put(player, false);
                healingTargets.remove(player);
                wasHoldingShift.remove(player);
            }
        } else {
            // The handler above calls execute only after its own medkit check, so this branch is
            // reached through other callers of execute. It reports an interruption only if a hold
            // was marked in progress.
            if (wasHoldingMedkit.getOrDefault(player, false)) {
                holdTimesMedkit.put(player, 0);
                wasHoldingMedkit.put(player, false);
                healingTargets.remove(player);
                wasHoldingShift.remove(player);
                player.m_5661_(Component.m_237113_("Прервано"), true);
            }
        }
    }

    private static int getRequiredHealingTime(Player player, LivingEntity target) {
        // Values are in ticks: 300 for self, 100 for anyone else.
        if (target == player) {
            return 300; // 15 секунд для себя
        } else {
            return 100; // 5 секунд для других существ
        }
    }

    /**
     * Without crouching the player always heals themselves. While crouching, the nearest living
     * entity nearby is chosen, and the player is the fallback when none is found.
     */
    private static LivingEntity getHealingTarget(Player player, LevelAccessor world) {
        if (player.m_6144_()) {
            Vec3 playerPos = player.m_20182_();
            // The box spans 5 blocks each way horizontally and 2 blocks vertically around the
            // player's position, so it is 10 by 4 by 10.
            AABB searchArea = new AABB(
                    playerPos.f_82479_ - 5.0, playerPos.f_82480_ - 2.0, playerPos.f_82481_ - 5.0,
                    playerPos.f_82479_ + 5.0, playerPos.f_82480_ + 2.0, playerPos.f_82481_ + 5.0
            );

            // The filter drops the player and any entity for which m_6084_ is false, so only other
            // living candidates remain.
            List<LivingEntity> entities = world.m_6443_(LivingEntity.class, searchArea,
                    living -> living != player && living.m_6084_());

            LivingEntity closestEntity = null;
            double closestDistance = Double.MAX_VALUE;

            // The strict < keeps the first of equally distant entities in the order m_6443_
            // returned them.
            for (LivingEntity entity : entities) {
                double distance = entity.m_20280_(player);
                if (distance < closestDistance) {
                    closestDistance = distance;
                    closestEntity = entity;
                }
            }

            return closestEntity != null ? closestEntity : player;
        } else {
            return player;
        }
    }

    /**
     * The three effects are added first. removeNegativeEffects then strips eleven others, none of
     * which is among the three just added.
     */
    private static void applyMedkitEffects(LivingEntity target, LevelAccessor world) {
        target.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 600, 2)); // Регенерация

        target.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 1200, 1)); // Поглощение

        target.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 600, 0)); // Сила

        removeNegativeEffects(target);

        // Health is set to the value of m_21233_ for every target, whatever its current health.
        target.m_21153_(target.m_21233_());

        if (target instanceof TamableAnimal tamable && tamable.m_21824_()) {
            tamable.m_21153_(tamable.m_21233_());
        }
    }

    /**
     * Each listed effect is removed only if m_21023_ reports it present, so a target without
     * negative effects is left unchanged.
     */
    private static void removeNegativeEffects(LivingEntity entity) {
        if (entity.m_21023_(MobEffects.f_19614_)) {
            entity.m_21195_(MobEffects.f_19614_);
        }
        if (entity.m_21023_(MobEffects.f_19615_)) {
            entity.m_21195_(MobEffects.f_19615_);
        }
        if (entity.m_21023_(MobEffects.f_19597_)) {
            entity.m_21195_(MobEffects.f_19597_);
        }
        if (entity.m_21023_(MobEffects.f_19599_)) {
            entity.m_21195_(MobEffects.f_19599_);
        }
        if (entity.m_21023_(MobEffects.f_19613_)) {
            entity.m_21195_(MobEffects.f_19613_);
        }
        if (entity.m_21023_(MobEffects.f_19610_)) {
            entity.m_21195_(MobEffects.f_19610_);
        }
        if (entity.m_21023_(MobEffects.f_19612_)) {
            entity.m_21195_(MobEffects.f_19612_);
        }
        if (entity.m_21023_(MobEffects.f_19604_)) {
            entity.m_21195_(MobEffects.f_19604_);
        }
        if (entity.m_21023_(MobEffects.f_19620_)) {
            entity.m_21195_(MobEffects.f_19620_);
        }
        if (entity.m_21023_(MobEffects.f_19590_)) {
            entity.m_21195_(MobEffects.f_19590_);
        }
        if (entity.m_21023_(MobEffects.f_19594_)) {
            entity.m_21195_(MobEffects.f_19594_);
        }
    }

    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        holdTimesMedkit.remove(event.getEntity());
        wasHoldingMedkit.remove(event.getEntity());
        healingTargets.remove(event.getEntity());
        wasHoldingShift.remove(event.getEntity());
        lastClicksMedkit.remove(event.getEntity());
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        // Respawn brings a new Player object, so the dead one's entries are found by UUID.
        UUID id = event.getEntity().m_20148_();
        holdTimesMedkit.keySet().removeIf(player -> player.m_20148_().equals(id));
        wasHoldingMedkit.keySet().removeIf(player -> player.m_20148_().equals(id));
        healingTargets.keySet().removeIf(player -> player.m_20148_().equals(id));
        wasHoldingShift.keySet().removeIf(player -> player.m_20148_().equals(id));
        lastClicksMedkit.keySet().removeIf(player -> player.m_20148_().equals(id));
    }

    /**
     * Removal here uses the event's Player object as the key, unlike the respawn handler, which
     * matches by UUID.
     */
    @SubscribeEvent
    public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        holdTimesMedkit.remove(event.getEntity());
        wasHoldingMedkit.remove(event.getEntity());
        healingTargets.remove(event.getEntity());
        wasHoldingShift.remove(event.getEntity());
        lastClicksMedkit.remove(event.getEntity());
    }
}
