package com.belvelio.deprive.mixin;

import com.belvelio.deprive.network.SpoilageSyncPacket;
import com.belvelio.deprive.util.SpoiledUtilTime;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.ResultSlot;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(InventoryMenu.class)
public class PlayerScreenHandlerMixin {
    
    /**
     * Set spoilage on the stack about to be moved, before the move, if it comes from 2x2 crafting.
     */
    @Inject(method = "quickMoveStack", at = @At("HEAD"))
    private void onQuickMoveMixin(Player player, int index, CallbackInfoReturnable<ItemStack> cir) {
        InventoryMenu handler = (InventoryMenu) (Object) this;
        Slot slot = handler.m_38853_(index);
        ItemStack movedStack = slot.m_7993_();
        // An empty slot means nothing moves, so there is nothing to stamp.
        if (movedStack.m_41619_()) return;
        
        // Only process for server-side players
        if (!(player instanceof ServerPlayer serverPlayer)) return;
        
        // Check if the slot at index is a ResultSlot (which can be shift-clicked)
        // Slots other than the result slot fall through unchanged.
        if (slot instanceof ResultSlot) {
            Container input = handler.m_38853_(1).f_40218_; // The CraftingContainer, slots 1-4
            
            if (input instanceof CraftingContainer) {
                // Collect all ingredients
                List<ItemStack> ingredients = new ArrayList<>();
                // At HEAD the grid still holds this craft's inputs, so copies of them are used.
                // If the grid is empty, no spoilage is set and no packet is sent.
                for (int i = 0; i < input.m_6643_(); i++) {
                    ItemStack ingredient = input.m_8020_(i);
                    if (!ingredient.m_41619_()) {
                        ingredients.add(ingredient.m_41777_());
                    }
                }
                
                // If we found ingredients, set spoilage from them
                if (!ingredients.isEmpty()) {
                    SpoiledUtilTime.setItemStackSpoilage(player.m_9236_(), movedStack, ingredients);
                    
                    // Sync to client so tooltip updates immediately
                    SpoilageSyncPacket.send(serverPlayer, slot.f_40219_, movedStack);
                }
            }
        }
    }
}
