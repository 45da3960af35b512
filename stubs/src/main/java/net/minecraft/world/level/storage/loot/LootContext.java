// Stand-in for the host's loot context.
package net.minecraft.world.level.storage.loot;

public class LootContext {
    private final LootParams params;

    public LootContext(LootParams params) {
        this.params = params;
    }

    public LootParams getParams() {
        return params;
    }
}
