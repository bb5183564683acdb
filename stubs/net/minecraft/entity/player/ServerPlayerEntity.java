// Stand-in for Minecraft.
package net.minecraft.entity.player;

import net.minecraft.entity.Entity;

public class ServerPlayerEntity extends Entity {

    private final String name;
    private final int level;

    public ServerPlayerEntity(String name, double x, double y, double z, int level) {
        super(x, y, z);
        this.name = name;
        this.level = level;
    }

    public String getName() {
        return name;
    }

    /**
     * The level is stored on each player here, while Minecraft takes it from the server's operator
     * list.
     */
    public int getLevel() {
        return level;
    }
}
