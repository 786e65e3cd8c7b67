/*
 * Fills a chest from the plugin's ChestHandler the first time any player right-clicks it while an
 * IngameState is current. Nothing shown here ever clears the filled set.
 */
package de.TelneVan.skywars.listeners;

import de.TelneVan.skywars.SkyWars;
import de.TelneVan.skywars.gamestates.GameStateHandler;
import de.TelneVan.skywars.gamestates.IngameState;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class LISTENER_Chest implements Listener {

    /**
     * Chests already filled in this round. Later openings keep what is left in them.
     */
    private Set<Block> filled = new HashSet<>();

    @EventHandler
    public void onOpen(PlayerInteractEvent e) {
        // The action test comes first because getClickedBlock() is null for air clicks. Set.add is
        // evaluated last, so a chest opened in the lobby is not marked as filled.
        if (e.getAction() == Action.RIGHT_CLICK_BLOCK && GameStateHandler.getCurrentState() instanceof IngameState
                && e.getClickedBlock().getState() instanceof Chest && filled.add(e.getClickedBlock()))
            SkyWars.getPlugin().getChestHandler().fillChest(((Chest) e.getClickedBlock().getState()).getInventory());
    }
}
