package net.minecraft;

/** Stand-in for Minecraft's Window: its scaled size. */
public class class_1041 {
    private int scaledWidth;
    private int scaledHeight;

    public int method_4486() {
        return scaledWidth;
    }

    public int method_4502() {
        return scaledHeight;
    }

    /** Resizes the window to this scaled size. */
    public void setScaledSize(int width, int height) {
        scaledWidth = width;
        scaledHeight = height;
    }
}
