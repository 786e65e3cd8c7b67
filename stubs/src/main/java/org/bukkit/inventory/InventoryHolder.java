// Bukkit API stand-in (see README).
package org.bukkit.inventory;

public interface InventoryHolder {

    Inventory getInventory();
}
