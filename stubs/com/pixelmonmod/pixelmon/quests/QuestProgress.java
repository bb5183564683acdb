// Stand-in for Pixelmon.
package com.pixelmonmod.pixelmon.quests;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.entity.player.ServerPlayerEntity;

public class QuestProgress {

    private final Map<String, String> data = new ConcurrentHashMap<>();
    private final boolean complete;

    public QuestProgress(boolean complete) {
        this.complete = complete;
    }

    public boolean isComplete() {
        return complete;
    }

    public String getDataString(String key) {
        return data.get(key);
    }

    public void setData(String key, String value) {
        data.put(key, value);
    }

    public void sendTo(ServerPlayerEntity player) {
        System.out.println("[Quest update to " + player.getName() + "] NPC " + data.get("NPC"));
    }
}
