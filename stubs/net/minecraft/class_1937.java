// Stand-in for the game's World.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1937 implements class_1922 {
    public final boolean field_9236;
    public class_5819 field_9229 = new class_5819();
    public final Map<class_2338, class_2680> states = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    public int particles;

    public class_1937(boolean isClient) {
        this.field_9236 = isClient;
    }

    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    /**
     * Does nothing here; the game's server world marks the position for sending to clients.
     */
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {}

    public void method_8406(String particle, double x, double y, double z, double vx, double vy, double vz) {
        particles++;
        System.out.printf("particle %s at %.1f %.1f %.1f%n", particle, x, y, z);
    }

    // A null state breaks the block.
    public void setBlock(class_2338 pos, class_2680 state) {
        // Any block entity is removed and recreated here even when the block stays the same,
        // unlike the game.
        class_2586 old = blockEntities.remove(pos);
        if (old != null) {
            old.method_11012();
        }
        if (state == null) {
            states.remove(pos);
            return;
        }
        states.put(pos, state);
        if (state.block() instanceof class_2343 provider) {
            class_2586 blockEntity = provider.method_10123(pos, state);
            blockEntity.field_11863 = this;
            blockEntities.put(pos, blockEntity);
        }
    }

    public class_1269 use(class_2338 pos, class_1657 player) {
        class_2680 state = states.get(pos);
        return state.block().method_55766(state, this, pos, player, null);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void tick() {
        blockEntities.forEach((pos, blockEntity) -> {
            class_2680 state = states.get(pos);
            class_5558 ticker = ((class_2343) state.block()).method_31645(this, state, blockEntity.type);
            if (ticker != null) {
                ticker.tick(this, pos, state, blockEntity);
            }
        });
    }
}
