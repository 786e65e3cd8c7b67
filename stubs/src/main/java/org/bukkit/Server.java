// Bukkit API stand-in (see README).
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

public class Server {

    final List<Player> players = new ArrayList<>();
    final World world = new World("world");
    final BukkitScheduler scheduler = new BukkitScheduler();
    final PluginManager pluginManager = new PluginManager();
    final ScoreboardManager scoreboardManager = new ScoreboardManager();
    final ConsoleCommandSender console = new ConsoleCommandSender();
    private final List<String> output = new ArrayList<>();
    private JavaPlugin plugin;
    private boolean stopped;

    /**
     * Loads and enables the plug-in that plugin.yml in the class loader names.
     */
    public void loadPlugin(ClassLoader loader) throws Exception {
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        Map<String, PluginCommand> commands = new HashMap<>();
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet())
            commands.put(name.toString(), new PluginCommand());
        plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).getDeclaredConstructor().newInstance();
        plugin.init(new File("plugins", (String) description.get("name")), commands);
        plugin.onEnable();
    }

    public void print(String line) {
        output.add(line);
        System.out.println(line);
    }

    public List<String> getOutput() {
        return output;
    }

    public void join(Player player) {
        players.add(player);
        pluginManager.callEvent(new PlayerJoinEvent(player));
    }

    public void quit(Player player) {
        pluginManager.callEvent(new PlayerQuitEvent(player));
        players.remove(player);
    }

    /**
     * Returns a copy of the players list.
     */
    public Collection<Player> getOnlinePlayers() {
        return new ArrayList<>(players);
    }

    /**
     * This stub records the line in the output with a [broadcast] prefix instead of sending it to
     * each player.
     */
    public int broadcastMessage(String message) {
        print("[broadcast] " + message);
        return players.size();
    }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] parts = commandLine.trim().split("\\s+");
        PluginCommand command = plugin.getCommand(parts[0]);
        if (command == null) {
            sender.sendMessage("Unknown command: " + parts[0]);
            return false;
        }
        // A RuntimeException from the command is printed as an [error] line and the call returns
        // false.
        try {
            return command.execute(sender, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
        } catch (RuntimeException ex) {
            print("[error] /" + parts[0] + ": " + ex);
            return false;
        }
    }

    /**
     * The stopped flag makes further calls skip onDisable, so the plugin is disabled at most once.
     */
    public void shutdown() {
        if (!stopped) {
            stopped = true;
            plugin.onDisable();
        }
    }

    public boolean isStopped() {
        return stopped;
    }
}
