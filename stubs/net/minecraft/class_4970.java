// Stand-in for the game's AbstractBlock and its Settings.
package net.minecraft;

public class class_4970 {
    public class_4970(class_2251 settings) {}

    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Null here, where the game gives a full cube.
        return null;
    }

    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return null;
    }

    public static class class_2251 {
        public static class_2251 method_9630(class_4970 block) {
            return new class_2251();
        }

        public class_2251 method_22488() {
            return this;
        }
    }
}
