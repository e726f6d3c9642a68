/*
 * Checks how the settings loader reads, trims and falls back on values, and that it writes a
 * default file when none exists.
 */
package com.example.armourdurabilityhud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class ArmourHudConfigTest {
    @Test
    void malformedValuesFallBackAndPaddedSidesParse() throws Exception {
        Path dir = TestGame.reset("");
        // yes is not a boolean, so the HUD stays enabled, and the space before left is trimmed
        // away.
        Files.writeString(dir.resolve(TestGame.SETTINGS), "hudEnabled=yes\nhudSide= left\n");
        ArmourHudConfig.load();
        assertTrue(ArmourHudConfig.isHudEnabled());
        assertEquals(ArmourHudConfig.HudSide.LEFT, ArmourHudConfig.getHudSide());

        // Case is ignored for FALSE, while the unknown side up gives RIGHT.
        Files.writeString(dir.resolve(TestGame.SETTINGS), "hudEnabled=FALSE\nhudSide=up\n");
        ArmourHudConfig.load();
        assertFalse(ArmourHudConfig.isHudEnabled());
        assertEquals(ArmourHudConfig.HudSide.RIGHT, ArmourHudConfig.getHudSide());
    }

    @Test
    void aMissingFileIsCreatedWithTheDefaults() throws Exception {
        TestGame.reset("");
        // This directory has no config folder, so load has to create both the folder and the file.
        Path dir = Files.createTempDirectory("game");
        System.setProperty("fabric.gameDir", dir.toString());
        ArmourHudConfig.load();
        String settings = TestGame.savedSettings(dir);
        assertTrue(settings.contains("hudEnabled=true") && settings.contains("hudSide=RIGHT"));
    }
}
