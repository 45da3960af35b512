/*
 * Checks what loading the mod leaves behind. Each listed mixin must be applied with no recorded
 * failure, and the items registered under the deprive namespace must match the creative tab's
 * entries. The settings file must also be written with default values when none existed.
 */
package com.belvelio.deprive;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belvelio.deprive.init.ConfigInit;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.Mixins;

import standin.MixinAgent;

class LoadTest {

    @BeforeAll
    static void load() throws Exception {
        TestHost.load();
    }

    @Test
    void appliesEveryMixinAndNoneFails() throws Exception {
        // Loading each target class by name makes its mixins get applied before the checks below.
        for (String target : List.of("world.item.BlockItem", "world.inventory.ResultSlot", "world.item.ItemStack",
                "world.level.storage.loot.LootTable", "world.inventory.InventoryMenu", "server.level.ServerLevel",
                "world.food.FoodData", "world.level.block.entity.AbstractFurnaceBlockEntity")) {
            Class.forName("net.minecraft." + target);
        }

        for (String mixin : List.of("BlockItemPlaceMixin", "CraftingResultSlotMixin", "CraftingResultSlotMixin$SlotAccessor",
                "ItemMixin", "ItemStackInitMixin", "ItemStackMixin", "LootTableMixin", "PlayerScreenHandlerMixin",
                "ServerWorldMixin", "access.AbstractFurnaceBlockEntityAccessor", "capsaicin.MixinHungerManager",
                "capsaicin.MixinItem", "capsaicin.MixinItemStack")) {
            // getMixinsForClass must find at least one target for each named mixin class.
            assertFalse(Mixins.getMixinsForClass("com.belvelio.deprive.mixin." + mixin).isEmpty(), mixin + " is not applied");
        }
        // An empty FAILURES list is how this test sees that no mixin failed to apply.
        assertEquals(List.of(), MixinAgent.FAILURES);
    }

    @Test
    void registersTheItemsThatTheTabLists() {
        List<ResourceLocation> ids = ForgeRegistries.ITEMS.getKeys().stream()
                .filter(id -> id.namespace().equals("deprive")).collect(Collectors.toList());
        CreativeModeTab tab = ForgeRegistry.of(Registries.f_279569_).getValue(new ResourceLocation("deprive", "deprive_group"));
        List<ResourceLocation> entries = tab.getDisplayItems().stream()
                .map(stack -> ForgeRegistries.ITEMS.getKey(stack.m_41720_())).collect(Collectors.toList());

        // Equal sets with 34 entries on both sides mean the tab lists each registered item exactly
        // once.
        assertEquals(34, ids.size());
        assertEquals(Set.copyOf(ids), Set.copyOf(entries));
        assertEquals(34, entries.size());
        assertEquals("Deprive", tab.getDisplayName().getString());
        // Index 16 ties this check to the tab's order; that entry carries a created time of -1
        // rather than a level time.
        ItemStack opened = tab.getDisplayItems().get(16);
        assertEquals("Opened Canned Beans", opened.getHoverName().getString());
        assertEquals(-1L, TestHost.createdTime(opened));
    }

    @Test
    void writesDefaultSettingsWhenAbsent() throws Exception {
        // host.configDir names the folder set when the mod was first loaded in this JVM, and
        // deprive.json5 is read back from it.
        String written = Files.readString(Path.of(System.getProperty("host.configDir"), "deprive.json5"));

        assertTrue(written.contains("\"fullSpoilTicks\": 168000"), written);
        assertEquals(600, ConfigInit.CONFIG.effectDuration);
        assertEquals(25, ConfigInit.CONFIG.effectChance);
        assertEquals(168000, ConfigInit.CONFIG.fullSpoilTicks);
        assertEquals(false, ConfigInit.CONFIG.freshCrafting);
    }
}
