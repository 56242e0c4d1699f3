// Stand-in for the game's MinecraftClient, with the integrated server; it opens OpenAL as the game's sound engine does.
package net.minecraft;

import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.server.MinecraftServer;
import org.lwjgl.openal.*;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public final MinecraftServer server = new MinecraftServer();
    public final class_1937 field_1687 = new class_1937(true);
    public final class_1657 field_1724 = new class_1657(field_1687);
    public class_437 screen;

    private class_310() {
        long device = ALC10.alcOpenDevice((ByteBuffer) null);
        ALCCapabilities capabilities = ALC.createCapabilities(device);
        ALC10.alcMakeContextCurrent(ALC10.alcCreateContext(device, (IntBuffer) null));
        AL.createCapabilities(capabilities);
    }

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public void method_1507(class_437 screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(400, 300);
        }
    }

    public void execute(Runnable task) {
        // Runs at once; the game may queue it.
        task.run();
    }

    public void tick() {
        server.tick();
        // Listeners run before the client world ticks; the game fires END_CLIENT_TICK last.
        ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.accept(this));
        field_1687.tick();
    }
}
