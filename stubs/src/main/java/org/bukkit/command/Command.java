// Stand-in for the Paper server and its API, written from the plugin's own calls (see README.md).
package org.bukkit.command;

/** A command declared in plugin.yml, run by the executor the plugin sets. */
public class Command {
    private CommandExecutor executor;

    public CommandExecutor getExecutor() {
        return executor;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }
}
