// Stand-in for Minecraft's integrated server: one overworld, its players, commands and a task queue.
package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.Queue;

import net.minecraft.class_2170;
import net.minecraft.class_3218;
import net.minecraft.class_3324;

public class MinecraftServer {
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private final class_3218 overworld = new class_3218(this);
    private final class_3324 playerManager = new class_3324(this);
    private final class_2170 commandManager = new class_2170();

    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** The server thread's pass over its queued tasks. */
    public void runTasks() {
        Runnable task;
        while ((task = tasks.poll()) != null) {
            task.run();
        }
    }

    public void tick() {
        runTasks();
        overworld.tick();
    }

    public class_3218 getOverworld() {
        return overworld;
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public class_2170 getCommandManager() {
        return commandManager;
    }
}
