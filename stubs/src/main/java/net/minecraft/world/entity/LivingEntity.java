// Stand-in for the host's living entities: active effects, hands, and the item being used, which
// the entity finishes using when the host says so.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    public final Map<MobEffect, MobEffectInstance> activeEffects = new HashMap<>();
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private InteractionHand usedHand;

    public LivingEntity(Level level) {
        super(level);
    }

    /**
     * Replaces any current instance and always returns true; the host merges with the current
     * effect and can refuse it.
     */
    public boolean m_7292_(MobEffectInstance effect) {
        activeEffects.put(effect.effect(), effect);
        return true;
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hands.getOrDefault(hand, ItemStack.f_41583_);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        hands.put(hand, stack);
    }

    public void startUsingItem(InteractionHand hand) {
        usedHand = hand;
    }

    public void completeUsingItem() {
        if (usedHand == null) return;
        ItemStack stack = m_21120_(usedHand);
        setItemInHand(usedHand, stack.m_41720_().finishUsingItem(stack, m_9236_(), this));
        usedHand = null;
    }
}
