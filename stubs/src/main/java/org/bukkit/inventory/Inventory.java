// Stand-in for the Paper server and its API, written from the plugin's own calls (see README.md).
package org.bukkit.inventory;

import java.util.Arrays;

/** Slots of items under a title; a player's own inventory is one of 36 slots. */
public class Inventory {
    private final ItemStack[] items;
    private final String title;

    public Inventory(int size, String title) {
        this.items = new ItemStack[size];
        this.title = title;
    }

    public int getSize() {
        return items.length;
    }

    public String getTitle() {
        return title;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }

    public void clear() {
        Arrays.fill(items, null);
    }

    public int firstEmpty() {
        for (int slot = 0; slot < items.length; slot++) {
            if (items[slot] == null) {
                return slot;
            }
        }
        return -1;
    }

    /** Puts each item in the first empty slot; what finds no room is dropped. */
    public void addItem(ItemStack... added) {
        for (ItemStack item : added) {
            int slot = firstEmpty();
            if (slot != -1) {
                items[slot] = item;
            }
        }
    }

    /** Takes out, for each item, the first stack similar to it. */
    public void removeItem(ItemStack... removed) {
        for (ItemStack item : removed) {
            for (int slot = 0; slot < items.length; slot++) {
                if (item.isSimilar(items[slot])) {
                    items[slot] = null;
                    break;
                }
            }
        }
    }
}
