package com.example.armourdurabilityhud;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_638;
import net.minecraft.class_746;

/** Starts the mod once per test run as the game does, and sets the game up afresh for each test. */
final class TestGame {
    static final String SETTINGS = "config/appulsarmourhud.properties";
    static final class_310 CLIENT = class_310.method_1551();
    static final List<String> CHAT = new ArrayList<>();
    static final Path START_DIR;
    static final String START_OUTPUT;
    /** Whether the HUD showed right after a start from saved settings that hide it. */
    static final boolean START_HUD_ENABLED;

    static {
        try {
            // Runs once, when a test first touches TestGame, so the mod starts a single time per
            // run.
            START_DIR = Files.createTempDirectory("game");
            Files.createDirectories(START_DIR.resolve("config"));
            // Hiding the HUD here lets the start test see that saved settings are applied.
            Files.writeString(START_DIR.resolve(SETTINGS), "hudEnabled=false\n");
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
        // Set before starting the mod, which reads its settings from the game directory.
        System.setProperty("fabric.gameDir", START_DIR.toString());
        PrintStream console = System.out;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        System.setOut(new PrintStream(output, true));
        new ArmourDurabilityHudClient().onInitializeClient();
        System.setOut(console);
        START_OUTPUT = output.toString();
        START_HUD_ENABLED = ArmourDurabilityHudClient.isHudEnabled();
    }

    private TestGame() {
    }

    /** Moves to a fresh game directory with these settings, shows the HUD and joins a world wearing nothing. */
    static Path reset(String settings) throws IOException {
        Path dir = Files.createTempDirectory("game");
        System.setProperty("fabric.gameDir", dir.toString());
        Files.createDirectories(dir.resolve("config"));
        Files.writeString(dir.resolve(SETTINGS), settings);
        ArmourHudConfig.load();
        // An earlier test may have left the HUD hidden.
        if (!ArmourDurabilityHudClient.isHudEnabled()) {
            ArmourDurabilityHudClient.toggleHud();
        }
        CHAT.clear();
        // Messages sent to this player land in CHAT, which the tests compare.
        CLIENT.field_1724 = new class_746(CHAT::add);
        CLIENT.field_1687 = new class_638();
        CLIENT.field_1690.field_1842 = false;
        return dir;
    }

    static String savedSettings(Path dir) throws IOException {
        return Files.readString(dir.resolve(SETTINGS));
    }

    /** Presses a key by its GLFW code and runs one client tick. */
    static void pressAndTick(int code) {
        KeyBindingHelper.press(code);
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(CLIENT);
    }

    /** Draws one HUD frame at this scaled size and returns its draw calls. */
    static List<String> frame(int width, int height) {
        // The renderer positions the slots from this scaled size, so it is set before drawing.
        CLIENT.method_22683().setScaledSize(width, height);
        List<String> lines = new ArrayList<>();
        class_332 context = new class_332(lines::add);
        // The tick counter is null here, so the HUD element must not use it.
        HudElementRegistry.ELEMENTS.values().forEach(element -> element.render(context, null));
        return lines;
    }
}
