package net.minecraft;

/** Stand-in for Minecraft's InputUtil. */
public class class_3675 {
    private class_3675() {
    }

    /** Stand-in for InputUtil.Type: the kind of input a key code names. */
    public enum class_307 {
        field_1668
    }
}
