/*
 * Calls LavaAudioStreamer.tick at the end of every client tick, which keeps each active radio's
 * OpenAL source positioned relative to the player.
 */
package com.gallalia.radiomod.client;

import com.gallalia.radiomod.client.audio.LavaAudioStreamer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class RadioModClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            LavaAudioStreamer.tick();
        });
    }
}
