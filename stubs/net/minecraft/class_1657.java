// Stand-in for the game's PlayerEntity: a player in one world, at a position.
package net.minecraft;

public class class_1657 {
    private final class_1937 world;
    public class_243 pos = class_243.field_1353;

    public class_1657(class_1937 world) {
        this.world = world;
    }

    public class_1937 method_37908() {
        return world;
    }

    public class_243 method_19538() {
        return pos;
    }
}
