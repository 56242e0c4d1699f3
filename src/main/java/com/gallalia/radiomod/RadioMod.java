/*
 * Registers the radio block, its block entity type, a creative tab and the block's item under the
 * "radiomod" namespace, then starts server networking. The static fields run when the class loads,
 * so the block entity type and the tab are registered before onInitialize. The block and its item
 * are registered later, inside onInitialize. RADIO_BLOCK is the one instance shared by all of
 * them, so the entity type and the tab point at the same object that onInitialize registers.
 */
package com.gallalia.radiomod;

import com.gallalia.radiomod.block.RadioBlock;
import com.gallalia.radiomod.block.entity.RadioBlockEntity;
import com.gallalia.radiomod.network.RadioModPackets;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1747;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RadioMod implements ModInitializer {
    public static final String MOD_ID = "radiomod";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public static final class_2248 RADIO_BLOCK = new RadioBlock(class_4970.class_2251.method_9630(class_2246.field_10085));

    /**
     * The type accepts only RADIO_BLOCK as its block. RadioBlockEntity's constructor reads this
     * field back, so it must be assigned before any radio entity is created.
     */
    public static final class_2591<RadioBlockEntity> RADIO_BLOCK_ENTITY = class_2378.method_10230(
            class_7923.field_41181,
            class_2960.method_60655(MOD_ID, "radio_block_entity"),
            class_2591.class_2592.method_20528(RadioBlockEntity::new, RADIO_BLOCK).build()
    );

    // Custom Creative Tab
    public static final class_1761 RADIO_GROUP = class_2378.method_10230(class_7923.field_44687,
            class_2960.method_60655(MOD_ID, "radio_group"),
            FabricItemGroup.builder().method_47320(() -> new class_1799(RADIO_BLOCK))
            .method_47321(class_2561.method_43471("itemGroup.radiomod.radio_group"))
            .method_47317((displayContext, entries) -> {
                // The tab's entry list holds the radio block and nothing else.
                entries.method_45421(RADIO_BLOCK);
            }).method_47324());

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Radio Mod...");
        
        // Register Block
        class_2378.method_10230(class_7923.field_41175, class_2960.method_60655(MOD_ID, "radio_block"), RADIO_BLOCK);
        
        // Register Item
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(MOD_ID, "radio_block"), 
                new class_1747(RADIO_BLOCK, new class_1792.class_1793()));

        // Initialize Networking
        RadioModPackets.registerServer();
    }
}
