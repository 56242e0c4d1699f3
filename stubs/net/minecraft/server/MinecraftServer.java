// Stand-in for the game's integrated server: each tick sends the block entities marked for update to the client.
package net.minecraft.server;

import net.minecraft.*;

public class MinecraftServer {
    public final class_3218 world = new class_3218();
    public final class_1657 player = new class_1657(world);

    public void execute(Runnable task) {
        task.run();
    }

    public void tick() {
        for (class_2338 pos : world.method_14178().pending) {
            class_2586 blockEntity = world.method_8321(pos);
            if (blockEntity != null) {
                ((class_2622) blockEntity.method_38235()).apply(class_310.method_1551().field_1687);
            }
        }
        world.method_14178().pending.clear();
    }
}
