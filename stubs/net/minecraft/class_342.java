// Stand-in for the game's TextFieldWidget: text cut to its max length.
package net.minecraft;

public class class_342 extends class_339 {
    private String text = "";
    private int maxLength = 32;

    /**
     * Bounds and renderer are dropped here; the game's widget keeps them.
     */
    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
        super(message);
    }

    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
        method_1852(text);
    }

    public void method_1852(String text) {
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
    }

    public String method_1882() {
        return text;
    }

    @Override
    public void render(class_332 context) {
        context.lines.add(message.string() + ": " + text);
    }
}
