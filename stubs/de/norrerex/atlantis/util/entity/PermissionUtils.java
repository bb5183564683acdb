// Replaces the maker's library.
package de.norrerex.atlantis.util.entity;

import net.minecraft.command.CommandSource;
import net.minecraft.entity.player.ServerPlayerEntity;

public class PermissionUtils {

    public static boolean hasPermission(ServerPlayerEntity player, String node) {
        return player.getLevel() >= 2;
    }

    public static boolean canUse(CommandSource source, String node) {
        return source.hasPermissionLevel(2);
    }
}
