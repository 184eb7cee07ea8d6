// Stand-in for the game's item stack (class_1799): its item and the damage it has taken.
package net.minecraft;

public record class_1799(class_1792 method_7909, int method_7919) {
}
