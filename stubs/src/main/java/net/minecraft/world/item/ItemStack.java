// Stand-in for the host's item stacks: an item, a count, damage and an optional tag.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(Items.AIR, 0);
    private final Item item;
    private int count;
    private int damage;
    @Nullable
    private CompoundTag tag;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean m_41619_() {
        return item == Items.AIR || count <= 0;
    }

    public Item m_41720_() {
        return m_41619_() ? Items.AIR : item;
    }

    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        copy.tag = tag == null ? null : tag.copy();
        return copy;
    }

    public int getCount() {
        return count;
    }

    public void m_41764_(int count) {
        this.count = count;
    }

    public void shrink(int amount) {
        count -= amount;
    }

    public boolean m_41782_() {
        return tag != null;
    }

    @Nullable
    public CompoundTag m_41783_() {
        return tag;
    }

    public void m_41751_(@Nullable CompoundTag tag) {
        this.tag = tag;
    }

    public int m_41773_() {
        return damage;
    }

    public void m_41721_(int damage) {
        // Damage is kept in its own field here, so the tag comparison in the last method ignores
        // it; in Minecraft damage is stored in the stack's tag and is compared with it.
        this.damage = Math.max(0, damage);
    }

    public int m_41776_() {
        return item.getMaxDamage();
    }

    public boolean m_150930_(Item item) {
        return m_41720_() == item;
    }

    public boolean m_204117_(TagKey<Item> tag) {
        return tag.contains(m_41720_());
    }

    public boolean m_41614_() {
        return m_41720_().isEdible();
    }

    public Component getHoverName() {
        return Component.m_237115_(m_41720_().m_5524_());
    }

    /** The stack's name first. */
    public List<Component> getTooltipLines(@Nullable Player player, TooltipFlag flag) {
        // Only the name line is given here; Minecraft also adds the item's own lines and other
        // details.
        List<Component> lines = new ArrayList<>();
        lines.add(getHoverName());
        return lines;
    }

    public static boolean isSameItemSameTags(ItemStack stack, ItemStack other) {
        return stack.m_150930_(other.m_41720_()) && Objects.equals(stack.tag, other.tag);
    }
}
