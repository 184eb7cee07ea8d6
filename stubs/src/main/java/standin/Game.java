// Stand-in for the game: loads the mod as Fabric Loader does, then runs one client tick per typed line.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import java.io.*;
import java.nio.charset.StandardCharsets;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.*;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.*;

public class Game {
    static final CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();

    // Starts each client entrypoint in fabric.mod.json, registers commands and joins a world.
    public static void load() throws Exception {
        Reader manifest = new InputStreamReader(Game.class.getResourceAsStream("/fabric.mod.json"));
        // Each client entrypoint must be a plain class name string; Fabric Loader also takes
        // objects with an adapter and value, which fail here.
        for (JsonElement name : JsonParser.parseReader(manifest).getAsJsonObject()
                .getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
        ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157());
        class_310.method_1551().field_1724 = new class_746();
    }

    // Runs a "/command", or sets the player from "key=value" pairs, then ticks.
    public static void handle(String line) {
        class_746 player = class_310.method_1551().field_1724;
        if (line.startsWith("/")) {
            dispatcher.execute(line.substring(1), new FabricClientCommandSource() {});
        } else if (!line.isBlank()) {
            for (String pair : line.trim().split(" +")) {
                String key = pair.split("=")[0], value = pair.substring(Math.min(key.length() + 1, pair.length()));
                switch (key) {
                    case "health" -> player.health = Float.parseFloat(value);
                    case "absorption" -> player.absorption = Float.parseFloat(value);
                    case "source" -> player.recentDamageSource = value.isEmpty() ? null : new class_1282(value);
                    case "using" -> player.usingItem = Boolean.parseBoolean(value);
                    case "main" -> player.mainHand = stack(value);
                    case "off" -> player.offHand = stack(value);
                    default -> throw new IllegalArgumentException("Unknown key: " + key);
                }
            }
        }
        // One tick per handled line, commands included, unlike the game, which ticks about twenty
        // times a second.
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(class_310.method_1551());
    }

    // "shield:5" is a shield that has taken 5 damage; any other name is another item.
    static class_1799 stack(String value) {
        if (!value.startsWith("shield:")) return new class_1799(new class_1792(), 0);
        return new class_1799(class_1802.field_8255, Integer.parseInt(value.substring(7)));
    }

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(System.out, true, StandardCharsets.UTF_8));
        load();
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = input.readLine()) != null; ) {
            try {
                handle(line);
            } catch (IllegalArgumentException e) {
                System.out.println(e.getMessage());
            }
        }
    }
}
