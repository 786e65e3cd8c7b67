/*
 * Sets up the plugin on enable. It stores the instance for static access, binds the three commands
 * and registers the event listeners. It builds the chest loot table from items.yml, writes default
 * settings into the main config, creates the game-state handler, switches to the lobby state and
 * creates the kit manager. Other classes reach the chest handler and kit manager through
 * getPlugin(). Shutdown only prints a console notice.
 */
package de.TelneVan.skywars;

import de.TelneVan.skywars.commands.CMD_SW;
import de.TelneVan.skywars.commands.CMD_Setspawn;
import de.TelneVan.skywars.commands.CMD_Start;
import de.TelneVan.skywars.gamestates.GameState;
import de.TelneVan.skywars.gamestates.GameStateHandler;
import de.TelneVan.skywars.listeners.LISTENER_Cancellable;
import de.TelneVan.skywars.listeners.LISTENER_Chat;
import de.TelneVan.skywars.listeners.LISTENER_Chest;
import de.TelneVan.skywars.listeners.LISTENER_DeathRespawn;
import de.TelneVan.skywars.listeners.LISTENER_JoinQuit;
import de.TelneVan.skywars.methods.Var;
import de.TelneVan.skywars.methods.chest.ChestHandler;
import de.TelneVan.skywars.methods.chest.ChestItem;
import de.TelneVan.skywars.methods.kits.KitManager;
import de.TelneVan.skywars.methods.kits.KitSkillListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class SkyWars extends JavaPlugin {

    /**
     * Set at the start of onEnable, so getPlugin returns null before the plugin is enabled.
     */
    private static SkyWars plugin;
    /**
     * Prefix for the plugin's chat lines. noperm and onlyplayers copy its value when the class
     * initialises, so reassigning pr later leaves those two unchanged.
     */
    public static String pr = "§7[§6SkyWars§7] ";
    public static String noperm = pr + "§7Du hast §ckeine §7Rechte dazu!";
    public static String onlyplayers = pr + "§7Dieser Befehl ist §cnur §7für Spieler!";
    private ChestHandler chestHandler;
    private KitManager kitManager;

    @Override
    public void onEnable() {
        // Assigned first so that code run by the steps below can already reach this instance
        // through getPlugin.
        plugin = this;
        registerCommands();
        registerListeners();
        loadChestHandler();
        // Puts the default settings into Var.cfg and saves it before the state handler is created
        // and the lobby state is set.
        loadConfig();
        new GameStateHandler();
        GameStateHandler.setGameState(GameState.LOBBY_STATE);
        // Kept for getKitManager. It is a separate object from the KitManager instance registered
        // as a listener in registerListeners.
        kitManager = new KitManager();
        Bukkit.getConsoleSender().sendMessage("");
        Bukkit.getConsoleSender().sendMessage("§7[§6SkyWars§7] §7Das Plugin wurde §aaktiviert§7!");
        Bukkit.getConsoleSender().sendMessage("");
    }

    @Override
    public void onDisable() {
        Bukkit.getConsoleSender().sendMessage("");
        Bukkit.getConsoleSender().sendMessage("§7[§6SkyWars§7] §7Das Plugin wurde §cdeaktiviert§7!");
        Bukkit.getConsoleSender().sendMessage("");
    }

    private void loadConfig(){
        // With copyDefaults on, keys missing from the loaded file take the defaults below and
        // existing values stay. The save writes the merged result back, and a failed save is only
        // printed.
        Var.cfg.options().copyDefaults(true);
        Var.cfg.addDefault("SkyWars.MIN_Spieler", 2);
        Var.cfg.addDefault("SkyWars.MAX_Spieler", 8);
        Var.cfg.addDefault("SkyWars.ServerRestartZeit", 15);
        Var.cfg.addDefault("SkyWars.SchutzZeit", 30);
        Var.cfg.addDefault("SkyWars.FarbigerChat", true);
        Var.cfg.addDefault("SkyWars.Tags", true);
        Var.cfg.options().copyHeader(true);
        Var.cfg.options().header("Hier findest du allgemeine Einstellungen");
        try {
            Var.cfg.save(Var.file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void registerCommands(){
        // Each name must be declared in the plugin descriptor, because getCommand returns null for
        // an unknown name and setExecutor would then throw.
        getCommand("start").setExecutor(new CMD_Start());
        getCommand("sw").setExecutor(new CMD_SW());
        getCommand("setspawn").setExecutor(new CMD_Setspawn());
    }

    private void registerListeners(){
        PluginManager pm = Bukkit.getPluginManager();
        pm.registerEvents(new LISTENER_Chat(), this);
        pm.registerEvents(new LISTENER_JoinQuit(), this);
        pm.registerEvents(new LISTENER_Chest(), this);
        pm.registerEvents(new LISTENER_Cancellable(), this);
        pm.registerEvents(new LISTENER_DeathRespawn(), this);
        pm.registerEvents(new KitManager(), this);
        pm.registerEvents(new KitSkillListener(), this);
    }

    private void loadChestHandler(){
        // loadConfiguration gives an empty configuration when items.yml is absent, so on first run
        // the Items list comes from the defaults added below and is then written to disk.
        File file = new File(getDataFolder(), "items.yml");
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        ArrayList<String> defaults = new ArrayList<>();
        defaults.add("1-23-56-60");
        defaults.add("301-1-1-59");
        defaults.add("30-2-5-56");
        defaults.add("307-1-1-30");
        defaults.add("265-2-7-56");
        defaults.add("306-1-1-56");
        defaults.add("315-1-1-43");
        defaults.add("308-1-1-56");
        defaults.add("267-1-1-54");
        defaults.add("45-27-64-56");
        defaults.add("20-12-23-54");
        defaults.add("5:1-13-32-56");
        defaults.add("303-1-1-54");
        defaults.add("311-1-1-56");
        defaults.add("264-2-5-54");
        defaults.add("364-3-8-56");
        defaults.add("322-1-2-54");
        defaults.add("272-1-1-56");
        defaults.add("326-1-1-54");
        defaults.add("327-1-1-56");
        defaults.add("332-1-3-54");
        defaults.add("257-1-1-56");
        defaults.add("271-1-1-54");
        defaults.add("297-3-5-56");
        defaults.add("259-1-1-54");
        defaults.add("287-1-3-46");
        defaults.add("298-1-1-54");
        defaults.add("299-1-1-50");
        defaults.add("312-1-1-20");
        defaults.add("300-1-1-56");
        defaults.add("314-1-1-54");
        defaults.add("316-1-1-20");
        defaults.add("271-1-1-54");
        defaults.add("302-1-1-56");
        defaults.add("304-1-1-39");
        cfg.addDefault("Items", defaults);
        cfg.options().copyDefaults(true);
        // Every entry must follow this header; the parser below depends on the hyphen and colon
        // separators and on there being four parts.
        cfg.options().header("ID:SUBID-MINITEMS-MAXITEMS-PROBABILITY");
        cfg.options().copyHeader(true);
        try {
            cfg.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        ArrayList<ChestItem> chestItems = new ArrayList<>();
        // Trace for "5:1-13-32-56": splitting on "-" gives 5:1, 13, 32 and 56, and splitting 5:1
        // on ":" gives id 5 and sub ID 1, so min is 13, max 32 and probability 56.
        for(String item : cfg.getStringList("Items")) {
            String[] split = item.split("-");
            String[] idParts = split[0].split(":");
            int id = Integer.parseInt(idParts[0]);
            ItemStack is;
            // Only entries with a colon take this branch and get a stack amount of 0. Plain IDs
            // use the one-argument constructor with amount 1, while min and max travel separately
            // in ChestItem.
            if (idParts.length > 1) {
                short subID = (short) Integer.parseInt(idParts[1]);
                is = new ItemStack(id, 0, subID);
            } else is = new ItemStack(id);
            // A non-numeric field or an entry with fewer than four parts throws here uncaught,
            // which ends onEnable before loadConfig and the later steps run.
            int min = Integer.parseInt(split[1]);
            int max = Integer.parseInt(split[2]);
            int probability = Integer.parseInt(split[3]);
            chestItems.add(new ChestItem(is, min, max, probability));
        }
        // getChestHandler returns null until this line has run.
        chestHandler = new ChestHandler(7, 12, chestItems);
    }

    public ChestHandler getChestHandler() {
        return chestHandler;
    }

    public static SkyWars getPlugin() {
        return plugin;
    }

    public KitManager getKitManager() {
        return kitManager;
    }
}
