// Stand-in for Minecraft's Hand (host program, not rebuilt).
package net.minecraft;

public enum class_1268 {
    MAIN_HAND
}
