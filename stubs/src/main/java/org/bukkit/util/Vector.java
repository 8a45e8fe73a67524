// Stand-in for the Paper server and its API, written from the plugin's own calls (see README.md).
package org.bukkit.util;

public class Vector {
    private final double x, y, z;

    public Vector(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
