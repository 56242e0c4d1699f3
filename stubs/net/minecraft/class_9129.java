// Stand-in for the game's RegistryByteBuf: the bytes a packet is written to and read from.
package net.minecraft;

import java.nio.ByteBuffer;

public class class_9129 {
    public final ByteBuffer bytes = ByteBuffer.allocate(1 << 16);
}
