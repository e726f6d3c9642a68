/*
 * Checks the renderer through the draw calls that TestGame.frame records. Each worn stack gets a
 * 22-pixel slot of three nested fills, with the item inset by 3. Damageable stacks also get a
 * 14-pixel bar and a centred percentage.
 */
package com.example.armourdurabilityhud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_638;
import org.junit.jupiter.api.Test;

class ArmourHudRendererTest {
    private static void wear(class_1304 slot, String item, int maxDamage, int damage) {
        TestGame.CLIENT.field_1724.armour.put(slot, new class_1799(item, maxDamage, damage));
    }

    @Test
    void drawsOffhandThenArmourRightOfTheHotbarWithDurability() throws Exception {
        TestGame.reset("");
        wear(class_1304.field_6169, "diamond_helmet", 363, 100);
        TestGame.CLIENT.field_1724.offhand = new class_1799("totem", 0, 0);
        // At width 427 the centre is 213, so the row starts 93 to the right, at 306. The helmet
        // keeps 263 of 363 points, which is 72%, so the bar fills 10 of its 14 pixels. The
        // 18-pixel-wide text is centred at 330.
        assertEquals(List.of(
                "fill 306 218 328 240 #DD202020",
                "fill 307 219 327 239 #DD8A8A8A",
                "fill 308 220 326 238 #CC101010",
                "item totem 309 221",
                "fill 328 218 350 240 #DD202020",
                "fill 329 219 349 239 #DD8A8A8A",
                "fill 330 220 348 238 #CC101010",
                "item diamond_helmet 331 221",
                "fill 332 221 346 223 #FF181818",
                "fill 332 221 342 223 #FF45D24B",
                "text 72% 330 232 #FFFFFFFF shadow"), TestGame.frame(427, 240));
    }

    @Test
    void placesLeftFlipsWhenTheSideDoesNotFitAndCentresHigherWhenNeitherFits() throws Exception {
        TestGame.reset("hudSide=LEFT");
        wear(class_1304.field_6166, "boots", 0, 0);
        // On the left, the slot ends 93 left of centre: 213 − 93 = 120.
        assertEquals("fill 98 218 120 240 #DD202020", TestGame.frame(427, 240).get(0));
        // At width 233 the left slot would start at 116 − 93 − 22 = 1 and is not placed there,
        // while the right one, 209 to 231, fits.
        assertEquals("fill 209 218 231 240 #DD202020", TestGame.frame(233, 240).get(0));
        // At width 200 neither side fits, so the slot is centred on 100 and raised 24 pixels.
        assertEquals("fill 89 194 111 216 #DD202020", TestGame.frame(200, 240).get(0));
    }

    @Test
    void marksAStackBelowThirtyPercentCritical() throws Exception {
        TestGame.reset("");
        wear(class_1304.field_6174, "chestplate", 100, 80);
        List<String> lines = TestGame.frame(427, 240);
        assertEquals("fill 307 219 327 239 #FFFF3030", lines.get(1));
        // Only 20 of 100 points remain, so the border and bar turn red. The bar fills 14 × 0.2 =
        // 2.8 pixels, rounded to 3.
        assertEquals("fill 310 221 313 223 #FFFF3030", lines.get(5));
        assertTrue(lines.contains("text 20% 308 232 #FFFF3030 shadow"));
        // The 6-pixel-wide mark sits in the slot's top-right corner: 328 − 6 = 322.
        assertTrue(lines.contains("text ! 322 219 #FFFF3030 shadow"));
    }

    @Test
    void drawsNothingWhenHiddenOutOfAWorldOrWearingNothing() throws Exception {
        TestGame.reset("");
        assertTrue(TestGame.frame(427, 240).isEmpty());

        wear(class_1304.field_6169, "helmet", 0, 0);
        TestGame.CLIENT.field_1690.field_1842 = true;
        assertTrue(TestGame.frame(427, 240).isEmpty());
        TestGame.CLIENT.field_1690.field_1842 = false;

        ArmourDurabilityHudClient.toggleHud();
        assertTrue(TestGame.frame(427, 240).isEmpty());
        ArmourDurabilityHudClient.toggleHud();

        TestGame.CLIENT.field_1687 = null;
        assertTrue(TestGame.frame(427, 240).isEmpty());
        TestGame.CLIENT.field_1687 = new class_638();
        TestGame.CLIENT.field_1724 = null;
        assertTrue(TestGame.frame(427, 240).isEmpty());
    }
}
