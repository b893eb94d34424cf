// The stand-in game's console: one integrated server and its client, driven one action a line.
package net.minecraft.host;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.StringJoiner;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1493;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3300;
import net.minecraft.class_3966;
import net.minecraft.class_4050;
import net.minecraft.class_5134;
import net.minecraft.class_7923;
import net.minecraft.class_8111;
import net.minecraft.server.MinecraftServer;

public class Game {
    public final MinecraftServer server = new MinecraftServer();
    public final class_310 client = new class_310(server);
    private final class_2168 console = new class_2168(server);
    private final String playerName;

    public Game(String playerName) {
        this.playerName = playerName;
        server.getCommandManager().registerAll();
        server.method_3760().join(playerName);
        client.joinWorld(playerName);
        client.reloadResources(class_3300.fromClassPath());
    }

    public class_3222 player() {
        return server.method_3760().getPlayer(playerName);
    }

    private class_3218 world() {
        return server.getOverworld();
    }

    /**
     * Runs one action and returns the lines it printed. The client then takes the server's state
     * and the open screen recomputes itself, as the next client tick would.
     */
    public List<String> run(String line) {
        Out.drain();
        String[] a = line.trim().split("\\s+");
        try {
            act(line.stripLeading(), a);
        } catch (RuntimeException e) {
            Out.line("[error] " + e);
        }
        client.sync();
        if (client.field_1755 != null) {
            client.field_1755.method_25393();
        }
        return Out.drain();
    }

    private void act(String line, String[] a) {
        if (line.startsWith("/")) {
            // Runs the command as the server console source, not as the player, unlike a command
            // typed in Minecraft's chat, which runs as its sender.
            server.getCommandManager().execute(line.substring(1).stripTrailing(), console);
            return;
        }
        switch (a[0]) {
            case "", "#" -> { }
            case "suggest" -> {
                String partial = line.substring("suggest".length()).stripLeading();
                Out.line("[suggest] " + String.join(", ", server.getCommandManager().suggest(partial.startsWith("/") ? partial.substring(1) : partial, console)));
            }
            case "tick" -> tick(a.length > 1 ? Integer.parseInt(a[1]) : 1);
            case "time" -> {
                world().setTimeOfDay(Long.parseLong(a[1]));
                Out.line("Set the time to " + a[1]);
            }
            case "key" -> key(a[1]);
            case "click" -> click(line.substring("click".length()).trim());
            case "render" -> client.render().forEach(Out::line);
            case "stats" -> stats();
            case "spawn" -> spawn(a[1], a.length > 2 ? Double.parseDouble(a[2]) : 2.0);
            case "hurt" -> hurt(a[1], Float.parseFloat(a[2]));
            case "attack" -> attack();
            case "kill" -> kill(a[1]);
            case "give" -> {
                class_1799 stack = new class_1799(item(a[1]), a.length > 2 ? Integer.parseInt(a[2]) : 1);
                Out.line("[give] " + stack);
                player().method_31548().method_7394(stack);
            }
            case "hold" -> {
                player().method_5673(class_1304.field_6173, a[1].equals("none") ? class_1799.field_8037 : new class_1799(item(a[1]), 1));
            }
            case "wear" -> {
                class_1792 item = item(a[1]);
                if (item.armorSlot == null) {
                    throw new IllegalArgumentException(a[1] + " is not armor");
                }
                player().method_5673(item.armorSlot, new class_1799(item, 1));
            }
            case "eat" -> {
                class_1799 stack = new class_1799(item(a[1]), 1);
                // Calls the finish-use step at once on a new stack, skipping the use time that
                // Minecraft makes a player hold before food takes effect.
                stack.method_7910(world(), player());
                Out.line(String.format("[eat] %s: food %d saturation %.1f", a[1], player().method_7344().method_7586(), player().method_7344().method_7589()));
            }
            case "use" -> {
                class_1269 result = UseItemCallback.EVENT.invoker().interact(player(), world(), class_1268.field_5808);
                Out.line("[use] " + player().method_6047() + ": " + (result == class_1269.field_5814 ? "refused" : "allowed"));
            }
            case "mine" -> {
                class_2248 block = class_2246.BY_NAME.get(a[1]);
                if (block == null) {
                    throw new IllegalArgumentException("unknown block " + a[1]);
                }
                Out.line(String.format("[mine] %s: destroy speed %.2f, drops: %s", a[1], player().method_7351(block.method_9564()),
                        player().method_7305(block.method_9564()) ? "yes" : "no"));
            }
            case "water" -> {
                // Sets both flags directly, whereas in Minecraft they follow the fluid around the
                // player.
                player().touchingWater = player().submerged = a[1].equals("on");
                Out.line("[water] " + a[1]);
            }
            case "crouch" -> {
                player().setPose(a[1].equals("on") ? class_4050.field_18081 : class_4050.STANDING);
                Out.line("[crouch] " + a[1]);
            }
            case "respawn" -> {
                class_3222 old = player();
                // The player dies of damage too large to survive and is then respawned at once,
                // without the death screen Minecraft shows before a respawn.
                old.method_64397(world(), world().method_48963().method_48796(class_8111.field_44869, null), Float.MAX_VALUE);
                server.method_3760().respawn(old);
                Out.line("[respawn] " + playerName + " respawned");
            }
            case "relog" -> {
                server.method_3760().relog(player());
                Out.line("[relog] " + playerName + " left and joined again");
            }
            default -> Out.line("[error] unknown action: " + a[0]);
        }
    }

    private static class_1792 item(String name) {
        class_1792 item = class_7923.field_41178.get(class_2960.parse(name));
        if (item == null) {
            throw new IllegalArgumentException("unknown item " + name);
        }
        return item;
    }

    public void tick(int n) {
        for (int i = 0; i < n; i++) {
            server.tick();
            client.tick();
        }
    }

    /** A key press lasts one client tick; what it sent runs on the server's next pass. */
    private void key(String letter) {
        int code = letter.toUpperCase(Locale.ROOT).charAt(0);
        class_304 binding = KeyBindingHelper.REGISTERED.stream().filter(b -> b.getKeyCode() == code).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no key binding on " + letter));
        class_243 motion = player().getVelocity();
        var screen = client.field_1755;
        binding.setPressed(true);
        client.tick();
        binding.setPressed(false);
        server.runTasks();
        if (client.field_1755 != screen) {
            Out.line("[screen] opened " + client.field_1755.getClass().getSimpleName());
        }
        if (!player().getVelocity().equals(motion)) {
            Out.line("[motion] " + playerName + " " + player().getVelocity());
        }
    }


    private void click(String label) {
        if (client.field_1755 == null) {
            throw new IllegalStateException("no screen is open");
        }
        var button = client.field_1755.getButtons().stream().filter(b -> b.getMessage().getString().equals(label)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no button " + label));
        if (!button.click()) {
            Out.line("[click] " + label + " is disabled");
            return;
        }
        Out.line("[click] " + label);
        server.runTasks();
    }

    /** The attack key for one client tick, and a hit on the living entity the crosshair rests on. */
    private void attack() {
        class_304 key = client.field_1690.field_1886;
        key.setPressed(true);
        client.tick();
        key.setPressed(false);
        class_3222 player = player();
        player.field_6252 = true;
        if (client.field_1765 instanceof class_3966 hit && hit.method_17782() instanceof class_1309 target) {
            player.method_7322(0.1f);
            // Deals the raw value of that one attribute, with none of Minecraft's attack-cooldown
            // scaling, critical hits or enchantment bonuses.
            target.method_64397(world(), world().method_48963().method_48802(player),
                    (float) player.method_45325(class_5134.field_23721));
        } else {
            Out.line("[attack] nothing in reach");
        }
    }

    private void spawn(String type, double distance) {
        class_1308 mob = class_1308.create(type, world());
        if (mob == null) {
            throw new IllegalArgumentException("unknown mob " + type);
        }
        class_243 at = player().method_33571().method_1019(player().method_5720().method_1021(distance));
        mob.setPos(at.field_1352, Math.max(0.0, at.field_1351 - mob.method_17682() / 2), at.field_1350);
        world().spawn(mob);
        Out.line("[spawn] " + mob + " at " + mob.method_73189());
    }

    private void hurt(String kind, float amount) {
        class_3222 player = player();
        var sources = world().method_48963();
        var source = switch (kind) {
            case "fall" -> sources.fall();
            case "wolf" -> sources.mobAttack(new class_1493(world()));
            case "mob" -> sources.mobAttack(class_1308.create("zombie", world()));
            default -> throw new IllegalArgumentException("hurt takes wolf, fall or mob");
        };
        player.method_64397(world(), source, amount);
    }

    /** The named mob in the world, or a new one, killed by the player. */
    private void kill(String type) {
        class_1309 target = (class_1309) world().entities.stream().filter(e -> e.getNameString().equals(type) && !e.removed).findFirst().orElse(null);
        if (target == null) {
            target = class_1308.create(type, world());
            if (target == null) {
                throw new IllegalArgumentException("unknown mob " + type);
            }
            world().spawn(target);
        }
        target.method_64397(world(), world().method_48963().method_48796(class_8111.field_44869, player()), Float.MAX_VALUE);
        world().entities.removeIf(e -> e.removed);
    }

    private void stats() {
        class_3222 p = player();
        Out.line(String.format("[stats] %s health %.2f/%.2f food %d saturation %.1f exhaustion %.3f", playerName, p.method_6032(),
                p.method_6063(), p.method_7344().method_7586(), p.method_7344().method_7589(), p.method_7344().getExhaustion()));
        for (var entry : p.getAttributes().entrySet()) {
            Out.line("[stats] " + playerName + " " + entry.getValue());
        }
        Out.line(String.format("[stats] %s armor %d size %.2f x %.2f eye height %.2f", playerName, p.method_6096(), p.method_17681(),
                p.method_17682(), p.method_5751()));
        StringJoiner equipment = new StringJoiner(", ");
        for (class_1304 slot : class_1304.values()) {
            equipment.add(slotName(slot) + " " + p.method_6118(slot));
        }
        Out.line("[stats] " + playerName + " equipment " + equipment);
        Out.line("[stats] " + playerName + " inventory " + p.method_31548().nonEmpty());
        printEntity(p);
        for (class_1297 e : world().entities) {
            if (e instanceof class_1309 living) {
                Out.line(String.format("[stats] %s health %.2f/%.2f", living, living.method_6032(), living.method_6063()));
                printEntity(living);
            }
        }
    }

    private void printEntity(class_1309 e) {
        Out.line("[stats] " + (e instanceof class_3222 ? playerName : e.toString()) + " position " + e.method_73189()
                + " motion " + e.getVelocity() + " on ground " + e.method_24828());
        List<String> effects = new ArrayList<>();
        for (class_1293 effect : e.getEffects().values()) {
            effects.add(effect.toString());
        }
        Out.line("[stats] " + (e instanceof class_3222 ? playerName : e.toString()) + " effects " + (effects.isEmpty() ? "none" : String.join(", ", effects)));
    }

    private static String slotName(class_1304 slot) {
        return switch (slot) {
            case field_6173 -> "mainhand";
            case field_6171 -> "offhand";
            case field_6166 -> "feet";
            case field_6172 -> "legs";
            case field_6174 -> "chest";
            case field_6169 -> "head";
        };
    }
}
