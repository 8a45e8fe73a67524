// Stand-in for the Paper server and its API, written from the plugin's own calls (see README.md).
package org.bukkit.command;

public interface CommandExecutor {
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
