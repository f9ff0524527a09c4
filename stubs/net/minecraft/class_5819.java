// Stand-in for Minecraft's Random (host program, not rebuilt).
package net.minecraft;

public class class_5819 {
    private final java.util.Random random = new java.util.Random();

    public double method_43058() {
        return random.nextDouble();
    }
}
