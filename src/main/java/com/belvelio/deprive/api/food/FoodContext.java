package com.belvelio.deprive.api.food;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

/**
 * The stack being eaten and the entity eating it; either may be null.
 */
public record FoodContext(@Nullable ItemStack stack, @Nullable LivingEntity user) {
}
