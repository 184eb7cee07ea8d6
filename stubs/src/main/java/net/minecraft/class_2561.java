// Stand-in for the game's text (class_2561).
package net.minecraft;

public record class_2561(String text) {
    // A literal text.
    public static class_2561 method_43470(String text) { return new class_2561(text); }

    public String toString() { return text; }
}
