// Stand-in for Minecraft's ServerCommandSource (CommandSourceStack): the console operator.
package net.minecraft;

import java.util.function.Supplier;

import net.minecraft.host.Out;
import net.minecraft.server.MinecraftServer;

public class class_2168 {
    private final MinecraftServer server;

    public class_2168(MinecraftServer server) {
        this.server = server;
    }

    public MinecraftServer getServer() {
        return server;
    }

    /**
     * Prints the feedback and ignores broadcastToOps, which Minecraft uses to tell operators.
     */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        Out.line(feedback.get().getString());
    }

    public void method_9213(class_2561 message) {
        Out.line("[error] " + message.getString());
    }
}
