/*
 * Holds the mod's DepriveConfig in a static field that starts as a default instance; init()
 * registers the class with AutoConfig through a Jankson serializer and swaps in the loaded
 * instance.
 */
package com.belvelio.deprive.init;

import com.belvelio.deprive.config.DepriveConfig;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.serializer.JanksonConfigSerializer;

public class ConfigInit {

    /**
     * Code that reads this before init() sees a fresh DepriveConfig's defaults; the field is
     * non-final so init() can replace it.
     */
    public static DepriveConfig CONFIG = new DepriveConfig();

    public static void init() {
        AutoConfig.register(DepriveConfig.class, JanksonConfigSerializer::new);

        CONFIG = AutoConfig.getConfigHolder(DepriveConfig.class).getConfig();
    }
}
