// Stand-in for the host's block items: placing sets the block's default state where there is air,
// uses up one item and succeeds as SUCCESS on the client and CONSUME on the server.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
    }

    public InteractionResult place(BlockPlaceContext context) {
        InteractionResult result = InteractionResult.FAIL;
        if (context.m_43725_().getBlockState(context.m_8083_()).m_60795_()) {
            context.m_43725_().m_46597_(context.m_8083_(), block.defaultBlockState());
            context.m_43722_().shrink(1);
            result = context.m_43725_().m_5776_() ? InteractionResult.SUCCESS : InteractionResult.CONSUME;
        }
        return result;
    }
}
