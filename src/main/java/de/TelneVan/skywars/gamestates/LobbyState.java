/*
 * Lobby phase of a round: init creates a new Lobby countdown each time the state is entered, and
 * end announces the teleport.
 */
package de.TelneVan.skywars.gamestates;

import de.TelneVan.skywars.SkyWars;
import de.TelneVan.skywars.methods.Var;
import de.TelneVan.skywars.methods.countdowns.Lobby;

import org.bukkit.Bukkit;

public class LobbyState extends GameState {

    /**
     * Both limits are read once at class initialisation, so later config reloads are not seen
     * here.
     */
    public static final int MIN_PLAYERS = Var.cfg.getInt("SkyWars.MIN_Spieler");
    public static final int MAX_PLAYERS = Var.cfg.getInt("SkyWars.MAX_Spieler");
    private Lobby countdown;

    @Override
    public void init() {
        countdown = new Lobby();
    }

    @Override
    public void end() {
        Bukkit.broadcastMessage("");
        Bukkit.broadcastMessage(SkyWars.pr + "§7Alle Spieler werden nun teleportiert!");
    }

    public Lobby getCountdown(){
        return countdown;
    }
}
