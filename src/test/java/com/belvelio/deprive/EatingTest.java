/*
 * Eats food through the player's use and finish-using path. It checks how the spoilage phase cuts
 * hunger and adds effects, that a client player gains the reduced hunger with no effects, and that
 * other code can listen for meals and change food values. The phase helper fixes the level time at
 * 200000 and backdates the beans by phase times 42000, a quarter of the default 168000 full spoil
 * ticks. Phase n is therefore exactly n quarters old.
 */
package com.belvelio.deprive;

import static com.belvelio.deprive.TestHost.timed;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.belvelio.deprive.api.food.FoodContext;
import com.belvelio.deprive.api.food.FoodEvents;
import com.belvelio.deprive.api.food.FoodModifications;
import com.belvelio.deprive.impl.food.FoodHandler;
import com.belvelio.deprive.impl.util.IItem;
import com.belvelio.deprive.item.ModItems;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EatingTest {
    /** Seeds whose first roll is 0.73 and 0.03. */
    private static final long HIGH_ROLL = 0, LOW_ROLL = 76769;

    @BeforeAll
    static void load() throws Exception {
        TestHost.load();
    }

    /** Eats beans (hunger 5) of the phase; returns the hunger gained. */
    private static int eat(Player player, int phase) {
        player.m_9236_().gameTime = 200000;
        return eat(player, timed(ModItems.OPENED_CANNED_BEANS.get(), 200000 - phase * 42000L));
    }

    private static int eat(Player player, ItemStack stack) {
        // Hunger is zeroed first, so the returned level equals exactly what the meal gave.
        player.getFoodData().foodLevel = 0;
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        stack.m_41720_().use(player.m_9236_(), player, InteractionHand.MAIN_HAND);
        player.completeUsingItem();
        return player.getFoodData().foodLevel;
    }

    private static Map<MobEffect, MobEffectInstance> effectsOfPhase(int phase, long seed) {
        ServerPlayer player = new ServerPlayer(new ServerLevel());
        // Seeding the level's random fixes the first chance roll, so the seed alone decides
        // whether a chance-based effect appears.
        player.m_9236_().random = RandomSource.create(seed);
        eat(player, phase);
        return player.activeEffects;
    }

    @Test
    void staleFoodGivesLessHunger() {
        ServerPlayer player = new ServerPlayer(new ServerLevel());
        // Hunger 5 drops by one per phase, down to 1 at phase 4, while an untimed stack counts as
        // fresh and gives the full 5.
        assertEquals(List.of(5, 4, 3, 2, 1), List.of(eat(player, 0), eat(player, 1), eat(player, 2), eat(player, 3), eat(player, 4)));
        assertEquals(5, eat(player, new ItemStack(ModItems.OPENED_CANNED_BEANS.get())));
    }

    @Test
    void eachPhaseAddsItsEffects() {
        // Phase 0 adds nothing, and phases 1 and 2 each add one effect for 300 ticks, half the 600
        // tick effectDuration. Phase 3 adds its effect only when the 0.03 roll is under the 25
        // percent effectChance; the 0.73 roll leaves none.
        assertEquals(Map.of(), effectsOfPhase(0, LOW_ROLL));
        assertEquals(Map.of(MobEffects.f_19613_, new MobEffectInstance(MobEffects.f_19613_, 300, 0)), effectsOfPhase(1, LOW_ROLL));
        assertEquals(Map.of(MobEffects.f_19612_, new MobEffectInstance(MobEffects.f_19612_, 300, 0)), effectsOfPhase(2, LOW_ROLL));
        assertEquals(Map.of(MobEffects.f_19614_, new MobEffectInstance(MobEffects.f_19614_, 396, 1)), effectsOfPhase(3, LOW_ROLL));
        assertEquals(Map.of(), effectsOfPhase(3, HIGH_ROLL));
        assertEquals(Map.of(MobEffects.f_19604_, new MobEffectInstance(MobEffects.f_19604_, 300, 1),
                MobEffects.f_19614_, new MobEffectInstance(MobEffects.f_19614_, 600, 2),
                MobEffects.f_19610_, new MobEffectInstance(MobEffects.f_19610_, 200, 0)), effectsOfPhase(4, LOW_ROLL));
        // With the high roll, phase 4 keeps two of its three effects, so one of them hangs on the
        // same chance roll.
        assertEquals(2, effectsOfPhase(4, HIGH_ROLL).size());
    }

    @Test
    void theClientAddsNoEffect() {
        LocalPlayer player = new LocalPlayer(new ClientLevel());
        // A local player eating phase 4 beans still gets the reduced hunger of 1, but no effect is
        // added on the client.
        assertEquals(1, eat(player, 4));
        assertEquals(Map.of(), player.activeEffects);
    }

    @Test
    void anItemWithoutFoodIsNotEaten() {
        ServerPlayer player = new ServerPlayer(new ServerLevel());
        // The sealed can has no food value, so using it adds no hunger even when timed.
        assertEquals(0, eat(player, timed(ModItems.CANNED_BEANS.get(), 0)));
        // Even with a stack of the item recorded in this thread's handler, the item reports no
        // food properties.
        FoodHandler.INSTANCE.get().withStack(new ItemStack(ModItems.CANNED_BEANS.get()));
        assertNull(ModItems.CANNED_BEANS.get().getFoodProperties());
    }

    @Test
    void otherCodeHearsEatingAndModifiesTheFoodValue() {
        // A food item with hunger 3; the modifier adds 4 only when the eaten stack is this item,
        // so foods in other tests keep their values.
        Item snack = new Item(new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(3).m_38767_()));
        List<FoodContext> eaten = new ArrayList<>();
        // The listener and the modifier go into static lists and stay there for the rest of the
        // JVM.
        FoodEvents.EATEN.on(event -> eaten.add(event.context()));
        FoodModifications.PROPERTIES_MODIFIERS.register((properties, context) -> {
            if (context.stack().m_150930_(snack)) properties.setHunger(properties.getHunger() + 4);
            return properties;
        }, new ResourceLocation("test", "snack"));
        ServerPlayer player = new ServerPlayer(new ServerLevel());
        ItemStack stack = new ItemStack(snack);

        // 3 plus 4 gives 7 hunger, and the listener heard exactly one meal, with this stack and
        // this player.
        assertEquals(7, eat(player, stack));
        assertEquals(List.of(new FoodContext(stack, player)), eaten);
        // With a stack recorded, getFoodProperties returns the modified 7 while the item's own
        // component still has 3.
        FoodHandler.INSTANCE.get().withStack(new ItemStack(snack));
        assertEquals(7, snack.getFoodProperties().m_38744_());
        assertEquals(3, ((IItem) snack).capsaicin$getVanillaFoodComponent().m_38744_());
        assertSame(player, eaten.get(0).user());
    }
}
