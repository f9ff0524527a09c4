// Stand-in for Minecraft's server (host program, not rebuilt): one world and a command manager.
package net.minecraft.server;

import net.minecraft.class_1937;
import net.minecraft.class_2170;

public class MinecraftServer {
    public final class_1937 world = new class_1937(this);
    private final class_2170 commandManager = new class_2170();

    public class_2170 method_3734() {
        return commandManager;
    }
}
