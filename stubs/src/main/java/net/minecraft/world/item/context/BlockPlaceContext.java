// Stand-in for the host's placing context: the level, the stack in hand and the clicked position.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public record BlockPlaceContext(Level level, ItemStack stack, BlockPos pos) {
    public ItemStack m_43722_() {
        return stack;
    }

    public Level m_43725_() {
        return level;
    }

    public BlockPos m_8083_() {
        return pos;
    }
}
