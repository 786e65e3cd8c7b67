/*
 * Static state shared by the countdowns and listeners: phase flags that the countdowns switch,
 * lists of playing and spectating players, and two YAML files from the plugin folder. Both files
 * are loaded once, when this class is first used, so edits on disk after that are not seen.
 */
package de.TelneVan.skywars.methods;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Var {

	public static boolean canMove = true;
	public static boolean canAttack = false;
	public static boolean canBuild = false;
	public static boolean canThrowEnderperls = false;
	public static ArrayList<Player> playing = new ArrayList<Player>();
	public static ArrayList<Player> spectating = new ArrayList<Player>();
	
	public static File spawnfile = new File("plugins//SkyWars//spawns.yml");
	public static YamlConfiguration spawncfg = YamlConfiguration.loadConfiguration(spawnfile);
	public static File file = new File("plugins//SkyWars//config.yml");
	public static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
}
