// Stand-in for Fabric Loader: starts the main, then the client entrypoints of fabric.mod.json.
package net.fabricmc.loader;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

public final class Loader {
    public static void start() throws Exception {
        JsonNode entrypoints = new ObjectMapper().readTree(Loader.class.getResource("/fabric.mod.json")).path("entrypoints");
        // Only string entries work here; Fabric Loader also accepts objects with a value.
        for (JsonNode name : entrypoints.path("main")) {
            ((ModInitializer) Class.forName(name.asText()).getConstructor().newInstance()).onInitialize();
        }
        for (JsonNode name : entrypoints.path("client")) {
            ((ClientModInitializer) Class.forName(name.asText()).getConstructor().newInstance()).onInitializeClient();
        }
    }
}
