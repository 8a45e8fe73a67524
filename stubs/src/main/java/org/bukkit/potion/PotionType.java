// Stand-in for the Paper server and its API, written from the plugin's own calls (see README.md).
package org.bukkit.potion;

public enum PotionType {
    HARMING, STRONG_SLOWNESS, STRONG_POISON
}
