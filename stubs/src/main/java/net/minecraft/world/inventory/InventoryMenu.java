// Stand-in for the host's player inventory menu: the result slot (0), the 2x2 grid (1-4) and the
// player's inventory (5-40); the result follows the grid through the recipes.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;

public class InventoryMenu {
    public final CraftingContainer craftSlots = new CraftingContainer(4, this::slotsChanged);
    private final SimpleContainer resultSlots = new SimpleContainer(1);
    private final List<Slot> slots = new ArrayList<>();

    public InventoryMenu(Player owner) {
        addSlot(new ResultSlot(owner, craftSlots, resultSlots, 0));
        for (int i = 0; i < 4; i++) addSlot(new Slot(craftSlots, i));
        for (int i = 0; i < 36; i++) addSlot(new Slot(owner.m_150109_(), i));
    }

    private void addSlot(Slot slot) {
        slot.f_40219_ = slots.size();
        slots.add(slot);
    }

    public Slot m_38853_(int index) {
        return slots.get(index);
    }

    private void slotsChanged() {
        resultSlots.m_6836_(0, RecipeManager.craft(craftSlots));
    }

    /** A click on the result slot: the player takes the result. */
    public ItemStack takeResult(Player player) {
        Slot slot = slots.get(0);
        ItemStack result = slot.m_7993_();
        slot.set(ItemStack.f_41583_);
        slot.onTake(player, result);
        return result;
    }

    /** Shift-click: the result moves into the inventory, then is taken; returns its copy from before the move. */
    public ItemStack quickMoveStack(Player player, int index) {
        ItemStack moved = ItemStack.f_41583_;
        Slot slot = slots.get(0);
        if (index == 0 && !slot.m_7993_().m_41619_()) {
            ItemStack result = slot.m_7993_();
            moved = result.m_41777_();
            player.m_150109_().add(result.m_41777_());
            result.shrink(result.getCount());
            slot.set(ItemStack.f_41583_);
            slot.onTake(player, result);
        }
        return moved;
    }
}
