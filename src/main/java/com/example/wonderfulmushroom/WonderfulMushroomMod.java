/*
 * Declares one SizeFeederItem per Mode as static fields plus a creative group listing all seven,
 * and registers them under the wonderfulmushroom namespace when the mod initializes. The static
 * fields are built at class load, before onInitialize runs, so the group's entry lambda can
 * reference them. It also hooks server start to print the nested classes and declared methods of a
 * Cobblemon class to standard output.
 */
package com.example.wonderfulmushroom;

import java.lang.reflect.Method;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class WonderfulMushroomMod implements ModInitializer {

    /**
     * Namespace for every registry id built here, such as wonderfulmushroom:wonderful_mushroom.
     */
    public static final String MODID = "wonderfulmushroom";

    // === Random Size ===
    public static final class_1792 WONDERFUL_MUSHROOM = new SizeFeederItem(
            SizeFeederItem.Mode.RANDOM, new class_1792.class_1793().method_7889(16));

    // === Fixed Sizes ===
    public static final class_1792 WONDERFULLY_TINY_MUSHROOM = new SizeFeederItem(
            SizeFeederItem.Mode.TINY, new class_1792.class_1793().method_7889(16));

    /**
     * Each fixed-size item differs only in its Mode; the scale it applies comes from
     * SizeFeederItem.valueFor, for SMALL 0.7.
     */
    public static final class_1792 WONDERFULLY_SMALL_MUSHROOM = new SizeFeederItem(
            SizeFeederItem.Mode.SMALL, new class_1792.class_1793().method_7889(16));

    public static final class_1792 WONDERFULLY_AVERAGE_MUSHROOM = new SizeFeederItem(
            SizeFeederItem.Mode.AVERAGE, new class_1792.class_1793().method_7889(16));

    public static final class_1792 WONDERFULLY_BIG_MUSHROOM = new SizeFeederItem(
            SizeFeederItem.Mode.BIG, new class_1792.class_1793().method_7889(16));

    public static final class_1792 WONDERFULLY_LARGE_MUSHROOM = new SizeFeederItem(
            SizeFeederItem.Mode.LARGE, new class_1792.class_1793().method_7889(16));

    public static final class_1792 WONDERFULLY_HUGE_MUSHROOM = new SizeFeederItem(
            SizeFeederItem.Mode.HUGE, new class_1792.class_1793().method_7889(16));

    // === Creative Tab ===
    public static final class_1761 WONDERFUL_GROUP = FabricItemGroup.builder()
            .method_47320(() -> new class_1799(WONDERFUL_MUSHROOM))
            .method_47321(class_2561.method_43470("Wonderful Mushrooms"))
            .method_47317((context, entries) -> {
                // Entries appear in this order, the random mushroom first and then the fixed sizes
                // from smallest to largest.
                entries.method_45421(WONDERFUL_MUSHROOM);
                entries.method_45421(WONDERFULLY_TINY_MUSHROOM);
                entries.method_45421(WONDERFULLY_SMALL_MUSHROOM);
                entries.method_45421(WONDERFULLY_AVERAGE_MUSHROOM);
                entries.method_45421(WONDERFULLY_BIG_MUSHROOM);
                entries.method_45421(WONDERFULLY_LARGE_MUSHROOM);
                entries.method_45421(WONDERFULLY_HUGE_MUSHROOM);
            })
            .method_47324();

    @Override
    public void onInitialize() {
        System.out.println("[WonderfulMushroom] Registering items...");

        registerItem("wonderful_mushroom", WONDERFUL_MUSHROOM);

        registerItem("wonderfully_tiny_mushroom", WONDERFULLY_TINY_MUSHROOM);
        registerItem("wonderfully_small_mushroom", WONDERFULLY_SMALL_MUSHROOM);
        registerItem("wonderfully_average_mushroom", WONDERFULLY_AVERAGE_MUSHROOM);
        registerItem("wonderfully_big_mushroom", WONDERFULLY_BIG_MUSHROOM);
        registerItem("wonderfully_large_mushroom", WONDERFULLY_LARGE_MUSHROOM);
        registerItem("wonderfully_huge_mushroom", WONDERFULLY_HUGE_MUSHROOM);

        // The group is registered in a different registry, field_44687, from the items, which go
        // to field_41178, under the id wonderful_group.
        class_2378.method_10230(class_7923.field_44687,
                class_2960.method_60655(MODID, "wonderful_group"),
                WONDERFUL_GROUP);

        System.out.println("[WonderfulMushroom] All items registered successfully!");

        // === DEBUG PROBE: inspect Cobblemon API at runtime ===
        ServerLifecycleEvents.SERVER_STARTED.register(server -> {
            System.out.println("=== [WonderfulMushroom] Cobblemon API probe start ===");
            try {
                Class<?> cobblemonAPI = Class.forName("com.cobblemon.mod.common.api.Cobblemon");

                for (Class<?> inner : cobblemonAPI.getDeclaredClasses()) {
                    System.out.println("  Inner: " + inner.getName());
                }

                // getDeclaredMethods covers only the class itself, in no particular order,
                // including non-public members.
                for (Method method : cobblemonAPI.getDeclaredMethods()) {
                    System.out.println("  Method: " + method.getName() + " : " + method.toGenericString());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            System.out.println("=== [WonderfulMushroom] Cobblemon API probe end ===");
        });
    }

    /**
     * Builds the id from MODID and the given path, so "wonderfully_big_mushroom" becomes
     * wonderfulmushroom:wonderfully_big_mushroom.
     */
    private static void registerItem(String id, class_1792 item) {
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(MODID, id), item);
    }
}
