// Stand-in for Minecraft's World (host program, not rebuilt): a server's world, or a client's when it has none.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.MinecraftServer;

public class class_1937 {
    public final boolean field_9236;
    public final class_5819 field_9229 = new class_5819();
    public final MinecraftServer server;
    public final List<class_1297> entities = new ArrayList<>();

    public class_1937(MinecraftServer server) {
        this.server = server;
        field_9236 = server == null;
    }
}
