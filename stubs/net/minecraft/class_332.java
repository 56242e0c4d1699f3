// Stand-in for the game's DrawContext: keeps the text drawn, line by line.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> lines = new ArrayList<>();

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        lines.add(text.string());
    }
}
