// Stand-in for Pixelmon.
package com.pixelmonmod.pixelmon.entities.npcs;

import net.minecraft.entity.Entity;

public class NPCQuestGiver extends Entity {

    public NPCQuestGiver(double x, double y, double z) {
        super(x, y, z);
    }
}
