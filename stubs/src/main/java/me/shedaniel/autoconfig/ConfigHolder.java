// Stand-in for Cloth Config's AutoConfig: holds the settings its serializer loaded.
package me.shedaniel.autoconfig;

import me.shedaniel.autoconfig.serializer.ConfigSerializer;

public class ConfigHolder<T extends ConfigData> {
    private final T config;

    ConfigHolder(ConfigSerializer<T> serializer) {
        this.config = serializer.deserialize();
    }

    public T getConfig() {
        return config;
    }
}
