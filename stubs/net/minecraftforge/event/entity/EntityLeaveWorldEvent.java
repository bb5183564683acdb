// Stand-in for Forge.
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;

/**
 * Carries no world, unlike Forge's event, which also gives the world.
 */
public class EntityLeaveWorldEvent {

    private final Entity entity;

    public EntityLeaveWorldEvent(Entity entity) {
        this.entity = entity;
    }

    public Entity getEntity() {
        return entity;
    }
}
