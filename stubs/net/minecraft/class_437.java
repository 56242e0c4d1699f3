// Stand-in for the game's Screen: its widgets can be pressed, typed into and drawn as text.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    public final class_2561 field_22785;
    public class_327 field_22793;
    public int field_22789;
    public int field_22790;
    private final List<class_339> widgets = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    public void init(int width, int height) {
        this.field_22793 = new class_327();
        this.field_22789 = width;
        this.field_22790 = height;
        method_25426();
    }

    protected void method_25426() {}

    /**
     * Returns the child without keeping it, unlike the game's screen, which adds it to its
     * selectable children.
     */
    protected <T extends class_339> T method_25429(T child) {
        return child;
    }

    protected <T extends class_339> T method_37063(T child) {
        widgets.add(child);
        return child;
    }

    public void method_25419() {
        class_310.method_1551().method_1507(null);
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_339 widget : widgets) {
            widget.render(context);
        }
    }

    /**
     * Draws nothing here; the game's screen fills in its background.
     */
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {}

    public void press(String label) {
        for (class_339 widget : widgets) {
            if (widget instanceof class_4185 button && button.message.string().equals(label)) {
                button.press();
            }
        }
    }

    public void type(String text) {
        for (class_339 widget : widgets) {
            if (widget instanceof class_342 field) {
                field.method_1852(field.method_1882() + text);
            }
        }
    }

    public List<String> renderText() {
        class_332 context = new class_332();
        method_25394(context, 0, 0, 0);
        return context.lines;
    }
}
