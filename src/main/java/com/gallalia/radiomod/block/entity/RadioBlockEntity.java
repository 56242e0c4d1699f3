/*
 * Holds one radio's YouTube URL, play flag and volume, writes them to NBT, and starts or stops
 * LavaAudioStreamer when the data is loaded where field_9236 is set. Each setter marks the entity
 * dirty and, when field_9236 is false, calls method_8413 so the change is sent out. method_38235
 * and method_16887 package the data, and method_11014 reapplies it on arrival. While playing,
 * clientTick adds particles at random, and method_11012 stops the stream for this position where
 * field_9236 is set.
 */
package com.gallalia.radiomod.block.entity;

import com.gallalia.radiomod.RadioMod;
import com.gallalia.radiomod.client.audio.LavaAudioStreamer;

import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

public class RadioBlockEntity extends class_2586 {
    private String youtubeUrl = "";
    private boolean isPlaying = false;
    private float volume = 1.0f;

    public RadioBlockEntity(class_2338 pos, class_2680 state) {
        super(RadioMod.RADIO_BLOCK_ENTITY, pos, state);
    }

    public void setYoutubeUrl(String url) {
        // No check is made on the URL: any string is stored, and an empty one later counts as
        // stop.
        this.youtubeUrl = url;
        this.method_5431();
        if (field_11863 != null && !field_11863.field_9236) {
            // This runs only when field_11863 exists and field_9236 is false; all three setters
            // repeat the same call.
            field_11863.method_8413(field_11867, method_11010(), method_11010(), 3);
        }
    }

    public String getYoutubeUrl() {
        return youtubeUrl;
    }

    public void setPlaying(boolean playing) {
        this.isPlaying = playing;
        this.method_5431();
        if (field_11863 != null && !field_11863.field_9236) {
            field_11863.method_8413(field_11867, method_11010(), method_11010(), 3);
        }
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setVolume(float volume) {
        // The volume is not clamped; it reaches OpenAL as the gain unchanged.
        this.volume = volume;
        this.method_5431();
        if (field_11863 != null && !field_11863.field_9236) {
            field_11863.method_8413(field_11867, method_11010(), method_11010(), 3);
        }
    }

    public float getVolume() {
        return volume;
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) {
        super.method_11007(nbt, registries);
        nbt.method_10582("youtubeUrl", youtubeUrl);
        nbt.method_10556("isPlaying", isPlaying);
        nbt.method_10548("volume", volume);
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) {
        super.method_11014(nbt, registries);
        this.youtubeUrl = nbt.method_10558("youtubeUrl");
        this.isPlaying = nbt.method_10577("isPlaying");
        // A tag without "volume" falls back to 1.0, which matches the field's default, instead of
        // reading the missing key.
        this.volume = nbt.method_10545("volume") ? nbt.method_10583("volume") : 1.0f;

        if (field_11863 != null && field_11863.field_9236) {
            // The values are copied into locals so the deferred task uses the values from this
            // load, even if the fields change before it runs.
            String finalYoutubeUrl = youtubeUrl;
            boolean finalIsPlaying = isPlaying;
            float finalVolume = volume;
            // Playback runs later on the class_310 executor. For example, isPlaying true with an
            // empty URL leads to stop rather than play.
            class_310.method_1551().execute(() -> {
                if (finalIsPlaying && !finalYoutubeUrl.isEmpty()) {
                    LavaAudioStreamer.play(field_11867, finalYoutubeUrl, finalVolume);
                } else {
                    LavaAudioStreamer.stop(field_11867);
                }
            });
        }
    }

    @Override
    @Nullable
    public class_2596<class_2602> method_38235() {
        return class_2622.method_38585(this);
    }

    @Override
    public class_2487 method_16887(class_7225.class_7874 registries) {
        return method_38244(registries);
    }

    public void clientTick() {
        if (field_11863 != null && field_11863.field_9236 && isPlaying) {
            // method_43048(20) returns 0 on about one call in 20, so particles appear on roughly
            // one tick in twenty.
            if (field_11863.field_9229.method_43048(20) == 0) {
                // The particle sits at the block's centre in x and z and 0.7 up, just above the
                // 0.625-high outline in RadioBlock.
                double x = field_11867.method_10263() + 0.5;
                double y = field_11867.method_10264() + 0.7;
                double z = field_11867.method_10260() + 0.5;
                field_11863.method_8406(class_2398.field_11224, x, y, z, field_11863.field_9229.method_43058(), 0, 0);
            }
        }
    }

    @Override
    public void method_11012() {
        super.method_11012();
        // Audio is stopped only where field_9236 is set, because that is the only side that
        // streams.
        if (field_11863 != null && field_11863.field_9236) {
            LavaAudioStreamer.stop(field_11867);
        }
    }
}
