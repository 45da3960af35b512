/*
 * Item whose crafting remainder is the m_41777_ stack with its m_41773_ value raised by one, or
 * f_41583_ once that value reaches m_41776_.
 */
package com.belvelio.deprive.item.custom;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class CanOpenerItem extends Item {
    public CanOpenerItem(Item.Properties settings) {
        super(settings);
    }

    @Override
    public boolean m_41470_() {
        return true; 
    }

    @Override
    public ItemStack getCraftingRemainingItem(ItemStack stack) {
        ItemStack remainder = stack.m_41777_();
        remainder.m_41721_(stack.m_41773_() + 1);
        // With a value of 9 and a limit of 10, the new value 10 meets the limit, so f_41583_ is
        // returned.
        if (remainder.m_41773_() >= remainder.m_41776_()) {
            return ItemStack.f_41583_; 
        }
        return remainder;
    }
    
}
