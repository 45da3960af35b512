/*
 * Defines fixed food values for the sixteen opened cans as shared FoodProperties constants. Each
 * one is built once at class load by passing an int to m_38760_ and a float to m_38758_, and
 * m_38767_ then finishes the builder. ModItems attaches each constant to the opened item of the
 * same name.
 */
package com.belvelio.deprive.item;

import net.minecraft.world.food.FoodProperties;

public class ModFoodComponents {

    /**
     * Every constant follows this same three-call chain and only the two numbers change, so adding
     * a can means copying the chain and wiring the new constant into ModItems.
     */
    public static final FoodProperties OPENED_CANNED_BEANS = (new FoodProperties.Builder())
            .m_38760_(5).m_38758_(0.17f)
            .m_38767_();

    public static final FoodProperties OPENED_CANNED_BOLOGNESE = (new FoodProperties.Builder())
            .m_38760_(5).m_38758_(0.54f)
            .m_38767_();

    /**
     * Carrots pass the smallest float here, 0.01, and share the lowest int, 2, with tomato.
     */
    public static final FoodProperties OPENED_CANNED_CARROTS = (new FoodProperties.Builder())
            .m_38760_(2).m_38758_(0.01f)
            .m_38767_();

    public static final FoodProperties OPENED_CANNED_CHILI = (new FoodProperties.Builder())
            .m_38760_(3).m_38758_(0.26f)
            .m_38767_();

    public static final FoodProperties OPENED_CANNED_CONDENSED_MILK = (new FoodProperties.Builder())
            .m_38760_(3).m_38758_(0.47f)
            .m_38767_();

    public static final FoodProperties OPENED_CANNED_CORN = (new FoodProperties.Builder())
            .m_38760_(3).m_38758_(0.32f)
            .m_38767_();

    public static final FoodProperties OPENED_CANNED_DOGFOOD = (new FoodProperties.Builder())
            .m_38760_(6).m_38758_(0.26f)
            .m_38767_();

    /**
     * Fruit cocktail, juice, peaches and pineapple all pass 3 and 0.25, but they stay separate
     * constants that can be tuned one at a time.
     */
    public static final FoodProperties OPENED_CANNED_FRUIT_COCKTAIL = (new FoodProperties.Builder())
            .m_38760_(3).m_38758_(0.25f)
            .m_38767_();

    public static final FoodProperties OPENED_CANNED_JUICE = (new FoodProperties.Builder())
            .m_38760_(3).m_38758_(0.25f)
            .m_38767_();

    /**
     * This is the same pair as OPENED_CANNED_SOUP below, so the two cans now build equal values
     * but can still be changed apart.
     */
    public static final FoodProperties OPENED_CANNED_MUSHROOM_SOUP = (new FoodProperties.Builder())
            .m_38760_(5).m_38758_(0.125f)
            .m_38767_();

    public static final FoodProperties OPENED_CANNED_PEACHES = (new FoodProperties.Builder())
            .m_38760_(3).m_38758_(0.25f)
            .m_38767_();

    public static final FoodProperties OPENED_CANNED_PEAS = (new FoodProperties.Builder())
            .m_38760_(3).m_38758_(0.28f)
            .m_38767_();

    public static final FoodProperties OPENED_CANNED_PINEAPPLE = (new FoodProperties.Builder())
            .m_38760_(3).m_38758_(0.25f)
            .m_38767_();

    public static final FoodProperties OPENED_CANNED_POTATO = (new FoodProperties.Builder())
            .m_38760_(4).m_38758_(0.175f)
            .m_38767_();

    public static final FoodProperties OPENED_CANNED_SOUP = (new FoodProperties.Builder())
            .m_38760_(5).m_38758_(0.125f)
            .m_38767_();

    public static final FoodProperties OPENED_CANNED_TOMATO = (new FoodProperties.Builder())
            .m_38760_(2).m_38758_(0.09f)
            .m_38767_();

}
