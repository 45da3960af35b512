// Stand-in for the host's loot tables: each fill generates copies of the table's stacks and puts
// them, shuffled by the seed, into the container's first slots.
package net.minecraft.world.level.storage.loot;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectListIterator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.util.RandomSource;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class LootTable {
    private final List<ItemStack> stacks;

    public LootTable(ItemStack... stacks) {
        this.stacks = List.of(stacks);
    }

    public ObjectArrayList<ItemStack> getRandomItems(LootContext context) {
        ObjectArrayList<ItemStack> loot = new ObjectArrayList<>();
        stacks.forEach(stack -> loot.add(stack.m_41777_()));
        return loot;
    }

    public void fill(Container container, LootParams params, long seed) {
        LootContext context = new LootContext(params);
        ObjectArrayList<ItemStack> loot = this.getRandomItems(context);
        RandomSource random = RandomSource.create(seed);
        List<ItemStack> shuffled = new ArrayList<>(loot);
        // The shuffled loot goes into slots 0, 1, 2 and so on here; Minecraft puts it in random
        // empty slots and may split stacks among them.
        for (int i = shuffled.size() - 1; i > 0; i--) Collections.swap(shuffled, i, random.m_188503_(i + 1));
        ObjectListIterator<ItemStack> iterator = new ObjectArrayList<>(shuffled).iterator();
        while (iterator.hasNext()) {
            ItemStack itemStack = iterator.next();
            if (itemStack.m_41619_()) {
                container.m_6836_(iterator.previousIndex(), ItemStack.f_41583_);
            } else {
                container.m_6836_(iterator.previousIndex(), itemStack);
            }
        }
    }
}
