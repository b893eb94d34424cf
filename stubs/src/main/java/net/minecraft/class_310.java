// Stand-in for Minecraft's client: the local player and world, key bindings, screens, the HUD and
// the player renderers. Its tick takes the server's view of the player, as the network would.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.server.MinecraftServer;

public class class_310 {
    private static class_310 instance;
    public final MinecraftServer server;
    public class_638 field_1687;
    public class_746 field_1724;
    public class_437 field_1755;
    public class_239 field_1765;
    public final class_327 field_1772 = new class_327();
    public final class_315 field_1690 = new class_315();
    public final class_312 field_1729 = new class_312();
    private final class_1041 window = new class_1041();
    private final class_1060 textureManager = new class_1060();
    private final class_898 renderDispatcher = new class_898(field_1772);
    private final class_9779 tickCounter = ignoreFreeze -> 1.0f;

    public class_310(MinecraftServer server) {
        this.server = server;
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    /** Joins the server's world as the named player. */
    public void joinWorld(String name) {
        field_1687 = new class_638(server.getOverworld());
        field_1724 = new class_746(field_1687, name);
        field_1687.localPlayer = field_1724;
        sync();
    }

    /** The resource reload at start-up: the renderers are built again from the resources. */
    public void reloadResources(class_3300 resources) {
        renderDispatcher.method_14491(resources);
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            screen.init(this, window.method_4486(), window.method_4502());
        }
    }

    public class_1041 method_22683() {
        return window;
    }

    public class_1060 method_1531() {
        return textureManager;
    }

    public class_9779 method_61966() {
        return tickCounter;
    }

    public void tick() {
        sync();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
        if (field_1755 != null) {
            field_1755.method_25393();
        }
    }

    /** The server player's synched data, inventory, equipment, place and pose reach the local copy. */
    public void sync() {
        field_1687.syncTime();
        class_3222 source = server.method_3760().getPlayer(field_1724.getNameString());
        source.method_5841().copyTo(field_1724.method_5841());
        source.method_31548().copyTo(field_1724.method_31548());
        for (class_1304 slot : class_1304.values()) {
            field_1724.method_5673(slot, source.method_6118(slot).copy());
        }
        field_1724.setPos(source.method_23317(), source.method_23318(), source.method_23321());
        field_1724.setRotation(source.method_36454(), source.method_36455());
        field_1724.setPose(source.method_18376());
        field_1724.field_6252 = source.field_6252;
        field_1724.field_6251 = source.field_6251;
        updateCrosshair();
    }

    /** What the crosshair rests on: a living entity within the 3-block reach, else nothing. */
    private void updateCrosshair() {
        class_243 eye = field_1724.method_33571();
        class_243 look = field_1724.method_5720();
        class_243 end = eye.method_1019(look.method_1021(3.0));
        class_3966 hit = class_1675.method_18075(field_1724, eye, end,
                field_1724.method_5829().method_18804(look.method_1021(3.0)).method_1014(1.0), e -> e instanceof class_1309, 9.0);
        field_1765 = hit != null ? hit : new class_3965(end, true);
    }

    /** One frame: each player drawn, the night-vision scale, then the HUD and the open screen on top. */
    public List<String> render() {
        List<String> out = new ArrayList<>();
        for (class_746 player : field_1687.method_18456()) {
            renderDispatcher.render(player, line -> out.add("[render] " + player.getNameString() + " " + line));
            out.add("[render] " + player.getNameString() + " skin=" + player.method_52814().body().texturePath());
        }
        out.add("[render] night vision " + class_757.method_3174(field_1724, 1.0f));
        class_332 hud = new class_332();
        HudRenderCallback.EVENT.invoker().onHudRender(hud, tickCounter);
        hud.lines.forEach(line -> out.add("[hud] " + line));
        if (field_1755 != null) {
            class_332 screen = new class_332();
            field_1755.method_25394(screen, 0, 0, 1.0f);
            screen.lines.forEach(line -> out.add("[screen] " + line));
        }
        return out;
    }
}
