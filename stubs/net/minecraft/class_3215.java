// Stand-in for the game's ServerChunkManager.
package net.minecraft;

import java.util.LinkedHashSet;
import java.util.Set;

public class class_3215 {
    public final Set<class_2338> pending = new LinkedHashSet<>();

    /**
     * Only records positions; nothing is sent.
     */
    public void method_14128(class_2338 pos) {
        pending.add(pos);
    }
}
