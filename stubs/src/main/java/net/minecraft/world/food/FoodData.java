// Stand-in for the host's food level: eating adds the nutrition of the item's food properties.
package net.minecraft.world.food;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public class FoodData {
    public int foodLevel = 20;

    public void eat(Item item, ItemStack stack, @Nullable LivingEntity entity) {
        FoodProperties food = item.getFoodProperties();
        if (food != null) foodLevel = Math.min(20, foodLevel + food.m_38744_());
    }
}
