package com.belvelio.deprive.access;

import com.belvelio.deprive.util.SpoiledUtilTime;

/**
 * Implemented on ServerLevel by ServerWorldMixin: the level's tracked food blocks.
 */
public interface ServerWorldAccess {
    SpoiledUtilTime.FoodBlockMap deprive$getFoodBlockMap();
}
