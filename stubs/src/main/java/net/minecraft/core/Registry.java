// Stand-in for the host's registry type, named by registry keys.
package net.minecraft.core;

public interface Registry<T> {
}
