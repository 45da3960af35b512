// Stand-in for the host's block states: a block and its property values.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public record BlockState(Block block, Map<BooleanProperty, Boolean> values) {
    public boolean m_61138_(BooleanProperty property) {
        return values.containsKey(property);
    }

    public boolean m_61143_(BooleanProperty property) {
        if (!m_61138_(property)) throw new IllegalArgumentException("No property " + property.name());
        return values.get(property);
    }

    public BlockState m_61124_(BooleanProperty property, boolean value) {
        m_61143_(property);
        Map<BooleanProperty, Boolean> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }

    public boolean m_60795_() {
        // Only the one AIR block counts here; Minecraft reads this from the block's properties.
        return block == Block.AIR;
    }
}
