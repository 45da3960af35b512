package com.belvelio.deprive.mixin.capsaicin;

import com.belvelio.deprive.api.food.FoodEvents;
import com.belvelio.deprive.impl.food.FoodHandler;
import com.belvelio.deprive.impl.food.event.EatenEvent;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.ApiStatus;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@ApiStatus.Internal
@Mixin(FoodData.class)
public class MixinHungerManager {
    /**
     * Records the eater and the stack on the shared handler before the vanilla eating logic runs,
     * so the hunger modifiers and the EATEN context below can include them.
     */
    @Inject(method = "eat", at = @At("HEAD"))
    private void onEat(Item item, ItemStack stack, LivingEntity entity, CallbackInfo ci) {
        FoodHandler.INSTANCE.get().withUser(entity).withStack(stack);
    }

    /**
     * Fires EATEN only after eating finishes, built from whatever the handler holds at that point.
     */
    @Inject(method = "eat", at = @At("RETURN"))
    private void onEaten(Item item, ItemStack stack, LivingEntity entity, CallbackInfo ci) {
        FoodEvents.EATEN.emit(new EatenEvent(FoodHandler.INSTANCE.get().createContext()));
    }
}
