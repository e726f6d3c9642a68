package net.minecraft;

/** Stand-in for Minecraft's GameOptions. */
public class class_315 {
    /** Whether F1 hides the HUD. */
    public boolean field_1842;
}
