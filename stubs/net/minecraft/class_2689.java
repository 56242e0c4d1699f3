// Stand-in for the game's StateManager and its Builder: a facing property starts north, its first value.
package net.minecraft;

public class class_2689 {
    private final class_2680 defaultState;

    public class_2689(class_2248 block, class_2690<?, ?> builder) {
        this.defaultState = new class_2680(block, builder.hasFacing ? class_2350.field_11043 : null);
    }

    public class_2680 method_11664() {
        return defaultState;
    }

    public static class class_2690<O, S> {
        boolean hasFacing;

        public class_2690<O, S> method_11667(class_2753... properties) {
            hasFacing = properties.length > 0;
            return this;
        }
    }
}
