/*
 * Configuration bound to config.json through the AtlantisConfig annotation, holding the values
 * used for pool sizing and the reallocation task. The threads value sets the pool size,
 * updateSeconds sets the period of the repeating task, and updateRadius limits how far NPCs may
 * be. The permission string filters which players the task handles.
 */
package de.norrerex.findmyquests.file;

import de.norrerex.atlantis.file.auto.AtlantisConfig;
import de.norrerex.atlantis.file.auto.LoadOrder;
import de.norrerex.atlantis.file.datatypes.Configuration;
import de.norrerex.atlantis.util.entity.PermissionUtils;
import de.norrerex.findmyquests.FindMyQuests;

import net.minecraft.entity.player.ServerPlayerEntity;

@AtlantisConfig(modID = FindMyQuests.MODID, path = "config.json", loadOrder = LoadOrder.FIRST)
public class Settings implements Configuration {

    private int threads = 5;
    private int updateSeconds = 10;
    /**
     * Used as is when picking a new NPC, and tripled when deciding whether the current one is too
     * far.
     */
    private int updateRadius = 200;

    /**
     * An empty value makes hasPermission true for every player without checking PermissionUtils.
     */
    private String permission = "";

    public boolean hasPermission(ServerPlayerEntity player) {
        return this.permission.isEmpty() || PermissionUtils.hasPermission(player, this.permission);
    }

    public int getThreads() {
        return this.threads;
    }

    public int getUpdateSeconds() {
        return this.updateSeconds;
    }

    public int getUpdateRadius() {
        return this.updateRadius;
    }

    public String getPermission() {
        return this.permission;
    }

    public void setThreads(int threads) {
        this.threads = threads;
    }

    public void setUpdateSeconds(int updateSeconds) {
        this.updateSeconds = updateSeconds;
    }

    public void setUpdateRadius(int updateRadius) {
        this.updateRadius = updateRadius;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }
}
