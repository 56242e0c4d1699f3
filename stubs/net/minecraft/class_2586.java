// Stand-in for the game's BlockEntity.
package net.minecraft;

public class class_2586 {
    public final class_2591<?> type;
    public class_1937 field_11863;
    public final class_2338 field_11867;
    private final class_2680 cachedState;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.field_11867 = pos;
        this.cachedState = state;
    }

    /**
     * Does nothing here; the game marks the chunk for saving.
     */
    public void method_5431() {}

    public class_2680 method_11010() {
        return cachedState;
    }

    protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) {}

    protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) {}

    public class_2596<class_2602> method_38235() {
        return null;
    }

    public class_2487 method_16887(class_7225.class_7874 registries) {
        return new class_2487();
    }

    public final class_2487 method_38244(class_7225.class_7874 registries) {
        class_2487 nbt = new class_2487();
        method_11007(nbt, registries);
        return nbt;
    }

    public void method_11012() {}
}
