package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_2960;

/** Stand-in for Fabric API's HudElementRegistry: keeps the HUD elements in drawing order. */
public interface HudElementRegistry {
    /** The registered elements, first drawn first; the launcher draws them each frame. */
    Map<class_2960, HudElement> ELEMENTS = new LinkedHashMap<>();

    static void addLast(class_2960 id, HudElement element) {
        ELEMENTS.put(id, element);
    }
}
