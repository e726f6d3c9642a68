package com.example.armourdurabilityhud;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Appuls Armour HUD client mod entry point.
 */
@Environment(EnvType.CLIENT)
public final class ArmourDurabilityHudClient implements ClientModInitializer {
    public static final String MOD_ID = "appulsarmourhud";

    // Runtime HUD state, read by the renderer every frame.
    private static boolean hudEnabled = true;

    @Override
    public void onInitializeClient() {
        // Initialise configuration before registering keybinds or HUD rendering.
        ArmourHudConfig.load();
        // The config is loaded just above, so this static starts from the persisted value rather
        // than the default true.
        hudEnabled = ArmourHudConfig.isHudEnabled();

        // Registered after the config load so the first toggle inverts the persisted state.
        ArmourHudKeybind.register();

        ArmourHudRenderer.register();

        System.out.println("[Appuls Armour HUD] Loaded for Minecraft 1.21.11.");
    }

    public static boolean isHudEnabled() {
        return hudEnabled;
    }

    /**
     * Toggles HUD visibility.
     * @return the new HUD visibility state.
     */
    public static boolean toggleHud() {
        // Only this method flips the flag, and it writes through to the config so the two copies
        // stay equal.
        hudEnabled = !hudEnabled;

        // HUD visibility is persisted.
        ArmourHudConfig.setHudEnabled(hudEnabled);
        return hudEnabled;
    }
}
