/*
 * Shows an editing screen for one radio block at a fixed position and sends every change to the
 * server as a single update packet. The constructor and method_25426 each read the radio block
 * entity at that position from the client world: first to seed the volume and play state, then to
 * prefill the URL field. PLAY and STOP send the field's text with a fixed play flag and close the
 * screen. The minus and plus buttons change the local volume and resend the whole state without
 * closing.
 */
package com.gallalia.radiomod.client.gui;

import com.gallalia.radiomod.block.entity.RadioBlockEntity;
import com.gallalia.radiomod.network.RadioModPackets;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class RadioScreen extends class_437 {
    private final class_2338 pos;
    private class_342 urlField;
    /**
     * Stays 1.0 when no radio block entity is found at pos; the buttons keep it between 0.0 and
     * 1.0.
     */
    private float volume = 1.0f;
    /**
     * Snapshot taken when the screen opens, so the volume buttons can resend the current play
     * state unchanged.
     */
    private boolean isPlaying;

    public RadioScreen(class_2338 pos) {
        super(class_2561.method_43470("Radio Mod"));
        this.pos = pos;
        // A null client world or a different block entity at pos leaves the defaults in place.
        if (class_310.method_1551().field_1687 != null && class_310.method_1551().field_1687.method_8321(pos) instanceof RadioBlockEntity radio) {
            this.volume = radio.getVolume();
            this.isPlaying = radio.isPlaying();
        }
    }

    @Override
    protected void method_25426() {
        this.urlField = new class_342(this.field_22793, this.field_22789 / 2 - 100, this.field_22790 / 2 - 40, 200, 20, class_2561.method_43470("URL"));
        // Caps the typed URL at 256 characters.
        this.urlField.method_1880(256);
        
        // The URL is read here rather than in the constructor because the field only exists once
        // method_25426 runs.
        if (class_310.method_1551().field_1687 != null && class_310.method_1551().field_1687.method_8321(pos) instanceof RadioBlockEntity radio) {
            this.urlField.method_1852(radio.getYoutubeUrl());
        }
        
        this.method_25429(this.urlField);
        this.method_37063(this.urlField);

        // Przycisk PLAY
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Graj"), button -> {
            sendUpdate(this.urlField.method_1882(), true);
            // Closes the screen right after sending, so the click is final.
            this.method_25419();
        }).method_46434(this.field_22789 / 2 - 105, this.field_22790 / 2, 100, 20).method_46431());

        // Przycisk STOP
        this.method_37063(class_4185.method_46430(class_2561.method_43470("STOP"), button -> {
            sendUpdate(this.urlField.method_1882(), false);
            this.method_25419();
        }).method_46434(this.field_22789 / 2 + 5, this.field_22790 / 2, 100, 20).method_46431());

        // --- PRZYCISK MINUS (-) DO GŁOŚNOŚCI ---
        this.method_37063(class_4185.method_46430(class_2561.method_43470("-"), button -> {
            // Example: from 1.0, one press gives 0.9, shown as Math.round(0.9 * 100) = 90%; at 0.0
            // further presses stay at 0.0.
            this.volume = Math.max(0.0f, this.volume - 0.1f);
            // Every press sends a packet at once, keeping the screen open for more adjustments.
            sendUpdate(this.urlField.method_1882(), this.isPlaying);
        }).method_46434(this.field_22789 / 2 - 40, this.field_22790 / 2 + 35, 20, 20).method_46431());

        // --- PRZYCISK PLUS (+) DO GŁOŚNOŚCI ---
        this.method_37063(class_4185.method_46430(class_2561.method_43470("+"), button -> {
            this.volume = Math.min(1.0f, this.volume + 0.1f);
            sendUpdate(this.urlField.method_1882(), this.isPlaying);
        }).method_46434(this.field_22789 / 2 + 20, this.field_22790 / 2 + 35, 20, 20).method_46431());
    }

    /**
     * Volume comes from the field, not a parameter, so the latest value from the buttons always
     * goes out with the URL and play flag.
     */
    private void sendUpdate(String url, boolean isPlaying) {
        // Wysyłamy 4 argumenty: pos, url, isPlaying, volume
        ClientPlayNetworking.send(new RadioModPackets.UrlUpdatePayload(
            this.pos, 
            url, 
            isPlaying, 
            this.volume
        ));
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Background first, then the title, then the widgets via super, and the volume label last
        // so it sits on top.
        this.method_25420(context, mouseX, mouseY, delta);
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 40, 0xFFFFFF);
        super.method_25394(context, mouseX, mouseY, delta);
        // Wyświetlamy aktualny stan głośności procentowo
        context.method_27534(this.field_22793, class_2561.method_43470("Głośność: " + Math.round(volume * 100) + "%"), this.field_22789 / 2, this.field_22790 / 2 + 60, 0xFFFFFF);
    }
}
