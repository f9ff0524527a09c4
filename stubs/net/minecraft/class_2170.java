// Stand-in for Minecraft's CommandManager (host program, not rebuilt): no commands are known, each line is logged.
package net.minecraft;

public class class_2170 {
    public void method_44252(class_2168 source, String command) {
        System.out.println("[Command] " + source.entity() + (source.silent() ? " (silent)" : "") + ": " + command);
    }
}
