// Stand-in for the Paper server and its API, written from the plugin's own calls (see README.md).
package org.bukkit;

import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/** The server: one world, its players, the scheduler, the name ban list, and the plugin it loads. */
public class Server {
    private final World world = new World();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final BanList banList = new BanList();
    private final CommandSender console = message -> System.out.println("[console] " + ChatColor.stripColor(message));
    private JavaPlugin plugin;

    public Server() {
        Bukkit.server = this;
    }

    /**
     * Loads the plugin as a server does: reads plugin.yml from the classpath, creates its main class
     * in a class loader of its own (so each load starts afresh), declares its commands, enables it.
     */
    @SuppressWarnings("unchecked")
    public JavaPlugin loadPlugin() throws Exception {
        URL description = Server.class.getClassLoader().getResource("plugin.yml");
        Map<String, Object> yml;
        try (InputStream in = description.openStream()) {
            yml = new Yaml().load(in);
        }
        ClassLoader loader = new URLClassLoader(new URL[] {new URL(description, ".")}, Server.class.getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                synchronized (getClassLoadingLock(name)) {
                    Class<?> loaded = findLoadedClass(name);
                    try {
                        return loaded != null ? loaded : findClass(name);
                    } catch (ClassNotFoundException e) {
                        return super.loadClass(name, resolve);
                    }
                }
            }
        };
        plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, ((Map<String, Object>) yml.get("commands")).keySet());
        plugin.onEnable();
        System.out.println("Enabled " + yml.get("name") + " " + yml.get("version"));
        return plugin;
    }

    /** A banned name is refused with the ban's reason (null returned); a rejoin is a new Player. */
    public Player join(String name) {
        BanList.Entry ban = banList.getBanEntry(name);
        if (ban != null) {
            System.out.println(name + " cannot join: " + ban.reason());
            return null;
        }
        Player player = new Player(name, new Location(world, 0, 64, 0));
        players.put(name, player);
        System.out.println(name + " joined");
        return player;
    }

    /** The player last joined under this name, online or not. */
    public Player getPlayer(String name) {
        // Bukkit matches online players by name prefix; this gives an exact name, possibly
        // offline.
        return players.get(name);
    }

    public Player getPlayerExact(String name) {
        // Case-sensitive here; Bukkit's getPlayerExact ignores case.
        Player player = players.get(name);
        return player != null && player.isOnline() ? player : null;
    }

    public List<Player> getOnlinePlayers() {
        return players.values().stream().filter(Player::isOnline).toList();
    }

    public CommandSender getConsole() {
        return console;
    }

    /** A typed line such as "/admingui Bob" goes to its command's executor, the args split on spaces. */
    public void dispatch(CommandSender sender, String line) {
        String[] words = line.substring(1).split(" ");
        Command command = plugin.getCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[0]);
            return;
        }
        command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            scheduler.tick();
        }
    }

    public World getWorld() {
        return world;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public BanList getBanList() {
        return banList;
    }
}
