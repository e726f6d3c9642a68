/*
 * Checks the one mod start that TestGame runs when first used, which begins from saved settings
 * that hide the HUD.
 */
package com.example.armourdurabilityhud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import org.junit.jupiter.api.Test;

class ArmourDurabilityHudClientTest {
    @Test
    void startLoadsSavedVisibilityRegistersTheHudAndSaysItLoaded() {
        assertTrue(TestGame.START_OUTPUT.contains("[Appuls Armour HUD] Loaded for Minecraft 1.21.11."));
        assertFalse(TestGame.START_HUD_ENABLED);
        // Registry ids print as namespace:path, so this asserts that exactly one element is
        // registered.
        assertEquals("[appulsarmourhud:armour_hud]", HudElementRegistry.ELEMENTS.keySet().toString());
    }
}
