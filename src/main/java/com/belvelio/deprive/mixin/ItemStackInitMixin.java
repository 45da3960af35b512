/*
 * Hooks two ItemStack methods for spoilage. After setTag, a spoilable stack whose tag lacks
 * CreatedTime gets CreatedTime 0. After isSameItemSameTags, a false result becomes true only when
 * both stacks are the same item, each passes m_41614_ or carries SPOILING_ITEMS, and
 * SpoiledUtilTime.isSpoilageEqual agrees.
 */
package com.belvelio.deprive.mixin;

import com.belvelio.deprive.init.TagInit;
import com.belvelio.deprive.util.SpoiledUtilTime;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemStack.class)
public class ItemStackInitMixin {

    @Inject(method = "setTag", at = @At("TAIL"))
    private void onSetNbt(CompoundTag nbt, CallbackInfo ci) {
        ItemStack stack = (ItemStack) (Object) this;
        if (SpoiledUtilTime.isSpoilable(stack)) {
            // Only add CreatedTime if not already present
            if (nbt == null || !nbt.m_128441_("CreatedTime")) {
                // For a null argument a new CompoundTag is made and passed to m_41751_, then
                // CreatedTime 0 is written into that same object.
                if (nbt == null) {
                    nbt = new CompoundTag();
                    stack.m_41751_(nbt);
                }
                // Repeats the outer check; for a tag just created here it always passes.
                if (!nbt.m_128441_("CreatedTime")) {
                    nbt.m_128356_("CreatedTime", 0L);
                }
            }
        }
    }

    @Inject(method = "isSameItemSameTags", at = @At("RETURN"), cancellable = true)
    private static void canCombineMixin(ItemStack stack, ItemStack otherStack, CallbackInfoReturnable<Boolean> cir) {
        // Only a false result is examined, so an original true result is never changed.
        if (!cir.getReturnValue()) {
            if (stack.m_150930_(otherStack.m_41720_())) {
                boolean edibleA = stack.m_41614_();
                boolean edibleB = otherStack.m_41614_();
                
                if (edibleA || stack.m_204117_(TagInit.SPOILING_ITEMS)) {
                    if (edibleB || otherStack.m_204117_(TagInit.SPOILING_ITEMS)) {
                         if (SpoiledUtilTime.isSpoilageEqual(stack, otherStack)) {
                             cir.setReturnValue(true);
                         }
                    }
                }
            }
        }
    }
}
