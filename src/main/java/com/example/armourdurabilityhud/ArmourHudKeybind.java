package com.example.armourdurabilityhud;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_3675;

/**
 * Keybind registration.
 *
 * <p>Two independently rebindable controls: the visibility toggle and a side-switch
 * bind that moves the HUD between LEFT and RIGHT.</p>
 */
@Environment(EnvType.CLIENT)
public final class ArmourHudKeybind {
    private ArmourHudKeybind() {
    }

    // Main visibility toggle keybind.
    private static class_304 toggleHudKey;

    // Switches the HUD between its left and right anchor positions.
    private static class_304 switchSideKey;

    /** Registers all keybinds and attaches handler logic to client tick events. */
    public static void register() {
        // Standard client-side keybinding registration API for Fabric; default key H.
        toggleHudKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.appulsarmourhud.toggle",
                class_3675.class_307.field_1668,
                72,
                class_304.class_11900.field_62556
        ));

        // Side-switch keybind; default key J.
        switchSideKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.appulsarmourhud.switch_side",
                class_3675.class_307.field_1668,
                74,
                class_304.class_11900.field_62556
        ));

        // Poll keybinds once per client tick and trigger actions from input state.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Drains every queued press this tick, so two quick presses toggle twice and end on
            // the original state.
            while (toggleHudKey.method_1436()) {
                boolean enabled = ArmourDurabilityHudClient.toggleHud();

                // Provide immediate in-game confirmation for the selected state.
                if (client.field_1724 != null) {
                    // The player can be absent, e.g. on the title screen; the toggle still applies
                    // and persists, only the chat message is skipped.
                    client.field_1724.method_7353(class_2561.method_43470(
                            enabled ? "Armour HUD enabled" : "Armour HUD disabled"), false);
                }
            }

            // Handled after the visibility toggle, so with both pressed in one tick the side
            // changes even if the HUD was just hidden.
            while (switchSideKey.method_1436()) {
                // Toggles the HUD between left and right and persists the new position.
                ArmourHudConfig.HudSide side = ArmourHudConfig.toggleHudSide();

                // Provide immediate in-game confirmation of the new position.
                if (client.field_1724 != null) {
                    // The false argument sends the text to chat rather than the action bar.
                    client.field_1724.method_7353(class_2561.method_43470(
                            "Armour HUD moved to the " + side.displayName()), false);
                }
            }
        });
    }
}
