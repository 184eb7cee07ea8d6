// Stand-in for the game's damage source (class_1282), with its name.
package net.minecraft;

public record class_1282(String method_5525) {
}
