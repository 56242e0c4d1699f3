/*
 * Streams audio for each radio position through lavaplayer into its own OpenAL source. play loads
 * the URL asynchronously. When a track is ready, it starts a daemon RadioInstance thread that
 * pulls PCM frames, mixes them to mono and queues them on eight rotating OpenAL buffers.
 * activeRadios maps each position to at most one instance and is touched by play, stop, the load
 * callbacks and tick, so it is a concurrent map. stop only clears a flag; the streaming thread
 * sees it after its current pass and frees the player, source and buffers itself.
 */
package com.gallalia.radiomod.client.audio;

import com.gallalia.radiomod.RadioMod;
import com.sedmelluq.discord.lavaplayer.format.AudioDataFormat;
import com.sedmelluq.discord.lavaplayer.format.StandardAudioDataFormats;
import com.sedmelluq.discord.lavaplayer.player.AudioLoadResultHandler;
import com.sedmelluq.discord.lavaplayer.player.AudioPlayer;
import com.sedmelluq.discord.lavaplayer.player.AudioPlayerManager;
import com.sedmelluq.discord.lavaplayer.player.DefaultAudioPlayerManager;
import com.sedmelluq.discord.lavaplayer.source.AudioSourceManagers;
import com.sedmelluq.discord.lavaplayer.tools.FriendlyException;
import com.sedmelluq.discord.lavaplayer.track.AudioPlaylist;
import com.sedmelluq.discord.lavaplayer.track.AudioTrack;
import com.sedmelluq.discord.lavaplayer.track.playback.AudioFrame;

import dev.lavalink.youtube.YoutubeAudioSourceManager;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_310;

import org.lwjgl.openal.AL10;

public class LavaAudioStreamer {
    private static final AudioPlayerManager playerManager = new DefaultAudioPlayerManager();
    private static final Map<class_2338, RadioInstance> activeRadios = new ConcurrentHashMap<>();

    static {
        playerManager.registerSourceManager(new YoutubeAudioSourceManager());
        AudioSourceManagers.registerRemoteSources(playerManager);
        // The output is big-endian signed 16-bit PCM, which run decodes byte by byte.
        playerManager.getConfiguration().setOutputFormat(StandardAudioDataFormats.COMMON_PCM_S16_BE);
    }

    public static void play(class_2338 pos, String url, float volume) {
        RadioInstance current = activeRadios.get(pos);
        // For the same URL with a track still playing, only the gain changes and playback is not
        // restarted.
        if (current != null && current.url.equals(url) && current.player.getPlayingTrack() != null) {
            AL10.alSourcef(current.sourceId, AL10.AL_GAIN, volume);
            return;
        }
        // In every other case the old instance at this position is stopped first, so a position
        // never keeps two instances.
        stop(pos);
        RadioMod.LOGGER.info("Starting playback for: " + url + " at " + pos.method_23854() + " with volume " + volume);
        AudioPlayer player = playerManager.createPlayer();
        RadioInstance instance = new RadioInstance(pos, url, player, volume);
        // The instance is mapped before loading finishes. If stop runs during loading, trackLoaded
        // still starts the thread, but run sees running false and goes straight to cleanup.
        activeRadios.put(pos, instance);

        playerManager.loadItem(url, new AudioLoadResultHandler() {
            @Override
            public void trackLoaded(AudioTrack track) {
                RadioMod.LOGGER.info("Track loaded: " + track.getInfo().title);
                player.playTrack(track);
                Thread streamerThread = new Thread(instance, "RadioStream-" + pos.method_23854());
                streamerThread.setDaemon(true);
                streamerThread.start();
            }

            @Override
            public void playlistLoaded(AudioPlaylist playlist) {
                RadioMod.LOGGER.info("Playlist loaded: " + playlist.getName());
                if (playlist.getTracks().isEmpty()) {
                    noMatches();
                } else {
                    // The playlist's selected track is used if there is one; otherwise the first
                    // track is used.
                    trackLoaded(playlist.getSelectedTrack() != null ? playlist.getSelectedTrack() : playlist.getTracks().get(0));
                }
            }

            @Override
            public void noMatches() {
                RadioMod.LOGGER.warn("No matches for URL: " + url);
                release();
            }

            @Override
            public void loadFailed(FriendlyException exception) {
                RadioMod.LOGGER.error("Load failed: " + exception.getMessage());
                release();
            }

            private void release() {
                // remove(pos, instance) removes the entry only if it still maps to this instance,
                // so a newer radio at the same position is left alone. Because running is now
                // false, run skips its loop and executes only its finally block, on this
                // callback's thread.
                activeRadios.remove(pos, instance);
                instance.stop();
                instance.run();
            }
        });
    }

    public static void stop(class_2338 pos) {
        // For an unknown position, this does nothing.
        RadioInstance instance = activeRadios.remove(pos);
        if (instance != null) {
            instance.stop();
        }
    }

    public static void tick() {
        // With no field_1724, every source is positioned against class_243.field_1353 instead.
        class_243 playerPos = class_310.method_1551().field_1724 != null ? 
                class_310.method_1551().field_1724.method_19538() : class_243.field_1353;
        activeRadios.values().forEach(radio -> radio.updatePosition(playerPos));
    }

    private static class RadioInstance implements Runnable {
        private final class_2338 pos;
        private final String url;
        private final AudioPlayer player;
        private volatile boolean running = true;
        private final int sourceId;
        private final int[] buffers;
        private final float volume;

        public RadioInstance(class_2338 pos, String url, AudioPlayer player, float volume) {
            this.pos = pos;
            this.url = url;
            this.player = player;
            this.volume = volume;
            // Eight buffers cap how far run can queue ahead of playback.
            this.buffers = new int[8]; 
            this.sourceId = AL10.alGenSources();
            AL10.alGenBuffers(buffers);
            
            // Setup 3D Sound
            AL10.alSourcei(sourceId, AL10.AL_SOURCE_RELATIVE, AL10.AL_TRUE);
            // The source is listener-relative, so updatePosition sends offsets from the player
            // rather than world coordinates. Attenuation starts beyond distance 2 and is computed
            // no further out than 64.
            AL10.alSourcef(sourceId, AL10.AL_ROLLOFF_FACTOR, 1.0f);
            AL10.alSourcef(sourceId, AL10.AL_REFERENCE_DISTANCE, 2.0f);
            AL10.alSourcef(sourceId, AL10.AL_MAX_DISTANCE, 64.0f);
            AL10.alSourcef(sourceId, AL10.AL_GAIN, volume);
            
            RadioMod.LOGGER.info("OpenAL Radio Instance created for " + pos.method_23854());
        }

        public void updatePosition(class_243 playerPos) {
            if (playerPos == null) return;
            // For a block at (10,64,-3) and a player at (12.5,64,-3.5), the offset is (-2, 0.5,
            // 1).
            float relX = (float) (pos.method_10263() + 0.5 - playerPos.field_1352);
            float relY = (float) (pos.method_10264() + 0.5 - playerPos.field_1351);
            float relZ = (float) (pos.method_10260() + 0.5 - playerPos.field_1350);
            AL10.alSource3f(sourceId, AL10.AL_POSITION, relX, relY, relZ);
        }

        public void stop() {
            // This only clears the flag; the OpenAL and player cleanup happens in run's finally
            // block.
            this.running = false;
        }

        @Override
        public void run() {
            try {
                AudioDataFormat format = StandardAudioDataFormats.COMMON_PCM_S16_BE;
                int sampleRate = format.sampleRate;
                // maximumChunkSize()/2 bytes hold maximumChunkSize()/4 shorts, which is one mono
                // sample per 4-byte stereo pair of a full chunk.
                ShortBuffer monoBuffer = ByteBuffer.allocateDirect(format.maximumChunkSize() / 2).order(ByteOrder.nativeOrder()).asShortBuffer();
                List<Integer> freeBuffers = new ArrayList<>();
                for (int b : buffers) freeBuffers.add(b);

                while (running) {
                    // Buffers OpenAL has finished playing go back to the free list; ids 0 and -1
                    // are ignored.
                    int processed = AL10.alGetSourcei(sourceId, AL10.AL_BUFFERS_PROCESSED);
                    while (processed-- > 0) {
                        int bId = AL10.alSourceUnqueueBuffers(sourceId);
                        if (bId != 0 && bId != -1) freeBuffers.add(bId);
                    }

                    // Free buffers are filled while frames keep arriving. A null frame means
                    // nothing is ready yet, so the loop breaks and sleeps.
                    while (!freeBuffers.isEmpty() && running) {
                        AudioFrame frame = player.provide();
                        if (frame != null) {
                            byte[] data = frame.getData(); // Stereo Interleaved S16
                            monoBuffer.clear();
                            
                            // Each 4 bytes hold one big-endian left sample and one right sample.
                            // For left 1000 and right -200, the mono value is 400. The sum is done
                            // in int, so 32767+32767 halves back to 32767 without overflow.
                            for (int i = 0; i < data.length; i += 4) {
                                // Convert 16-bit Big Endian to Short
                                short left = (short) (((data[i] & 0xFF) << 8) | (data[i + 1] & 0xFF));
                                short right = (short) (((data[i + 2] & 0xFF) << 8) | (data[i + 3] & 0xFF));
                                
                                // Mix to Mono
                                monoBuffer.put((short) ((left + right) / 2));
                            }
                            monoBuffer.flip();

                            // The oldest free buffer is taken first.
                            int bufferId = freeBuffers.remove(0);
                            AL10.alBufferData(bufferId, AL10.AL_FORMAT_MONO16, monoBuffer, sampleRate);
                            AL10.alSourceQueueBuffers(sourceId, bufferId);

                            // The source is restarted whenever it is not playing, which covers the
                            // first frame and any time the queue ran dry.
                            if (AL10.alGetSourcei(sourceId, AL10.AL_SOURCE_STATE) != AL10.AL_PLAYING) {
                                AL10.alSourcePlay(sourceId);
                            }
                        } else {
                            break;
                        }
                    }
                    // Between passes the thread polls every 20 ms.
                    Thread.sleep(20);
                }
            } catch (Exception e) {
                RadioMod.LOGGER.error("Error in streamer thread for " + pos.method_23854(), e);
            } finally {
                // This runs on normal exit, on an exception, and when release calls run. The
                // source is stopped before it and its buffers are deleted.
                player.stopTrack();
                AL10.alSourceStop(sourceId);
                AL10.alDeleteSources(sourceId);
                AL10.alDeleteBuffers(buffers);
            }
        }
    }
}
