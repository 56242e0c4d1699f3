// Stand-in for the game's ServerWorld.
package net.minecraft;

public class class_3218 extends class_1937 {
    private final class_3215 chunkManager = new class_3215();

    public class_3218() {
        super(false);
    }

    public class_3215 method_14178() {
        return chunkManager;
    }
}
