// Bukkit API stand-in (see README).
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {

    private final ItemStack[] items;
    private final String title;

    public Inventory(int size, String title) {
        items = new ItemStack[size];
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public int getSize() {
        return items.length;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }

    /**
     * Fills empty slots only and drops what does not fit; Bukkit merges with matching stacks and
     * returns the leftovers.
     */
    public void addItem(ItemStack... add) {
        for (ItemStack item : add)
            for (int slot = 0; slot < items.length; slot++)
                if (items[slot] == null) {
                    items[slot] = item;
                    break;
                }
    }

    public void clear() {
        Arrays.fill(items, null);
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(title);
        for (int slot = 0; slot < items.length; slot++)
            if (items[slot] != null)
                text.append("\n  ").append(slot).append(": ").append(items[slot]);
        return text.toString();
    }
}
