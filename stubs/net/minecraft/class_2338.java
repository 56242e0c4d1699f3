// Stand-in for the game's BlockPos.
package net.minecraft;

public record class_2338(int x, int y, int z) {
    /**
     * Three ints here; the game packs the position into one long.
     */
    public static final class_9139<class_9129, class_2338> field_48404 = new class_9139<>(
            (buf, pos) -> buf.bytes.putInt(pos.x).putInt(pos.y).putInt(pos.z),
            buf -> new class_2338(buf.bytes.getInt(), buf.bytes.getInt(), buf.bytes.getInt()));

    public int method_10263() {
        return x;
    }

    public int method_10264() {
        return y;
    }

    public int method_10260() {
        return z;
    }

    public boolean method_19769(class_243 to, double distance) {
        return Math.hypot(Math.hypot(x - to.field_1352, y - to.field_1351), z - to.field_1350) < distance;
    }

    public String method_23854() {
        return x + ", " + y + ", " + z;
    }
}
