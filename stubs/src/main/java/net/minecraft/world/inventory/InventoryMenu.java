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
        ItemStack result = slot.getItem();
        slot.set(ItemStack.f_41583_);
        slot.onTake(player, result);
        return result;
    }

    /** Shift-click: the result is taken and moved into the inventory. */
    public ItemStack quickMoveStack(Player player, int index) {
        ItemStack moved = ItemStack.f_41583_;
        if (index == 0 && !slots.get(0).getItem().m_41619_()) {
            moved = takeResult(player);
            player.m_150109_().add(moved);
        }
        return moved;
    }
}
