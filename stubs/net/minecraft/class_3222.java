// Stand-in for Minecraft's ServerPlayerEntity (host program, not rebuilt).
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public class_3222(MinecraftServer server, String name) {
        super(server.world, name);
    }

    /** Its own tick, as the real class has: the mod's mixin targets it. */
    @Override
    public void method_5773() {
        super.method_5773();
    }
}
