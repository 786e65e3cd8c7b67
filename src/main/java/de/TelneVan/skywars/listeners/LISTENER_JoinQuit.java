/*
 * Admits players and keeps the lobby countdown in step with the player count. A lobby joiner is
 * added to Var.playing, given the Kits chest and sent to the lobby spawn. From MIN_PLAYERS on, the
 * countdown leaves idling and starts; below that it idles. Anyone joining after the lobby becomes
 * a spectator at the spectator spawn. On quit the player is removed from both lists. In the lobby,
 * dropping under the minimum stops the countdown and makes it idle again; in any other state
 * GameState.checkWins is called.
 */
package de.TelneVan.skywars.listeners;

import de.TelneVan.skywars.SkyWars;
import de.TelneVan.skywars.gamestates.GameState;
import de.TelneVan.skywars.gamestates.GameStateHandler;
import de.TelneVan.skywars.gamestates.LobbyState;
import de.TelneVan.skywars.methods.Factory;
import de.TelneVan.skywars.methods.TabManager;
import de.TelneVan.skywars.methods.Var;
import de.TelneVan.skywars.methods.countdowns.Lobby;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class LISTENER_JoinQuit implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        if (GameStateHandler.getCurrentState() instanceof LobbyState) {
            // The size check runs before the add. With MAX_PLAYERS 8, the ninth joiner is kicked
            // and never counted.
            if (Var.playing.size() >= LobbyState.MAX_PLAYERS) {
                p.kickPlayer(SkyWars.pr + "§cDie Runde ist bereits voll!");
                return;
            }
            Var.playing.add(p);
            p.getInventory().clear();
            // KitManager.onInteract opens the kit menu from a chest with exactly this name.
            ItemStack kits = new ItemStack(Material.CHEST);
            ItemMeta meta = kits.getItemMeta();
            meta.setDisplayName("§6Kits");
            kits.setItemMeta(meta);
            p.getInventory().setItem(0, kits);
            // The lobby spawn is used only once /setspawn lobby has stored a world name; until
            // then the player stays where they joined.
            if (Var.spawncfg.getString("Spawn.Lobby.World") != null)
                p.teleport(Factory.getConfigLocation("Spawn.Lobby", Var.spawncfg));
            Bukkit.broadcastMessage(SkyWars.pr + "§7Der Spieler §6" + p.getName() + " §7hat das Spiel betreten! §8(§6" + Var.playing.size() + "§8/§6" + LobbyState.MAX_PLAYERS + "§8)");
            Lobby countdown = ((LobbyState) GameStateHandler.getCurrentState()).getCountdown();
            // stopIdle runs on every join at or above the minimum, but start runs only if the
            // countdown is not yet running. A third joiner therefore does not restart a running
            // countdown.
            if (Var.playing.size() >= LobbyState.MIN_PLAYERS) {
                countdown.stopIdle();
                if (!countdown.isRunning)
                    countdown.start();
            } else if (!countdown.isIdling)
                countdown.idle();
        } else {
            Var.spectating.add(p);
            p.setGameMode(GameMode.SPECTATOR);
            p.teleport(Factory.getConfigLocation("Spawn.Spectator", Var.spawncfg));
        }
        if (Var.cfg.getBoolean("SkyWars.Tags"))
            Bukkit.getOnlinePlayers().forEach(TabManager::setScoreboard);
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        Player p = e.getPlayer();
        Var.spectating.remove(p);
        Var.playing.remove(p);
        Bukkit.broadcastMessage(SkyWars.pr + "§7Der Spieler §6" + p.getName() + " §7hat das Spiel verlassen!");
        if (GameStateHandler.getCurrentState() instanceof LobbyState) {
            if (Var.playing.size() < LobbyState.MIN_PLAYERS) {
                Lobby countdown = ((LobbyState) GameStateHandler.getCurrentState()).getCountdown();
                countdown.stopCountdown();
                if (!countdown.isIdling)
                    countdown.idle();
            }
        } else
            GameState.checkWins();
    }
}
