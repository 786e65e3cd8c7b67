// Bukkit API stand-in (see README).
package org.bukkit.block;

import org.bukkit.Material;

public class Block {

    private Material type = Material.AIR;
    private BlockState state = new BlockState();

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = type;
        state = type == Material.CHEST ? new Chest() : new BlockState();
    }

    public BlockState getState() {
        // Shared here; Bukkit returns a new snapshot.
        return state;
    }
}
