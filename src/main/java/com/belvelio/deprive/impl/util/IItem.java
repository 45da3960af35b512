package com.belvelio.deprive.impl.util;

import net.minecraft.world.food.FoodProperties;

/**
 * Implemented on Item by MixinItem: the item's own food value, before any modification.
 */
public interface IItem {
    FoodProperties capsaicin$getVanillaFoodComponent();
}
