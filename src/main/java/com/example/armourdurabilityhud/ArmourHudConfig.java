package com.example.armourdurabilityhud;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;
import java.util.Properties;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

/**
 * Persistent, runtime-editable HUD configuration stored as a Java properties file
 * in the Fabric configuration directory.
 */
@Environment(EnvType.CLIENT)
public final class ArmourHudConfig {
    /** Configuration filename in Fabric's config directory. */
    private static final String FILE_NAME = ArmourDurabilityHudClient.MOD_ID + ".properties";

    /** The two anchor positions available for the HUD. */
    @Environment(EnvType.CLIENT)
    public enum HudSide {
        LEFT, RIGHT;

        /** Toggles between LEFT and RIGHT, used by the side-switch keybind. */
        public HudSide opposite() {
            return this == LEFT ? RIGHT : LEFT;
        }

        /** Lowercase display label used in chat feedback. */
        public String displayName() {
            return name().toLowerCase(Locale.ROOT);
        }
    }

    // Runtime configuration values.
    private static boolean hudEnabled = true;
    /**
     * Default side; also the fallback for unparsable or unreadable side values.
     */
    private static HudSide hudSide = HudSide.RIGHT;

    private ArmourHudConfig() {
    }

    /** Loads configuration, creating a default file when configuration is absent. */
    public static void load() {
        Path path = getPath();

        // Create default configuration on first run.
        if (!Files.isRegularFile(path)) {
            // Writes the current defaults, so a missing file is created with hudEnabled=true and
            // hudSide=RIGHT.
            save();
            return;
        }

        Properties properties = new Properties();

        try (BufferedReader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
            properties.load(reader);

            hudEnabled = readBoolean(properties, "hudEnabled", true);

            try {
                // Trimmed and uppercased, so " left" and "Left" both parse; any other name throws
                // and falls back to RIGHT.
                hudSide = HudSide.valueOf(
                        properties.getProperty("hudSide", "RIGHT").trim().toUpperCase(Locale.ROOT));
            } catch (IllegalArgumentException exception) {
                hudSide = HudSide.RIGHT;
            }
        } catch (IOException exception) {
            // Fall back to defaults.
            hudEnabled = true;
            // A failed read resets both values, even one already parsed before the failure.
            hudSide = HudSide.RIGHT;
            System.err.println("[Appuls Armour HUD] Config read failed: " + exception.getMessage());
        }
    }

    public static boolean isHudEnabled() {
        return hudEnabled;
    }

    public static HudSide getHudSide() {
        return hudSide;
    }

    /** Updates and persists visibility, used by the toggle keybind. */
    public static void setHudEnabled(boolean enabled) {
        hudEnabled = enabled;
        // Every change rewrites the whole file; a failed write is only logged, so the in-memory
        // value still changes.
        save();
    }

    /** Toggles between LEFT and RIGHT, persists the new value, and returns it for chat feedback. */
    public static HudSide toggleHudSide() {
        hudSide = hudSide.opposite();
        save();
        return hudSide;
    }

    /** Reads a boolean property, falling back to {@code fallback} for missing or malformed values. */
    private static boolean readBoolean(Properties properties, String key, boolean fallback) {
        String value = properties.getProperty(key);
        if (value == null) {
            return fallback;
        }

        // Accept only an explicit boolean value; fallback covers malformed lines.
        if (value.trim().equalsIgnoreCase("true")) {
            return true;
        }

        if (value.trim().equalsIgnoreCase("false")) {
            return false;
        }

        // Values such as "yes" or "1" count as malformed and yield the fallback, not false.
        return fallback;
    }

    /** Writes the current state to disk. */
    private static void save() {
        Path path = getPath();
        Properties properties = new Properties();
        properties.setProperty("hudEnabled", Boolean.toString(hudEnabled));
        properties.setProperty("hudSide", hudSide.name());

        try {
            // Creates the config directory if absent; without it the writer would fail on a fresh
            // setup.
            Files.createDirectories(path.getParent());
            try (BufferedWriter writer = Files.newBufferedWriter(path, StandardCharsets.UTF_8)) {
                // Properties.store writes both keys plus a comment header and timestamp line,
                // replacing the file contents.
                properties.store(writer, "Appuls Armour HUD configuration");
            }
        } catch (IOException exception) {
            System.err.println("[Appuls Armour HUD] Config save failed: " + exception.getMessage());
        }
    }

    /** Returns the configuration file path in Fabric's config directory. */
    private static Path getPath() {
        // Resolved on each call rather than cached.
        return FabricLoader.getInstance().getConfigDir().resolve(FILE_NAME);
    }
}
