package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_9779;

/**
 * Stand-in game launcher: sets the game directory, starts the client entry points named in every
 * fabric.mod.json on the class path as Fabric Loader does, then plays the game's part from commands
 * read from standard input, one a line.
 */
public final class Main {
    private static final Pattern CLIENT_ENTRY_POINTS = Pattern.compile("\"client\"\\s*:\\s*\\[(.*?)]", Pattern.DOTALL);
    private static final Pattern QUOTED = Pattern.compile("\"([^\"]*)\"");
    private static final Map<String, class_1304> ARMOUR_SLOTS = Map.of(
            "head", class_1304.field_6169, "chest", class_1304.field_6174,
            "legs", class_1304.field_6172, "feet", class_1304.field_6166);
    private static final class_9779 TICK_COUNTER = new class_9779() {
    };

    private Main() {
    }

    public static void main(String[] args) throws Exception {
        // Only --gameDir is read from the arguments and passed on through the fabric.gameDir
        // property, whereas the game's own Main parses many more options.
        for (int i = 0; i + 1 < args.length; i++) {
            if (args[i].equals("--gameDir")) {
                System.setProperty("fabric.gameDir", args[i + 1]);
            }
        }
        startMods();

        class_310 client = class_310.method_1551();
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = input.readLine(); line != null && !line.trim().equals("quit"); line = input.readLine()) {
            try {
                run(client, line.trim().split("\\s+"));
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException exception) {
                System.out.println("malformed command: " + line);
            }
        }
    }

    /** Creates each class listed under entrypoints.client and calls its onInitializeClient(). */
    private static void startMods() throws Exception {
        Enumeration<URL> modFiles = Main.class.getClassLoader().getResources("fabric.mod.json");
        while (modFiles.hasMoreElements()) {
            String json;
            try (InputStream stream = modFiles.nextElement().openStream()) {
                json = new String(stream.readAllBytes(), StandardCharsets.UTF_8);
            }
            // Entry points are found with regular expressions on the raw JSON rather than a JSON
            // parser as in Fabric Loader, and only the first client array in each file is read.
            Matcher entryPoints = CLIENT_ENTRY_POINTS.matcher(json);
            if (entryPoints.find()) {
                Matcher name = QUOTED.matcher(entryPoints.group(1));
                while (name.find()) {
                    ((ClientModInitializer) Class.forName(name.group(1)).getDeclaredConstructor().newInstance())
                            .onInitializeClient();
                }
            }
        }
    }

    private static void run(class_310 client, String[] words) {
        switch (words[0]) {
            case "join":
                client.field_1724 = new class_746(System.out::println);
                client.field_1687 = new class_638();
                System.out.println("joined a world");
                break;
            case "leave":
                client.field_1724 = null;
                client.field_1687 = null;
                System.out.println("back on the title screen");
                break;
            case "wear":
                wear(client.field_1724, words);
                break;
            case "press":
                String key = words[1];
                // A one-character key is taken as its upper-case character code, which matches the
                // GLFW codes of letters and digits, so press h sends 72. Longer keys must be
                // numeric codes.
                int code = key.length() == 1 ? Character.toUpperCase(key.charAt(0)) : Integer.parseInt(key);
                System.out.println(KeyBindingHelper.press(code) ? "pressed " + key : "no key binding on " + key);
                break;
            case "tick":
                ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
                System.out.println("ticked");
                break;
            case "f1":
                client.field_1690.field_1842 = !client.field_1690.field_1842;
                System.out.println(client.field_1690.field_1842 ? "GUI hidden" : "GUI shown");
                break;
            case "frame":
                client.method_22683().setScaledSize(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
                System.out.println("frame " + words[1] + "x" + words[2] + ":");
                class_332 context = new class_332(System.out::println);
                HudElementRegistry.ELEMENTS.values().forEach(element -> element.render(context, TICK_COUNTER));
                System.out.println("end of frame");
                break;
            default:
                System.out.println("unknown command: " + words[0]);
        }
    }

    /** wear SLOT ITEM MAX DAMAGE, or wear SLOT none. */
    private static void wear(class_746 player, String[] words) {
        if (player == null) {
            System.out.println("no player: join a world first");
            return;
        }
        class_1799 stack = words[2].equals("none") ? class_1799.EMPTY
                : new class_1799(words[2], Integer.parseInt(words[3]), Integer.parseInt(words[4]));
        if (words[1].equals("offhand")) {
            player.offhand = stack;
        } else if (ARMOUR_SLOTS.containsKey(words[1])) {
            player.armour.put(ARMOUR_SLOTS.get(words[1]), stack);
        } else {
            System.out.println("unknown slot: " + words[1]);
            return;
        }
        System.out.println(words[1] + ": " + words[2]);
    }
}
