package com.example.wonderfulmushroom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The README's start: the launcher, each run in a JVM of its own since Mixin boots once per JVM. */
class ModStartTest {
    private static List<String> without;
    private static List<String> withCobblemon;

    @BeforeAll
    static void start() throws Exception {
        without = launch();
        withCobblemon = launch("cobblemon");
    }

    private static List<String> launch(String... mods) throws Exception {
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "net.fabricmc.loader.launch.Launcher"));
        command.addAll(List.of(mods));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        List<String> lines = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8).lines().toList();
        assertEquals(0, process.waitFor(), String.join("\n", lines));
        return lines;
    }

    @Test
    void startRegistersTheItemsAndTheTab() {
        assertTrue(without.contains("[WonderfulMushroom] Registering items..."));
        assertTrue(without.contains("[WonderfulMushroom] All items registered successfully!"));
        int tab = without.indexOf("[Creative tab] wonderfulmushroom:wonderful_group \"Wonderful Mushrooms\","
                + " icon wonderfulmushroom:wonderful_mushroom");
        assertTrue(tab >= 0, String.join("\n", without));
        assertEquals(List.of("  wonderfulmushroom:wonderful_mushroom",
                "  wonderfulmushroom:wonderfully_tiny_mushroom",
                "  wonderfulmushroom:wonderfully_small_mushroom",
                "  wonderfulmushroom:wonderfully_average_mushroom",
                "  wonderfulmushroom:wonderfully_big_mushroom",
                "  wonderfulmushroom:wonderfully_large_mushroom",
                "  wonderfulmushroom:wonderfully_huge_mushroom"), without.subList(tab + 1, tab + 8));
    }

    @Test
    void serverStartProbeReportsTheMissingClassAndTheStartGoesOn() {
        int start = without.indexOf("=== [WonderfulMushroom] Cobblemon API probe start ===");
        int end = without.indexOf("=== [WonderfulMushroom] Cobblemon API probe end ===");
        assertTrue(start > without.indexOf("[Server] Started"), String.join("\n", without));
        assertTrue(without.subList(start, end)
                .contains("java.lang.ClassNotFoundException: com.cobblemon.mod.common.api.Cobblemon"));
        assertTrue(without.indexOf("[Server] Steve joined") > end);
    }

    @Test
    void playerDumpRunsOnceWithCobblemonAndNeverWithout() {
        String dumpOnly = "MISSING com.cobblemon.mod.common.api.storage.Storage"
                + " (ClassNotFoundException: com.cobblemon.mod.common.api.storage.Storage)";
        assertEquals(1, Collections.frequency(withCobblemon, dumpOnly), String.join("\n", withCobblemon));
        assertTrue(withCobblemon.contains("Mods present: cobblemon=true, size_variations=false"));
        assertEquals(0, Collections.frequency(without, dumpOnly));
    }
}
