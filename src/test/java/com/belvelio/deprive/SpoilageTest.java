/*
 * Checks the spoilage rules in SpoiledUtilTime and the hooks around item stacks: which items
 * spoil, how a created time maps to a phase, and how crafted stacks are stamped. It also covers
 * how a stack's tag gets its CreatedTime, how equality treats times, and what the tooltip shows.
 * Phase numbers use the default 168000 full spoil ticks, so each phase lasts 42000 ticks.
 */
package com.belvelio.deprive;

import static com.belvelio.deprive.TestHost.createdTime;
import static com.belvelio.deprive.TestHost.timed;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belvelio.deprive.init.ConfigInit;
import com.belvelio.deprive.init.TagInit;
import com.belvelio.deprive.item.ModItems;
import com.belvelio.deprive.util.SpoiledUtilTime;

import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SpoilageTest {
    private final ServerLevel level = new ServerLevel();

    @BeforeAll
    static void load() throws Exception {
        TestHost.load();
    }

    @Test
    void spoilableByRegistryOrFoodOrTagUnlessVetoed() {
        Item food = new Item(new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(2).m_38767_()));
        assertTrue(SpoiledUtilTime.isSpoilable(new ItemStack(Items.f_42410_)));
        assertTrue(SpoiledUtilTime.isSpoilable(new ItemStack(ModItems.OPENED_CANNED_PEAS.get())));
        assertTrue(SpoiledUtilTime.isSpoilable(new ItemStack(food)));
        assertFalse(SpoiledUtilTime.isSpoilable(new ItemStack(ModItems.CANNED_PEAS.get())));
        assertFalse(SpoiledUtilTime.isSpoilable(new ItemStack(ModItems.CAN_OPENER.get())));
        assertFalse(SpoiledUtilTime.isSpoilable(new ItemStack(ModItems.EMPTY_CAN.get())));
        // Binding SPOILING_ITEMS to the empty can makes it spoil, and NON_SPOILING_ITEMS vetoes
        // the food item that spoiled by its food value alone.
        try {
            TagInit.SPOILING_ITEMS.bind(ModItems.EMPTY_CAN.get());
            TagInit.NON_SPOILING_ITEMS.bind(food);
            assertTrue(SpoiledUtilTime.isSpoilable(new ItemStack(ModItems.EMPTY_CAN.get())));
            assertFalse(SpoiledUtilTime.isSpoilable(new ItemStack(food)));
        } finally {
            // Binding with no items empties both static tags, so later tests see neither binding.
            TagInit.SPOILING_ITEMS.bind();
            TagInit.NON_SPOILING_ITEMS.bind();
        }
    }

    @Test
    void phaseIsAQuarterOfFullSpoilTicksClampedToFour() {
        level.gameTime = 200000;
        Item peas = ModItems.OPENED_CANNED_PEAS.get();
        // Age is level time minus created time. An untimed stack gives -1, age 41999 gives 0,
        // exactly 42000 gives 1, and 167999 gives 3.
        assertEquals(-1, SpoiledUtilTime.getSpoilingPhase(level, new ItemStack(peas)));
        assertEquals(0, SpoiledUtilTime.getSpoilingPhase(level, timed(peas, 200000 - 41999)));
        assertEquals(1, SpoiledUtilTime.getSpoilingPhase(level, timed(peas, 200000 - 42000)));
        assertEquals(3, SpoiledUtilTime.getSpoilingPhase(level, timed(peas, 200000 - 167999)));
        // An age of 200000 is past four full quarters and still gives 4, and a created time after
        // the level time gives 0, not a negative phase.
        assertEquals(4, SpoiledUtilTime.getSpoilingPhase(level, timed(peas, 0)));
        assertEquals(0, SpoiledUtilTime.getSpoilingPhase(level, timed(peas, 300000)));
    }

    @Test
    void stampsTheOldestTimedInputOnTheServerOnly() {
        level.gameTime = 9000;
        Item peas = ModItems.OPENED_CANNED_PEAS.get();
        // Arrays.asList is needed because List.of rejects the null entry. Untimed and null inputs
        // are skipped, so the oldest timed input, 5000, wins over 7000.
        List<ItemStack> inputs = Arrays.asList(timed(peas, 5000), new ItemStack(peas), timed(peas, 7000), null);

        ItemStack crafted = new ItemStack(peas);
        SpoiledUtilTime.setItemStackSpoilage(level, crafted, inputs);
        assertEquals(5000, createdTime(crafted));

        ItemStack fromUntimed = new ItemStack(peas);
        // With no timed input, the stack gets the level time 9000.
        SpoiledUtilTime.setItemStackSpoilage(level, fromUntimed, List.of(new ItemStack(peas)));
        assertEquals(9000, createdTime(fromUntimed));

        ItemStack kept = timed(peas, 100);
        // Null inputs leave an existing created time as it is.
        SpoiledUtilTime.setItemStackSpoilage(level, kept, null);
        assertEquals(100, createdTime(kept));

        ItemStack onClient = new ItemStack(peas);
        // On a client level nothing is written, and m_41782_ stays false.
        SpoiledUtilTime.setItemStackSpoilage(new ClientLevel(), onClient, inputs);
        assertFalse(onClient.m_41782_());

        ItemStack sealed = new ItemStack(ModItems.CANNED_PEAS.get());
        // A sealed can is not spoilable, so it gets no stamp even from timed inputs.
        SpoiledUtilTime.setItemStackSpoilage(level, sealed, inputs);
        assertFalse(sealed.m_41782_());
    }

    @Test
    void freshCraftingStampsNow() {
        level.gameTime = 9000;
        Item peas = ModItems.OPENED_CANNED_PEAS.get();
        try {
            ConfigInit.CONFIG.freshCrafting = true;
            ItemStack crafted = new ItemStack(peas);
            // With freshCrafting on, the input's 5000 is ignored, and even an already timed stack
            // with null inputs is overwritten with 9000.
            SpoiledUtilTime.setItemStackSpoilage(level, crafted, List.of(timed(peas, 5000)));
            assertEquals(9000, createdTime(crafted));
            ItemStack restamped = timed(peas, 100);
            SpoiledUtilTime.setItemStackSpoilage(level, restamped, null);
            assertEquals(9000, createdTime(restamped));
        } finally {
            ConfigInit.CONFIG.freshCrafting = false;
        }
    }

    @Test
    void setTagAddsOrKeepsCreatedTimeOnSpoilableStacks() {
        ItemStack peas = new ItemStack(ModItems.OPENED_CANNED_PEAS.get());
        // Setting an empty tag on a spoilable stack reads back 0, while a stack timed at 77 keeps
        // 77.
        peas.m_41751_(new CompoundTag());
        assertEquals(0, createdTime(peas));
        assertEquals(77, createdTime(timed(ModItems.OPENED_CANNED_PEAS.get(), 77)));
        ItemStack sealed = new ItemStack(ModItems.CANNED_PEAS.get());
        sealed.m_41751_(new CompoundTag());
        // On a sealed can, the tag that was set gets no CreatedTime key.
        assertFalse(sealed.m_41783_().m_128441_("CreatedTime"));

        // Default instances differ: the opened peas carry -1, while the sealed can's default
        // instance reports false from m_41782_.
        assertEquals(-1, createdTime(ModItems.OPENED_CANNED_PEAS.get().getDefaultInstance()));
        assertFalse(ModItems.CANNED_PEAS.get().getDefaultInstance().m_41782_());
    }

    @Test
    void stackEqualityHookLeavesTheHostsAnswer() {
        Item peas = ModItems.OPENED_CANNED_PEAS.get();
        // A method ending in canCombineMixin must exist on ItemStack, yet isSameItemSameTags still
        // compares the tags as the host does: different times differ and equal times match.
        assertTrue(Arrays.stream(ItemStack.class.getDeclaredMethods()).anyMatch(m -> m.getName().endsWith("canCombineMixin")));
        assertFalse(ItemStack.isSameItemSameTags(timed(peas, 0), timed(peas, 1000)));
        assertTrue(ItemStack.isSameItemSameTags(timed(peas, 0), timed(peas, 0)));

        // At level time 42000, created times 0 and 1000 give ages 42000 and 41000, which are
        // phases 1 and 0, so they differ. Times 1000 and 2000 are both phase 0 and count as equal,
        // and an untimed stack, phase -1, does not match a timed one.
        level.gameTime = 42000;
        assertFalse(SpoiledUtilTime.isSpoilageEqual(level, timed(peas, 0), timed(peas, 1000)));
        assertTrue(SpoiledUtilTime.isSpoilageEqual(level, timed(peas, 1000), timed(peas, 2000)));
        assertFalse(SpoiledUtilTime.isSpoilageEqual(level, timed(peas, 1000), new ItemStack(peas)));
    }

    @Test
    void tooltipShowsFreshnessAfterTheName() {
        Minecraft client = Minecraft.m_91087_();
        client.f_91073_ = new ClientLevel();
        // Created at 4200 with the level at 88200, the peas are 84000 ticks old, half of 168000,
        // and show as 50.0%. At 999999 the share reads 100.0%.
        client.f_91073_.gameTime = 84000 + 4200;
        LocalPlayer player = new LocalPlayer(client.f_91073_);
        ItemStack peas = timed(ModItems.OPENED_CANNED_PEAS.get(), 4200);

        assertEquals(List.of("Opened Canned Peas", "", "Freshness: Deteriorating (50.0%)"), lines(peas, player));
        client.f_91073_.gameTime = 999999;
        assertEquals("Freshness: Rotten (100.0%)", lines(peas, player).get(2));
        // Without a player, or for an untimed stack, only the name line is shown.
        assertEquals(List.of("Opened Canned Peas"), lines(peas, null));
        assertEquals(List.of("Opened Canned Peas"), lines(new ItemStack(ModItems.OPENED_CANNED_PEAS.get()), player));
    }

    /**
     * Turns each tooltip component into its plain string so lines compare as text.
     */
    private static List<String> lines(ItemStack stack, LocalPlayer player) {
        return stack.getTooltipLines(player, TooltipFlag.NORMAL).stream().map(Component::getString).toList();
    }
}
