// Bukkit API stand-in (see README).
package org.bukkit.entity;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scoreboard.Scoreboard;

public class Player implements Entity, CommandSender {

    private final String name;
    private final Set<String> permissions;
    private final Inventory inventory = new Inventory(36, "Inventory");
    private Location location;
    private GameMode gameMode = GameMode.SURVIVAL;
    private int level;
    private int heldSlot;
    private Inventory openInventory;
    private Scoreboard scoreboard;
    private Player killer;

    public Player(String name, Collection<String> permissions, Location location) {
        this.name = name;
        this.permissions = new HashSet<>(permissions);
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public boolean hasPermission(String permission) {
        // Only listed names count; Bukkit also checks permission defaults, such as those granted
        // to operators.
        return permissions.contains(permission);
    }

    @Override
    public void sendMessage(String message) {
        Bukkit.getServer().print("[to " + name + "] " + message);
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Does nothing here; Bukkit plays the sound for the player.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) {
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    /**
     * Always succeeds and fires no event; Bukkit fires PlayerTeleportEvent, which can cancel it
     * and give false.
     */
    public boolean teleport(Location location) {
        this.location = location;
        Bukkit.getServer().print("[teleport " + name + "] " + location);
        return true;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public void setHeldSlot(int slot) {
        heldSlot = slot;
    }

    public ItemStack getItemInHand() {
        ItemStack item = inventory.getItem(heldSlot);
        return item == null ? new ItemStack(Material.AIR) : item;
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        Bukkit.getServer().print("[inventory " + name + "] opened " + inventory);
    }

    public Inventory getOpenInventory() {
        return openInventory;
    }

    public void closeInventory() {
        openInventory = null;
        Bukkit.getServer().print("[inventory " + name + "] closed");
    }

    public Scoreboard getScoreboard() {
        // Null until set; Bukkit starts players on the server's main scoreboard.
        return scoreboard;
    }

    public void setScoreboard(Scoreboard scoreboard) {
        this.scoreboard = scoreboard;
    }

    public void kickPlayer(String message) {
        Bukkit.getServer().print("[kick " + name + "] " + message);
        Bukkit.getServer().quit(this);
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
        Bukkit.getServer().print("[gamemode " + name + "] " + gameMode);
    }

    public Player getKiller() {
        return killer;
    }

    public void setKiller(Player killer) {
        this.killer = killer;
    }
}
