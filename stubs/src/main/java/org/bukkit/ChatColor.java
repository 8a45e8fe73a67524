// Stand-in for the Paper server and its API, written from the plugin's own calls (see README.md).
package org.bukkit;

public enum ChatColor {
    DARK_RED('4'), GOLD('6'), DARK_GRAY('8'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "§" + code;
    }

    /** The text without its colour codes, for printing. */
    public static String stripColor(String text) {
        // Removes any § pair; Bukkit strips only valid codes.
        return text.replaceAll("§.", "");
    }
}
