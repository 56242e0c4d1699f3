// Stand-in for the game's ButtonWidget and its Builder.
package net.minecraft;

import java.util.function.Consumer;

public class class_4185 extends class_339 {
    private final Consumer<class_4185> onPress;

    private class_4185(class_2561 message, Consumer<class_4185> onPress) {
        super(message);
        this.onPress = onPress;
    }

    public static class_7845 method_46430(class_2561 message, Consumer<class_4185> onPress) {
        return new class_7845(new class_4185(message, onPress));
    }

    public void press() {
        onPress.accept(this);
    }

    @Override
    public void render(class_332 context) {
        context.lines.add("[" + message.string() + "]");
    }

    public record class_7845(class_4185 method_46431) {
        /**
         * Size and position are ignored here, while the game's builder stores them.
         */
        public class_7845 method_46434(int x, int y, int width, int height) {
            return this;
        }
    }
}
