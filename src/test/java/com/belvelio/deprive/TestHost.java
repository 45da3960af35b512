/*
 * Provides what the test classes share: one mod load per JVM, and building or reading a stack's
 * CreatedTime value.
 */
package com.belvelio.deprive;

import java.nio.file.Files;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import standin.ModLoader;

/**
 * Loads the mod once in this test JVM as the host does, with a settings folder of its own.
 */
final class TestHost {
    private static boolean loaded;

    /**
     * synchronized together with the loaded flag lets test classes call this in any order. A
     * configDir set beforehand, as SettingsTest does, is kept.
     */
    static synchronized void load() throws Exception {
        if (loaded) return;
        if (System.getProperty("host.configDir") == null) {
            System.setProperty("host.configDir", Files.createTempDirectory("config").toString());
        }
        ModLoader.load(Deprive.class);
        loaded = true;
    }

    /**
     * Replaces the stack's tag with a fresh one that holds only CreatedTime, stored as a long.
     */
    static ItemStack timed(Item item, long createdTime) {
        ItemStack stack = new ItemStack(item);
        CompoundTag tag = new CompoundTag();
        tag.m_128356_("CreatedTime", createdTime);
        stack.m_41751_(tag);
        return stack;
    }

    /**
     * Reads CreatedTime back as a long from the stack's tag.
     */
    static long createdTime(ItemStack stack) {
        return stack.m_41783_().m_128454_("CreatedTime");
    }
}
