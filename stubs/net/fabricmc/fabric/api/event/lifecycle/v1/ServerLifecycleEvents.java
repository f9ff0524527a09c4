// Stand-in for Fabric API's server lifecycle events (not served here): SERVER_STARTED only.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.MinecraftServer;

public final class ServerLifecycleEvents {
    public static final Event SERVER_STARTED = new Event();

    public interface ServerStarted {
        void onServerStarted(MinecraftServer server);
    }

    public static final class Event {
        private final List<ServerStarted> listeners = new ArrayList<>();

        public void register(ServerStarted listener) {
            listeners.add(listener);
        }

        public void fire(MinecraftServer server) {
            for (ServerStarted listener : listeners) listener.onServerStarted(server);
        }
    }
}
