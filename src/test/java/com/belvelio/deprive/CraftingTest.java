/*
 * Checks crafting an opened can from a sealed can and a can opener in the player's crafting grid
 * on the server. The result is stamped with a created time, the opener stays in the grid and is
 * worn, and the stamped stack reaches the client only after the client runs a tick. Each test
 * starts at level time 3000 with a fresh client level and local player installed on the Minecraft
 * singleton, and the sync lands in that player's inventory.
 */
package com.belvelio.deprive;

import static com.belvelio.deprive.TestHost.createdTime;
import static com.belvelio.deprive.TestHost.timed;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belvelio.deprive.init.ConfigInit;
import com.belvelio.deprive.item.ModItems;
import com.belvelio.deprive.network.SpoilageSyncPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CraftingTest {
    private final ServerLevel level = new ServerLevel();
    private final ServerPlayer player = new ServerPlayer(level);
    private LocalPlayer client;

    @BeforeAll
    static void load() throws Exception {
        TestHost.load();
    }

    @BeforeEach
    void connect() {
        // Without an older timed input, every stamp expected in these tests equals this level time
        // of 3000.
        level.gameTime = 3000;
        Minecraft.m_91087_().f_91073_ = new ClientLevel();
        client = new LocalPlayer(Minecraft.m_91087_().f_91073_);
        Minecraft.m_91087_().f_91074_ = client;
    }

    /**
     * Puts the can in craft slot 0 and a can opener in craft slot 3, with opener passed to the
     * opener through m_41721_. A craft that starts from 0 leaves m_41773_ at 1.
     */
    private static InventoryMenu grid(Player player, ItemStack can, int opener) {
        InventoryMenu menu = new InventoryMenu(player);
        ItemStack canOpener = new ItemStack(ModItems.CAN_OPENER.get());
        canOpener.m_41721_(opener);
        menu.craftSlots.m_6836_(0, can);
        menu.craftSlots.m_6836_(3, canOpener);
        return menu;
    }

    @Test
    void openingACanStampsItAndSyncsItToTheClient() {
        InventoryMenu menu = grid(player, new ItemStack(ModItems.CANNED_CORN.get()), 0);
        assertTrue(menu.m_38853_(0).m_7993_().m_150930_(ModItems.OPENED_CANNED_CORN.get()));

        ItemStack opened = menu.takeResult(player);

        assertEquals(3000, createdTime(opened));
        assertTrue(menu.craftSlots.m_8020_(0).m_41619_());
        assertTrue(menu.craftSlots.m_8020_(3).m_150930_(ModItems.CAN_OPENER.get()));
        assertEquals(1, menu.craftSlots.m_8020_(3).m_41773_());
        assertTrue(menu.m_38853_(0).m_7993_().m_41619_());
        // Before the client ticks, the synced stack has not arrived yet, so the client's slot is
        // still empty.
        assertTrue(client.m_150109_().m_8020_(0).m_41619_());
        Minecraft.m_91087_().runTick();
        assertTrue(ItemStack.isSameItemSameTags(opened, client.m_150109_().m_8020_(0)));
    }

    @Test
    void theCanOpenerBreaksAtItsLastUse() {
        // Starting the opener at 399, this one use consumes it and leaves craft slot 3 empty.
        InventoryMenu menu = grid(player, new ItemStack(ModItems.CANNED_CORN.get()), 399);
        menu.takeResult(player);
        assertTrue(menu.craftSlots.m_8020_(3).m_41619_());
    }

    @Test
    void resultTakesTheOldestTimedInputOfTheCraft() {
        assertEquals(500, createdTime(grid(player, timed(ModItems.CANNED_CORN.get(), 500), 0).takeResult(player)));
        InventoryMenu menu = grid(player, timed(ModItems.CANNED_CORN.get(), 500), 0);
        // With two cans stacked in slot 0, one craft leaves one can timed at 500 behind. That lets
        // a second takeResult run with freshCrafting on, which must ignore 500 and stamp the level
        // time 3000.
        menu.craftSlots.m_8020_(0).m_41764_(2);
        assertEquals(500, createdTime(menu.takeResult(player)));

        // CONFIG is shared by every test in the JVM, so the flag is reset in finally even when the
        // assert fails.
        try {
            ConfigInit.CONFIG.freshCrafting = true;
            assertEquals(3000, createdTime(menu.takeResult(player)));
        } finally {
            ConfigInit.CONFIG.freshCrafting = false;
        }
    }

    @Test
    void shiftClickMovesTheStampedResultIntoTheInventory() {
        InventoryMenu menu = grid(player, new ItemStack(ModItems.CANNED_CORN.get()), 0);

        menu.quickMoveStack(player, 0);

        assertEquals(3000, createdTime(player.m_150109_().m_8020_(0)));
        Minecraft.m_91087_().runTick();
        assertEquals(3000, createdTime(client.m_150109_().m_8020_(0)));
    }

    @Test
    void nothingIsStampedOrSentOnTheClient() {
        // The menu belongs to the local player, so this craft runs on the client side.
        InventoryMenu menu = grid(client, new ItemStack(ModItems.CANNED_CORN.get()), 0);

        menu.quickMoveStack(client, 0);
        ItemStack opened = client.m_150109_().m_8020_(0);

        assertTrue(opened.m_150930_(ModItems.OPENED_CANNED_CORN.get()));
        assertFalse(opened.m_41782_());
        Minecraft.m_91087_().runTick();
        // The very same object is still in the slot after a tick, so no sync packet replaced it.
        assertSame(opened, client.m_150109_().m_8020_(0));
    }

    @Test
    void packetCarriesTheSlotAndStackToTheLocalPlayer() {
        ItemStack stack = timed(ModItems.OPENED_CANNED_PEAS.get(), 1234);
        stack.m_41764_(1);

        SpoilageSyncPacket.send(player, 7, stack);
        Minecraft.m_91087_().runTick();

        ItemStack received = client.m_150109_().m_8020_(7);
        assertTrue(received != stack && ItemStack.isSameItemSameTags(stack, received));
        assertEquals(1234, createdTime(received));

        // With no local player set, the packet for slot 8 is dropped during the tick and that slot
        // stays empty.
        Minecraft.m_91087_().f_91074_ = null;
        SpoilageSyncPacket.send(player, 8, stack);
        Minecraft.m_91087_().runTick();
        assertTrue(client.m_150109_().m_8020_(8).m_41619_());
    }
}
