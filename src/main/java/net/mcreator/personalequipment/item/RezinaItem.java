package net.mcreator.personalequipment.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class RezinaItem extends Item {

    /**
     * Plain item with no use behaviour; only its properties set it apart.
     */
    public RezinaItem() {
        super(new Item.Properties()
                .m_41487_(64)      // Стакается по 64, как обычные предметы
                .m_41497_(Rarity.COMMON));  // Обычная редкость
    }
}
