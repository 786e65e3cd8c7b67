// Bukkit API stand-in (see README).
package org.bukkit;

public enum Sound {
    CHEST_OPEN, LAVA_POP, LEVEL_UP
}
