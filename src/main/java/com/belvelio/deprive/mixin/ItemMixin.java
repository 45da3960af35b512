/*
 * After getDefaultInstance returns, a spoilable stack that lacks spoilage data gets CreatedTime -1
 * written into its tag, taken from m_41783_ or newly made when that is null.
 */
package com.belvelio.deprive.mixin;

import com.belvelio.deprive.util.SpoiledUtilTime;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Item.class)
public class ItemMixin {
    
	@Inject(method = "getDefaultInstance", at = @At("RETURN"))
	private void onGetDefaultStack(CallbackInfoReturnable<ItemStack> cir) {
		ItemStack stack = cir.getReturnValue();
		
		// If item is spoilable and doesn't have spoilage data yet, initialize it
		if (SpoiledUtilTime.isSpoilable(stack) && !SpoiledUtilTime.hasSpoilage(stack)) {
			CompoundTag nbt = stack.m_41783_();
			// A null tag is replaced by a new CompoundTag, which is then passed with the stack to
			// m_41751_ so the value is not written into a detached object.
			if (nbt == null) {
				nbt = new CompoundTag();
			}
			
			// Mark as uninitialized with -1
			nbt.m_128356_("CreatedTime", -1L);
			stack.m_41751_(nbt);
		}
	}
}
