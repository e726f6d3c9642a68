package net.minecraft;

import java.util.function.Consumer;

/** Stand-in for Minecraft's DrawContext: writes one line per draw call to its output. */
public class class_332 {
    private final Consumer<String> output;

    public class_332(Consumer<String> output) {
        this.output = output;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int argb) {
        output.accept(String.format("fill %d %d %d %d #%08X", x1, y1, x2, y2, argb));
    }

    public void method_51427(class_1799 stack, int x, int y) {
        // Draws no item model; only the stack's name and position are recorded.
        output.accept("item " + stack + " " + x + " " + y);
    }

    public void method_51433(class_327 textRenderer, String text, int x, int y, int argb, boolean shadow) {
        output.accept(String.format("text %s %d %d #%08X%s", text, x, y, argb, shadow ? " shadow" : ""));
    }
}
