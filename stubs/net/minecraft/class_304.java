package net.minecraft;

/** Stand-in for Minecraft's KeyBinding: counts the queued presses of its GLFW key code. */
public class class_304 {
    private final int code;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, class_11900 category) {
        this.code = code;
    }

    /** Takes one queued press off, if there is one. */
    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }

    /** Queues one press if this binding is bound to the GLFW key code; returns whether it is. */
    public boolean press(int keyCode) {
        if (keyCode != code) {
            return false;
        }
        timesPressed++;
        return true;
    }

    /** Stand-in for KeyBinding.Category: the group a binding is listed under. */
    public static final class class_11900 {
        public static final class_11900 field_62556 = new class_11900();

        private class_11900() {
        }
    }
}
