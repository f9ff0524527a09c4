/*
 * Resizes the Cobblemon Pokémon the user is looking at, either to a fixed scale or to a random one
 * chosen by the item's Mode, and uses up one item when that works. Both use hooks lead into
 * applyToTarget, which checks for a class_3222 user and the cobblemon mod, ray-casts within 6.0
 * for a living entity, and reaches the Pokémon data through reflection. It first runs a pokesizer
 * command for a known party slot, then falls back to calling a scale setter by reflection. After
 * success it calls sync methods and tries to resend party or summary packets through whichever
 * Cobblemon network class loads.
 */
package com.example.wonderfulmushroom;

public class SizeFeederItem extends net.minecraft.class_1792 {

    public enum Mode { TINY, SMALL, AVERAGE, BIG, LARGE, HUGE, RANDOM }
    /**
     * Fixed per item at construction; it picks both the command argument and the fallback scale
     * through valueFor.
     */
    private final Mode mode;

    public SizeFeederItem(Mode mode, net.minecraft.class_1792.class_1793 settings) {
        super(settings);
        this.mode = mode;
    }

    @Override
    public net.minecraft.class_1271<net.minecraft.class_1799> method_7836(
            net.minecraft.class_1937 world, net.minecraft.class_1657 user,
            net.minecraft.class_1268 hand) {
        // The same stack object goes to applyToTarget and into the returned result, so a decrement
        // made there shows in what is returned.
        var stack = user.method_5998(hand);
        var res = applyToTarget(world, user, stack);
        return new net.minecraft.class_1271<>(res, stack);
    }

    @Override
    public net.minecraft.class_1269 method_7847(
            net.minecraft.class_1799 stack, net.minecraft.class_1657 user,
            net.minecraft.class_1309 entity, net.minecraft.class_1268 hand) {
        // The clicked entity is not used; the target is found again by applyToTarget's own ray
        // cast, so it may differ from the entity clicked.
        return applyToTarget(user.method_37908(), user, stack);
    }

    private net.minecraft.class_1269 applyToTarget(net.minecraft.class_1937 world,
                                                   net.minecraft.class_1657 user,
                                                   net.minecraft.class_1799 stack) {
        if (world.field_9236) return net.minecraft.class_1269.field_5812;

        if (!(user instanceof net.minecraft.class_3222 player)) {
            return net.minecraft.class_1269.field_5811;
        }

        if (!net.fabricmc.loader.api.FabricLoader.getInstance().isModLoaded("cobblemon")) {
            player.method_7353(net.minecraft.class_2561.method_43470("Cobblemon not loaded."), true);
            return net.minecraft.class_1269.field_5814;
        }

        // Yields null when no entity passing raycastLiving's filter lies within 6.0 along the look
        // direction.
        net.minecraft.class_3966 hitResult = raycastLiving(player, 6.0);
        if (hitResult == null) {
            player.method_7353(net.minecraft.class_2561.method_43470("Look at a Pokémon to feed it."), true);
            return net.minecraft.class_1269.field_5814;
        }

        net.minecraft.class_1297 hit = hitResult.method_17782();
        try {
            Class<?> pokemonEntityCls = tryLoad(
                    "com.cobblemon.mod.common.entity.pokemon.PokemonEntity",
                    "com.cobblemon.mod.common.api.entity.PokemonEntity"
            );
            // tryLoad gives null when neither class name loads, which is reported the same way as
            // a non-Pokémon target.
            if (pokemonEntityCls == null || !pokemonEntityCls.isInstance(hit)) {
                player.method_7353(net.minecraft.class_2561.method_43470("That isn’t a Cobblemon Pokémon."), true);
                return net.minecraft.class_1269.field_5814;
            }

            // getMethod throws NoSuchMethodException if the loaded class lacks a public
            // getPokemon, which ends in the outer catch as "Failed: NoSuchMethodException".
            java.lang.reflect.Method getPokemon = pokemonEntityCls.getMethod("getPokemon");
            Object pokemon = getPokemon.invoke(hit);
            if (pokemon == null) {
                player.method_7353(net.minecraft.class_2561.method_43470("Couldn’t access Pokémon data."), true);
                return net.minecraft.class_1269.field_5814;
            }

            // Resolve 1-6 slot
            Integer slot = resolvePartySlot(pokemon, hit);
            // Treats 0..5 as zero-based and shifts it: 0 becomes 1, 5 becomes 6; a raw 6 stays 6,
            // and any other value skips the command path below.
            if (slot != null && slot >= 0 && slot <= 5) slot = slot + 1;

            boolean success = false;

            // Pokesizer integration
            if (slot != null && slot >= 1 && slot <= 6) {
                // For BIG the command becomes "pokesizer self Slot3 1.4" when slot is 3; RANDOM
                // sends no size argument, "pokesizer self Slot3".
                String suffix = (mode == Mode.RANDOM) ? "" : (" " + valueFor(mode));
                String cmd = "pokesizer self Slot" + slot + suffix;

                try {
                    // The dispatcher throws when the command fails; method_44252 would only report it.
                    player.method_5682()
                            .method_3734()
                            .method_9235().execute(cmd, player.method_5671().method_9217());
                    success = true;
                } catch (Throwable ignored) {
                    // Any failure of the command, including an absent command, drops through to
                    // the reflection fallback instead of ending the call.
                    success = false;
                }
            }

            // Reflection fallback
            if (!success) {
                Float mul = valueFor(mode);
                if (mul == null) {
                    // Random mode draws its own scale here because valueFor gives null; a draw of
                    // 0.5 gives 0.5 + 0.9 = 1.4.
                    mul = (float) (0.5 + world.field_9229.method_43058() * 1.8);
                }

                Class<?> pokemonCls = pokemon.getClass();
                // The && means sync is attempted only after a setter was found and invoked;
                // trySyncReflect itself returns true in every path, so the result rests on the
                // setter.
                success = trySetScaleReflect(pokemonCls, pokemon, mul)
                        && trySyncReflect(pokemonCls, pokemon);
            }

            if (success) {
                // Only the success path touches the stack, so a failed attempt keeps the item.
                stack.method_7934(1);

                forcePartyRefresh(player, pokemon, slot);

                player.method_7353(net.minecraft.class_2561.method_43470(
                        (mode == Mode.RANDOM)
                                ? "Randomized that Pokémon’s size."
                                : "Set that Pokémon’s size to " + valueFor(mode)
                ), true);

                return net.minecraft.class_1269.field_5812;
            }

            player.method_7353(net.minecraft.class_2561.method_43470("Failed to change size."), true);
            return net.minecraft.class_1269.field_5814;

        } catch (Throwable t) {
            // Catches everything thrown by the reflection above, including exceptions raised
            // inside invoked methods, and reports only the simple class name.
            player.method_7353(net.minecraft.class_2561.method_43470("Failed: " + t.getClass().getSimpleName()), true);
            return net.minecraft.class_1269.field_5814;
        }
    }

    /**
     * Returns null only for RANDOM; callers read null as "no size argument" for the command and as
     * "draw a random scale" in the fallback.
     */
    private static Float valueFor(Mode m) {
        return switch (m) {
            case TINY -> 0.2f;
            case SMALL -> 0.7f;
            case AVERAGE -> 1.0f;
            case BIG -> 1.4f;
            case LARGE -> 1.75f;
            case HUGE -> 2.0f;
            case RANDOM -> null;
        };
    }

    private static Class<?> tryLoad(String... names) {
        for (String n : names) {
            // Names are tried in order and the first that loads wins; initialize is false, so the
            // class's static initializers do not run here.
            try { return Class.forName(n, false, SizeFeederItem.class.getClassLoader()); }
            catch (ClassNotFoundException ignored) {}
        }
        return null;
    }

    /**
     * Returns the raw slot value without any base adjustment; the caller decides whether it is
     * zero-based. Gives null when every stage fails.
     */
    private static Integer resolvePartySlot(Object pokemon, net.minecraft.class_1297 entity) {
        // Public no-argument getters are tried in this order; any exception, including a missing
        // method, moves to the next name.
        for (String g : new String[]{"getPartySlot","getPartyIndex","getPositionInParty","getTeamSlot","getSlot"}) {
            try {
                java.lang.reflect.Method m = pokemon.getClass().getMethod(g);
                // invoke boxes a primitive int result, so the instanceof check below accepts both
                // return types.
                if (m.getReturnType() == int.class || m.getReturnType() == Integer.class) {
                    Object v = m.invoke(pokemon);
                    if (v instanceof Integer i) return i;
                }
            } catch (Throwable ignored) {}
        }
        // getDeclaredFields covers only the runtime class itself, not its superclasses; a match
        // needs "party" and "slot" together or "partyindex".
        for (java.lang.reflect.Field f : pokemon.getClass().getDeclaredFields()) {
            String nm = f.getName().toLowerCase(java.util.Locale.ROOT);
            if ((nm.contains("party") && nm.contains("slot")) || nm.contains("partyindex")) {
                try { f.setAccessible(true); Object v = f.get(pokemon); if (v instanceof Integer i) return i; } catch (Throwable ignored) {}
            }
        }
        // Last resort asks the entity instead of the Pokémon data.
        try {
            java.lang.reflect.Method m = entity.getClass().getMethod("getPartySlot");
            Object v = m.invoke(entity);
            if (v instanceof Integer i) return i;
        } catch (Throwable ignored) {}
        return null;
    }

    private static boolean trySetScaleReflect(Class<?> pokemonCls, Object pokemon, float value) throws Exception {
        for (String n : new String[]{"setScale","setScaleModifier","setModelScale","setScaleMultiplier"}) {
            try {
                // For each name the float overload is tried before the double one; only
                // NoSuchMethodException is caught, so an exception from the invoked setter
                // propagates to applyToTarget's outer catch.
                java.lang.reflect.Method m = pokemonCls.getMethod(n, float.class);
                m.invoke(pokemon, value); return true;
            } catch (NoSuchMethodException ignored) {}
            try {
                java.lang.reflect.Method m = pokemonCls.getMethod(n, double.class);
                m.invoke(pokemon, (double) value); return true;
            } catch (NoSuchMethodException ignored) {}
        }
        // getMethods returns no particular order, so with several matches the one used is not
        // fixed; "cale" matches names such as setScale in any letter case.
        for (java.lang.reflect.Method m : pokemonCls.getMethods()) {
            String nm = m.getName().toLowerCase(java.util.Locale.ROOT);
            if (nm.startsWith("set") && nm.contains("cale")) {
                Class<?>[] p = m.getParameterTypes();
                if (p.length == 1 && (p[0] == float.class || p[0] == double.class)) {
                    m.setAccessible(true);
                    if (p[0] == float.class) m.invoke(pokemon, value);
                    else m.invoke(pokemon, (double) value);
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean trySyncReflect(Class<?> pokemonCls, Object pokemon) {
        // Stops at the first name that invokes without throwing; any failure moves on to the next
        // name.
        for (String n : new String[]{"sync","syncToClient","markDirty","requestSync","sendUpdate"}) {
            try {
                java.lang.reflect.Method m = pokemonCls.getMethod(n);
                m.setAccessible(true);
                m.invoke(pokemon);
                return true;
            } catch (Throwable ignored) {}
        }
        return true;
    }

    private static net.minecraft.class_3966 raycastLiving(net.minecraft.class_1657 player, double maxDist) {
        net.minecraft.class_243 eye = player.method_5836(1.0F);
        net.minecraft.class_243 look = player.method_5828(1.0F);
        // End point is eye + look * maxDist; with maxDist 6.0 the segment reaches 6.0 along the
        // look vector.
        net.minecraft.class_243 end = eye.method_1019(look.method_1021(maxDist));

        // The search box is built from the player's own box, the same look * maxDist offset and a
        // margin of 1.0, so candidates near the segment are included.
        net.minecraft.class_238 box = player.method_5829().method_18804(look.method_1021(maxDist)).method_1014(1.0D);
        // Accepts only class_1309 entities for which method_5805 is true and method_7325 is false,
        // and never the player itself.
        java.util.function.Predicate<net.minecraft.class_1297> pred =
                e -> e instanceof net.minecraft.class_1309 && e.method_5805() && !e.method_7325() && e != player;

        // The host compares squared distances.
        return net.minecraft.class_1675.method_18075(player, eye, end, box, pred, maxDist * maxDist);
    }

    private static void forcePartyRefresh(net.minecraft.class_3222 player, Object pokemon, Integer oneBasedSlot) {
        // Unlike trySyncReflect, every name is attempted here, not just the first that works.
        for (String n : new String[]{"sync","syncToClient","requestSync"}) {
            try { java.lang.reflect.Method m = pokemon.getClass().getMethod(n); m.setAccessible(true); m.invoke(pokemon); }
            catch (Throwable ignored) {}
        }

        try {
            java.lang.reflect.Method getNick = pokemon.getClass().getMethod("getNickname");
            Object nick = getNick.invoke(pokemon);
            if (nick != null) {
                // The setter is looked up with the nickname's runtime class as the exact parameter
                // type; if it is declared with another type the lookup fails and the step is
                // skipped.
                java.lang.reflect.Method setNick = pokemon.getClass().getMethod("setNickname", nick.getClass());
                setNick.invoke(pokemon, nick);
            }
        } catch (Throwable ignored) {}

        // The || chain stops at the first packet that was built and sent.
        boolean reopened =
                tryOpenPartyPacket(player) ||
                        tryCobblemonNetworkOpen(player, "com.cobblemon.mod.common.net.messages.client.ui.OpenParty") ||
                        tryCobblemonNetworkOpen(player, "com.cobblemon.mod.common.net.messages.client.ui.OpenPartyScreen");

        if (!reopened && oneBasedSlot != null) {
            // Converts back to a zero-based index: slot 3 is sent as 2.
            tryCobblemonNetworkOpen(player, "com.cobblemon.mod.common.net.messages.client.ui.OpenSummary", oneBasedSlot - 1);
        }
    }

    private static boolean tryOpenPartyPacket(net.minecraft.class_3222 player) {
        try {
            Class<?> packetClass = Class.forName("com.cobblemon.mod.common.api.net.messages.client.OpenPartyScreenPacket");
            Object instance = packetClass.getConstructor().newInstance();
            return sendCobblePacket(player, instance);
        } catch (Throwable ignored) {
            // The second package path is tried only when anything in the first attempt throws.
            try {
                Class<?> packetClass = Class.forName("com.cobblemon.mod.common.net.messages.client.OpenPartyScreenPacket");
                Object instance = packetClass.getConstructor().newInstance();
                return sendCobblePacket(player, instance);
            } catch (Throwable ignored2) { return false; }
        }
    }

    private static boolean tryCobblemonNetworkOpen(net.minecraft.class_3222 player, String fqcn) {
        try {
            Class<?> packetClass = Class.forName(fqcn);
            Object instance = packetClass.getConstructor().newInstance();
            return sendCobblePacket(player, instance);
        } catch (Throwable ignored) { return false; }
    }

    private static boolean tryCobblemonNetworkOpen(net.minecraft.class_3222 player, String fqcn, int slotIndex) {
        try {
            Class<?> packetClass = Class.forName(fqcn);
            Object instance;
            try { instance = packetClass.getConstructor(int.class).newInstance(slotIndex); }
            catch (NoSuchMethodException nsme) { instance = packetClass.getConstructor(byte.class).newInstance((byte) slotIndex); }
            return sendCobblePacket(player, instance);
        } catch (Throwable ignored) { return false; }
    }

    private static boolean sendCobblePacket(net.minecraft.class_3222 player, Object packet) {
        try {
            Class<?> netCls = Class.forName("com.cobblemon.mod.common.api.net.CobblemonNetwork");
            // INSTANCE is read as a static field, hence the null receiver.
            Object networkInstance = netCls.getField("INSTANCE").get(null);

            // Expects sendToPlayer declared with exactly (Object, class_3222); any other signature
            // moves on to the second network class.
            java.lang.reflect.Method send = netCls.getMethod("sendToPlayer", Object.class, net.minecraft.class_3222.class);
            send.invoke(networkInstance, packet, player);
            return true;
        } catch (Throwable ignored) {}

        try {
            Class<?> netCls = Class.forName("com.cobblemon.mod.common.net.Network");
            Object networkInstance = netCls.getField("INSTANCE").get(null);

            // Uses the first public method named send with two parameters whose second is
            // class_3222; getMethods order is unspecified, so with several such overloads the one
            // used is not fixed.
            for (java.lang.reflect.Method m : netCls.getMethods()) {
                if (m.getName().equals("send") && m.getParameterCount() == 2 &&
                        m.getParameterTypes()[1] == net.minecraft.class_3222.class) {
                    m.invoke(networkInstance, packet, player);
                    return true;
                }
            }
        } catch (Throwable ignored) {}

        return false;
    }
}
