// Stand-in for the host's crafting grid, which tells its menu of each change.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class CraftingContainer extends SimpleContainer {
    private final Runnable onChange;

    public CraftingContainer(int size, Runnable onChange) {
        super(size);
        this.onChange = onChange;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        super.m_6836_(slot, stack);
        onChange.run();
    }
}
