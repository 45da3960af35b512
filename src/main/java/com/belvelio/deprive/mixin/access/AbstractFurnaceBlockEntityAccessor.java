/*
 * Mixin accessor that exposes the furnace block entity's private "items" list, so other code can
 * read and change its slots directly.
 */
package com.belvelio.deprive.mixin.access;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(AbstractFurnaceBlockEntity.class)
public interface AbstractFurnaceBlockEntityAccessor {
    @Accessor("items")
    NonNullList<ItemStack> getInventory();
}
