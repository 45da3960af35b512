/*
 * Checks that a settings file already present at load is read. The two keys it sets are taken, and
 * effectDuration, absent from the file, keeps its default of 600.
 */
package com.belvelio.deprive;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belvelio.deprive.init.ConfigInit;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class SettingsTest {

    @Test
    void readsAChangedSettingsFileAtLoad() throws Exception {
        Path dir = Files.createTempDirectory("config");
        Files.writeString(dir.resolve("deprive.json5"), "{\n  // changed\n  fullSpoilTicks: 4000,\n  freshCrafting: true\n}\n");
        System.setProperty("host.configDir", dir.toString());

        // TestHost.load returns at once if the mod is already loaded in this JVM, so this file is
        // read only when this is the first load.
        TestHost.load();

        assertEquals(4000, ConfigInit.CONFIG.fullSpoilTicks);
        assertTrue(ConfigInit.CONFIG.freshCrafting);
        assertEquals(600, ConfigInit.CONFIG.effectDuration);
    }
}
