// Stand-in for the host's compound tag: named longs, ints and strings, written to bytes through a
// FriendlyByteBuf.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.FriendlyByteBuf;

public class CompoundTag {
    private final Map<String, Object> tags = new HashMap<>();

    public void m_128356_(String key, long value) {
        tags.put(key, value);
    }

    public void m_128359_(String key, String value) {
        tags.put(key, value);
    }

    public void m_128405_(String key, int value) {
        tags.put(key, value);
    }

    public boolean m_128441_(String key) {
        return tags.containsKey(key);
    }

    public int m_128451_(String key) {
        return tags.get(key) instanceof Number n ? n.intValue() : 0;
    }

    public long m_128454_(String key) {
        return tags.get(key) instanceof Number n ? n.longValue() : 0L;
    }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        copy.tags.putAll(tags);
        return copy;
    }

    /**
     * Writes an int count, then for each entry its name, an int type id (4 long, 3 int, 8 string,
     * as in NBT) and its value; the NBT format uses a type byte and an end tag instead.
     */
    public void write(FriendlyByteBuf buf) {
        buf.writeInt(tags.size());
        tags.forEach((key, value) -> {
            buf.writeUtf(key);
            if (value instanceof Long l) { buf.writeInt(4); buf.writeLong(l); }
            else if (value instanceof Integer i) { buf.writeInt(3); buf.writeInt(i); }
            else { buf.writeInt(8); buf.writeUtf((String) value); }
        });
    }

    public static CompoundTag read(FriendlyByteBuf buf) {
        CompoundTag tag = new CompoundTag();
        for (int size = buf.readInt(); size > 0; size--) {
            String key = buf.readUtf();
            int type = buf.readInt();
            tag.tags.put(key, type == 4 ? (Object) buf.readLong() : type == 3 ? (Object) buf.readInt() : buf.readUtf());
        }
        return tag;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CompoundTag tag && tags.equals(tag.tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }

    @Override
    public String toString() {
        return tags.toString();
    }
}
