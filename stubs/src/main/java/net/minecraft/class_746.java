// Stand-in for the game's client player (class_746); shows messages and sounds on standard output.
package net.minecraft;

public class class_746 {
    public float health = 20;
    public float absorption;
    public class_1799 mainHand = new class_1799(new class_1792(), 0);
    public class_1799 offHand = new class_1799(new class_1792(), 0);
    public boolean usingItem;
    public class_1282 recentDamageSource;

    public float method_6032() { return health; }

    // Max health.
    public float method_6063() { return 20; }

    public float method_6067() { return absorption; }

    public class_1799 method_6047() { return mainHand; }

    public class_1799 method_6079() { return offHand; }

    public boolean method_6115() { return usingItem; }

    public class_1282 method_6081() { return recentDamageSource; }

    /**
     * Prints instead of playing the sound as the game would.
     */
    public void method_5783(class_3414 sound, float volume, float pitch) {
        System.out.println("[sound] " + sound + " " + volume + " " + pitch);
    }

    /**
     * Prints instead of showing chat or overlay text.
     */
    public void method_7353(class_2561 text, boolean overlay) {
        System.out.println((overlay ? "" : "[chat] ") + text);
    }
}
