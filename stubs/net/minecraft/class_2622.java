// Stand-in for the game's BlockEntityUpdateS2CPacket.
package net.minecraft;

/**
 * apply writes the NBT straight into the world's block entity, whereas Minecraft passes the packet
 * to the client's network listener.
 */
public record class_2622(class_2338 pos, class_2487 nbt) implements class_2596<class_2602> {
    public static class_2622 method_38585(class_2586 blockEntity) {
        return new class_2622(blockEntity.field_11867, blockEntity.method_16887(null));
    }

    public void apply(class_1937 world) {
        world.method_8321(pos).method_11014(nbt, null);
    }
}
