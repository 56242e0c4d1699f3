// Stand-in for the game's PacketCodecs.
package net.minecraft;

import java.nio.charset.StandardCharsets;

public class class_9135 {
    /**
     * Four-byte length, no limit; the game uses a capped VarInt length.
     */
    public static final class_9139<class_9129, String> field_48554 = new class_9139<>((buf, text) -> {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        buf.bytes.putInt(bytes.length).put(bytes);
    }, buf -> {
        byte[] bytes = new byte[buf.bytes.getInt()];
        buf.bytes.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    });
    public static final class_9139<class_9129, Boolean> field_48547 = new class_9139<>(
            (buf, value) -> buf.bytes.put((byte) (value ? 1 : 0)), buf -> buf.bytes.get() != 0);
    public static final class_9139<class_9129, Float> field_48552 = new class_9139<>(
            (buf, value) -> buf.bytes.putFloat(value), buf -> buf.bytes.getFloat());
}
