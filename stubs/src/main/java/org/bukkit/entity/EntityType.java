// Stand-in for the Paper server and its API, written from the plugin's own calls (see README.md).
package org.bukkit.entity;

/**
 * Skeleton maps to plain Entity, unlike Bukkit's Skeleton class.
 */
public enum EntityType {
    SKELETON(Entity.class), ARROW(Arrow.class), SPLASH_POTION(ThrownPotion.class), AREA_EFFECT_CLOUD(AreaEffectCloud.class);

    public final Class<? extends Entity> entityClass;

    EntityType(Class<? extends Entity> entityClass) {
        this.entityClass = entityClass;
    }
}
