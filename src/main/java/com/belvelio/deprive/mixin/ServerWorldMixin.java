package com.belvelio.deprive.mixin;

import com.belvelio.deprive.access.ServerWorldAccess;
import com.belvelio.deprive.util.SpoiledUtilTime;

import net.minecraft.server.level.ServerLevel;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(ServerLevel.class)
public class ServerWorldMixin implements ServerWorldAccess {

    /**
     * The map is the level's saved data, loaded from what the level saved or made new.
     */
    @Override
    public SpoiledUtilTime.FoodBlockMap deprive$getFoodBlockMap() {
        ServerLevel level = (ServerLevel) (Object) this;
        return level.m_8895_().m_164861_(tag -> SpoiledUtilTime.FoodBlockMap.fromNbt(level, tag),
                SpoiledUtilTime.FoodBlockMap::new, "deprive_food_blocks");
    }
}
