package de.TelneVan.skywars.gamestates;

import de.TelneVan.skywars.SkyWars;
import de.TelneVan.skywars.methods.Var;

import org.bukkit.Bukkit;

public abstract class GameState {

    /**
     * Ids passed to GameStateHandler.setGameState.
     */
    public static final int LOBBY_STATE = 0;
    public static final int INGAME_STATE = 1;

    public abstract void init();
    public abstract void end();

    /**
     * Acts only in the ingame state with one player left. It announces index 0 as winner,
     * removes them and ends the state.
     */
    public static void checkWins(){
        if(GameStateHandler.getCurrentState() instanceof IngameState && Var.playing.size() == 1){
            Bukkit.broadcastMessage(SkyWars.pr + "§7Der Spieler §6" + Var.playing.get(0).getName() + " §7hat das Spiel gewonnen!");
            try {
                Var.playing.remove(0);
            }catch (Exception ex){}
            GameStateHandler.getCurrentState().end();
        }
    }
}
