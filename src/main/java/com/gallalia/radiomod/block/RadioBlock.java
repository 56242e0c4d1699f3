/*
 * A horizontally facing radio block that keeps its settings in a RadioBlockEntity. When used, it
 * opens a RadioScreen only where field_9236 is set, and only there does it tick the entity through
 * clientTick. On placement, the facing is set to the opposite of the context's direction. The
 * outline box is narrower along the facing axis.
 */
package com.gallalia.radiomod.block;

import com.gallalia.radiomod.block.entity.RadioBlockEntity;
import com.gallalia.radiomod.client.gui.RadioScreen;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2753;
import net.minecraft.class_310;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public class RadioBlock extends class_2248 implements class_2343 {
    public static final class_2753 FACING = class_2741.field_12481;

    public RadioBlock(class_4970.class_2251 settings) {
        super(settings.method_22488());
        // The default state faces field_11043, so no state ever has FACING unset.
        this.method_9590(this.method_9595().method_11664().method_11657(FACING, class_2350.field_11043));
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        class_2350 dir = state.method_11654(FACING);
        double depth = 0.5;
        double height = 0.625;
        // With depth 0.5 the offset is 0.25, so the box spans 0.25 to 0.75 along the depth axis,
        // 0.125 to 0.875 across, and 0 to 0.625 in height.
        double offset = (1.0 - depth) / 2;

        // Opposite facings share one box because the shape is symmetric. The
        // field_11034/field_11039 pair swaps the first and third axes, and any other value falls
        // back to the first box.
        switch (dir) {
            case field_11043, field_11035 -> {
                return class_259.method_1081(0.125, 0, offset, 0.875, height, offset + depth);
            }
            case field_11034, field_11039 -> {
                return class_259.method_1081(offset, 0, 0.125, offset + depth, height, 0.875);
            }
            default -> {
                return class_259.method_1081(0.125, 0, offset, 0.875, height, offset + depth);
            }
        }
    }

    @Override
    @Nullable
    public class_2680 method_9605(class_1750 ctx) {
        // method_10153 reverses the context's direction, so the stored FACING is the opposite of
        // method_8042.
        return this.method_9564().method_11657(FACING, ctx.method_8042().method_10153());
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // FACING is the only property added; the constructor and method_9605 both rely on it.
        builder.method_11667(FACING);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // The screen opens only when field_9236 is set, but field_5812 is returned on both sides.
        if (world.field_9236) {
            class_310.method_1551().method_1507(new RadioScreen(pos));
        }
        return class_1269.field_5812;
    }

    @Override
    @Nullable
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // A ticker is returned only when field_9236 is set. Everywhere else the result is null, so
        // no ticking happens there. The instanceof check filters out any other entity passed
        // through the generic T.
        if (world.field_9236) {
            return (w, pos, s, blockEntity) -> {
                if (blockEntity instanceof RadioBlockEntity radio) {
                    radio.clientTick();
                }
            };
        }
        return null;
    }

    @Override
    @Nullable
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // Every placed radio gets a new entity with an empty URL, playback off and volume 1.0.
        return new RadioBlockEntity(pos, state);
    }
}
