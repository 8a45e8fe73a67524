// Stand-in for the Paper server and its API, written from the plugin's own calls (see README.md).
package org.bukkit.entity;

public class AbstractArrow extends Entity {
    /**
     * Bukkit also has CREATIVE_ONLY.
     */
    public enum PickupStatus { ALLOWED, DISALLOWED }

    private PickupStatus pickupStatus = PickupStatus.ALLOWED;

    public PickupStatus getPickupStatus() {
        return pickupStatus;
    }

    public void setPickupStatus(PickupStatus pickupStatus) {
        this.pickupStatus = pickupStatus;
    }
}
