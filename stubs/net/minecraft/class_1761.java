// Stand-in for the game's ItemGroup, the creative tab, and its Builder.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

public class class_1761 {
    public Supplier<class_1799> icon;
    public class_2561 name;
    private BiConsumer<Object, class_7704> collector;

    public List<class_2248> entries() {
        List<class_2248> entries = new ArrayList<>();
        // The collector gets null where the game passes a display context, so it must not read
        // that argument.
        collector.accept(null, entries::add);
        return entries;
    }

    public interface class_7704 {
        void method_45421(class_2248 block);
    }

    public static class class_7913 {
        private final class_1761 group = new class_1761();

        public class_7913 method_47320(Supplier<class_1799> icon) {
            group.icon = icon;
            return this;
        }

        public class_7913 method_47321(class_2561 name) {
            group.name = name;
            return this;
        }

        public class_7913 method_47317(BiConsumer<Object, class_7704> collector) {
            group.collector = collector;
            return this;
        }

        public class_1761 method_47324() {
            return group;
        }
    }
}
