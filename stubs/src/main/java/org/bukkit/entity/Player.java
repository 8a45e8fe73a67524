// Stand-in for the Paper server and its API, written from the plugin's own calls (see README.md).
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.TextComponent;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/** A joined player: what the plugin calls, and what the host does for him (click, move, kill). */
public class Player extends Entity implements CommandSender {
    private final String name;
    private final Inventory inventory;
    private final List<String> messages = new ArrayList<>();
    private boolean op, online = true;
    private double health = 20;
    private float walkSpeed = 0.2F;
    private GameMode gameMode = GameMode.SURVIVAL;
    private Inventory openInventory;
    private ItemStack cursor;
    private Player killer;

    public Player(String name, Location location) {
        this.name = name;
        this.inventory = new Inventory(36, name + "'s inventory");
        teleport(location);
    }

    public String getName() {
        return name;
    }

    /** Made from the name, so a rejoin keeps it. */
    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[" + name + "] " + ChatColor.stripColor(message));
    }

    public List<String> getMessages() {
        return messages;
    }

    public boolean isOp() {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    public boolean isOnline() {
        return online;
    }

    public void kick(Component reason) {
        online = false;
        openInventory = null;
        // Only a TextComponent reason works here, and no quit event fires. Paper accepts any
        // Component.
        System.out.println(name + " was kicked: " + ((TextComponent) reason).content());
    }

    public double getHealth() {
        return health;
    }

    /** Health 0 kills a living player: PlayerDeathEvent fires. */
    public void setHealth(double health) {
        boolean alive = this.health > 0;
        // Any value is taken. Bukkit throws for health below 0 or above max health.
        this.health = health;
        if (alive && health <= 0) {
            Bukkit.getServer().getPluginManager().callEvent(new PlayerDeathEvent(this));
        }
    }

    /** Killed by another player, who is getKiller() while the death is handled. */
    public void killBy(Player killer) {
        this.killer = killer;
        setHealth(0);
        this.killer = null;
    }

    public Player getKiller() {
        return killer;
    }

    public float getWalkSpeed() {
        return walkSpeed;
    }

    public void setWalkSpeed(float walkSpeed) {
        this.walkSpeed = walkSpeed;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public Inventory getOpenInventory() {
        return openInventory;
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
    }

    public void closeInventory() {
        openInventory = null;
    }

    public ItemStack getCursor() {
        return cursor;
    }

    /** The new location is set, then PlayerMoveEvent fires, so a handler's teleport back wins. */
    public void move(double x, double y, double z) {
        Location from = getLocation();
        Location to = new Location(getWorld(), x, y, z);
        teleport(to);
        Bukkit.getServer().getPluginManager().callEvent(new PlayerMoveEvent(this, from, to));
    }

    /**
     * Fires InventoryClickEvent; when no handler cancels it, the item comes off the slot onto the cursor. Slots
     * past the open inventory's last are his own inventory's, shown below it.
     */
    public void click(int slot, boolean rightClick) {
        Inventory view = openInventory;
        if (view == null) {
            throw new IllegalStateException(name + " has no inventory open");
        }
        Inventory clicked = slot < view.getSize() ? view : inventory;
        int clickedSlot = slot < view.getSize() ? slot : slot - view.getSize();
        InventoryClickEvent event = new InventoryClickEvent(this, view, clicked, clickedSlot, rightClick);
        Bukkit.getServer().getPluginManager().callEvent(event);
        // rightClick only reaches the event, so both buttons swap the whole item. Bukkit's
        // right-click picks up half a stack.
        if (!event.isCancelled()) {
            ItemStack taken = clicked.getItem(clickedSlot);
            clicked.setItem(clickedSlot, cursor);
            cursor = taken;
        }
    }
}
