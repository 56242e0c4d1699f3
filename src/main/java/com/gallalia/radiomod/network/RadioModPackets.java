/*
 * Defines the client-to-server packet that carries a radio's URL, play flag and volume, and
 * installs the server handler that applies it. registerServer registers the payload type with its
 * codec, then attaches a receiver. The receiver reads the fields, moves the work onto the server
 * thread, checks that a radio exists at the position and the player is in range, clamps the
 * volume, updates the block entity and asks for the block to be re-sent to clients.
 */
package com.gallalia.radiomod.network;

import com.gallalia.radiomod.block.entity.RadioBlockEntity;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public class RadioModPackets {

    /**
     * Namespace and path shared by the payload ID below; client and server must agree on it.
     */
    public static final class_2960 URL_UPDATE_ID = class_2960.method_60655("radiomod", "url_update");

    // Definicja wiadomości z polem 'float volume'
    public record UrlUpdatePayload(class_2338 pos, String url, boolean isPlaying, float volume) implements class_8710 {
        public static final class_8710.class_9154<UrlUpdatePayload> ID = new class_8710.class_9154<>(URL_UPDATE_ID);
        
        /**
         * Fields are written in this order and read back in the same order into the constructor,
         * so reordering or adding a field changes the wire format for both sides.
         */
        public static final class_9139<class_9129, UrlUpdatePayload> CODEC = class_9139.method_56905(
                class_2338.field_48404, UrlUpdatePayload::pos,
                class_9135.field_48554, UrlUpdatePayload::url,
                class_9135.field_48547, UrlUpdatePayload::isPlaying,
                class_9135.field_48552, UrlUpdatePayload::volume, // Pole dla głośności
                UrlUpdatePayload::new
        );

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }

    public static void registerServer() {
        // The payload type is registered before the receiver so the receiver has a known type and
        // codec to decode with.
        PayloadTypeRegistry.playC2S().register(UrlUpdatePayload.ID, UrlUpdatePayload.CODEC);

        ServerPlayNetworking.registerGlobalReceiver(UrlUpdatePayload.ID, (payload, context) -> {
            class_2338 pos = payload.pos();
            String url = payload.url();
            boolean isPlaying = payload.isPlaying();
            float volume = payload.volume();

            // World and block entity access is deferred to the server thread; the values above
            // were already copied out of the payload.
            context.server().execute(() -> {
                class_1937 world = context.player().method_37908();
                class_2586 blockEntity = world.method_8321(pos);

                // Packets for a position without a radio, or from a player outside the 8.0 range
                // check, are dropped with no reply.
                if (blockEntity instanceof RadioBlockEntity radio && pos.method_19769(context.player().method_19538(), 8.0)) {
                    radio.setYoutubeUrl(url);
                    radio.setPlaying(isPlaying);
                    // Clamped again on the server, since the client value is not checked here: 1.3
                    // becomes 1.0, -0.2 becomes 0.0.
                    radio.setVolume(Math.max(0.0f, Math.min(1.0f, volume))); // Ustawiamy przesłaną głośność
                    
                    // Marks the block entity as changed so the new state is saved with the world.
                    radio.method_5431();
                    // Synchronizacja z graczami w okolicy
                    ((class_3218) world).method_14178().method_14128(pos);
                }
            });
        });
    }
}
