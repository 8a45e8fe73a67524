// Stand-in for the Paper server and its API, written from the plugin's own calls (see README.md).
package org.bukkit.event.inventory;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/** A click on a slot of the inventory a player has open; the view and its inventory are one here. */
public class InventoryClickEvent {
    private final Inventory view;
    private final int slot;
    private final boolean rightClick;
    private boolean cancelled;

    public InventoryClickEvent(Inventory view, int slot, boolean rightClick) {
        this.view = view;
        this.slot = slot;
        this.rightClick = rightClick;
    }

    public Inventory getView() {
        return view;
    }

    public Inventory getInventory() {
        return view;
    }

    public ItemStack getCurrentItem() {
        return view.getItem(slot);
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
