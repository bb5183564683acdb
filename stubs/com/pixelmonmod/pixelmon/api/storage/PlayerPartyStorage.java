// Stand-in for Pixelmon.
package com.pixelmonmod.pixelmon.api.storage;

import com.pixelmonmod.pixelmon.quests.QuestProgress;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PlayerPartyStorage {

    public static class QuestData {

        private final List<QuestProgress> progress = new CopyOnWriteArrayList<>();

        public List<QuestProgress> getProgress() {
            return progress;
        }
    }

    private final QuestData questData = new QuestData();

    public QuestData getQuestData(boolean sendToClient) {
        return questData;
    }
}
