// Stand-in for the host's server level: its saved data lives in a map of saved tags by name, which
// a level loaded again is given back.
package net.minecraft.server.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
    private final DimensionDataStorage dataStorage;

    public ServerLevel() {
        this(new HashMap<>());
    }

    public ServerLevel(Map<String, CompoundTag> savedData) {
        super(false);
        this.dataStorage = new DimensionDataStorage(savedData);
    }

    public DimensionDataStorage m_8895_() {
        return dataStorage;
    }

    public void save() {
        dataStorage.save();
    }
}
