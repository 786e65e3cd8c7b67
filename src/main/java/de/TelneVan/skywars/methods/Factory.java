/*
 * Writes a location as six keys under a path into Var.spawncfg and rebuilds one from any given
 * YamlConfiguration. Setting a location saves the whole file at once. An IOException is only
 * printed, and the new values stay in memory. On reading, yaw and pitch are narrowed to float, and
 * a number that was never set reads as 0.
 */
package de.TelneVan.skywars.methods;

import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Reads and writes locations as path.World, .X, .Y, .Z, .Yaw and .Pitch.
 */
public class Factory {

	public static Location getConfigLocation(String path, YamlConfiguration cfg) {
		return new Location(Bukkit.getWorld(cfg.getString(path + ".World")), cfg.getDouble(path + ".X"),
				cfg.getDouble(path + ".Y"), cfg.getDouble(path + ".Z"), (float) cfg.getDouble(path + ".Yaw"),
				(float) cfg.getDouble(path + ".Pitch"));
	}

	public static void setConfigLocation(String path, Location loc) {
		Var.spawncfg.set(path + ".World", loc.getWorld().getName());
		Var.spawncfg.set(path + ".X", loc.getX());
		Var.spawncfg.set(path + ".Y", loc.getY());
		Var.spawncfg.set(path + ".Z", loc.getZ());
		Var.spawncfg.set(path + ".Yaw", loc.getYaw());
		Var.spawncfg.set(path + ".Pitch", loc.getPitch());
		try {
			Var.spawncfg.save(Var.spawnfile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
