package com.gallalia.radiomod;

import static org.junit.jupiter.api.Assertions.*;

import com.gallalia.radiomod.network.RadioModPackets.UrlUpdatePayload;
import java.util.List;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.networking.v1.*;
import net.fabricmc.loader.Loader;
import net.minecraft.*;
import org.junit.jupiter.api.*;

class RadioModTest {
    @BeforeAll
    static void start() throws Exception {
        Loader.start();
    }

    static Object registered(class_2378<?> registry, String path) {
        return registry.entries.get(class_2960.method_60655("radiomod", path));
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
        assertEquals(1, ClientTickEvents.END_CLIENT_TICK.listeners.size());
    }
}
