// Stand-in for Minecraft.
package net.minecraft.util.text;

public enum TextFormatting {
    GRAY, GREEN, AQUA;

    @Override
    public String toString() {
        return "\u00a7" + "7ab".charAt(ordinal());
    }
}
