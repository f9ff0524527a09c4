// Stand-in for Minecraft's ServerCommandSource (host program, not rebuilt).
package net.minecraft;

public record class_2168(class_1297 entity, boolean silent) {
    public class_2168 method_9217() {
        return new class_2168(entity, true);
    }

    @Override
    public String toString() {
        return entity + (silent ? " (silent)" : "");
    }
}
