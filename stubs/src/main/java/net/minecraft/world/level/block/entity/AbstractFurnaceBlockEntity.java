// Stand-in for the host's furnaces: a container over their own private item list.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractFurnaceBlockEntity implements Container {
    private NonNullList<ItemStack> items = NonNullList.withSize(3, ItemStack.f_41583_);

    @Override
    public int m_6643_() {
        return items.size();
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return items.get(slot);
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        items.set(slot, stack);
    }
}
