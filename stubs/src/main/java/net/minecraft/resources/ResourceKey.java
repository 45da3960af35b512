// Stand-in for the host's registry key.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation location) {
}
