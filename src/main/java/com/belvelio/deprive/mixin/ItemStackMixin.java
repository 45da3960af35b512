/*
 * On the client, adds a freshness line to an item's tooltip. After getTooltipLines returns, a
 * spoilable stack with spoilage data gets an empty line and a status line inserted at positions 1
 * and 2. The phase comes from SpoiledUtilTime.getSpoilingPhase and picks the colour and key in
 * getSpoilingText. The percentage is worked out here from CreatedTime, m_46468_ on the client
 * level and the configured spoil length. Nothing is added without a level or player, or for a
 * negative phase.
 */
package com.belvelio.deprive.mixin;

import com.belvelio.deprive.init.ConfigInit;
import com.belvelio.deprive.util.SpoiledUtilTime;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemStack.class)
public class ItemStackMixin {

    @Inject(method = "getTooltipLines", at = @At("RETURN"))
    private void addSpoilingTooltip(@Nullable Player player, TooltipFlag context,
            CallbackInfoReturnable<List<Component>> cir) {
        ItemStack stack = (ItemStack) (Object) this;
        Minecraft client = Minecraft.m_91087_();

        // f_91073_ supplies the level used for both the phase and the current time, so it must be
        // present before anything is read.
        if (client.f_91073_ == null || player == null) {
            return;
        }

        if (!SpoiledUtilTime.isSpoilable(stack) || !SpoiledUtilTime.hasSpoilage(stack)) {
            return;
        }

        // Get spoiling phase (0=fresh, 1=slightly stale, 2=deteriorating, 3=bad, 4=rotten)
        Level world = client.f_91073_;
        int phase = SpoiledUtilTime.getSpoilingPhase(world, stack);
        
        if (phase < 0) {
            return; // Safety check
        }

        List<Component> tooltip = cir.getReturnValue();

        // Manual calculation for tooltip display
        long created = stack.m_41783_().m_128454_("CreatedTime");
        long current = world.m_46468_();
        long elapsed = current - created;
        // A CreatedTime later than the current time counts as zero elapsed rather than a negative
        // percentage.
        if (elapsed < 0) elapsed = 0;
        
        // Falls back to 168000 ticks when the config is missing or non-positive, which also keeps
        // the division below from dividing by zero.
        long fullSpoilTicks = (ConfigInit.CONFIG != null && ConfigInit.CONFIG.fullSpoilTicks > 0)
            ? ConfigInit.CONFIG.fullSpoilTicks 
            : 168000;
            
        // Capped at 100; for example 42000 elapsed ticks of 168000 gives 25.0, shown as "
        // (25.0%)".
        double percentage = Math.min(100.0, (double) elapsed / fullSpoilTicks * 100.0);

        // Create spoiling info line - shows both status and percentage
        MutableComponent spoilingText = getSpoilingText(phase, percentage);

        // Find the position after item name (after the first name line)
        int insertPosition = 1;

        // Add spacing and status info
        tooltip.add(insertPosition, Component.m_237119_());
        // Index 1 puts the blank line right after the first entry and the status line after it;
        // the list must already hold at least one entry.
        tooltip.add(insertPosition + 1, spoilingText);
    }

    @Unique
    private MutableComponent getSpoilingText(int phase, double percentage) {
        MutableComponent baseText = Component.m_237115_("tooltip.spoilage.freshness");
        
        ChatFormatting color;
        String status;
        
        // Any phase other than 0 to 3, including values above 4, falls through to the rotten case.
        switch (phase) {
            case 0:
                color = ChatFormatting.GREEN;
                status = "tooltip.spoilage.fresh";
                break;
            case 1:
                color = ChatFormatting.YELLOW;
                status = "tooltip.spoilage.slightly_stale";
                break;
            case 2:
                color = ChatFormatting.GOLD;
                status = "tooltip.spoilage.deteriorating";
                break;
            case 3:
                color = ChatFormatting.RED;
                status = "tooltip.spoilage.bad";
                break;
            case 4:
            default:
                color = ChatFormatting.DARK_RED;
                status = "tooltip.spoilage.rotten";
                break;
        }
        
        MutableComponent statusText = Component.m_237115_(status).m_130940_(color);
        MutableComponent percentageText = Component.m_237113_(String.format(" (%.1f%%)", percentage)).m_130940_(ChatFormatting.GRAY);
        
        // The grey prefix, coloured status and grey percentage are joined in that order with
        // m_7220_.
        return baseText.m_130940_(ChatFormatting.GRAY)
                .m_7220_(statusText)
                .m_7220_(percentageText);
    }
}
