// Stand-in for the Paper server and its API, written from the plugin's own calls (see README.md).
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.scheduler.BukkitScheduler;

/** Static access to the running server. */
public final class Bukkit {
    static Server server;

    private Bukkit() {
    }

    public static Server getServer() {
        return server;
    }

    public static BukkitScheduler getScheduler() {
        return server.getScheduler();
    }

    public static BanList getBanList(BanList.Type type) {
        return server.getBanList();
    }

    /**
     * The holder is ignored here; Bukkit keeps it as the holder.
     */
    public static Inventory createInventory(Object holder, int size, String title) {
        return new Inventory(size, title);
    }

    /** Reaches every online player and is printed. */
    public static void broadcastMessage(String message) {
        System.out.println("[broadcast] " + ChatColor.stripColor(message));
        for (Player player : server.getOnlinePlayers()) {
            player.sendMessage(message);
        }
    }
}
