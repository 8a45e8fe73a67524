// Stand-in for the Paper server and its API, written from the plugin's own calls (see README.md).
package org.bukkit.command;

/** Who types a command: a player, or the console. */
public interface CommandSender {
    void sendMessage(String message);
}
