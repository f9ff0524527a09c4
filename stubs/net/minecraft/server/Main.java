// Stand-in for Minecraft's dedicated server main (host program, not rebuilt): starts the server, shows the
// creative tabs, then one scripted player joins and ticks twice.
package net.minecraft.server;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.class_1761;
import net.minecraft.class_1935;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

public class Main {
    public static void main(String[] args) {
        MinecraftServer server = new MinecraftServer();
        System.out.println("[Server] Started");
        ServerLifecycleEvents.SERVER_STARTED.fire(server);

        for (var tab : class_7923.field_44687.entries.entrySet()) {
            class_1761 group = tab.getValue();
            System.out.println("[Creative tab] " + tab.getKey() + " \"" + group.title + "\", icon "
                    + class_7923.field_41178.getId(group.icon.get().item));
            for (class_1935 item : group.entries()) {
                System.out.println("  " + class_7923.field_41178.getId(item));
            }
        }

        class_3222 player = new class_3222(server, "Steve");
        System.out.println("[Server] Steve joined");
        player.method_5773();
        player.method_5773();
    }
}
