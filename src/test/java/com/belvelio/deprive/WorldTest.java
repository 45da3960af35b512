/*
 * Checks spoilage outside inventories: loot stamped when a chest is filled, and placed food blocks
 * tracked per position in the level's FoodBlockMap. It also checks that this map is saved and
 * loaded with the level, and that the placement, scheduled tick and removal hooks set a block's
 * SPOILED property or drop its entry. Every test gets a new ServerLevel, and phases use 42000
 * ticks each.
 */
package com.belvelio.deprive;

import static com.belvelio.deprive.TestHost.createdTime;
import static com.belvelio.deprive.TestHost.timed;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belvelio.deprive.access.ServerWorldAccess;
import com.belvelio.deprive.item.ModItems;
import com.belvelio.deprive.mixin.access.AbstractFurnaceBlockEntityAccessor;
import com.belvelio.deprive.util.SpoiledUtilTime;
import com.belvelio.deprive.util.SpoiledUtilTime.FoodBlockMap;

import java.util.Map;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class WorldTest {
    private static final BlockPos POS = new BlockPos(1, 64, -3);
    private final ServerLevel level = new ServerLevel();
    /**
     * A block state with the SPOILED property, used wherever the hooks need a food block.
     */
    private final BlockState foodBlock = new Block(SpoiledUtilTime.SPOILED).defaultBlockState();

    @BeforeAll
    static void load() throws Exception {
        TestHost.load();
    }

    private static Map<BlockPos, ItemStack> tracked(ServerLevel level) {
        // Returns the live map behind the level's access interface, so puts and checks here act on
        // the tracked entries themselves.
        return ((ServerWorldAccess) level).deprive$getFoodBlockMap().getFoodBlockMap();
    }

    @Test
    void lootIsStampedAndAFailingItemStillFills() {
        level.gameTime = 1234;
        Item unregistered = new Item(new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(1).m_38767_()));
        SimpleContainer chest = new SimpleContainer(27);

        // Four candidates: opened peas, an empty stack, an empty can and a food item that was
        // never registered.
        new LootTable(new ItemStack(ModItems.OPENED_CANNED_PEAS.get()), ItemStack.f_41583_,
                new ItemStack(ModItems.EMPTY_CAN.get()), new ItemStack(unregistered)).fill(chest, new LootParams(level), 5L);

        int peas = 0, stamped = 0, filled = 0;
        for (int slot = 0; slot < 4; slot++) {
            ItemStack stack = chest.m_8020_(slot);
            if (!stack.m_41619_()) filled++;
            if (stack.m_41782_()) stamped++;
            if (stack.m_150930_(ModItems.OPENED_CANNED_PEAS.get())) peas = slot;
        }
        // The empty stack fills no slot, so three slots are used. Only the peas are stamped, with
        // the level time 1234; the unregistered food item is still placed though not stamped.
        assertEquals(3, filled);
        assertEquals(1, stamped);
        assertEquals(1234, createdTime(chest.m_8020_(peas)));
    }

    @Test
    void placingATimedCakeTracksACopyOfOne() {
        ItemStack cakes = timed(Items.f_42502_, 77);
        cakes.m_41764_(3);
        ((BlockItem) Items.f_42502_).place(new BlockPlaceContext(level, cakes, POS));

        // Placing from a stack of 3 tracks a one-item copy that keeps time 77, while the held
        // stack drops to 2.
        ItemStack saved = tracked(level).get(POS);
        assertEquals(1, saved.getCount());
        assertEquals(77, createdTime(saved));
        assertEquals(2, cakes.getCount());

        ((BlockItem) Items.f_42502_).place(new BlockPlaceContext(level, timed(Items.f_42502_, 88), new BlockPos(5, 5, 5)));
        // A second placement at another position is tracked on its own, with 88.
        assertEquals(88, createdTime(tracked(level).get(new BlockPos(5, 5, 5))));
    }

    @Test
    void otherPlacementsTrackNothing() {
        // None of these four placements adds an entry: a plain block item, an untimed f_42502_, a
        // timed f_42502_ at POS after the plain block, and one on a client level.
        BlockItem other = new BlockItem(new Block(), new Item.Properties());
        other.place(new BlockPlaceContext(level, timed(other, 77), POS));
        ((BlockItem) Items.f_42502_).place(new BlockPlaceContext(level, new ItemStack(Items.f_42502_), new BlockPos(0, 0, 0)));
        ((BlockItem) Items.f_42502_).place(new BlockPlaceContext(level, timed(Items.f_42502_, 77), POS));
        ClientLevel client = new ClientLevel();
        ((BlockItem) Items.f_42502_).place(new BlockPlaceContext(client, timed(Items.f_42502_, 77), POS));

        assertEquals(Map.of(), tracked(level));
        // The untimed placement at the origin still changed the block there; only the tracking was
        // skipped.
        assertFalse(level.getBlockState(new BlockPos(0, 0, 0)).m_60795_());
    }

    @Test
    void savedDataComesBackWithTheLevelWithoutUntimedEntries() {
        FoodBlockMap map = ((ServerWorldAccess) level).deprive$getFoodBlockMap();
        map.addFoodBlock(POS, timed(Items.f_42502_, 5000));
        map.addFoodBlock(new BlockPos(0, 0, 0), new ItemStack(Items.f_42502_));
        // save writes the map into the level's storage under deprive_food_blocks, leaving out the
        // untimed entry, so the saved size is 1.
        level.save();

        CompoundTag saved = level.m_8895_().saved.get("deprive_food_blocks");
        assertEquals(1, saved.m_128451_("FoodBlockMapSize"));
        // A new ServerLevel built on the same saved storage reads that entry back with its time
        // 5000.
        Map<BlockPos, ItemStack> loaded = tracked(new ServerLevel(level.m_8895_().saved));
        assertEquals(1, loaded.size());
        assertEquals(5000, createdTime(loaded.get(POS)));
    }

    @Test
    void placedFoodBlocksAreTrackedUnlessRotten() {
        level.gameTime = 200000;
        // Age 10000 is phase 0, so the placed state with SPOILED true is set back to false and the
        // position is tracked.
        FoodBlockMap.onPlacedFoodBlock(level, POS, foodBlock.m_61124_(SpoiledUtilTime.SPOILED, true), timed(Items.f_42502_, 190000));
        assertFalse(level.getBlockState(POS).m_61143_(SpoiledUtilTime.SPOILED));
        assertTrue(tracked(level).containsKey(POS));

        BlockPos rotten = new BlockPos(9, 9, 9);
        // Created at 0, the age is 200000, which is phase 4, so the block is marked SPOILED and
        // not tracked.
        FoodBlockMap.onPlacedFoodBlock(level, rotten, foodBlock, timed(Items.f_42502_, 0));
        assertTrue(level.getBlockState(rotten).m_61143_(SpoiledUtilTime.SPOILED));
        assertFalse(tracked(level).containsKey(rotten));
    }

    @Test
    void scheduledTickSpoilsATrackedBlockAtPhaseFour() {
        tracked(level).put(POS, timed(Items.f_42502_, 0));
        // Created at 0, an age of 167999 is phase 3, so the tick leaves the position's state as it
        // was and keeps the entry. At 168000, phase 4, the block turns SPOILED and the entry is
        // dropped.
        level.gameTime = 167999;
        FoodBlockMap.scheduledTickFoodBlock(level, POS, foodBlock);
        assertTrue(level.getBlockState(POS).m_60795_());
        assertTrue(tracked(level).containsKey(POS));

        level.gameTime = 168000;
        FoodBlockMap.scheduledTickFoodBlock(level, POS, foodBlock);
        assertTrue(level.getBlockState(POS).m_61143_(SpoiledUtilTime.SPOILED));
        assertFalse(tracked(level).containsKey(POS));
    }

    @Test
    void removalKeepsTrackingOnlyForAnUnspoiledFoodBlock() {
        level.gameTime = 1000;
        tracked(level).put(POS, timed(Items.f_42502_, 0));
        // At age 1000, phase 0, a removal that passes the food block's own state keeps the entry,
        // while another block's state or air drops it.
        FoodBlockMap.onRemovedFoodBlock(level, POS, foodBlock);
        assertTrue(tracked(level).containsKey(POS));
        FoodBlockMap.onRemovedFoodBlock(level, POS, new Block().defaultBlockState());
        assertFalse(tracked(level).containsKey(POS));

        tracked(level).put(POS, timed(Items.f_42502_, 0));
        FoodBlockMap.onRemovedFoodBlock(level, POS, Block.AIR.defaultBlockState());
        assertFalse(tracked(level).containsKey(POS));

        tracked(level).put(POS, timed(Items.f_42502_, 0));
        // At 168000 the entry is phase 4, so even the food block's own state drops it.
        level.gameTime = 168000;
        FoodBlockMap.onRemovedFoodBlock(level, POS, foodBlock);
        assertFalse(tracked(level).containsKey(POS));
    }

    @Test
    void furnaceAccessorReturnsItsOwnItems() {
        // The accessor exposes the furnace's own list of three stacks: a stack set in slot 1 comes
        // back as the same object.
        AbstractFurnaceBlockEntityAccessor furnace = (AbstractFurnaceBlockEntityAccessor) new AbstractFurnaceBlockEntity() {};
        ItemStack fuel = new ItemStack(ModItems.EMPTY_CAN.get());
        furnace.getInventory().set(1, fuel);
        assertSame(fuel, furnace.getInventory().get(1));
        assertEquals(3, furnace.getInventory().size());
    }
}
