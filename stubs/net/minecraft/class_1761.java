// Stand-in for Minecraft's ItemGroup (creative tab) and its builder (host program, not rebuilt).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_1761 {
    public final Supplier<class_1799> icon;
    public final class_2561 title;
    private final class_7914 entryCollector;

    class_1761(class_7913 builder) {
        icon = builder.icon;
        title = builder.title;
        entryCollector = builder.entryCollector;
    }

    /** The tab's items as a player sees them, in the order the collector adds them. */
    public List<class_1935> entries() {
        List<class_1935> items = new ArrayList<>();
        entryCollector.accept(new class_8128(), items::add);
        return items;
    }

    public static class class_7913 {
        private Supplier<class_1799> icon;
        private class_2561 title;
        private class_7914 entryCollector;

        public class_7913 method_47320(Supplier<class_1799> icon) {
            this.icon = icon;
            return this;
        }

        public class_7913 method_47321(class_2561 title) {
            this.title = title;
            return this;
        }

        public class_7913 method_47317(class_7914 entryCollector) {
            this.entryCollector = entryCollector;
            return this;
        }

        public class_1761 method_47324() {
            return new class_1761(this);
        }
    }

    public interface class_7914 {
        void accept(class_8128 displayContext, class_7704 entries);
    }

    public interface class_7704 {
        void method_45421(class_1935 item);
    }

    public static class class_8128 {
    }
}
