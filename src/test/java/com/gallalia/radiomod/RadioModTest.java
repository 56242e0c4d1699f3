/*
 * Drives the radio mod end to end against the stub game classes. Before all tests it runs the
 * loader's entrypoints, builds thirty seconds of 48 kHz 16-bit stereo silence as a WAV file and
 * serves it from a local HTTP server. Each test places a radio and sends URL update payloads
 * through the client networking path, then ticks the shared client, which also ticks the
 * integrated server and the client world. Playback is checked by probing OpenAL source ids, and
 * after each test every block in both worlds is broken so radios and their sounds do not carry
 * over.
 */
package com.gallalia.radiomod;

import static org.junit.jupiter.api.Assertions.*;

import com.gallalia.radiomod.block.entity.RadioBlockEntity;
import com.gallalia.radiomod.client.gui.RadioScreen;
import com.gallalia.radiomod.network.RadioModPackets.UrlUpdatePayload;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.IntStream;
import javax.sound.sampled.*;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.*;
import net.fabricmc.loader.Loader;
import net.minecraft.*;
import org.junit.jupiter.api.*;
import org.lwjgl.openal.AL10;

class RadioModTest {
    /**
     * The client is a singleton whose constructor opens an OpenAL context, so this initializer has
     * to run before any AL10 call in the tests.
     */
    static final class_310 client = class_310.method_1551();
    static final class_3218 server = client.server.world;
    static final class_2338 pos = new class_2338(2, 1, -3);
    static String wav;

    @BeforeAll
    static void start() throws Exception {
        Loader.start();
        // 48000 frames per second times 4 bytes per frame (two 16-bit channels) times 30 seconds
        // gives 5,760,000 zero bytes, which is silence.
        byte[] silence = new byte[48000 * 4 * 30];
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        // The frame count is the byte length divided by the 4-byte frame size, giving 1,440,000
        // frames.
        AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(silence), new AudioFormat(48000, 16, 2, true, false), silence.length / 4),
                AudioFileFormat.Type.WAVE, file);
        // Port 0 lets the system pick a free port, which is read back when the URL is built.
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, file.size());
            exchange.getResponseBody().write(file.toByteArray());
            exchange.close();
        });
        http.start();
        wav = "http://127.0.0.1:" + http.getAddress().getPort() + "/radio.wav";
    }

    @AfterEach
    void breakRadios() {
        // Breaking goes through setBlock with null, which also removes each block entity and
        // notifies it; the key set is copied first because setBlock removes entries from the same
        // map.
        client.method_1507(null);
        for (class_1937 world : List.of(server, client.field_1687)) {
            List.copyOf(world.states.keySet()).forEach(at -> world.setBlock(at, null));
        }
    }

    /**
     * Returns null when nothing is registered under that radiomod path.
     */
    static Object registered(class_2378<?> registry, String path) {
        return registry.entries.get(class_2960.method_60655("radiomod", path));
    }

    /**
     * Placing through the block item puts the state from the block's placement logic into both the
     * server and the client world.
     */
    static void place(class_2338 at, class_2350 playerFacing) {
        ((class_1747) registered(class_7923.field_41178, "radio_block")).place(at, playerFacing);
    }

    static RadioBlockEntity radio(class_1937 world) {
        return (RadioBlockEntity) world.method_8321(pos);
    }

    /**
     * The payload is encoded, decoded and handed to the server receiver during the call; the
     * following tick also runs the mod's end-of-tick listener and the client world's tickers.
     */
    static void send(class_2338 at, String url, boolean playing, float volume) {
        ClientPlayNetworking.send(new UrlUpdatePayload(at, url, playing, volume));
        client.tick();
    }

    static IntStream sources(int state) {
        // Probes ids 1 to 1024 with alIsSource; a state of 0 counts every live source, any other
        // value only sources in that AL_SOURCE_STATE.
        return IntStream.rangeClosed(1, 1024).filter(id -> AL10.alIsSource(id) && (state == 0 || AL10.alGetSourcei(id, AL10.AL_SOURCE_STATE) == state));
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 ticks with 50 ms pauses, about ten seconds, before the final check fails the
        // test.
        for (int tick = 0; tick < 200 && !condition.getAsBoolean(); tick++) {
            client.tick();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    static int playWav(float volume) throws InterruptedException {
        place(pos, class_2350.field_11043);
        send(pos, wav, true, volume);
        // Exactly one source must be playing, so the returned id is the radio's own source.
        await(() -> sources(AL10.AL_PLAYING).count() == 1);
        return sources(AL10.AL_PLAYING).findFirst().getAsInt();
    }

    @Test
    void startRegistersTheRadioItsTabAndPacketAndHooksTheClientTick() {
        assertSame(RadioMod.RADIO_BLOCK, registered(class_7923.field_41175, "radio_block"));
        assertSame(RadioMod.RADIO_BLOCK, ((class_1747) registered(class_7923.field_41178, "radio_block")).block);
        assertEquals(List.of(RadioMod.RADIO_BLOCK), ((class_2591<?>) registered(class_7923.field_41181, "radio_block_entity")).blocks);
        class_1761 tab = (class_1761) registered(class_7923.field_44687, "radio_group");
        assertEquals("Radio Mod", tab.name.string());
        assertSame(RadioMod.RADIO_BLOCK, tab.icon.get().block());
        assertEquals(List.of(RadioMod.RADIO_BLOCK), tab.entries());
        assertNotNull(PayloadTypeRegistry.playC2S().codecs.get(UrlUpdatePayload.ID));
        assertNotNull(ServerPlayNetworking.receivers.get(UrlUpdatePayload.ID));
        // Exactly one end-of-tick listener, so client setup hooks the tick once.
        assertEquals(1, ClientTickEvents.END_CLIENT_TICK.listeners.size());
    }

    @Test
    void placedRadioFacesThePlayerInBothWorldsWithItsOutline() {
        class_2338 east = new class_2338(0, 0, 0);
        place(pos, class_2350.field_11043);
        place(east, class_2350.field_11039);
        for (class_1937 world : List.of(server, client.field_1687)) {
            class_2680 state = world.states.get(pos);
            // A player facing north gets a radio facing south, toward the player; the outline
            // spans 0.125 to 0.875 along x and 0.25 to 0.75 along z.
            assertEquals(class_2350.field_11035, state.method_11654(class_2741.field_12481));
            assertEquals(new class_265(0.125, 0, 0.25, 0.875, 0.625, 0.75), state.block().method_9530(state, world, pos, null));
            state = world.states.get(east);
            assertEquals(class_2350.field_11034, state.method_11654(class_2741.field_12481));
            // Facing east swaps the x and z ranges of the same box.
            assertEquals(new class_265(0.25, 0, 0.125, 0.75, 0.625, 0.875), state.block().method_9530(state, world, east, null));
            assertInstanceOf(RadioBlockEntity.class, world.method_8321(pos));
        }
    }

    @Test
    void rightClickOpensTheScreenWithTheSavedUrlAndVolumeOnTheClientOnly() {
        place(pos, class_2350.field_11043);
        send(pos, "saved", false, 0.4f);
        // The server side reports success but opens no screen; only the client's use opens it,
        // showing the saved 0.4 volume as 40%.
        assertEquals(class_1269.field_5812, server.use(pos, client.server.player));
        assertNull(client.screen);
        assertEquals(class_1269.field_5812, client.field_1687.use(pos, client.field_1724));
        assertEquals(List.of("Radio Mod", "URL: saved", "[Graj]", "[STOP]", "[-]", "[+]", "Głośność: 40%"), client.screen.renderText());
    }

    @Test
    void screenSendsItsUrlCutTo256WithPlayingAndItsVolumeClampedWithinZeroAndOne() {
        place(pos, class_2350.field_11043);
        client.method_1507(new RadioScreen(pos));
        class_437 screen = client.screen;
        // With the volume already at 1, "+" keeps it at 1 and the radio is still not playing.
        screen.press("+");
        assertEquals(List.of(false, 1f), List.of(radio(server).isPlaying(), radio(server).getVolume()));
        // From 1.0, ten presses of "-" reach 0% and the eleventh checks that it stays there; the
        // "+" after it gives the 0.1 expected below.
        IntStream.range(0, 11).forEach(i -> screen.press("-"));
        assertTrue(screen.renderText().contains("Głośność: 0%"));
        screen.press("+");
        assertSame(screen, client.screen);
        // 300 characters are typed but only the first 256 reach the server.
        screen.type("x".repeat(300));
        screen.press("STOP");
        assertNull(client.screen);
        assertEquals(List.of("x".repeat(256), false, 0.1f), List.of(radio(server).getYoutubeUrl(), radio(server).isPlaying(), radio(server).getVolume()));
        client.tick();
        client.method_1507(new RadioScreen(pos));
        client.screen.press("Graj");
        assertNull(client.screen);
        assertTrue(radio(server).isPlaying());
    }

    @Test
    void payloadIsSavedAtItsPositionOnlyAndLoadsOnTheClientWithVolumeOneWhenMissing() {
        place(pos, class_2350.field_11043);
        // The -0.5 volume must be stored as 0.
        send(pos, "stored", false, -0.5f);
        // No radio stands at (9, 9, 9), so this update must change nothing.
        send(new class_2338(9, 9, 9), "elsewhere", true, 0.2f);
        // At (20, 0, 0) the player is about 18.3 blocks from the radio, and the "far" update must
        // be ignored.
        client.server.player.pos = new class_243(20, 0, 0);
        send(pos, "far", true, 1);
        client.server.player.pos = class_243.field_1353;
        class_2487 nbt = radio(server).method_38244(null);
        assertEquals(List.of("stored", false, 0f), List.of(nbt.get("youtubeUrl"), nbt.get("isPlaying"), nbt.get("volume")));
        RadioBlockEntity loaded = radio(client.field_1687);
        assertEquals(List.of("stored", false, 0f), List.of(loaded.getYoutubeUrl(), loaded.isPlaying(), loaded.getVolume()));
        // An empty compound carries no volume key, and loading must then fall back to a volume of
        // 1.
        new class_2622(pos, new class_2487()).apply(client.field_1687);
        assertEquals(1f, loaded.getVolume());
    }

    @Test
    void syncedPlayStreamsMonoAtItsVolumeFollowsThePlayerAndStopFreesTheSource() throws Exception {
        int source = playWav(0.5f);
        assertEquals(0.5f, AL10.alGetSourcef(source, AL10.AL_GAIN));
        Thread.sleep(100);
        // After 100 ms of streaming, eight buffers are expected in the source's queue.
        assertEquals(8, AL10.alGetSourcei(source, AL10.AL_BUFFERS_QUEUED));
        // A new volume for the same URL changes the gain of the same source instead of opening
        // another one.
        send(pos, wav, true, 0.2f);
        assertEquals(0.2f, AL10.alGetSourcef(source, AL10.AL_GAIN));
        assertEquals(1, AL10.alGetBufferi(AL10.alGetSourcei(source, AL10.AL_BUFFER), AL10.AL_CHANNELS));
        client.field_1724.pos = new class_243(1, 0, 1);
        client.tick();
        float[] x = new float[1], y = new float[1], z = new float[1];
        AL10.alGetSource3f(source, AL10.AL_POSITION, x, y, z);
        // The source sits at the block centre relative to the player: (2.5 - 1, 1.5 - 0, -2.5 - 1)
        // gives (1.5, 1.5, -3.5).
        assertArrayEquals(new float[] {1.5f, 1.5f, -3.5f}, new float[] {x[0], y[0], z[0]});
        send(pos, wav, false, 0.5f);
        // Stopping has to delete the source, not just pause it.
        await(() -> !AL10.alIsSource(source));
    }

    @Test
    void emptyFailingOrUnmatchedUrlsPlayNothing() throws Exception {
        place(pos, class_2350.field_11043);
        // An empty URL must not create a source, so the count stays the same.
        long before = sources(0).count();
        send(pos, "", true, 1);
        assertEquals(before, sources(0).count());
        // Port 1 refuses the connection and the plain text matches no audio source; after two
        // seconds no source may exist.
        send(pos, "http://127.0.0.1:1/radio.wav", true, 1);
        send(pos, "no source matches this", true, 1);
        Thread.sleep(2000);
        assertEquals(0, sources(0).count());
    }

    @Test
    void aPlayingRadioAddsNoteParticlesAndAStoppedOneNone() {
        place(pos, class_2350.field_11043);
        // A fixed seed makes the particle rolls repeat between runs.
        client.field_1687.field_9229.setSeed(0);
        for (boolean playing : new boolean[] {true, false}) {
            // The empty URL plays no sound, so the particles depend only on the playing flag.
            send(pos, "", playing, 1);
            int before = client.field_1687.particles;
            IntStream.range(0, 100).forEach(tick -> client.tick());
            assertEquals(playing, client.field_1687.particles > before);
        }
    }

    @Test
    void breakingAPlayingRadioStopsItsSound() throws Exception {
        int source = playWav(1);
        // Breaking removes the block entity, and its removal has to free the playing source.
        breakRadios();
        await(() -> !AL10.alIsSource(source));
    }
}
