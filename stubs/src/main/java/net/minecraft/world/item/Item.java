// Stand-in for the host's items: food, stack size and durability, use (eating food) and finishing
// the use, crafting remainders, and an id from the item registry.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

public class Item {
    @Nullable
    private FoodProperties f_41380_;
    private final int maxDamage;

    public Item(Properties properties) {
        this.f_41380_ = properties.food;
        this.maxDamage = properties.maxDamage;
    }

    public boolean m_41470_() {
        return false;
    }

    public ItemStack getCraftingRemainingItem(ItemStack stack) {
        return ItemStack.f_41583_;
    }

    public String m_5524_() {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
        return "item." + id.namespace() + "." + id.path();
    }

    public ItemStack getDefaultInstance() {
        return new ItemStack(this);
    }

    /** Food: the player starts eating when it can. */
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Food that cannot be eaten gives PASS here; Minecraft gives FAIL for that case.
        if (getFoodProperties() != null && player.canEat()) {
            player.startUsingItem(hand);
            return new InteractionResultHolder<>(InteractionResult.CONSUME, stack);
        }
        return new InteractionResultHolder<>(InteractionResult.PASS, stack);
    }

    /** Food: the entity eats one. */
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        // Only players eat here, and the stack loses one even in creative mode; in Minecraft any
        // living entity can eat, and creative players keep the stack.
        if (isEdible() && entity instanceof Player player) {
            player.getFoodData().eat(this, stack, entity);
            stack.shrink(1);
        }
        return stack;
    }

    @Nullable
    public FoodProperties getFoodProperties() {
        return f_41380_;
    }

    public boolean isEdible() {
        return f_41380_ != null;
    }

    public int getMaxDamage() {
        return maxDamage;
    }

    public static class Properties {
        private FoodProperties food;
        private int maxStackSize = 64;
        private int maxDamage;

        public Properties m_41489_(FoodProperties food) {
            this.food = food;
            return this;
        }

        /**
         * Any size is accepted here even after damage is set; Minecraft throws when an item has
         * both damage and a stack size.
         */
        public Properties m_41487_(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }

        public Properties m_41503_(int maxDamage) {
            this.maxDamage = maxDamage;
            this.maxStackSize = 1;
            return this;
        }
    }
}
