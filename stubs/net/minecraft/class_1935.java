// Stand-in for Minecraft's ItemConvertible (host program, not rebuilt).
package net.minecraft;

public interface class_1935 {
    class_1792 asItem();
}
