// Stand-in for the host's blocks: a default state with each of the block's properties false.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class Block {
    public static final Block AIR = new Block();
    private final BlockState defaultState;

    public Block(BooleanProperty... properties) {
        Map<BooleanProperty, Boolean> values = new HashMap<>();
        for (BooleanProperty property : properties) values.put(property, false);
        this.defaultState = new BlockState(this, values);
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }
}
