// Stand-in for the host's crafting result slot: taking the result uses one of each input and leaves
// each input's crafting remainder in its place.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ResultSlot extends Slot {
    private final CraftingContainer f_40162_;
    private final Player f_40163_;

    public ResultSlot(Player player, CraftingContainer craftSlots, Container container, int slot) {
        super(container, slot);
        this.f_40163_ = player;
        this.f_40162_ = craftSlots;
    }

    protected void checkTakeAchievements(ItemStack stack) {
    }

    @Override
    public void onTake(Player player, ItemStack stack) {
        checkTakeAchievements(stack);
        for (int i = 0; i < f_40162_.m_6643_(); i++) {
            ItemStack input = f_40162_.m_8020_(i);
            if (input.m_41619_()) continue;
            ItemStack remainder = input.m_41720_().m_41470_() ? input.m_41720_().getCraftingRemainingItem(input) : ItemStack.f_41583_;
            input.shrink(1);
            f_40162_.m_6836_(i, input.m_41619_() ? remainder : input);
        }
    }
}
