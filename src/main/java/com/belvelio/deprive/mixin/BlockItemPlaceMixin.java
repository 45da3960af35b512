package com.belvelio.deprive.mixin;

import com.belvelio.deprive.access.ServerWorldAccess;
import com.belvelio.deprive.util.SpoiledUtilTime;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(BlockItem.class)
public class BlockItemPlaceMixin {

    @Unique
    private static final ThreadLocal<ItemStack> deprive$inHand = new ThreadLocal<>();
    
    /**
     * Keeps a copy of the stack in hand before placing, as placing may use up its last item.
     */
    @Inject(method = "place*", at = @At("HEAD"))
    private void beforePlace(BlockPlaceContext context, CallbackInfoReturnable<InteractionResult> cir) {
        deprive$inHand.set(context.m_43722_().m_41777_());
    }

    /**
     * Runs after any place* overload returns. Only a SUCCESS result (client) or CONSUME result
     * (server) is tracked; every other result leaves the food block map unchanged.
     */
    @Inject(method = "place*", at = @At("TAIL"))
    private void onPlace(BlockPlaceContext context, CallbackInfoReturnable<InteractionResult> cir) {
        // Check if placement was successful
        if (cir.getReturnValue() != InteractionResult.SUCCESS && cir.getReturnValue() != InteractionResult.CONSUME) {
            return;
        }
        
        ItemStack stack = deprive$inHand.get();
        Level world = context.m_43725_();
        BlockPos pos = context.m_8083_();
        
        if (stack == null || stack.m_41619_()) {
            return;
        }
        
        // Only this item is tracked as a placed food block
        if (!stack.m_150930_(Items.f_42502_)) {
            return;
        }
        
        if (world.m_5776_()) {
            return; // Server-side only
        }
        
        if (!SpoiledUtilTime.hasSpoilage(stack)) {
            return;
        }
        
        ServerWorldAccess access = (ServerWorldAccess) world;
        
        // Copy with count 1 for tracking
        ItemStack copy = stack.m_41777_();
        copy.m_41764_(1);
        
        access.deprive$getFoodBlockMap().addFoodBlock(pos, copy);
    }
}
