package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.List;
import net.minecraft.*;
import org.junit.jupiter.api.*;
import standin.Game;

// The mod loads once per JVM, so each test starts from the same player state.
class DamageTrackerClientTest {
    static final ByteArrayOutputStream shown = new ByteArrayOutputStream();
    static String firstTick;

    @BeforeAll
    static void load() throws Exception {
        // Autoflush and UTF-8 let shown hold the § codes and symbols exactly as the assertions
        // spell them.
        System.setOut(new PrintStream(shown, true, StandardCharsets.UTF_8));
        Game.load();
        Game.handle("health=15 absorption=4");
        // Read before any test clears shown, so it holds only the output of loading and the first
        // tick.
        firstTick = shown.toString();
    }

    @BeforeEach
    void reset() {
        // A fresh player drops hands, use state and damage source left by earlier tests.
        class_310.method_1551().field_1724 = new class_746();
        Game.handle("health=10 absorption=0");
    }

    // Types each line of the input and compares the lines the mod shows.
    static void check(String input, String... expected) {
        shown.reset();
        for (String line : input.split("\n")) Game.handle(line);
        assertEquals(List.of(expected), shown.toString(StandardCharsets.UTF_8).lines().toList());
    }

    @Test
    void toggleCommandSilencesAndResumesReports() {
        String sound = "[sound] field_14701 2.0 1.3";
        check("/toggledmgdisplay", sound, "[chat] §b[§8Damage Tracker§b]§f: §7Mod §4disabled§7.");
        check("health=5 source=zombie");
        check("/toggledmgdisplay", sound, "[chat] §b[§8Damage Tracker§b]§f: §7Mod §2enabled§7.");
        // Going 5 to 4 reports -1.0 from zombie, since the source set while disabled stays on the
        // player.
        check("health=4", "§c⏷ §7| §4-1.0 §fHP from §czombie");
    }

    @Test
    void healthChanges() {
        check("health=6 source=zombie", "§c⏷ §7| §4-4.0 §fHP from §czombie");
        check("health=5 source=", "§c⏷ §7| §4-1.0 §fHP from §cunknown");
        check("health=8", "§a⏶ §7| §2+3.0 §fHP");
        check("health=20\nhealth=20", "§2✓ §7| §2You are now at full health.");
        check("health=0 source=lava", "§4☠ §7| §4You have lost all of your health from §o§clava§4.");
    }

    @Test
    void absorptionChanges() {
        check("absorption=4", "§e⏶ §7| §6+4.0 §fAHP");
        check("absorption=1.5 source=skeleton", "§e⏷ §7| §6-2.5 §fAHP from §cskeleton");
        check("absorption=0", "§c✕ §7| §6You have lost all your Absorption HP from §cskeleton§6.");
    }

    @Test
    void shieldBlocksInEitherHand() {
        // Wear going 10 to 14 while using gives 4 blocked.
        check("using=true off=shield:10\noff=shield:14", "§8⛨ §7| §fBlocked about §74 §fDMG");
        check("off=air main=shield:3\nmain=shield:5", "§8⛨ §7| §fBlocked about §72 §fDMG");
        // Wear taken while not blocking stays out of the next block's baseline.
        check("using=false main=shield:9\nusing=true");
    }

    @Test
    void firstTickOnlyTakesBaselineAndNoPlayerReportsNothing() {
        assertEquals("", firstTick);
        class_310.method_1551().field_1724 = null;
        check("");
    }
}
