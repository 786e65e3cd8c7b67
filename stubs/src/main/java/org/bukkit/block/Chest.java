// Bukkit API stand-in (see README).
package org.bukkit.block;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public class Chest extends BlockState implements InventoryHolder {

    /**
     * Always 27 slots, unlike double chests.
     */
    private final Inventory inventory = new Inventory(27, "Chest");

    @Override
    public Inventory getInventory() {
        return inventory;
    }
}
