// Stand-in for the Paper server and its API, written from the plugin's own calls (see README.md).
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/** A click on a slot of the view a player has open: the opened inventory, or his own below it. */
public class InventoryClickEvent {
    private final Player whoClicked;
    private final Inventory view, clicked;
    private final int slot;
    private final boolean rightClick;
    private boolean cancelled;

    public InventoryClickEvent(Player whoClicked, Inventory view, Inventory clicked, int slot, boolean rightClick) {
        this.whoClicked = whoClicked;
        this.view = view;
        this.clicked = clicked;
        this.slot = slot;
        this.rightClick = rightClick;
    }

    public Player getWhoClicked() {
        return whoClicked;
    }

    /** The view's title is that of the opened inventory. */
    public Inventory getView() {
        return view;
    }

    /** The opened inventory, wherever the click was. */
    public Inventory getInventory() {
        return view;
    }

    public Inventory getClickedInventory() {
        return clicked;
    }

    public ItemStack getCurrentItem() {
        return clicked.getItem(slot);
    }

    public boolean isRightClick() {
        return rightClick;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
