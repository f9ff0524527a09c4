// Stand-in for Minecraft's Entity (host program, not rebuilt): a box standing at pos, looking along look.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1297 {
    private final class_1937 world;
    public class_243 pos = new class_243(0, 0, 0);
    public class_243 look = new class_243(0, 0, 1);
    public double width = 0.6, height = 1.8, eyeHeight = 1.62;
    public boolean alive = true, spectator;
    public int age;

    /** The entity joins the world it is made in. */
    public class_1297(class_1937 world) {
        this.world = world;
        world.entities.add(this);
    }

    public class_1937 method_37908() {
        return world;
    }

    public MinecraftServer method_5682() {
        return world.server;
    }

    public class_2168 method_5671() {
        return new class_2168(this, false);
    }

    public class_243 method_5836(float tickDelta) {
        return pos.method_1019(new class_243(0, eyeHeight, 0));
    }

    public class_243 method_5828(float tickDelta) {
        return look;
    }

    public class_238 method_5829() {
        return new class_238(pos.x() - width / 2, pos.y(), pos.z() - width / 2,
                pos.x() + width / 2, pos.y() + height, pos.z() + width / 2);
    }

    public boolean method_5805() {
        return alive;
    }

    public boolean method_7325() {
        return spectator;
    }

    public void method_5773() {
        age++;
    }
}
