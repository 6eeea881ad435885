/*
 * Lets a sneaking player heal another living entity by holding use on it with an item whose id
 * contains "turneket" or "ipp". Each server-side interaction goes from onEntityInteract into
 * handleAllyHealing, which advances a tick counter for the healer with HeldUse.ticks and, once the
 * counter reaches 60, applies that item's effects to the target and uses up one item. Four maps
 * keyed by the healer hold the counter, the target, the item id and the last click, and
 * resetHealingProgress clears them together. Between interactions, onPlayerTick cancels the heal
 * when the healer or target no longer qualifies, and logout clears the state.
 */
package net.mcreator.personalequipment.procedures;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class AllyHealingProcedure {

	/**
	 * These four maps are keyed by the healer. An entry in healingProgress means a heal is
	 * running; resetHealingProgress removes all four together.
	 */
	private static final Map<Player, Integer> healingProgress = new HashMap<>();
    private static final Map<Player, LivingEntity> healingTargets = new HashMap<>();
    private static final Map<Player, String> healingItems = new HashMap<>();
    private static final Map<Player, Integer> healingClicks = new HashMap<>();

    /**
     * True only while a counter is stored and positive. Every reset removes the entry rather than
     * setting it to zero, so a finished or cancelled heal reads false.
     */
    public static boolean isPlayerHealingSomeone(Player player) {
        return healingProgress.containsKey(player) && healingProgress.get(player) > 0;
    }
    
	@SubscribeEvent
    public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        Entity target = event.getTarget();
        Player player = event.getEntity();
        LevelAccessor world = event.getLevel();
        ItemStack itemstack = event.getItemStack();

        if (!(target instanceof LivingEntity livingTarget)) 
            return;

        if (!player.m_6047_()) 
            return;

        String itemId = itemstack.m_41720_().toString();
        if (!isHealingItem(itemId)) 
            return;

        // The event is cancelled only after all filters pass, so interactions with other items are
        // not affected. It is cancelled on both sides, but only the server heals: in single player
        // the client fires the same interaction on its own thread.
        event.setCanceled(true); // Отменяем стандартное взаимодействие
        if (event.getLevel().m_5776_())
            return;
        handleAllyHealing(player, livingTarget, itemstack, itemId, world);
    }

    /**
     * A substring match on the item id, so any id containing either string qualifies.
     * onEntityInteract, isValidHealingConditions and onPlayerTick all use this same test.
     */
    private static boolean isHealingItem(String itemId) {
        return itemId.contains("turneket") || itemId.contains("ipp");
    }

    private static void handleAllyHealing(Player player, LivingEntity target, 
                                        ItemStack itemstack, String itemId, LevelAccessor world) {
        // Увеличиваем прогресс лечения
        // Progress is the time in ticks that use has been held on the target (see HeldUse).
        int progress = HeldUse.ticks(healingClicks, player, healingProgress.getOrDefault(player, 0));
        // The counter is keyed only by the healer and the target is overwritten on each call.
        // Moving to a different target mid-hold therefore keeps the count built up on the previous
        // one.
        healingProgress.put(player, progress);
        healingTargets.put(player, target);
        healingItems.put(player, itemId);

        // Проверяем условия прерывания лечения
        if (!isValidHealingConditions(player, target)) {
            player.m_5661_(Component.m_237113_("Прервано: слишком далеко"), true);
            resetHealingProgress(player);
            return;
        }

        // Показываем прогресс каждую секунду
        if (progress % 20 == 0) {
            int seconds = progress / 20;
            player.m_5661_(Component.m_237113_("Лечу " + getTargetName(target) + ": " + seconds + "/3 сек."), true);
        }

        // Применяем лечение через 3 секунды (60 тиков)
        if (progress >= 60) {
            applyHealingEffects(player, target, itemId, world);

            // Уменьшаем количество предметов
            if (!player.m_150110_().f_35937_) {
                itemstack.m_41774_(1);
            }

            // The reset follows the heal, so each further heal needs another 60 ticks of held use.
            resetHealingProgress(player);
        }
    }

    /**
     * The checks run in order and the first failing one decides: an m_20270_ distance above 3.0, a
     * target failing m_6084_(), a player failing m_6047_(), and then a main-hand item that is no
     * longer a healing item.
     */
    private static boolean isValidHealingConditions(Player player, LivingEntity target) {
        if (player.m_20270_(target) > 3.0) 
            return false; // Слишком далеко
        if (!target.m_6084_()) 
            return false; // Цель умерла
        if (!player.m_6047_()) 
            return false; // Перестал красться
        if (!isHealingItem(player.m_21205_().m_41720_().toString())) 
            return false; // Сменил предмет

        return true;
    }

    private static void applyHealingEffects(Player player, LivingEntity target, 
                                          String itemId, LevelAccessor world) {
        // "turneket" is tested first, so an id containing both strings gets this branch: amplifier
        // 1 for 100 ticks plus amplifier 0 for 400 ticks. The "ipp" branch gives amplifier 0 for
        // 100 ticks and removes four effects.
        if (itemId.contains("turneket")) {
            // Эффекты Турникета
            target.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 100, 1));
            target.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 400, 0));

            player.m_5661_(Component.m_237113_("Применил Турникет на " + getTargetName(target)), true);
        } 
        else if (itemId.contains("ipp")) {
            // Эффекты ИПП
            target.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 100, 0));
            target.m_21195_(MobEffects.f_19597_);
            target.m_21195_(MobEffects.f_19614_);
            target.m_21195_(MobEffects.f_19613_);
            target.m_21195_(MobEffects.f_19599_);

            player.m_5661_(Component.m_237113_("Применил ИПП на " + getTargetName(target)), true);
        }

        // Звук применения
        world.m_5594_(null, BlockPos.m_274561_(target.m_20185_(), target.m_20186_(), target.m_20189_()), 
            SoundEvents.f_11736_, SoundSource.PLAYERS, 0.7f, 1.2f);

        // Сообщение цели
        if (target instanceof Player targetPlayer) {
            targetPlayer.m_5661_(
                Component.m_237113_(player.m_7755_().getString() + " применил на вас " + getItemName(itemId)), 
                true);
        }
    }

    private static String getTargetName(LivingEntity target) {
        return target instanceof Player ? target.m_7755_().getString() : "существо";
    }

    private static String getItemName(String itemId) {
        if (itemId.contains("turneket")) return "Турникет";
        if (itemId.contains("ipp")) return "ИПП";
        return "медицинский предмет";
    }

    /**
     * Removing healingClicks as well means HeldUse.ticks finds no earlier click for this healer on
     * the next interaction.
     */
    private static void resetHealingProgress(Player player) {
        healingProgress.remove(player);
        healingTargets.remove(player);
        healingItems.remove(player);
        healingClicks.remove(player);
    }

    /**
     * Runs in the END phase for every server player, but only players with an active entry are
     * checked.
     */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Проверяем прерывание лечения каждый тик
        if (event.phase == TickEvent.Phase.END && event.player != null && !event.player.m_9236_().m_5776_()) {
            Player player = event.player;

            // This handler only cancels; progress advances only in handleAllyHealing. A null
            // target skips the distance and alive checks, and the else-if chain stops at the first
            // failing condition.
            if (healingProgress.containsKey(player)) {
                LivingEntity target = healingTargets.get(player);
                boolean shouldCancel = false;

                // Проверяем основные условия
                if (!player.m_6047_()) {
                    shouldCancel = true;
                } else if (!isHealingItem(player.m_21205_().m_41720_().toString())) {
                    shouldCancel = true;
                } else if (target != null && player.m_20270_(target) > 3.0) {
                    shouldCancel = true;
                } else if (target != null && !target.m_6084_()) {
                    shouldCancel = true;
                }

                if (shouldCancel) {
                    player.m_5661_(Component.m_237113_("Лечение прервано"), true);
                    resetHealingProgress(player);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        // Without this, the maps would keep the departed Player object as a key.
        resetHealingProgress(event.getEntity());
    }
}
