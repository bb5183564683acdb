// Stand-in for Minecraft.
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.world.server.ServerWorld;

public class Entity {

    private final UUID uuid = UUID.randomUUID();
    private final double x;
    private final double y;
    private final double z;
    public ServerWorld field_70170_p;

    public Entity(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public UUID func_110124_au() {
        return uuid;
    }

    public float func_70032_d(Entity other) {
        return (float) Math.sqrt(Math.pow(x - other.x, 2) + Math.pow(y - other.y, 2) + Math.pow(z - other.z, 2));
    }
}
