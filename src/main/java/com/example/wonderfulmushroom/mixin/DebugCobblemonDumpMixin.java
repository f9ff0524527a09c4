/*
 * Mixin that adds a one-time reflective dump to class_3222: at the head of method_5773, the first
 * call on each instance checks for the cobblemon mod. If it is loaded, the hook prints the public
 * methods and fields of a fixed list of class names to standard output. It then reports which of
 * the mod ids are loaded.
 */
package com.example.wonderfulmushroom.mixin;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3222.class)
public abstract class DebugCobblemonDumpMixin {

    /**
     * Instance field rather than static, so each instance of the target class dumps once on its
     * own.
     */
    @Unique
    private boolean wm_dumped = false;

    @Inject(method = "method_5773", at = @At("HEAD"))
    private void wonderfulmushroom$dumpCobblemonOnce(CallbackInfo ci) {
        if (wm_dumped) {
            return;
        }
        // Set before the mod check, so an instance without cobblemon never checks again.
        wm_dumped = true;

        if (!FabricLoader.getInstance().isModLoaded("cobblemon")) {
            return;
        }

        log("=== [WonderfulMushroom] Cobblemon API probe start ===");

        // Entity side
        probe("com.cobblemon.mod.common.entity.pokemon.PokemonEntity");

        // Party storage
        probe("com.cobblemon.mod.common.api.storage.party.PartyStore");
        probe("com.cobblemon.mod.common.api.storage.party.PartyStoreProvider");

        // Misc
        probe("com.cobblemon.mod.common.Cobblemon");
        probe("com.cobblemon.mod.common.api.storage.Storage");
        probe("com.cobblemon.mod.common.pokemon.Pokemon");

        log("Mods present: cobblemon=" + FabricLoader.getInstance().isModLoaded("cobblemon")
                + ", size_variations=" + (FabricLoader.getInstance().isModLoaded("cobblemon-size-variations")
                || FabricLoader.getInstance().isModLoaded("cobblemonsizevariation")));
        log("=== [WonderfulMushroom] Cobblemon API probe end ===");
    }

    @Unique
    private static void probe(String fqcn) {
        try {
            // Class.forName also initializes the class.
            Class<?> c = Class.forName(fqcn);
            log("FOUND " + fqcn);
            // Methods
            for (Method m : c.getMethods()) {
                // Ignore very generic Object methods
                if (m.getDeclaringClass() == Object.class) continue;
                // For a method foo(int, String) returning void, this builds " - foo(int, String) :
                // void".
                StringBuilder sb = new StringBuilder(" - ").append(m.getName()).append("(");
                Class<?>[] types = m.getParameterTypes();
                for (int i = 0; i < types.length; i++) {
                    if (i > 0) sb.append(", ");
                    sb.append(types[i].getSimpleName());
                }
                sb.append(") : ").append(m.getReturnType().getSimpleName());
                log(sb.toString());
            }
            // Fields (public)
            for (Field f : c.getFields()) {
                log(" - field " + f.getName() + " : " + f.getType().getSimpleName());
            }
        } catch (Throwable t) {
            log("MISSING " + fqcn + " (" + t.getClass().getSimpleName() + ": " + t.getMessage() + ")");
        }
    }

    @Unique
    private static void log(String s) {
        System.out.println(s);
    }
}
