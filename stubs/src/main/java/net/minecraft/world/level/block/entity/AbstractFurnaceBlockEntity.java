// Stand-in for the host's furnaces: their private item list (input, fuel, result).
package net.minecraft.world.level.block.entity;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractFurnaceBlockEntity {
    private NonNullList<ItemStack> items = NonNullList.withSize(3, ItemStack.f_41583_);
}
