// Stand-in for the host's player inventory: 36 slots.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class Inventory extends SimpleContainer {
    public Inventory() {
        super(36);
    }

    /** Puts the stack into the first empty slot. */
    public boolean add(ItemStack stack) {
        for (int slot = 0; slot < m_6643_(); slot++) {
            if (m_8020_(slot).m_41619_()) {
                m_6836_(slot, stack);
                return true;
            }
        }
        return false;
    }
}
