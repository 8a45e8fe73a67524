// Stand-in for the Paper server and its API, written from the plugin's own calls (see README.md).
package org.bukkit.inventory.meta;

import org.bukkit.potion.PotionType;

public class PotionMeta extends ItemMeta {
    private PotionType basePotionType;

    public PotionType getBasePotionType() {
        return basePotionType;
    }

    public void setBasePotionType(PotionType basePotionType) {
        this.basePotionType = basePotionType;
    }
}
