// Stand-in for the game and Fabric Loader: loads the mods named by fabric.mod.json, then plays typed commands.
package net.minecraft.client.main;

import com.google.gson.Gson;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_5250;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.class_9779;

public class Main {
    public static final List<ModMenuApi> modMenuEntrypoints = new ArrayList<>();
    private static final class_310 client = class_310.method_1551();

    private record RenderContext(class_4587 matrixStack, class_4184 camera) implements WorldRenderContext {}

    private record ModJson(String id, Map<String, List<String>> entrypoints) {}

    public static void main(String[] args) throws Exception {
        loadMods();
        new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)).lines().forEach(Main::run);
    }

    /** For each fabric.mod.json on the class path: its lang file, then its client and modmenu entrypoints. */
    public static void loadMods() throws Exception {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        for (URL url : Collections.list(loader.getResources("fabric.mod.json"))) {
            ModJson mod = read(url.openStream(), ModJson.class);
            // Only en_us is read, whatever language is chosen.
            InputStream lang = loader.getResourceAsStream("assets/" + mod.id() + "/lang/en_us.json");
            if (lang != null) class_5250.translations.putAll(read(lang, Map.class));
            Map<String, List<String>> entrypoints = mod.entrypoints() == null ? Map.of() : mod.entrypoints();
            // Client entrypoints run as each mod is read, before later mods' lang files load;
            // Fabric Loader starts them only after every mod is loaded, and runs main entrypoints
            // first, which are skipped here, as are entries given as objects with an adapter.
            for (String name : entrypoints.getOrDefault("client", List.of())) {
                ((ClientModInitializer) loader.loadClass(name).getDeclaredConstructor().newInstance()).onInitializeClient();
            }
            for (String name : entrypoints.getOrDefault("modmenu", List.of())) {
                modMenuEntrypoints.add((ModMenuApi) loader.loadClass(name).getDeclaredConstructor().newInstance());
            }
        }
    }

    private static <T> T read(InputStream in, Class<T> type) throws IOException {
        try (in) {
            return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), type);
        }
    }

    /** Runs one command, then one client tick. */
    public static void run(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0]) {
                case "spawn" -> client.field_1724 = new class_746(words[1], number(words[2]), number(words[3]), number(words[4]));
                case "tp" -> {
                    class_746 player = player();
                    player.x = number(words[1]);
                    player.y = number(words[2]);
                    player.z = number(words[3]);
                }
                case "give" -> player().method_31548().give(new class_1799(
                        class_7923.field_41178.method_10223(class_2960.method_60654(words[1])), Integer.parseInt(words[2])));
                case "xp" -> player().field_7520 = Integer.parseInt(words[1]);
                case "die" -> {
                    if (words.length < 2) throw new IllegalArgumentException("no death message");
                    class_746 player = player();
                    player.health = 0;
                    // A text whose key has no translation shows the key: here the message itself.
                    player.method_6066().deathMessage = class_2561.method_43471(line.trim().substring(4).trim());
                }
                case "leave" -> client.field_1724 = null;
                case "key" -> {
                    for (class_304 key : client.keyBindings) {
                        if (key.code == Integer.parseInt(words[1])) key.presses++;
                    }
                }
                case "click" -> {
                    if (client.screen == null) throw new IllegalStateException("no screen");
                    client.screen.method_25402(number(words[1]), number(words[2]), 0);
                }
                case "frame" -> frame(words.length > 1 ? Integer.parseInt(words[1]) : -1, words.length > 1 ? Integer.parseInt(words[2]) : -1);
                // Opens the first mod's config screen directly, with the current screen as its
                // parent, where Mod Menu would first show its list.
                case "modmenu" -> client.method_1507(modMenuEntrypoints.get(0).getModConfigScreenFactory().create(client.screen));
                case "close" -> client.method_1507(null);
                default -> throw new IllegalArgumentException("unknown command");
            }
        } catch (IllegalArgumentException | IllegalStateException | IndexOutOfBoundsException e) {
            System.out.println("Error in '" + line.trim() + "': " + (e instanceof IndexOutOfBoundsException ? "missing argument" : e.getMessage()));
        }
        // One end-of-tick event follows every input line, even a failed one; the game ticks on a
        // clock instead.
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
    }

    private static void frame(int mouseX, int mouseY) {
        class_332 context = new class_332();
        if (client.field_1724 != null) {
            class_4184 camera = new class_4184(client.field_1724.method_19538());
            WorldRenderEvents.AFTER_TRANSLUCENT.invoker().afterTranslucent(new RenderContext(new class_4587(), camera));
            HudRenderCallback.EVENT.invoker().onHudRender(context, new class_9779() {});
        }
        if (client.screen != null) client.screen.method_25394(context, mouseX, mouseY, 1);
    }

    private static double number(String word) { return Double.parseDouble(word); }

    private static class_746 player() {
        if (client.field_1724 == null) throw new IllegalStateException("no player");
        return client.field_1724;
    }
}
