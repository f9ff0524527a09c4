package com.example.wonderfulmushroom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.Pokemon;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The mushrooms as the mod registers them, on a server world with a player and, two blocks ahead, a Pokémon. */
class SizeFeederItemTest {
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private final PrintStream stdout = System.out;
    private final MinecraftServer server = new MinecraftServer();
    private final class_3222 player = new class_3222(server, "Steve");
    private final Pokemon pokemon = new Pokemon();
    private final PokemonEntity entity = new PokemonEntity(server.world, pokemon);

    @BeforeEach
    void setUp() {
        FabricLoader.getInstance().mods.add("cobblemon");
        entity.pos = new class_243(0, 1, 2);
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
    }

    @AfterEach
    void tearDown() {
        System.setOut(stdout);
    }

    private void hold(class_1792 item) {
        player.mainHand = new class_1799(item, 16);
    }

    private class_1269 useInTheAir(class_1937 world) {
        return player.mainHand.item.method_7836(world, player, class_1268.MAIN_HAND).result();
    }

    private List<String> lines() {
        return printed.toString(StandardCharsets.UTF_8).lines().toList();
    }

    @Test
    void fixedSizeInTheAirResizesTheWildPokemon() {
        entity.pos = new class_243(0, 1, 4);
        hold(WonderfulMushroomMod.WONDERFULLY_BIG_MUSHROOM);
        assertEquals(class_1269.field_5812, useInTheAir(server.world));
        assertEquals(1.4f, pokemon.getScale());
        assertEquals(15, player.mainHand.count);
        assertEquals(List.of("[Action bar] Steve: Set that Pokémon’s size to 1.4"), lines());
    }

    @Test
    void randomOnTheEntityRollsAScale() {
        pokemon.setScale(3f);
        hold(WonderfulMushroomMod.WONDERFUL_MUSHROOM);
        assertEquals(class_1269.field_5812, WonderfulMushroomMod.WONDERFUL_MUSHROOM.method_7847(
                player.mainHand, player, entity, class_1268.MAIN_HAND));
        assertTrue(pokemon.getScale() >= 0.5f && pokemon.getScale() < 2.3f, "scale " + pokemon.getScale());
        assertEquals(15, player.mainHand.count);
        assertEquals(List.of("[Action bar] Steve: Randomized that Pokémon’s size."), lines());
    }

    @Test
    void partyPokemonIsResizedByReflectionWhenPokesizerFails() {
        pokemon.setPartySlot(2);
        hold(WonderfulMushroomMod.WONDERFULLY_TINY_MUSHROOM);
        assertEquals(class_1269.field_5812, useInTheAir(server.world));
        assertEquals(15, player.mainHand.count);
        assertEquals(0.2f, pokemon.getScale());
        hold(WonderfulMushroomMod.WONDERFUL_MUSHROOM);
        assertEquals(class_1269.field_5812, useInTheAir(server.world));
        assertEquals(15, player.mainHand.count);
        assertEquals(List.of("[Command] Steve (silent): pokesizer self Slot3 0.2 (unknown command)",
                "[Action bar] Steve: Set that Pokémon’s size to 0.2",
                "[Command] Steve (silent): pokesizer self Slot3 (unknown command)",
                "[Action bar] Steve: Randomized that Pokémon’s size."), lines());
    }

    @Test
    void refusalsLeaveTheStackAndThePokemonAlone() {
        hold(WonderfulMushroomMod.WONDERFULLY_HUGE_MUSHROOM);
        assertEquals(class_1269.field_5812, useInTheAir(new class_1937(null)));

        FabricLoader.getInstance().mods.remove("cobblemon");
        assertEquals(class_1269.field_5814, useInTheAir(server.world));
        FabricLoader.getInstance().mods.add("cobblemon");

        entity.pos = new class_243(0, 1, 10);
        assertEquals(class_1269.field_5814, useInTheAir(server.world));

        new class_1309(server.world).pos = new class_243(0, 1, 2);
        assertEquals(class_1269.field_5814, useInTheAir(server.world));

        assertEquals(16, player.mainHand.count);
        assertEquals(1.0f, pokemon.getScale());
        assertEquals(List.of("[Action bar] Steve: Cobblemon not loaded.",
                "[Action bar] Steve: Look at a Pokémon to feed it.",
                "[Action bar] Steve: That isn’t a Cobblemon Pokémon."), lines());
    }
}
