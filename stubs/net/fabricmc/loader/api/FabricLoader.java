package net.fabricmc.loader.api;

import java.nio.file.Path;

/**
 * Stand-in for Fabric Loader's FabricLoader: the config folder lies in the game directory that the
 * launcher sets in the {@code fabric.gameDir} system property, else in the working directory.
 */
public interface FabricLoader {
    static FabricLoader getInstance() {
        return () -> Path.of(System.getProperty("fabric.gameDir", "")).resolve("config");
    }

    Path getConfigDir();
}
