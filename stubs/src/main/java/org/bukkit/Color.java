// Stand-in for the Paper server and its API, written from the plugin's own calls (see README.md).
package org.bukkit;

public final class Color {
    public static final Color GRAY = fromRGB(128, 128, 128);
    public static final Color PURPLE = fromRGB(128, 0, 128);

    private final int red, green, blue;

    private Color(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    /**
     * No 0-255 range check, unlike Bukkit, which throws.
     */
    public static Color fromRGB(int red, int green, int blue) {
        return new Color(red, green, blue);
    }
}
