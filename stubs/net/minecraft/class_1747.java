// Stand-in for the game's BlockItem: placing it puts its block in both worlds.
package net.minecraft;

import java.util.List;

public class class_1747 extends class_1792 {
    public final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        this.block = block;
    }

    public void place(class_2338 pos, class_2350 playerFacing) {
        class_310 client = class_310.method_1551();
        for (class_1937 world : List.of(client.server.world, client.field_1687)) {
            world.setBlock(pos, block.method_9605(new class_1750(playerFacing)));
        }
    }
}
