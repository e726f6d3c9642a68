package net.minecraft;

/** Stand-in for Minecraft's MinecraftClient: the one client with its player, world, options, text renderer and window. */
public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    /** The player; null on the title screen. */
    public class_746 field_1724;
    /** The world; null on the title screen. */
    public class_638 field_1687;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    private final class_1041 window = new class_1041();

    private class_310() {
    }

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public class_1041 method_22683() {
        return window;
    }
}
