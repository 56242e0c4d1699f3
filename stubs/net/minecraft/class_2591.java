// Stand-in for the game's BlockEntityType and its Builder.
package net.minecraft;

import java.util.List;
import java.util.function.BiFunction;

public class class_2591<T extends class_2586> {
    public final List<class_2248> blocks;

    private class_2591(List<class_2248> blocks) {
        this.blocks = blocks;
    }

    public record class_2592<T extends class_2586>(List<class_2248> blocks) {
        public static <T extends class_2586> class_2592<T> method_20528(BiFunction<class_2338, class_2680, ? extends T> factory, class_2248... blocks) {
            // Drops the factory, which the game's type keeps for creating entities.
            return new class_2592<>(List.of(blocks));
        }

        public class_2591<T> build() {
            return new class_2591<>(blocks);
        }
    }
}
