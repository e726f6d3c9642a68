/*
 * Drives the two key bindings through TestGame.pressAndTick, which queues a press and runs one
 * end-of-tick event. Each key changes a setting and writes it to the settings file. When there is
 * a player, it also reports the change in chat.
 */
package com.example.armourdurabilityhud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

class ArmourHudKeybindTest {
    /**
     * These are the GLFW key codes for H and J, equal to their upper-case character codes.
     */
    private static final int KEY_H = 72;
    private static final int KEY_J = 74;

    @Test
    void keyHHidesTheHudSavesItAndSaysSo() throws Exception {
        Path dir = TestGame.reset("");
        TestGame.pressAndTick(KEY_H);
        assertFalse(ArmourDurabilityHudClient.isHudEnabled());
        assertTrue(TestGame.savedSettings(dir).contains("hudEnabled=false"));
        assertEquals(List.of("[chat] Armour HUD disabled"), TestGame.CHAT);
    }

    @Test
    void keyJMovesTheHudSavesItAndSaysSo() throws Exception {
        // Starting on the right, one J press moves the HUD to the left.
        Path dir = TestGame.reset("hudSide=RIGHT");
        TestGame.pressAndTick(KEY_J);
        assertEquals(ArmourHudConfig.HudSide.LEFT, ArmourHudConfig.getHudSide());
        assertTrue(TestGame.savedSettings(dir).contains("hudSide=LEFT"));
        assertEquals(List.of("[chat] Armour HUD moved to the left"), TestGame.CHAT);
    }

    @Test
    void withNoPlayerBothKeysStillApplyAndSaveButSendNoChat() throws Exception {
        Path dir = TestGame.reset("");
        // Clearing the player, as on the title screen, leaves no one to receive the chat line, but
        // the settings still change.
        TestGame.CLIENT.field_1724 = null;
        TestGame.pressAndTick(KEY_H);
        TestGame.pressAndTick(KEY_J);
        assertFalse(ArmourDurabilityHudClient.isHudEnabled());
        assertTrue(TestGame.savedSettings(dir).contains("hudEnabled=false"));
        assertTrue(TestGame.savedSettings(dir).contains("hudSide=LEFT"));
        assertTrue(TestGame.CHAT.isEmpty());
    }
}
