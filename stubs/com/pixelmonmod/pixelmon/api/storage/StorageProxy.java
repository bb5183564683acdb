// Stand-in for Pixelmon.
package com.pixelmonmod.pixelmon.api.storage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.entity.player.ServerPlayerEntity;

public class StorageProxy {

    private static final Map<ServerPlayerEntity, PlayerPartyStorage> PARTIES = new ConcurrentHashMap<>();

    public static PlayerPartyStorage getParty(ServerPlayerEntity player) {
        return PARTIES.computeIfAbsent(player, key -> new PlayerPartyStorage());
    }
}
