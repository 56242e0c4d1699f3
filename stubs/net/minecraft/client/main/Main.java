// Stand-in for the game's start, playing the player's part too. Arguments: seconds to play, then a URL for each radio.
package net.minecraft.client.main;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.loader.Loader;
import net.minecraft.*;

public class Main {
    public static void main(String[] args) throws Exception {
        class_310 client = class_310.method_1551();
        Loader.start();
        class_1747 radio = (class_1747) class_7923.field_41178.entries.get(class_2960.method_60655("radiomod", "radio_block"));
        List<class_2338> radios = new ArrayList<>();
        for (int i = 1; i < args.length; i++) {
            // Radios sit two apart along x around zero: three arguments put them at x = -1 and 1.
            class_2338 pos = new class_2338(2 * i - args.length, 0, -3);
            radios.add(pos);
            radio.place(pos, class_2350.field_11043);
            class_2680 state = client.field_1687.states.get(pos);
            System.out.println("radio at " + pos.method_23854() + " faces " + state.method_11654(class_2741.field_12481)
                    + ", outline " + state.block().method_9530(state, client.field_1687, pos, null));
            rightClick(client, pos);
            client.screen.type(args[i]);
            client.screen.press("Graj");
        }
        // Seconds become ticks at twenty per second.
        play(client, Integer.parseInt(args[0]) * 20);
        rightClick(client, radios.get(0));
        client.screen.press("-");
        System.out.println("screen shows " + client.screen.renderText());
        client.screen.press("STOP");
        for (class_2338 pos : radios) {
            client.server.world.setBlock(pos, null);
            client.field_1687.setBlock(pos, null);
        }
        play(client, 10);
        System.out.println("broke " + radios.size() + " radios");
    }

    private static void rightClick(class_310 client, class_2338 pos) {
        System.out.println("right-click: server " + client.server.world.use(pos, client.server.player)
                + ", client " + client.field_1687.use(pos, client.field_1724) + ", screen shows " + client.screen.renderText());
    }

    private static void play(class_310 client, int ticks) throws InterruptedException {
        for (int tick = 0; tick < ticks; tick++) {
            client.tick();
            Thread.sleep(50);
        }
    }
}
