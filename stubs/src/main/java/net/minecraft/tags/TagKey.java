// Stand-in for the host's tag keys, with the values the host's data packs bind to each.
package net.minecraft.tags;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
    private static final Map<TagKey<?>, Set<?>> BOUND = new HashMap<>();

    public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return new TagKey<>(registry, location);
    }

    /** What a data pack does: sets the values of this tag. */
    @SafeVarargs
    public final void bind(T... values) {
        BOUND.put(this, Set.of(values));
    }

    public boolean contains(T value) {
        return BOUND.getOrDefault(this, Set.of()).contains(value);
    }
}
