package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_304;

/** Stand-in for Fabric API's KeyBindingHelper: keeps the registered key bindings so that key presses reach them. */
public final class KeyBindingHelper {
    private static final List<class_304> BINDINGS = new ArrayList<>();

    private KeyBindingHelper() {
    }

    public static class_304 registerKeyBinding(class_304 binding) {
        BINDINGS.add(binding);
        return binding;
    }

    /** Queues one press of a GLFW key code on each binding bound to it; returns whether any was. */
    public static boolean press(int code) {
        boolean bound = false;
        for (class_304 binding : BINDINGS) {
            bound |= binding.press(code);
        }
        return bound;
    }
}
