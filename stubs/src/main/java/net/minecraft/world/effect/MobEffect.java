// Stand-in for the host's effects.
package net.minecraft.world.effect;

public record MobEffect(String name) {
}
