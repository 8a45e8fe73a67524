// Stand-in for the Paper server and its API, written from the plugin's own calls (see README.md).
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {
    private EntityType type;
    private Location location;
    private Vector velocity = new Vector(0, 0, 0);

    public void spawn(EntityType type, Location location) {
        this.type = type;
        this.location = location.clone();
    }

    public EntityType getType() {
        return type;
    }

    public Location getLocation() {
        return location.clone();
    }

    public World getWorld() {
        return location.getWorld();
    }

    /**
     * Bukkit's teleport returns a boolean; this returns nothing.
     */
    public void teleport(Location location) {
        this.location = location.clone();
    }

    public void setVelocity(Vector velocity) {
        this.velocity = velocity;
    }
}
