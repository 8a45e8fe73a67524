// Stand-in for the Paper server and its API, written from the plugin's own calls (see README.md).
package org.bukkit.entity;

import org.bukkit.Color;

public class AreaEffectCloud extends Entity {
    private float radius;
    private int duration;
    private Color color;

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setColor(Color color) {
        this.color = color;
    }
}
