// Stand-in for the game's client (class_310).
package net.minecraft;

public class class_310 {
    private static final class_310 instance = new class_310();
    // The player; null until a world is joined.
    public class_746 field_1724;

    public static class_310 method_1551() { return instance; }
}
