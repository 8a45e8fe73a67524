// Stand-in for the Paper server and its API, written from the plugin's own calls (see README.md).
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/** Starts a server with the plugin and reads one action a line from standard input (see README.md). */
public final class Console {
    private Console() {
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        server.loadPlugin();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                run(server, line.trim());
            } catch (RuntimeException e) {
                System.out.println("Cannot do \"" + line + "\": " + e);
            }
        }
    }

    private static void run(Server server, String line) {
        String[] w = line.split(" +");
        if (line.isEmpty()) {
            return;
        } else if (line.startsWith("/")) {
            server.dispatch(server.getConsole(), line);
        } else if (w.length > 1 && w[1].startsWith("/")) {
            server.dispatch(online(server, w[0]), line.substring(line.indexOf('/')));
        } else if (w[0].equals("join") && w.length == 2) {
            server.join(w[1]);
        } else if (w[0].equals("op") && w.length == 2) {
            online(server, w[1]).setOp(true);
        } else if (w[0].equals("click") && (w.length == 3 || w.length == 4 && w[3].equals("right"))) {
            online(server, w[1]).click(Integer.parseInt(w[2]), w.length == 4);
        } else if (w[0].equals("move") && w.length == 5) {
            online(server, w[1]).move(Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
        } else if (w[0].equals("kill") && (w.length == 2 || w.length == 3)) {
            online(server, w[1]).killBy(w.length == 3 ? online(server, w[2]) : null);
        } else if (w[0].equals("give") && (w.length == 3 || w.length == 4)) {
            for (int i = w.length == 4 ? Integer.parseInt(w[3]) : 1; i > 0; i--) {
                online(server, w[1]).getInventory().addItem(new ItemStack(Material.valueOf(w[2].toUpperCase())));
            }
        } else if (w[0].equals("tick") && w.length == 2) {
            server.tick(Integer.parseInt(w[1]));
        } else if (w[0].equals("show") && w.length == 2) {
            // getPlayer here returns the last player joined under the name even when offline,
            // unlike Bukkit, whose getPlayer finds only online players, so show can print a kicked
            // player as offline.
            show(server.getPlayer(w[1]));
        } else if (w[0].equals("block") && w.length == 4) {
            System.out.println(server.getWorld().getBlockAt(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3])).getType());
        } else if (w[0].equals("entities") && w.length == 1) {
            Map<String, Integer> counts = new TreeMap<>();
            for (Entity entity : server.getWorld().getEntities()) {
                counts.merge(entity.getType().name(), 1, Integer::sum);
            }
            System.out.println(counts);
        } else {
            System.out.println("Unknown action; try: join NAME, op NAME, NAME /admingui ARGS, /admingui ARGS, click NAME SLOT [right],"
                    + " move NAME X Y Z, kill NAME [KILLER], give NAME MATERIAL [COUNT], tick N, show NAME, block X Y Z, entities");
        }
    }

    private static Player online(Server server, String name) {
        Player player = server.getPlayerExact(name);
        if (player == null) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return player;
    }

    private static void show(Player player) {
        if (player == null) {
            System.out.println("No such player");
            return;
        }
        System.out.println(player.getName() + ": health " + player.getHealth() + ", at " + player.getLocation() + ", walk speed "
                + player.getWalkSpeed() + ", " + player.getGameMode() + ", " + (player.isOnline() ? "online" : "offline")
                + ", cursor " + player.getCursor());
        Inventory view = player.getOpenInventory();
        System.out.println("  open view: " + (view == null ? "none" : ChatColor.stripColor(view.getTitle()).trim()));
        for (int slot = 0; view != null && slot < view.getSize(); slot++) {
            if (view.getItem(slot) != null) {
                System.out.println("  " + slot + ": " + view.getItem(slot));
            }
        }
    }
}
