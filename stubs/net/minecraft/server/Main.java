// Stand-in for Minecraft's dedicated server main (host program, not rebuilt): starts the server, shows the
// creative tabs, then one scripted player joins, ticks and feeds mushrooms to a Pokemon in front of it.
package net.minecraft.server;

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.Pokemon;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

public class Main {
    public static void main(String[] args) {
        MinecraftServer server = new MinecraftServer();
        System.out.println("[Server] Started");
        ServerLifecycleEvents.SERVER_STARTED.fire(server);

        for (var tab : class_7923.field_44687.entries.entrySet()) {
            class_1761 group = tab.getValue();
            System.out.println("[Creative tab] " + tab.getKey() + " \"" + group.title + "\", icon "
                    + class_7923.field_41178.getId(group.icon.get().item));
            for (class_1935 item : group.entries()) {
                System.out.println("  " + class_7923.field_41178.getId(item));
            }
        }

        class_3222 player = new class_3222(server, "Steve");
        System.out.println("[Server] Steve joined");
        player.method_5773();
        player.method_5773();

        // A wild Pokemon four blocks ahead of the player's eyes, its middle on the line of sight.
        Pokemon pokemon = new Pokemon();
        PokemonEntity entity = new PokemonEntity(server.world, pokemon);
        entity.pos = player.method_5836(1.0F).method_1019(player.look.method_1021(4))
                .method_1019(new class_243(0, -entity.height / 2, 0));
        feed(player, "wonderfully_big_mushroom", null, pokemon);
        feed(player, "wonderful_mushroom", entity, pokemon);
        System.out.println("[Server] The Pokemon joins Steve's party at index 2");
        pokemon.setPartySlot(2);
        feed(player, "wonderfully_tiny_mushroom", null, pokemon);
    }

    /** Puts a full stack of the item in the player's hand and uses it in the air, or on target when there is one. */
    private static void feed(class_3222 player, String id, PokemonEntity target, Pokemon pokemon) {
        class_1792 item = class_7923.field_41178.entries.get(class_2960.method_60655("wonderfulmushroom", id));
        player.mainHand = new class_1799(item, item.maxCount);
        System.out.println("[Server] Steve uses " + id + (target == null ? " in the air" : " on the Pokemon"));
        Object result = target == null
                ? item.method_7836(player.method_37908(), player, class_1268.MAIN_HAND).result()
                : item.method_7847(player.mainHand, player, target, class_1268.MAIN_HAND);
        System.out.println("[Server] " + result + ", Pokemon scale " + pokemon.getScale()
                + ", stack count " + player.mainHand.count);
    }
}
