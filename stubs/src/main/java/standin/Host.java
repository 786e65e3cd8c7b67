// Stand-in for a Minecraft server (see README): a console host for the plug-in.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.scoreboard.Team;

/**
 * Loads plugins/*.jar and reads one player action a line; "stop" or the end of input ends it.
 */
public class Host {

    private static final String USAGE = "[host] usage: join|quit|chat|cmd|console|rightclick|click|chest|move|place|break"
            + "|hit|fall|die|wait|inv|tab|stop ... (see README)";

    private final Server server = new Server();
    private final World world;

    public Host(ClassLoader pluginLoader) throws Exception {
        Bukkit.setServer(server);
        world = Bukkit.getWorld("world");
        server.loadPlugin(pluginLoader);
        // A task scheduled with no delay before this runs at once, at tick 0; a real server first
        // waits for its next tick.
        Bukkit.getScheduler().runDue();
    }

    public static void main(String[] args) throws Exception {
        File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
        Host host = new Host(new URLClassLoader(new URL[] {jars[0].toURI().toURL()}, Host.class.getClassLoader()));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while (!host.server.isStopped() && (line = in.readLine()) != null)
            host.line(line);
        host.server.shutdown();
    }

    /**
     * Runs one line, then the tasks that are due, and returns what the server printed meanwhile.
     */
    public List<String> line(String line) {
        List<String> output = server.getOutput();
        int start = output.size();
        try {
            run(line.trim().split("\\s+"));
        } catch (RuntimeException ex) {
            server.print(USAGE);
        }
        Bukkit.getScheduler().runDue();
        return new ArrayList<>(output.subList(start, output.size()));
    }

    private void run(String[] words) {
        String text = String.join(" ", Arrays.copyOfRange(words, Math.min(2, words.length), words.length));
        switch (words[0]) {
            case "join":
                server.join(new Player(words[1], Arrays.asList(words).subList(2, words.length), world.getSpawnLocation()));
                return;
            case "console":
                server.dispatchCommand(Bukkit.getConsoleSender(), words[1] + " " + text);
                return;
            case "wait":
                for (int ticks = 20 * Integer.parseInt(words[1]); ticks > 0 && !server.isStopped(); ticks--)
                    Bukkit.getScheduler().tick();
                return;
            case "stop":
                server.shutdown();
                return;
        }
        Player player = player(words[1]);
        switch (words[0]) {
            case "quit":
                server.quit(player);
                break;
            case "chat": {
                // The chat event fires here on the host's only thread, before the chat line
                // prints; a real server fires it from the chat thread, off the main thread.
                AsyncPlayerChatEvent event = call(new AsyncPlayerChatEvent(player, text));
                if (!event.isCancelled())
                    server.print("[chat] " + String.format(event.getFormat(), player.getName(), text));
                break;
            }
            case "cmd":
                server.dispatchCommand(player, text);
                break;
            case "rightclick":
                player.setHeldSlot(Integer.parseInt(words[2]));
                // An empty slot gives an air stack here, where a real server passes null as the
                // item.
                call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, player.getItemInHand(), null));
                break;
            case "click":
                if (player.getOpenInventory() == null)
                    throw new IllegalArgumentException("no inventory open");
                call(new InventoryClickEvent(player, player.getOpenInventory(), Integer.parseInt(words[2])));
                break;
            case "chest": {
                Block block = block(words);
                if (block.getType() != Material.CHEST)
                    block.setType(Material.CHEST);
                if (!call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, player.getItemInHand(), block)).isCancelled())
                    player.openInventory(((Chest) block.getState()).getInventory());
                break;
            }
            case "move": {
                Location from = player.getLocation();
                Location to = new Location(from.getWorld(), Double.parseDouble(words[2]), Double.parseDouble(words[3]),
                        Double.parseDouble(words[4]), from.getYaw(), from.getPitch());
                if (!call(new PlayerMoveEvent(player, from, to)).isCancelled())
                    player.setLocation(to);
                break;
            }
            case "place":
            case "break": {
                Block block = block(words);
                boolean place = words[0].equals("place");
                Material material = place ? Material.valueOf(words[5].toUpperCase()) : Material.AIR;
                // These events carry no block or player, unlike Bukkit's, so listeners can only
                // cancel them.
                if (!call(place ? new BlockPlaceEvent() : new BlockBreakEvent()).isCancelled())
                    block.setType(material);
                break;
            }
            case "hit":
                call(new EntityDamageByEntityEvent(player, player(words[2]), DamageCause.ENTITY_ATTACK));
                break;
            case "fall":
                call(new EntityDamageEvent(player, DamageCause.FALL));
                break;
            case "die": {
                player.setKiller(words.length > 2 ? player(words[2]) : null);
                PlayerDeathEvent death = call(new PlayerDeathEvent(player, player.getName() + " died"));
                if (death.getDeathMessage() != null)
                    server.broadcastMessage(death.getDeathMessage());
                // Respawn follows death at once; a real server waits for the player to press
                // respawn.
                player.teleport(call(new PlayerRespawnEvent(player, world.getSpawnLocation())).getRespawnLocation());
                break;
            }
            case "inv":
                server.print("[inv " + player.getName() + "] level " + player.getLevel() + ", " + player.getGameMode()
                        + ", " + player.getLocation() + ", " + player.getInventory());
                break;
            case "tab":
                for (Player other : server.getOnlinePlayers()) {
                    Team team = player.getScoreboard() == null ? null : player.getScoreboard().getEntryTeam(other.getName());
                    server.print("[tab " + player.getName() + "] " + (team == null ? "" : team.getPrefix()) + other.getName());
                }
                break;
            default:
                throw new IllegalArgumentException(words[0]);
        }
    }

    private <T extends Event> T call(T event) {
        Bukkit.getPluginManager().callEvent(event);
        return event;
    }

    private Player player(String name) {
        for (Player player : server.getOnlinePlayers())
            if (player.getName().equals(name))
                return player;
        throw new IllegalArgumentException("no player " + name);
    }

    private Block block(String[] words) {
        return world.getBlockAt(Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4]));
    }
}
