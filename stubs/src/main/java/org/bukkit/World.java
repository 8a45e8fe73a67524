// Stand-in for the Paper server and its API, written from the plugin's own calls (see README.md).
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

/** The one world: blocks by whole coordinates (AIR until set) and the entities spawned in it. */
public class World {
    private final Map<List<Integer>, Material> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    public Block getBlockAt(int x, int y, int z) {
        return new Block(this, x, y, z);
    }

    public Material getType(int x, int y, int z) {
        return blocks.getOrDefault(List.of(x, y, z), Material.AIR);
    }

    public void setType(int x, int y, int z, Material type) {
        blocks.put(List.of(x, y, z), type);
    }

    public Entity spawnEntity(Location location, EntityType type) {
        try {
            Entity entity = type.entityClass.getDeclaredConstructor().newInstance();
            entity.spawn(type, location);
            entities.add(entity);
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public <T extends Entity> T spawn(Location location, Class<T> entityClass) {
        for (EntityType type : EntityType.values()) {
            if (type.entityClass == entityClass) {
                return entityClass.cast(spawnEntity(location, type));
            }
        }
        throw new IllegalArgumentException("Cannot spawn " + entityClass.getSimpleName());
    }

    public List<Entity> getEntities() {
        // Returns the live list; Bukkit returns a fresh copy.
        return entities;
    }
}
