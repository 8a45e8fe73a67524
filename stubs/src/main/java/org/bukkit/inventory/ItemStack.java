// Stand-in for the Paper server and its API, written from the plugin's own calls (see README.md).
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.PotionMeta;

public class ItemStack {
    private final Material type;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this.type = type;
        this.meta = type == Material.SPLASH_POTION ? new PotionMeta() : new ItemMeta();
    }

    public Material getType() {
        return type;
    }

    public ItemMeta getItemMeta() {
        return meta;
    }

    public void setItemMeta(ItemMeta meta) {
        this.meta = meta;
    }

    /** Same material and display name. */
    public boolean isSimilar(ItemStack other) {
        // Bukkit compares all item meta; only the display name counts here.
        return other != null && type == other.type && Objects.equals(meta.getDisplayName(), other.meta.getDisplayName());
    }

    @Override
    public String toString() {
        return type + (meta.getDisplayName() == null ? "" : " \"" + ChatColor.stripColor(meta.getDisplayName()) + "\"");
    }
}
