// Bukkit API stand-in (see README).
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

    private final Material type;
    private int amount;
    private final short durability;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this(type, amount, (short) 0);
    }

    public ItemStack(Material type, int amount, short damage) {
        this.type = type;
        this.amount = amount;
        this.durability = damage;
    }

    public ItemStack(int type) {
        this(Material.getMaterial(type));
    }

    public ItemStack(int type, int amount, short damage) {
        this(Material.getMaterial(type), amount, damage);
    }

    public ItemStack(ItemStack stack) {
        this(stack.type, stack.amount, stack.durability);
        // Shares the meta object; Bukkit copies it.
        setItemMeta(stack.meta);
    }

    public Material getType() {
        return type;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public ItemMeta getItemMeta() {
        // Returns the stored meta itself, so edits apply without setItemMeta; Bukkit always
        // returns a copy.
        return meta == null ? new ItemMeta() : meta;
    }

    public void setItemMeta(ItemMeta meta) {
        this.meta = meta;
    }

    @Override
    public String toString() {
        return amount + "x " + type + (durability != 0 ? ":" + durability : "") + (meta == null ? "" : meta);
    }
}
