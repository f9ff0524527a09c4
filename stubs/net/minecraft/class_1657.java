// Stand-in for Minecraft's PlayerEntity (host program, not rebuilt): one stack in hand, messages to the console.
package net.minecraft;

public class class_1657 extends class_1309 {
    public final String name;
    public class_1799 mainHand;

    public class_1657(class_1937 world, String name) {
        super(world);
        this.name = name;
    }

    public class_1799 method_5998(class_1268 hand) {
        return mainHand;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println((overlay ? "[Action bar] " : "[Chat] ") + name + ": " + message);
    }

    @Override
    public String toString() {
        return name;
    }
}
