// Stand-in for the game's ClickableWidget: a widget with a message, drawn as text.
package net.minecraft;

public abstract class class_339 {
    public final class_2561 message;

    protected class_339(class_2561 message) {
        this.message = message;
    }

    public abstract void render(class_332 context);
}
