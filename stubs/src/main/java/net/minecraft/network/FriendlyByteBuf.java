// Stand-in for the host's packet buffer: ints, longs, strings and item stacks (item id, count, tag)
// as bytes, read back in the order they were written.
package net.minecraft.network;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class FriendlyByteBuf {
    /**
     * Fixed at 64 KiB, so writing past it throws BufferOverflowException, where the host's Netty
     * buffer grows.
     */
    private final ByteBuffer bytes = ByteBuffer.allocate(1 << 16);
    private int readerIndex;

    public FriendlyByteBuf writeInt(int value) {
        bytes.putInt(value);
        return this;
    }

    public int readInt() {
        int value = bytes.getInt(readerIndex);
        readerIndex += 4;
        return value;
    }

    public FriendlyByteBuf writeLong(long value) {
        bytes.putLong(value);
        return this;
    }

    public long readLong() {
        long value = bytes.getLong(readerIndex);
        readerIndex += 8;
        return value;
    }

    /**
     * The length is a plain int here; the host writes a VarInt and caps strings at 32767 chars.
     */
    public FriendlyByteBuf writeUtf(String value) {
        byte[] utf = value.getBytes(StandardCharsets.UTF_8);
        writeInt(utf.length);
        bytes.put(utf);
        return this;
    }

    public String readUtf() {
        int length = readInt();
        String value = new String(bytes.array(), readerIndex, length, StandardCharsets.UTF_8);
        readerIndex += length;
        return value;
    }

    public FriendlyByteBuf m_130055_(ItemStack stack) {
        if (stack.m_41619_()) return writeInt(0);
        writeInt(stack.getCount());
        writeUtf(ForgeRegistries.ITEMS.getKey(stack.m_41720_()).toString());
        writeInt(stack.m_41782_() ? 1 : 0);
        if (stack.m_41782_()) stack.m_41783_().write(this);
        return this;
    }

    public ItemStack m_130267_() {
        int count = readInt();
        if (count == 0) return ItemStack.f_41583_;
        ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(ResourceLocation.parse(readUtf())), count);
        if (readInt() == 1) stack.m_41751_(CompoundTag.read(this));
        return stack;
    }
}
