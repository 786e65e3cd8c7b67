/*
 * Tracks players dying during a round. The victim leaves Var.playing and joins Var.spectating, a
 * custom broadcast replaces the vanilla death message, the win check runs, and tab tags are
 * refreshed when enabled. On respawn, spectators switch to spectator mode at the configured
 * spectator spawn.
 */
package de.TelneVan.skywars.listeners;

import de.TelneVan.skywars.SkyWars;
import de.TelneVan.skywars.gamestates.GameState;
import de.TelneVan.skywars.methods.Factory;
import de.TelneVan.skywars.methods.TabManager;
import de.TelneVan.skywars.methods.Var;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerRespawnEvent;

public class LISTENER_DeathRespawn implements Listener {

    @EventHandler
    public void onDeath(PlayerDeathEvent e){
        Player vic = e.getEntity();
        // null suppresses the vanilla death message so only the broadcasts below appear.
        e.setDeathMessage(null);
        // Removal must happen before checkWins so the remaining count is right. With two players,
        // one death leaves size 1, and the survivor is announced as winner.
        Var.playing.remove(vic);
        if(vic.getKiller() != null){
            Player killer = vic.getKiller();
            Bukkit.broadcastMessage(SkyWars.pr + "§7Der Spieler §6" + vic.getName() + " §7wurde von §6" + killer.getName() + " §7getötet!");
            Var.spectating.add(vic);
            GameState.checkWins();
            if(Var.cfg.getBoolean("SkyWars.Tags"))
                Bukkit.getOnlinePlayers().forEach(TabManager::setScoreboard);
            return;
        }
        Bukkit.broadcastMessage(SkyWars.pr + "§7Der Spieler §6" + vic.getName() + " §7ist gestorben!");
        Var.spectating.add(vic);
        GameState.checkWins();
        if(Var.cfg.getBoolean("SkyWars.Tags"))
            Bukkit.getOnlinePlayers().forEach(TabManager::setScoreboard);
    }

    @EventHandler
    public void onRespawn(PlayerRespawnEvent e){
        Player p = e.getPlayer();
        // Only players marked as spectators by onDeath are moved; anyone else respawns normally
        // but still triggers the tag refresh.
        if(Var.spectating.contains(p)) {
            p.sendMessage(SkyWars.pr + "§7Du bist gestorben! Benutze §6/l §7um zur Lobby zu gelangen!");
            p.setGameMode(GameMode.SPECTATOR);
            e.setRespawnLocation(Factory.getConfigLocation("Spawn.Spectator", Var.spawncfg));
        }
        if(Var.cfg.getBoolean("SkyWars.Tags"))
            Bukkit.getOnlinePlayers().forEach(TabManager::setScoreboard);
    }
}
