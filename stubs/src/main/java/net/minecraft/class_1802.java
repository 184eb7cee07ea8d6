// Stand-in for the game's items (class_1802).
package net.minecraft;

public class class_1802 {
    // The shield.
    public static final class_1792 field_8255 = new class_1792();
}
