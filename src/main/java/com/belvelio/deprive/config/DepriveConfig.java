package com.belvelio.deprive.config;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

@Config(name = "deprive")
public class DepriveConfig implements ConfigData {

    /**
     * Ticks that the effects of spoiled food last.
     */
    public int effectDuration = 600;

    /**
     * Percentage chance of phase 3's poison.
     */
    public int effectChance = 25;

    /**
     * Ticks until food is rotten; each phase is a quarter of it.
     */
    public int fullSpoilTicks = 168000;

    /**
     * When on, crafted food is always stamped now instead of inheriting its oldest input's time.
     */
    public boolean freshCrafting = false;
}
