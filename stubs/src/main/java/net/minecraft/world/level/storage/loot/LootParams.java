// Stand-in for the host's loot parameters: the level the loot is made in.
package net.minecraft.world.level.storage.loot;

import net.minecraft.server.level.ServerLevel;

public class LootParams {
    private final ServerLevel level;

    public LootParams(ServerLevel level) {
        this.level = level;
    }

    public ServerLevel m_287182_() {
        return level;
    }
}
