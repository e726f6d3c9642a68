package net.minecraft;

/** Stand-in for Minecraft's TextRenderer: a fixed advance per character. */
public class class_327 {
    /**
     * Minecraft's glyph widths vary.
     */
    private static final int CHARACTER_WIDTH = 6;

    public int method_1727(String text) {
        return text.length() * CHARACTER_WIDTH;
    }
}
