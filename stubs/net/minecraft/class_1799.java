package net.minecraft;

/** Stand-in for Minecraft's ItemStack: an item with its durability. */
public final class class_1799 {
    /** What an empty slot holds. */
    public static final class_1799 EMPTY = new class_1799("air", 0, 0);

    private final String item;
    private final int maxDamage;
    private final int damage;

    /** A stack of the named item; a maximum damage of 0 makes it non-damageable. */
    public class_1799(String item, int maxDamage, int damage) {
        this.item = item;
        this.maxDamage = maxDamage;
        this.damage = damage;
    }

    /**
     * Only EMPTY counts here; Minecraft also counts any air stack.
     */
    public boolean method_7960() {
        return this == EMPTY;
    }

    public boolean method_7963() {
        return maxDamage > 0;
    }

    public int method_7936() {
        return maxDamage;
    }

    public int method_7919() {
        return damage;
    }

    @Override
    public String toString() {
        return item;
    }
}
