/*
 * Implements a single-stack item with a use limit of 5 that clears all of a player's radiation
 * through RadiationSystemProcedure and can be refilled from a matching inventory item. A click
 * goes through m_7203_ to useInjector. useInjector checks the cooldown first and then whether the
 * stack is spent; a spent stack takes the refill path through tryToReloadInjector, findAntiRadDrug
 * and reloadInjector. Otherwise, if the player has radiation, it takes the injection path through
 * performInjection and reduceDurability. Emptiness and remaining uses are both read from the
 * stack's m_41773_ and m_41776_ values, so the colour, the 0–13 value and the tooltip all follow
 * one counter.
 */
package net.mcreator.personalequipment.item;

import java.util.List;

import net.mcreator.personalequipment.init.PersonalEquipmentModItems;
import net.mcreator.personalequipment.procedures.RadiationSystemProcedure;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class NeedlelessInjectorItem extends Item {
    public NeedlelessInjectorItem() {
        super(new Item.Properties()
                .m_41487_(1)
                .m_41497_(Rarity.UNCOMMON)
                .m_41503_(5));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
        ItemStack itemstack = entity.m_21120_(hand);

        // When m_5776_() is true the stack is returned at once, so radiation reads, refills,
        // sounds and counter changes happen only when it is false.
        if (world.m_5776_()) {
            return InteractionResultHolder.m_19092_(itemstack, world.m_5776_());
        }

        return useInjector(entity, itemstack, world, hand);
    }

    private InteractionResultHolder<ItemStack> useInjector(Player player, ItemStack injector, Level world, InteractionHand hand) {
        // The cooldown test comes before the other checks, so while the 20 set by performInjection
        // is active neither a refill nor an injection can happen.
        if (player.m_36335_().m_41519_(this)) {
            player.m_5661_(Component.m_237113_("§cНагнитаем давление..."), true);
            return InteractionResultHolder.m_19100_(injector);
        }

        double currentRadiation = RadiationSystemProcedure.getPlayerRadiationLevel(player);

        // The empty test precedes the radiation test, so a spent injector can be refilled even
        // when the player's radiation is 0 or below.
        if (isInjectorEmpty(injector)) {
            return tryToReloadInjector(player, injector, world, hand);
        }

        // A level of exactly 0 also lands here, so an injection needs a positive level.
        if (currentRadiation <= 0) {
            player.m_5661_(Component.m_237113_("§7У вас нет радиации для лечения"), true);
            return InteractionResultHolder.m_19100_(injector);
        }

        return performInjection(player, injector, world, currentRadiation);
    }

    private InteractionResultHolder<ItemStack> performInjection(Player player, ItemStack injector, Level world, double radiationLevel) {
        // Clears all radiation in one call rather than subtracting an amount.
        RadiationSystemProcedure.clearPlayerRadiation(player);
        world.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_11983_, SoundSource.PLAYERS, 0.7F, 1.2F);
        world.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12323_, SoundSource.PLAYERS, 0.5F, 1.5F);

        // Sets f_20916_ and f_19802_ to 8; reloadInjector sets only f_20916_, to 5.
        player.f_20916_ = 8;
        player.f_19802_ = 8;

        // The counter is advanced before getRemainingUses is read, so the fifth injection reports
        // 0 and takes the empty-message branch.
        reduceDurability(injector, player, world);

        player.m_5661_(Component.m_237113_("§a✓ Инъекция 'Лазурь бриллиантовая' введена"), true);
        player.m_5661_(Component.m_237113_("§2Радиация полностью выведена из организма"), true);

        int remainingUses = getRemainingUses(injector);
        if (remainingUses > 0) {
            player.m_5661_(Component.m_237113_("§7Инъектор использован"), false);
        } else {
            player.m_5661_(Component.m_237113_("§cИнъектор пуст! Нужно заправить 'Лазурь бриллиантовая'"), true);
        }

        // Registers this item with 20 on the tracker that useInjector tests first; refills do not
        // set it.
        player.m_36335_().m_41524_(this, 20);

        return InteractionResultHolder.m_19092_(injector, world.m_5776_());
    }

    private InteractionResultHolder<ItemStack> tryToReloadInjector(Player player, ItemStack injector, Level world, InteractionHand hand) {
        ItemStack antiRadDrug = findAntiRadDrug(player);

        // An empty result means no matching stack was found, and the injector goes back through
        // m_19100_, the same result used by the cooldown and no-radiation exits.
        if (antiRadDrug.m_41619_()) {
            player.m_5661_(Component.m_237113_("§cИнъектор пуст! Найдите 'Лазурь бриллиантовая' для заправки"), true);
            return InteractionResultHolder.m_19100_(injector);
        }

        return reloadInjector(player, injector, antiRadDrug, world, hand);
    }

    private InteractionResultHolder<ItemStack> reloadInjector(Player player, ItemStack injector, ItemStack antiRadDrug, Level world, InteractionHand hand) {
        // Resetting the counter to 0 restores every use (5 - 0 = 5 with a limit of 5), while
        // exactly one item is taken from the found drug stack.
        injector.m_41721_(0);
        antiRadDrug.m_41774_(1);

        world.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_11770_, SoundSource.PLAYERS, 1.0F, 1.0F);
        world.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12012_, SoundSource.PLAYERS, 0.5F, 1.5F);

        player.m_5661_(Component.m_237113_("§a✓ Инъектор заправлен 'Лазурь бриллиантовая'"), true);
        player.m_5661_(Component.m_237113_("§2Готов к использованию!"), false);

        player.f_20916_ = 5; // 0.25 секунды

        return InteractionResultHolder.m_19092_(injector, world.m_5776_());
    }

    private ItemStack findAntiRadDrug(Player player) {
        // Scans slots in index order from 0 and returns the first stack whose item matches;
        // f_41583_ is the no-match result that tryToReloadInjector tests with m_41619_().
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            if (stack.m_41720_() == PersonalEquipmentModItems.ANTI_RAD_DRUG.get()) {
                return stack;
            }
        }
        return ItemStack.f_41583_;
    }

    private boolean isInjectorEmpty(ItemStack stack) {
        // Uses >= rather than ==, so a counter at or past the limit counts as empty; with a limit
        // of 5, counters 5 and 6 both give true.
        return stack.m_41773_() >= stack.m_41776_();
    }

    private int getRemainingUses(ItemStack stack) {
        // Goes negative if the counter exceeds the limit; both callers only test for > 0.
        return stack.m_41776_() - stack.m_41773_();
    }

    private void reduceDurability(ItemStack stack, Player player, Level world) {
        stack.m_41721_(stack.m_41773_() + 1);

        // Tested after the increment, so the extra sound plays only on the use that brings the
        // counter to the limit.
        if (isInjectorEmpty(stack)) {
            world.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_12018_, SoundSource.PLAYERS, 0.8F, 1.0F);
        }
    }

    @Override
    public boolean m_142522_(ItemStack itemstack) {
        return true;
    }

    @Override
    public int m_142159_(ItemStack itemstack) {
        // Red for a spent stack and green otherwise, using the same isInjectorEmpty test as
        // useInjector.
        if (isInjectorEmpty(itemstack)) {
            return ChatFormatting.RED.m_126665_();
        }
        return ChatFormatting.GREEN.m_126665_();
    }

    @Override
    public int m_142158_(ItemStack itemstack) {
        // Scales the remaining share to 0–13: with a limit of 5 and a counter of 2, 13 - 2*13/5 =
        // 7.8 rounds to 8; counter 0 gives 13 and counter 5 gives 0.
        return Math.round(13.0F - itemstack.m_41773_() * 13.0F / itemstack.m_41776_());
    }

    @Override
    public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
        super.m_7373_(itemstack, world, list, flag);
        list.add(Component.m_237113_("§7ПКМ - вывести всю радиацию из организма"));
        list.add(Component.m_237113_("§8Инъектор безыгольный БИ-1М"));
        list.add(Component.m_237113_("§6Препарат: 'Лазурь бриллиантовая'"));

        int remainingUses = getRemainingUses(itemstack);
        // The 5 in the text is literal, matching the value given to m_41503_ in the constructor
        // rather than read from the stack.
        if (remainingUses > 0) {
            list.add(Component.m_237113_("§aОсталось использований: " + remainingUses + "/5"));
            list.add(Component.m_237113_("§eПКМ - использовать для лечения"));
        } else {
            list.add(Component.m_237113_("§cПуст! Нужно заправить 'Лазурь бриллиантовая'"));
            list.add(Component.m_237113_("§eПКМ с 'Лазурь бриллиантовая' в инвентаре - заправить"));
        }
    }

    @Override public boolean m_5812_(ItemStack itemstack) { return false; }
    @Override public boolean m_8120_(ItemStack itemstack) { return false; }
    @Override public boolean m_6832_(ItemStack itemstack, ItemStack repairItem) { return false; }
}
