// Stand-in for the host's text colours.
package net.minecraft;

public enum ChatFormatting {
    GREEN, YELLOW, GOLD, RED, DARK_RED, GRAY
}
