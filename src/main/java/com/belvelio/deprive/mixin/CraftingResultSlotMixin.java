package com.belvelio.deprive.mixin;

import com.belvelio.deprive.network.SpoilageSyncPacket;
import com.belvelio.deprive.util.SpoiledUtilTime;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.inventory.ResultSlot;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Stamps spoilage on crafted results from the grid contents, before the take uses up the inputs:
 * once as the take starts, then tells the client, and again as its achievements are checked.
 */
@Mixin(ResultSlot.class)
public class CraftingResultSlotMixin {
    
    @Shadow @Final private CraftingContainer f_40162_;
    @Shadow @Final private Player f_40163_;
    
    /**
     * Inject at HEAD of checkTakeAchievements to set spoilage on result stack before it's taken/shift-clicked.
     */
    @Inject(method = "checkTakeAchievements(Lnet/minecraft/world/item/ItemStack;)V", at = @At("HEAD"))
    private void beforeCheckTakeAchievements(ItemStack resultStack, CallbackInfo ci) {
        // Note: f_40163_ is the player entity in ResultSlot
        Level level = f_40163_.m_9236_();
        if (level == null || level.f_46443_) return;
        
        if (resultStack == null || resultStack.m_41619_()) return;
        
        // Only process if result is spoilable
        if (!SpoiledUtilTime.isSpoilable(resultStack)) return;
        
        // Capture ingredients
        List<ItemStack> inputs = new ArrayList<>();
        int size = this.f_40162_.m_6643_();
        for (int i = 0; i < size; i++) {
            ItemStack in = this.f_40162_.m_8020_(i);
            if (in != null && !in.m_41619_()) {
                inputs.add(in.m_41777_());
            }
        }
        
        // Set spoilage on result stack
        if (!inputs.isEmpty()) {
            SpoiledUtilTime.setItemStackSpoilage(level, resultStack, inputs);
        }
    }
    
    /**
     * Inject at HEAD of onTake, while the grid still holds this craft's inputs, to recalculate
     * spoilage and sync to client.
     */
    @Inject(method = "onTake(Lnet/minecraft/world/entity/player/Player;Lnet/minecraft/world/item/ItemStack;)V", at = @At("HEAD"))
    private void beforeOnTake(Player player, ItemStack stack, CallbackInfo ci) {
        if (stack == null || stack.m_41619_()) return;
        
        Level level = player.m_9236_();
        if (level == null || level.f_46443_) return;
        
        // Capture local ingredients for this craft
        List<ItemStack> inputs = new ArrayList<>();
        int size = this.f_40162_.m_6643_();
        for (int i = 0; i < size; i++) {
            ItemStack in = this.f_40162_.m_8020_(i);
            if (in != null && !in.m_41619_()) {
                inputs.add(in.m_41777_());
            }
        }
        
        // Recalculate spoilage based on actual ingredients
        if (!inputs.isEmpty()) {
            SpoiledUtilTime.setItemStackSpoilage(level, stack, inputs);
        }
        
        // Sync spoilage to client
        if (player instanceof ServerPlayer serverPlayer) {
            // The double cast through Object is needed because the compiler doesn't know this
            // mixin class is applied to a Slot.
            SpoilageSyncPacket.send(serverPlayer, ((SlotAccessor)(Object)this).getIndex(), stack);
        }
    }
    
    /**
     * Exposes Slot's index field so the sync packet can address this result slot within its menu.
     */
    @Mixin(Slot.class)
    public interface SlotAccessor {
        @Accessor("index")
        int getIndex();
    }
}
