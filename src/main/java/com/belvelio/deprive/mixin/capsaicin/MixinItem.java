/*
 * While Item.use runs, the shared FoodHandler holds the user and the stack from
 * user.m_21120_(hand): the HEAD injection clears it and fills it in, and the RETURN injection
 * clears it again. In between, getFoodProperties returns the handler's modified properties
 * whenever the handler is ready, and the IItem method reads the raw shadowed field, which goes
 * around that substitution.
 */
package com.belvelio.deprive.mixin.capsaicin;

import com.belvelio.deprive.impl.food.FoodHandler;
import com.belvelio.deprive.impl.util.IItem;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Item.class)
public class MixinItem implements IItem {

    @Shadow
    @Nullable
    private FoodProperties f_41380_;

    @Inject(method = "use", at = @At(value = "HEAD"))
    private void onUseHead(Level world, Player user, InteractionHand hand, CallbackInfoReturnable<InteractionResultHolder<ItemStack>> cir) {
        ItemStack stack = user.m_21120_(hand);

        // A null or m_41619_ stack returns before the reset, but the RETURN injection still resets
        // the handler afterwards.
        if (stack == null || stack.m_41619_()) {
            return;
        }

        FoodHandler fh = FoodHandler.INSTANCE.get();
        // Reset comes first so no user or stack from an earlier call is still set when this one is
        // recorded.
        fh.reset();
        fh.withUser(user).withStack(stack);
    }

    @Inject(method = "use", at = @At(value = "RETURN"))
    private void onUseReturn(CallbackInfoReturnable<InteractionResultHolder<ItemStack>> cir) {
        FoodHandler.INSTANCE.get().reset();
    }

    @Inject(method = "getFoodProperties", at = @At(value = "RETURN"), cancellable = true)
    private void onGetFoodProperties(CallbackInfoReturnable<FoodProperties> cir) {
        FoodHandler fh = FoodHandler.INSTANCE.get();
        if (fh.isReady()) {
            FoodProperties modified = fh.getModifiedFoodComponent();
            // The comparison is by reference, so the value is swapped only for a different
            // non-null object.
            if (modified != null &&
                    modified != cir.getReturnValue()) {
                cir.setReturnValue(modified);
            }
        }
    }

    @Override
    public FoodProperties capsaicin$getVanillaFoodComponent() {
        // Reading the field directly skips the getFoodProperties injection, so callers get the
        // unmodified value.
        return f_41380_;
    }
}
