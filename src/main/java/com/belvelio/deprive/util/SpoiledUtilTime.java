/*
 * Stamps spoilable stacks with a creation tick and turns the ticks elapsed since then into a phase
 * from 0 to 4. Placed food blocks are tracked per position in FoodBlockMap, a SavedData reached
 * through ServerWorldAccess. The order is: onPlacedFoodBlock adds a block, scheduledTickFoodBlock
 * marks it SPOILED once its saved stack reaches phase 4, and onRemovedFoodBlock drops it. The
 * steps that write NBT and track blocks return early on client-side levels.
 */
package com.belvelio.deprive.util;

import com.belvelio.deprive.access.ServerWorldAccess;
import com.belvelio.deprive.init.ConfigInit;
import com.belvelio.deprive.init.TagInit;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.saveddata.SavedData;

import org.jetbrains.annotations.Nullable;

// Handles setting/reading spoilage time on ItemStacks and tracking placed food blocks.
//
// Spoilage time is stored in item NBT as 'CreatedTime' so we can tell when items
// should go bad.
public class SpoiledUtilTime {
    // Tracks custom spoilable items beyond the spoiling tags
    public static class SpoilageRegistry {
        /**
         * The set is static and shared by all callers; register skips nulls and the set ignores
         * duplicates, so registering an item twice has no effect.
         */
        private static final Set<Item> SPOILABLE_ITEMS = new HashSet<>();

        public static void register(Item... items) {
            for (Item i : items) { if (i != null) SPOILABLE_ITEMS.add(i); }
        }

        public static boolean isRegistered(Item item) {
            return item != null && SPOILABLE_ITEMS.contains(item);
        }
    }

    /**
     * Placement and scheduled ticks set this block-state property, and onRemovedFoodBlock keeps
     * tracking a position only when the new state carries it.
     */
    public static final BooleanProperty SPOILED = BooleanProperty.m_61465_("spoiled");

    /**
     * Every spoilage check reads this key, setItemStackSpoilage writes it, and fromNbt puts it on
     * rebuilt stacks.
     */
    public static final String CREATED_TIME_NBT = "CreatedTime";

    // Converts the time elapsed since 'CreatedTime' into a discrete phase 0..4 where 4=spoiled; -1 if unknown
    public static int getSpoilingPhase(Level world, ItemStack stack) {
        if (world == null || stack == null) return -1;
        // A missing tag or a missing CreatedTime gives -1, which callers treat as unknown, not as
        // fresh.
        if (!stack.m_41782_() || !Objects.requireNonNull(stack.m_41783_()).m_128441_(CREATED_TIME_NBT)) return -1;
        long created = stack.m_41783_().m_128454_(CREATED_TIME_NBT);
        long current = world.m_46468_();
        long elapsed = current - created;
        // A creation tick later than the current tick counts as zero elapsed, so the phase never
        // goes negative.
        if (elapsed < 0) elapsed = 0;
        // The config value is used only when it is present and positive, otherwise 168000. For
        // example, 168000 gives 42000 ticks per phase, and 90000 elapsed gives 2.14, so phase 2;
        // 168000 or more elapsed gives 4, and the phase is capped at 4.
        long fullSpoilTicks = (ConfigInit.CONFIG != null && ConfigInit.CONFIG.fullSpoilTicks > 0) ? ConfigInit.CONFIG.fullSpoilTicks : 168000L;
        double ticksPerPhase = fullSpoilTicks / 4.0;
        if (ticksPerPhase <= 0.0) return -1;
        int phase = (int) (elapsed / ticksPerPhase);
        if (phase < 0) phase = 0;
        if (phase > 4) phase = 4;
        return phase;
    }

    // Sets spoilage time on items: uses recipe inputs if provided, otherwise current time
    public static void setItemStackSpoilage(Level world, ItemStack stack, @Nullable List<ItemStack> recipeStacks) {
        if (world == null || stack == null) return;
        if (world.f_46443_) return; // client side, no spoilage

        System.out.println("DEBUG: Attempting to set spoilage for " + stack.m_41720_().m_5524_());

        // This is the same rule as isSpoilable: m_41614_ or the SPOILING_ITEMS tag makes a stack
        // spoilable unless it has NON_SPOILING_ITEMS, while registry membership makes it spoilable
        // even with that exclusion tag.
        boolean spoilableByTag = (stack.m_41614_() || stack.m_204117_(TagInit.SPOILING_ITEMS))
                && !stack.m_204117_(TagInit.NON_SPOILING_ITEMS);
        boolean spoilableByRegistry = SpoilageRegistry.isRegistered(stack.m_41720_());

        if (!spoilableByTag && !spoilableByRegistry) {
            System.out.println("DEBUG: Item is not spoilable");
            return;
        }

        long currentTick = world.m_46468_();

        // Inputs are inherited only when there are some and freshCrafting is off; with
        // freshCrafting on, the else branch always stamps currentTick, even over an existing time.
        if (recipeStacks != null && !recipeStacks.isEmpty() && !ConfigInit.CONFIG.freshCrafting) {
            System.out.println("DEBUG: Using recipe inputs, found " + recipeStacks.size() + " inputs");

            // Find oldest input
            long chosen = currentTick;
            boolean found = false;
            // For example, inputs stamped 5000 and 3000 plus one unstamped input give 3000, so the
            // output is as old as its oldest input; null and unstamped inputs are skipped, and
            // with no stamped input the output gets currentTick.
            for (ItemStack in : recipeStacks) {
                if (in == null) continue;
                if (in.m_41782_()) {
                    assert in.m_41783_() != null;
                    if (in.m_41783_().m_128441_(CREATED_TIME_NBT)) {
                        long t = in.m_41783_().m_128454_(CREATED_TIME_NBT);
                        System.out.println("DEBUG: Found input with time: " + t);
                        if (!found || t < chosen) {
                            chosen = t;
                            found = true;
                        }
                    }
                }
            }

            // Apply time
            CompoundTag nbt = stack.m_41782_() ? stack.m_41783_() : new CompoundTag();
            assert nbt != null;
            // The existing tag is reused so its other keys survive; a new CompoundTag is made only
            // when the stack has none, and it is attached with m_41751_.
            nbt.m_128356_(CREATED_TIME_NBT, found ? chosen : currentTick);
            stack.m_41751_(nbt);

            System.out.println("DEBUG: Set spoilage time to: " + (found ? chosen : currentTick));
        } else {
            System.out.println("DEBUG: Using current time or fresh crafting");
            // An existing CreatedTime is kept unless freshCrafting is on, so calling this again on
            // a stamped stack does not reset its age.
            if (!stack.m_41782_() || !Objects.requireNonNull(stack.m_41783_()).m_128441_(CREATED_TIME_NBT) || ConfigInit.CONFIG.freshCrafting) {
                CompoundTag nbt = stack.m_41782_() ? stack.m_41783_() : new CompoundTag();
                assert nbt != null;
                nbt.m_128356_(CREATED_TIME_NBT, currentTick);
                stack.m_41751_(nbt);
                System.out.println("DEBUG: Set fresh spoilage time to: " + currentTick);
            }
        }
    }

    // Has spoilage already been set on this item?
    public static boolean hasSpoilage(ItemStack stack) {
        // Only tests whether the key is present; it checks neither spoilability nor the stored
        // value.
        if (stack == null || !stack.m_41782_()) return false;
        assert stack.m_41783_() != null;
        return stack.m_41783_().m_128441_(CREATED_TIME_NBT);
    }

    // Is this item spoilable at all (by tag or registry)?
    public static boolean isSpoilable(ItemStack stack) {
        if (stack == null) return false;
        // Keep this rule the same as the one in setItemStackSpoilage, or stacks counted as
        // spoilable here would never be stamped there.
        boolean spoilableByTag = (stack.m_41614_() || stack.m_204117_(TagInit.SPOILING_ITEMS))
                && !stack.m_204117_(TagInit.NON_SPOILING_ITEMS);
        boolean spoilableByRegistry = SpoilageRegistry.isRegistered(stack.m_41720_());
        return spoilableByTag || spoilableByRegistry;
    }

    // Overload without a world: always returns false
    public static boolean isSpoilageEqual(ItemStack a, ItemStack b) {
        if (a == null || b == null) return false;
        // Phases cannot be computed without a world; return false to avoid incorrect merges
        getSpoilingPhase(null, a);
        return false;
    }

    // Checks whether two ItemStacks are in the same spoilage phase
    public static boolean isSpoilageEqual(Level world, ItemStack a, ItemStack b) {
        if (world == null || a == null || b == null) return false;
        int pa = getSpoilingPhase(world, a);
        int pb = getSpoilingPhase(world, b);
        // An unknown phase on either side gives false, so two unstamped stacks never count as
        // equal; phases 2 and 2 give true, and 3 and 4 give false.
        if (pa < 0 || pb < 0) return false;
        return pa == pb;
    }

    // Tracks all fresh food blocks (not spoiled, still has 'CreatedTime')
    public static class FoodBlockMap extends SavedData {
        /**
         * There is one entry per position; its stack's CreatedTime decides the block's phase, and
         * a later add at the same position replaces the entry.
         */
        private final HashMap<BlockPos, ItemStack> FOOD_BLOCK_MAP = new HashMap<>();

        /**
         * Writes flat keys suffixed with a running count, and skipped entries do not use up an
         * index, so indices run from 0 to count-1 with no gaps, which fromNbt depends on; for
         * example, three entries where the middle one has no time are written as indices 0 and 1
         * with a size of 2.
         */
        public CompoundTag m_7176_(CompoundTag nbt) {
            Iterator<Map.Entry<BlockPos, ItemStack>> iterator = FOOD_BLOCK_MAP.entrySet().iterator();

            int count = 0;

            while (iterator.hasNext()) { // While there are blocks in the HashMap to iterate through
                Map.Entry<BlockPos, ItemStack> entry = iterator.next(); // Entry
                ItemStack val = entry.getValue();

                // Skip entries without a spoilage time
                if (val == null || !val.m_41782_()) continue;
                assert val.m_41783_() != null;
                if (!val.m_41783_().m_128441_(CREATED_TIME_NBT)) continue;

                // Record a unique index for each block recorded
                BlockPos p = entry.getKey();
                nbt.m_128405_("FoodBlockX" + count, p.m_123341_());
                nbt.m_128405_("FoodBlockY" + count, p.m_123342_());
                nbt.m_128405_("FoodBlockZ" + count, p.m_123343_());
                nbt.m_128356_("FoodBlockCreated" + count, val.m_41783_().m_128454_(CREATED_TIME_NBT));
                nbt.m_128359_("FoodBlockItem" + count, val.m_41720_().m_5524_());
                count++;
            }

            // Size is the number of entries actually written
            nbt.m_128405_("FoodBlockMapSize", count);

            return nbt;
        }

        public static FoodBlockMap fromNbt(ServerLevel world, CompoundTag nbt) {
            FoodBlockMap foodBlockMap = new FoodBlockMap();

            // Exactly size entries are read back by index, so any key above size-1 is ignored.
            int size = nbt.m_128451_("FoodBlockMapSize");

            for (int i = 0; i < size; i++) {
                int x = nbt.m_128451_("FoodBlockX" + i);
                int y = nbt.m_128451_("FoodBlockY" + i);
                int z = nbt.m_128451_("FoodBlockZ" + i);
                long created = nbt.m_128454_("FoodBlockCreated" + i);

                // Each entry is rebuilt as a stack of Items.f_42410_ that carries only
                // CreatedTime, which is the only thing getSpoilingPhase reads.
                ItemStack itemStack = new ItemStack(Items.f_42410_); // New phantom stack with custom spoiled block info
                CompoundTag stackNbt = new CompoundTag();
                stackNbt.m_128356_(SpoiledUtilTime.CREATED_TIME_NBT, created);
                itemStack.m_41751_(stackNbt);

                foodBlockMap.FOOD_BLOCK_MAP.put(new BlockPos(x, y, z), itemStack);
            }

            return foodBlockMap;
        }

        /**
         * Stores the given stack as it is, replacing any entry at pos, and calls m_77762_ on every
         * add.
         */
        public void addFoodBlock(BlockPos pos, ItemStack stack) {
            FOOD_BLOCK_MAP.put(pos, stack);

            m_77762_();
        }

        /**
         * m_77762_ runs only when an entry existed, so removing a position that is not tracked
         * does nothing.
         */
        public void removeFoodBlock(BlockPos pos) {
            if (FOOD_BLOCK_MAP.containsKey(pos)) {
                FOOD_BLOCK_MAP.remove(pos);
                m_77762_();
            }
        }

        /**
         * Returns the map itself, so edits made through it skip the m_77762_ call that add and
         * remove make.
         */
        public HashMap<BlockPos, ItemStack> getFoodBlockMap() {
            return FOOD_BLOCK_MAP;
        }

        // Stop tracking a removed block unless it was replaced by a food block that isn't fully spoiled
        public static void onRemovedFoodBlock(Level world, BlockPos pos, @Nullable BlockState newState) {
            if (!(world instanceof ServerLevel)) return;
            // The cast assumes every ServerLevel implements ServerWorldAccess; the placement and
            // tick methods cast the same way.
            ServerWorldAccess swa = (ServerWorldAccess) world;
            if (swa.deprive$getFoodBlockMap().getFoodBlockMap().containsKey(pos)) {
                ItemStack saved = swa.deprive$getFoodBlockMap().getFoodBlockMap().get(pos);
                // A saved stack with no CreatedTime gives -1, which passes the check against 4, so
                // it stays tracked.
                if (newState != null && !newState.m_60795_() && newState.m_61138_(SPOILED) && getSpoilingPhase(world, saved) < 4) return;
                swa.deprive$getFoodBlockMap().removeFoodBlock(pos);
            }
        }

        // Runs on placement of food blocks
        public static void onPlacedFoodBlock(Level world, BlockPos pos, BlockState state, ItemStack itemStack) {
            if (world.m_5776_()) return;
            // An unstamped stack gives -1 and is tracked as fresh; a stack at phase 4 is marked
            // spoiled and never added.
            int spoiledPhase = getSpoilingPhase(world, itemStack);
            if (spoiledPhase >= 4) {
                world.m_46597_(pos, state.m_61124_(SPOILED, true));
            } else {
                ((ServerWorldAccess) world).deprive$getFoodBlockMap().addFoodBlock(pos, itemStack);
                // Clears SPOILED left on the incoming state, so a fresh placement does not show as
                // spoiled.
                if (state.m_61143_(SPOILED)) world.m_46597_(pos, state.m_61124_(SPOILED, false));
            }
        }

        // Runs on scheduled tick for a tracked food block
        public static void scheduledTickFoodBlock(Level world, BlockPos pos, BlockState state) {
            if (!(world instanceof ServerLevel)) return;
            ServerWorldAccess swa = (ServerWorldAccess) world;
            if (swa.deprive$getFoodBlockMap().getFoodBlockMap().containsKey(pos)) {
                int spoiledPhase = getSpoilingPhase(world, swa.deprive$getFoodBlockMap().getFoodBlockMap().get(pos));
                // Below phase 4 the block and its entry stay as they are; at phase 4 the block is
                // marked and the entry dropped, so later ticks at this position do nothing.
                if (spoiledPhase >= 4) {
                    world.m_46597_(pos, state.m_61124_(SPOILED, true));
                    swa.deprive$getFoodBlockMap().removeFoodBlock(pos);
                }
            }
        }
    }
}
