/*
 * Starts the round. Every playing player is placed on their numbered spawn and gets a cleared
 * inventory plus their kit's start items, then the Spawn countdown begins. end() stops that
 * countdown together with its grace countdown and starts the End countdown, so it relies on init()
 * having run first.
 */
package de.TelneVan.skywars.gamestates;

import de.TelneVan.skywars.methods.Factory;
import de.TelneVan.skywars.methods.Var;
import de.TelneVan.skywars.methods.countdowns.End;
import de.TelneVan.skywars.methods.countdowns.Spawn;
import de.TelneVan.skywars.methods.kits.Kit;
import de.TelneVan.skywars.methods.kits.KitManager;

import org.bukkit.entity.Player;

public class IngameState extends GameState {

    private Spawn countdown;

    /**
     * Each playing player goes to "Spawn.<n>", n from 1 in the order of Var.playing.
     */
    @Override
    public void init() {
        for (int i = 0; i < Var.playing.size(); i++) {
            Player p = Var.playing.get(i);
            p.teleport(Factory.getConfigLocation("Spawn." + (i + 1), Var.spawncfg));
            p.getInventory().clear();
            Kit kit = KitManager.getPlayerKit(p);
            // With a null kit the inventory stays empty.
            if (kit != null)
                kit.getStartItems().forEach(p.getInventory()::addItem);
        }
        countdown = new Spawn();
        countdown.start();
    }

    @Override
    public void end() {
        countdown.stop();
        countdown.getGracecountdown().stop();
        new End().start();
    }
}
