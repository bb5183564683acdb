// Stand-in for Minecraft.
package net.minecraft.world.server;

import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.entity.Entity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.EntityLeaveWorldEvent;

public class ServerWorld {

    private final Map<UUID, Entity> entities = new ConcurrentHashMap<>();

    public Entity func_217461_a(UUID uuid) {
        return entities.get(uuid);
    }

    public void addEntity(Entity entity) {
        entity.field_70170_p = this;
        entities.put(entity.func_110124_au(), entity);
        // Posted after storing the entity, unlike Forge, which posts first and drops the entity if
        // the event is cancelled.
        MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity));
    }

    public void removeEntity(UUID uuid) {
        MinecraftForge.EVENT_BUS.post(new EntityLeaveWorldEvent(Objects.requireNonNull(entities.remove(uuid), "No entity " + uuid)));
    }
}
