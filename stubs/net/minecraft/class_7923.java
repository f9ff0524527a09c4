// Stand-in for Minecraft's Registries (host program, not rebuilt): the two the mod fills.
package net.minecraft;

public class class_7923 {
    public static final class_2378<class_1792> field_41178 = new class_2378<>();
    public static final class_2378<class_1761> field_44687 = new class_2378<>();
}
