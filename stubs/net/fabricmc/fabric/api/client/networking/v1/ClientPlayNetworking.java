// Stand-in for Fabric API's ClientPlayNetworking: a payload goes through its codec to the server's receiver.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.function.BiConsumer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public final class ClientPlayNetworking {
    @SuppressWarnings("unchecked")
    public static void send(class_8710 payload) {
        class_9139<class_9129, class_8710> codec = (class_9139<class_9129, class_8710>) PayloadTypeRegistry.playC2S().codecs.get(payload.method_56479());
        class_9129 buf = new class_9129();
        codec.encoder().accept(buf, payload);
        buf.bytes.flip();
        class_8710 received = codec.decoder().apply(buf);
        // Unlike Fabric, which sends the payload over the connection, the server receiver runs
        // here at once on the caller's thread.
        MinecraftServer server = class_310.method_1551().server;
        ((BiConsumer<class_8710, ServerPlayNetworking.Context>) ServerPlayNetworking.receivers.get(received.method_56479()))
                .accept(received, new ServerPlayNetworking.Context(server, server.player));
    }
}
