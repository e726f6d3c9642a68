/*
 * Each frame, draws a row of framed slot boxes beside the hotbar for the player's occupied armour
 * stacks and the offhand stack, each showing its icon, a durability bar and a percentage label.
 * register adds render to the HUD element registry. render reads visibility from
 * ArmourDurabilityHudClient and the anchor side from ArmourHudConfig on every call, so key toggles
 * take effect on the next frame. It then collects the stacks, picks a position, and hands off to
 * renderRight or renderLeft, which step by SLOT_SIZE and call renderSlot for each stack;
 * renderSlot uses getDurabilityColour to colour the bar.
 */
package com.example.armourdurabilityhud;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

/**
 * HUD rendering for armour and offhand slots.
 */
@Environment(EnvType.CLIENT)
public final class ArmourHudRenderer {
    private ArmourHudRenderer() {
    }

    // HUD layout constants.
    private static final int SLOT_SIZE = 22;
    /**
     * Hotbar edges are derived from this width on the assumption that the hotbar is centred on the
     * screen.
     */
    private static final int HOTBAR_WIDTH = 182;
    private static final int HOTBAR_GAP = 2;
    private static final int SCREEN_MARGIN = 2;

    // ARGB colours.
    private static final int FRAME = 0xDD202020;
    private static final int INTERIOR = 0xCC101010;
    private static final int NORMAL_BORDER = 0xDD8A8A8A;
    /**
     * Shared by the slot border of any damageable stack under 30% durability; the label and
     * warning mark use RED, which has the same value.
     */
    private static final int CRITICAL_BORDER = 0xFFFF3030;
    private static final int BAR_BACKGROUND = 0xFF181818;
    private static final int GREEN = 0xFF45D24B;
    private static final int YELLOW = 0xFFFFD23F;
    private static final int RED = 0xFFFF3030;
    private static final int WHITE = 0xFFFFFFFF;

    // Fixed armour-slot order: head, chest, legs, feet. Empty slots are skipped when collecting.
    private static final class_1304[] ARMOUR_SLOTS = {
            class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166
    };

    /** Registers the HUD render callback. */
    public static void register() {
        // Added last, so this element is drawn after the HUD elements registered before it.
        HudElementRegistry.addLast(
                class_2960.method_60655(ArmourDurabilityHudClient.MOD_ID, "armour_hud"),
                ArmourHudRenderer::render);
    }

    /**
     * The order of the early returns matters: the player field is checked before anything
     * dereferences it, both here and in collectOccupiedArmour.
     */
    private static void render(class_332 drawContext, class_9779 renderTickCounter) {
        class_310 client = class_310.method_1551();

        // Apply explicit guard checks to avoid unnecessary work.
        if (!ArmourDurabilityHudClient.isHudEnabled()) {
            return;
        }

        if (client.field_1724 == null) {
            return;
        }

        if (client.field_1687 == null) {
            return;
        }

        if (client.field_1690.field_1842) {
            return;
        }

        List<class_1799> armour = collectOccupiedArmour(client);
        class_1799 offhand = client.field_1724.method_6079();
        boolean hasOffhand = offhand != null && !offhand.method_7960();

        // With nothing equipped, no box is drawn at all rather than an empty row.
        if (armour.isEmpty() && !hasOffhand) {
            return;
        }

        // Position relative to the hotbar at the bottom centre of the screen.
        int screenWidth = client.method_22683().method_4486();
        int screenHeight = client.method_22683().method_4502();
        // The offhand counts as one extra slot, so a full set plus offhand gives 5 slots and a
        // total width of 110.
        int slotCount = armour.size() + (hasOffhand ? 1 : 0);
        int totalWidth = slotCount * SLOT_SIZE;
        int hotbarLeft = (screenWidth - HOTBAR_WIDTH) / 2;
        int hotbarRight = hotbarLeft + HOTBAR_WIDTH;
        // Slots sit flush with the bottom edge, one SLOT_SIZE tall.
        int hudY = screenHeight - SLOT_SIZE;

        ArmourHudConfig.HudSide side = ArmourHudConfig.getHudSide();

        // Anchor on the configured side whenever it fits on-screen, flipping to the
        // opposite side if it does not, and otherwise drawing it centred above the hotbar.
        if (side == ArmourHudConfig.HudSide.RIGHT
                && hotbarRight + HOTBAR_GAP + totalWidth <= screenWidth - SCREEN_MARGIN) {
            renderRight(drawContext, client, armour, offhand, hasOffhand, hotbarRight + HOTBAR_GAP, hudY);
            return;
        }

        if (side == ArmourHudConfig.HudSide.LEFT
                && hotbarLeft - HOTBAR_GAP - totalWidth >= SCREEN_MARGIN) {
            renderLeft(drawContext, client, armour, offhand, hasOffhand, hotbarLeft - HOTBAR_GAP, hudY);
            return;
        }

        // Reached when the configured side does not fit, so this falls back to the other side
        // before centring; for example, on a 427-wide screen the hotbar spans 122 to 304, and 5
        // slots on the right need 304 + 2 + 110 = 416, which is at most 425 and fits.
        if (hotbarRight + HOTBAR_GAP + totalWidth <= screenWidth - SCREEN_MARGIN) {
            renderRight(drawContext, client, armour, offhand, hasOffhand, hotbarRight + HOTBAR_GAP, hudY);
            return;
        }

        if (hotbarLeft - HOTBAR_GAP - totalWidth >= SCREEN_MARGIN) {
            renderLeft(drawContext, client, armour, offhand, hasOffhand, hotbarLeft - HOTBAR_GAP, hudY);
            return;
        }

        // On a 320-wide screen neither side fits (251 + 2 + 110 = 363 > 318, and 69 - 2 - 110 =
        // -43 < 2), so the row is centred at x = 105 and raised one slot plus the margin above the
        // bottom row.
        int x = Math.max(SCREEN_MARGIN, (screenWidth - totalWidth) / 2);
        int y = Math.max(SCREEN_MARGIN, hudY - SLOT_SIZE - SCREEN_MARGIN);
        renderRight(drawContext, client, armour, offhand, hasOffhand, x, y);
    }

    /** Builds an ordered list of occupied armour stacks. */
    private static List<class_1799> collectOccupiedArmour(class_310 client) {
        // Armour keeps ARMOUR_SLOTS order, so the caller can lay slots out without re-sorting.
        List<class_1799> result = new ArrayList<>(ARMOUR_SLOTS.length);
        for (class_1304 slot : ARMOUR_SLOTS) {
            class_1799 stack = client.field_1724.method_6118(slot);
            if (stack != null && !stack.method_7960()) {
                result.add(stack);
            }
        }
        return result;
    }

    /** Draws a left-to-right block starting at x. */
    private static void renderRight(
            class_332 drawContext,
            class_310 client,
            List<class_1799> armour,
            class_1799 offhand,
            boolean hasOffhand,
            int x,
            int y
    ) {
        // The offhand is drawn first, so it sits next to the hotbar when anchored on the right,
        // and leftmost when centred.
        int currentX = x;
        if (hasOffhand) {
            renderSlot(drawContext, client, offhand, currentX, y);
            currentX += SLOT_SIZE;
        }

        for (class_1799 stack : armour) {
            renderSlot(drawContext, client, stack, currentX, y);
            currentX += SLOT_SIZE;
        }
    }

    /** Draws a right-to-left block ending at rightEdge. */
    private static void renderLeft(
            class_332 drawContext,
            class_310 client,
            List<class_1799> armour,
            class_1799 offhand,
            boolean hasOffhand,
            int rightEdge,
            int y
    ) {
        // Steps left before each draw because x is a slot's left edge; the offhand again ends up
        // adjacent to the hotbar, with armour in head-to-feet order extending outward.
        int currentRight = rightEdge;
        if (hasOffhand) {
            currentRight -= SLOT_SIZE;
            renderSlot(drawContext, client, offhand, currentRight, y);
        }

        for (class_1799 stack : armour) {
            currentRight -= SLOT_SIZE;
            renderSlot(drawContext, client, stack, currentRight, y);
        }
    }

    /** Renders a single slot frame, native icon, durability, and percentage label. */
    private static void renderSlot(
            class_332 drawContext,
            class_310 client,
            class_1799 stack,
            int x,
            int y
    ) {
        // A zero maximum counts as not damageable, which keeps the later division from dividing by
        // zero.
        boolean damageable = stack.method_7963() && stack.method_7936() > 0;

        // Treat non-damageable stacks as full durability.
        double percentage = 100.0D;

        if (damageable) {
            int maximumDurability = stack.method_7936();
            int damage = Math.max(0, stack.method_7919());
            int remainingDurability = Math.max(0, maximumDurability - damage);
            // For example, maximum 363 and damage 300 leave 63, giving 17.355%; the clamps keep
            // the result in 0 to 100 even for odd damage values.
            percentage = (remainingDurability * 100.0D) / maximumDurability;
            percentage = Math.max(0.0D, Math.min(100.0D, percentage));
        }

        // Non-damageable stacks stay at 100% and can never be critical.
        boolean critical = damageable && percentage < 30.0D;
        int borderColour = critical ? CRITICAL_BORDER : NORMAL_BORDER;

        // Three nested fills, each inset by 1 pixel, leave a 1-pixel frame, a 1-pixel coloured
        // border and the interior.
        drawContext.method_25294(x, y, x + SLOT_SIZE, y + SLOT_SIZE, FRAME);
        drawContext.method_25294(x + 1, y + 1, x + SLOT_SIZE - 1, y + SLOT_SIZE - 1, borderColour);
        drawContext.method_25294(x + 2, y + 2, x + SLOT_SIZE - 2, y + SLOT_SIZE - 2, INTERIOR);

        // Item icon inset by 3px from the slot edge.
        drawContext.method_51427(stack, x + 3, y + 3);

        // Non-damageable stacks get only the frame and icon, with no bar or label.
        if (!damageable) {
            return;
        }

        int barColor = getDurabilityColour(percentage);
        int barWidth = 14;
        // At 17.355%, 14 × 17.355 / 100 = 2.43 rounds to 2 filled pixels; the clamp keeps the fill
        // within the bar width.
        int filled = (int) Math.round((barWidth * percentage) / 100.0D);
        filled = Math.max(0, Math.min(barWidth, filled));

        // Durability bar along the top of the slot, drawn over the icon and centred horizontally.
        drawContext.method_25294(x + 4, y + 3, x + 4 + barWidth, y + 5, BAR_BACKGROUND);

        // Skipping a zero-width fill leaves only the dark background for nearly broken items.
        if (filled > 0) {
            drawContext.method_25294(x + 4, y + 3, x + 4 + filled, y + 5, barColor);
        }

        String percentageText = Math.round(percentage) + "%";
        int textWidth = client.field_1772.method_1727(percentageText);
        // Integer division centres the label, and a label wider than 22 pixels starts left of the
        // slot.
        int textX = x + (SLOT_SIZE - textWidth) / 2;
        int textY = y + SLOT_SIZE - 8;
        drawContext.method_51433(client.field_1772, percentageText, textX, textY, critical ? RED : WHITE, true);

        // The red "!" is drawn near the top-right corner as an extra cue beside the red border and
        // label.
        if (critical) {
            drawContext.method_51433(client.field_1772, "!", x + SLOT_SIZE - 6, y + 1, RED, true);
        }
    }

    /** Durability bar colour: green above 60%, yellow from 30%, and red below 30%. */
    private static int getDurabilityColour(double percentage) {
        // Thresholds match renderSlot: exactly 30% is yellow and not critical, while 29.9% is red
        // and critical.
        if (percentage > 60.0D) {
            return GREEN;
        }

        if (percentage >= 30.0D) {
            return YELLOW;
        }

        return RED;
    }
}
