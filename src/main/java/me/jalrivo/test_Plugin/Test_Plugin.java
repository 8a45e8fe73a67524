/*
 * Enables the plugin by binding the AdminGui command to AdminGUI and registering AdminGuiListener
 * for events, then publishes itself through a static accessor.
 */
package me.jalrivo.test_Plugin;

import me.jalrivo.test_Plugin.commands.AdminGUI;
import me.jalrivo.test_Plugin.commands.commands.AdminGuiListener;

import org.bukkit.plugin.java.JavaPlugin;

public final class Test_Plugin extends JavaPlugin {

    private static Test_Plugin instance;

    public void onEnable () {
        getCommand("AdminGui").setExecutor(new AdminGUI());
        getServer().getPluginManager().registerEvents(new AdminGuiListener(), this);

        instance = this;
    }

    /**
     * Returns null until onEnable has run.
     */
    public static Test_Plugin getInstance() {
        return instance;
    }
}
