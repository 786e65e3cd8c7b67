/*
 * The constructor fills the static array at the GameState id slots, and setGameState ends the
 * current state, if there is one, before it inits the next. A handler must therefore be
 * constructed before the first switch.
 */
package de.TelneVan.skywars.gamestates;

/**
 * Holds the game states under their ids and switches between them.
 */
public class GameStateHandler {

    private static GameState[] gameStates;
    private static GameState currentState;

    public GameStateHandler() {
        gameStates = new GameState[2];
        gameStates[GameState.LOBBY_STATE] = new LobbyState();
        gameStates[GameState.INGAME_STATE] = new IngameState();
    }

    public static void setGameState(int id) {
        if (currentState != null)
            currentState.end();
        currentState = gameStates[id];
        currentState.init();
    }

    public static GameState getCurrentState() {
        return currentState;
    }
}
