// Stand-in for the Paper server and its API, written from the plugin's own calls (see README.md).
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;

/** The plugin's main class, created and enabled by the server from plugin.yml. */
public class JavaPlugin {
    private final Map<String, Command> commands = new HashMap<>();
    private Server server;

    public void init(Server server, Iterable<String> commandNames) {
        this.server = server;
        for (String name : commandNames) {
            commands.put(name.toLowerCase(Locale.ROOT), new Command());
        }
    }

    public void onEnable() {
    }

    public Server getServer() {
        return server;
    }

    /** The command declared in plugin.yml under this name in any case, or null. */
    public Command getCommand(String name) {
        return commands.get(name.toLowerCase(Locale.ROOT));
    }
}
