/*
 * Each handler reads one static Var flag on every event and cancels the event while the flag is
 * false. The flags cover movement, placing and breaking blocks, player-on-player damage, and
 * right-click use of ender pearls. The handlers keep no state of their own, so flipping a flag
 * changes the rules from the next event on.
 */
package de.TelneVan.skywars.listeners;

import de.TelneVan.skywars.methods.Var;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;

/**
 * Cancels what the countdowns have switched off through Var.
 */
public class LISTENER_Cancellable implements Listener {

    /**
     * Only a change of position counts, so looking around stays free.
     */
    @EventHandler
    public void onMove(PlayerMoveEvent e) {
        if (!Var.canMove && (e.getFrom().getX() != e.getTo().getX() || e.getFrom().getY() != e.getTo().getY()
                || e.getFrom().getZ() != e.getTo().getZ()))
            e.setCancelled(true);
    }

    @EventHandler
    public void onPlace(BlockPlaceEvent e) {
        if (!Var.canBuild)
            e.setCancelled(true);
    }

    @EventHandler
    public void onBreak(BlockBreakEvent e) {
        if (!Var.canBuild)
            e.setCancelled(true);
    }

    @EventHandler
    public void onAttack(EntityDamageByEntityEvent e) {
        // A player hit by an arrow is not protected, because the damager is then the arrow entity
        // and not a Player.
        if (!Var.canAttack && e.getEntity() instanceof Player && e.getDamager() instanceof Player)
            e.setCancelled(true);
    }

    @EventHandler
    public void onThrow(PlayerInteractEvent e) {
        // getItem() is null for an empty hand, so the null test must come before getType().
        if (!Var.canThrowEnderperls && (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK)
                && e.getItem() != null && e.getItem().getType() == Material.ENDER_PEARL)
            e.setCancelled(true);
    }
}
