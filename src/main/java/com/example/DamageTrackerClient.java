/*
 * Registers a client command that flips the enabled flag, plus an end-of-tick handler that
 * compares the player's health, absorption and blocking-shield damage against the values saved on
 * the previous tick and shows a message for each change. The static fields are the state the two
 * share: the command writes enabled, and the tick handler reads it and keeps the per-tick
 * baselines, where -1 means no baseline yet. A difference is only reported once a baseline exists,
 * so the first tick after enabling or joining shows nothing.
 */
package com.example;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3417;

@Environment(EnvType.CLIENT)
public class DamageTrackerClient implements ClientModInitializer {
    /**
     * Baseline from the previous tick; -1 suppresses the comparison, so the first value seen is
     * stored silently.
     */
    private static float lastHealth = -1;
    private static float lastAbsorption = -1;
    /**
     * Damage counters of a shield that was blocking on the previous tick, or -1 when none was.
     */
    private static int lastShieldDurabilityOffHand = -1;
    private static int lastShieldDurabilityMainHand = -1;
    private static boolean enabled = true;
    /**
     * Starts false and is not cleared by the disabled reset, so it keeps its value across toggles.
     */
    private static boolean wasFullHealth = false;

    @Override
    public void onInitializeClient() {
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            dispatcher.register(ClientCommandManager.literal("toggledmgdisplay")
                    .executes(context -> {
                        enabled = !enabled;

                        class_310.method_1551().field_1724.method_5783(class_3417.field_14701, 2, 1.3f);

                        class_310.method_1551().field_1724.method_7353(class_2561.method_43470(enabled ?
                                        "§b[§8Damage Tracker§b]§f: §7Mod §2enabled§7."
                                        :
                                        "§b[§8Damage Tracker§b]§f: §7Mod §4disabled§7."), false
                        );
                        // Brigadier treats the returned count as the command's result; 1 marks a
                        // single successful run.
                        return 1;
                    })
            );
        });

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The reset also runs on every tick without a player, such as before joining a world.
            if (!enabled || client.field_1724 == null) {
                // Cleared, so resuming starts from new baselines.
                lastHealth = lastAbsorption = lastShieldDurabilityOffHand = lastShieldDurabilityMainHand = -1;
                return;
            }
            float currentHealth = client.field_1724.method_6032();
            float maxHealth = client.field_1724.method_6063();
            float currentAbsorption = client.field_1724.method_6067();

            class_1799 offHandItem = client.field_1724.method_6079();
            class_1799 mainHandItem = client.field_1724.method_6047();

            // Neither check asks which hand is actually in use, so with a shield in each hand both
            // flags are true together.
            boolean isBlockingWithOffHandShield = client.field_1724.method_6115() && offHandItem.method_7909() == class_1802.field_8255;
            boolean isBlockingWithMainHandShield = client.field_1724.method_6115() && mainHandItem.method_7909() == class_1802.field_8255;

            if (isBlockingWithOffHandShield || isBlockingWithMainHandShield) {
                int currentDurabilityOffHand = isBlockingWithOffHandShield
                        ? offHandItem.method_7919()
                        : -1;

                int currentDurabilityMainHand = isBlockingWithMainHandShield
                        ? mainHandItem.method_7919()
                        : -1;

                // Shield damage gained since the last tick approximates the blocked damage
                if (currentDurabilityOffHand != -1 && lastShieldDurabilityOffHand != -1 && currentDurabilityOffHand > lastShieldDurabilityOffHand) {
                    int durabilityLostOffHand = currentDurabilityOffHand - lastShieldDurabilityOffHand;
                    String message = String.format("§8⛨ §7| §fBlocked about §7%d §fDMG", durabilityLostOffHand);
                    client.field_1724.method_7353(class_2561.method_43470(message), true);
                }

                if (currentDurabilityMainHand != -1 && lastShieldDurabilityMainHand != -1 && currentDurabilityMainHand > lastShieldDurabilityMainHand) {
                    int durabilityLostMainHand = currentDurabilityMainHand - lastShieldDurabilityMainHand;
                    String message = String.format("§8⛨ §7| §fBlocked about §7%d §fDMG", durabilityLostMainHand);
                    client.field_1724.method_7353(class_2561.method_43470(message), true);
                }

                // Only the hand that is blocking gets a new baseline; the other hand keeps its
                // value until blocking stops entirely.
                if (isBlockingWithOffHandShield) lastShieldDurabilityOffHand = currentDurabilityOffHand;
                if (isBlockingWithMainHandShield) lastShieldDurabilityMainHand = currentDurabilityMainHand;

            } else {
                // Clearing on any tick without blocking means changes that happen between blocks
                // are never reported as blocked damage.
                lastShieldDurabilityOffHand = -1;
                lastShieldDurabilityMainHand = -1;
            }


            if (lastAbsorption != -1 && currentAbsorption != lastAbsorption) {
                float absorptionDifference = currentAbsorption - lastAbsorption;

                String message;
                if (absorptionDifference < 0) {
                    // Exact float comparison: only a drop to exactly 0 counts as losing
                    // everything, taking the source name from method_6081 or "unknown" when it
                    // returns null.
                    if (currentAbsorption == 0) {
                        message = String.format("§c✕ §7| §6You have lost all your Absorption HP from §c%s§6.",
                                client.field_1724.method_6081() != null ? client.field_1724.method_6081().method_5525() : "unknown");
                    } else {
                        // Example: absorption going from 4.0 to 1.5 gives a difference of -2.5,
                        // shown negated as "-2.5 AHP".
                        message = String.format("§e⏷ §7| §6-%.1f §fAHP from §c%s",
                                -absorptionDifference,
                                client.field_1724.method_6081() != null ? client.field_1724.method_6081().method_5525() : "unknown");
                    }
                } else {
                    message = String.format("§e⏶ §7| §6+%.1f §fAHP", absorptionDifference);
                }

                client.field_1724.method_7353(class_2561.method_43470(message), true);
            }


            if (lastHealth != -1 && currentHealth != lastHealth) {
                float difference = currentHealth - lastHealth;

                String message;

                // Checked first, so reaching 0 always shows the death message even if the drop was
                // also a full-health transition.
                if (currentHealth == 0) {
                    message = String.format("§4☠ §7| §4You have lost all of your health from §o§c%s§4.",
                            client.field_1724.method_6081() != null ? client.field_1724.method_6081().method_5525() : "unknown");
                } else if (currentHealth == maxHealth && !wasFullHealth) {
                    message = "§2✓ §7| §2You are now at full health.";
                    wasFullHealth = true;
                } else {
                    if (difference < 0) {
                        message = String.format("§c⏷ §7| §4-%.1f §fHP from §c%s",
                                -difference,
                                client.field_1724.method_6081() != null ? client.field_1724.method_6081().method_5525() : "unknown");
                    } else {
                        message = String.format("§a⏶ §7| §2+%.1f §fHP", difference);
                    }

                    // Reaching max health through this branch is only possible when wasFullHealth
                    // was already true, so the flag stays in step.
                    wasFullHealth = (currentHealth == maxHealth);
                }

                client.field_1724.method_7353(class_2561.method_43470(message), true);
            }

            // Updated on every enabled tick, changed or not, so each reported difference covers
            // exactly one tick.
            lastHealth = currentHealth;
            lastAbsorption = currentAbsorption;
        });
    }
}
