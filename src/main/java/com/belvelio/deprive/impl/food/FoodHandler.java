/*
 * Holds, for each thread, the entity eating and the stack being eaten, and turns that stack's
 * item's own food value into a modified one. Callers fill it with withUser and withStack, can ask
 * isReady (true once a stack is set), and clear it with reset. getModifiedFoodComponent builds a
 * FoodContext from the same two fields and passes a Properties through each registered modifier in
 * order, then rebuilds FoodProperties from the final hunger and saturation.
 */
package com.belvelio.deprive.impl.food;

import com.belvelio.deprive.api.food.FoodContext;
import com.belvelio.deprive.api.food.FoodModifications;
import com.belvelio.deprive.impl.util.IItem;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

/**
 * Records the eater and the eaten stack, one handler per thread.
 */
public class FoodHandler {

    /**
     * ThreadLocal gives each thread its own handler, so a stack recorded on one thread is never
     * seen by a lookup on another.
     */
    public static final ThreadLocal<FoodHandler> INSTANCE = ThreadLocal.withInitial(FoodHandler::new);

    @Nullable
    private LivingEntity user;
    @Nullable
    private ItemStack stack;

    public FoodHandler withUser(LivingEntity user) {
        this.user = user;
        return this;
    }

    public FoodHandler withStack(ItemStack stack) {
        this.stack = stack;
        return this;
    }

    public void reset() {
        user = null;
        stack = null;
    }

    public boolean isReady() {
        return stack != null;
    }

    public FoodContext createContext() {
        return new FoodContext(stack, user);
    }

    /**
     * The recorded stack's item's own food value run through every modifier, or null when the item
     * has none.
     */
    @Nullable
    public FoodProperties getModifiedFoodComponent() {
        // A stack must be recorded first, since stack is read here with no null check; the stack's
        // m_41720_() result is cast to IItem to reach the unmodified food value.
        FoodProperties vanilla = ((IItem) stack.m_41720_()).capsaicin$getVanillaFoodComponent();
        if (vanilla == null) return null;

        FoodContext context = createContext();
        FoodModifications.Properties properties = new FoodModifications.Properties(vanilla.m_38744_(), vanilla.m_38745_());
        for (FoodModifications.PropertiesModifier modifier : FoodModifications.PROPERTIES_MODIFIERS.getModifiers()) {
            properties = modifier.modify(properties, context);
        }
        // Only hunger and saturation carry over into the built value; for example, hunger 3 with a
        // modifier adding 4 yields 7, as EatingTest checks.
        return (new FoodProperties.Builder()).m_38760_(properties.getHunger()).m_38758_(properties.getSaturation()).m_38767_();
    }
}
