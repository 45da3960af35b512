/*
 * Hooks spoilage into eating: one FoodEvents.EATEN handler adds mob effects that get harsher with
 * the stack's spoiling phase, and one PROPERTIES_MODIFIERS entry cuts the food's hunger value by
 * the same phase. Both get the phase from SpoiledUtilTime.getSpoilingPhase with the eater's level
 * and the stack, and treat a negative phase as no change. They read ConfigInit.CONFIG each time
 * they fire, so they use whatever config is loaded at that moment.
 */
package com.belvelio.deprive.init;

import com.belvelio.deprive.api.food.FoodContext;
import com.belvelio.deprive.api.food.FoodEvents;
import com.belvelio.deprive.api.food.FoodModifications;
import com.belvelio.deprive.util.SpoiledUtilTime;

import java.util.Objects;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;

public class EventInit {

    /**
     * Only registers the two callbacks; nothing here runs until FoodEvents fires or
     * FoodModifications applies its modifiers.
     */
    public static void init() {

        FoodEvents.EATEN.on((event) -> {
            FoodContext ctx = event.context();

            // If any part of the context is missing, the handler ends with no effect.
            if (ctx == null || ctx.stack() == null || ctx.user() == null) return;

            // Effects are only applied on the server side
            if (!Objects.requireNonNull(ctx.user()).m_9236_().m_5776_()) {
                int stage = SpoiledUtilTime.getSpoilingPhase(Objects.requireNonNull(ctx.user()).m_9236_(), ctx.stack());
                // A negative phase ends the handler; phase 0 and any value above 4 pass through
                // the switch below with no effect.
                if (stage < 0) return;

                switch (stage) {
                    // Phases 1 and 2 each give one effect at amplifier 0 for half of
                    // effectDuration, using integer division: 600 gives 300, and 601 also gives
                    // 300.
                    case 1 -> Objects.requireNonNull(ctx.user()).m_7292_(new MobEffectInstance(MobEffects.f_19613_, ConfigInit.CONFIG.effectDuration / 2, 0));
                    case 2 -> Objects.requireNonNull(ctx.user()).m_7292_(new MobEffectInstance(MobEffects.f_19612_, ConfigInit.CONFIG.effectDuration / 2, 0));
                    case 3 -> {
                        // Phase 3 is the only phase gated by effectChance, read as a percent: 25
                        // becomes 0.25, and the effect applies only when the random float is below
                        // that value. Its duration is scaled and then truncated, so effectDuration
                        // 600 gives 396 ticks at amplifier 1.
                        if (Objects.requireNonNull(ctx.user()).m_9236_().m_213780_().m_188501_() < ConfigInit.CONFIG.effectChance / 100.0f) {
                            Objects.requireNonNull(ctx.user()).m_7292_(new MobEffectInstance(MobEffects.f_19614_, (int) (ConfigInit.CONFIG.effectDuration * 0.66f), 1));
                        }
                    }
                    case 4 -> {
                        // Phase 4 always applies two effects, the second at full effectDuration
                        // with amplifier 2, and then rolls for a third.
                        Objects.requireNonNull(ctx.user()).m_7292_(new MobEffectInstance(MobEffects.f_19604_, ConfigInit.CONFIG.effectDuration / 2, 1));
                        Objects.requireNonNull(ctx.user()).m_7292_(new MobEffectInstance(MobEffects.f_19614_, ConfigInit.CONFIG.effectDuration, 2));

                        // The third effect uses a fixed 0.05 threshold instead of effectChance,
                        // and it lasts effectDuration / 3 ticks (600 gives 200).
                        if (Objects.requireNonNull(ctx.user()).m_9236_().m_213780_().m_188501_()  < 0.05f) {
                            Objects.requireNonNull(ctx.user()).m_7292_(new MobEffectInstance(MobEffects.f_19610_, ConfigInit.CONFIG.effectDuration / 3, 0));
                        }
                    }
                }
            }
        });

        // Registered under the id deprive:spoiling; it edits prop in place and returns the same
        // object, and it returns prop unchanged on every early exit.
        FoodModifications.PROPERTIES_MODIFIERS.register((prop, ctx) -> {
            if (ctx == null) return prop;

            ItemStack stack = ctx.stack();
            // Unlike the EATEN handler, this one also requires stack.m_41782_() to be true before
            // it looks up the phase.
            if (stack == null || ctx.user() == null || !stack.m_41782_()) return prop;

            int stage = SpoiledUtilTime.getSpoilingPhase(Objects.requireNonNull(ctx.user()).m_9236_(), stack);
            if (stage < 0) return prop;

            switch (stage) {
                // Each phase scales hunger and then truncates toward zero: hunger 6 gives 5, 4, 3
                // and 2 for phases 1 to 4, and hunger 1 already drops to 0 at phase 1.
                case 1 -> prop.setHunger((int) (prop.getHunger() * 0.9f));
                case 2 -> prop.setHunger((int) (prop.getHunger() * 0.75f));
                case 3 -> prop.setHunger((int) (prop.getHunger() * 0.5f));
                case 4 -> prop.setHunger(prop.getHunger() / 3);
            }

            return prop;
        }, ResourceLocation.fromNamespaceAndPath("deprive", "spoiling"));
    }

}
