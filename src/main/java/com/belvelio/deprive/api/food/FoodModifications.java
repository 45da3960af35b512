package com.belvelio.deprive.api.food;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

public class FoodModifications {

    /**
     * Modifiers of the food value an eater gets, run in the order they were registered.
     */
    public static final Modifiers PROPERTIES_MODIFIERS = new Modifiers();

    @FunctionalInterface
    public interface PropertiesModifier {
        Properties modify(Properties properties, @Nullable FoodContext context);
    }

    public static class Modifiers {
        private final List<PropertiesModifier> modifiers = new ArrayList<>();

        public void register(PropertiesModifier modifier, ResourceLocation id) {
            modifiers.add(modifier);
        }

        public List<PropertiesModifier> getModifiers() {
            return modifiers;
        }
    }

    /**
     * A food value being modified: the hunger changes, the saturation is carried through.
     */
    public static class Properties {
        private int hunger;
        private final float saturation;

        public Properties(int hunger, float saturation) {
            this.hunger = hunger;
            this.saturation = saturation;
        }

        public int getHunger() {
            return hunger;
        }

        public void setHunger(int hunger) {
            this.hunger = hunger;
        }

        public float getSaturation() {
            return saturation;
        }
    }
}
