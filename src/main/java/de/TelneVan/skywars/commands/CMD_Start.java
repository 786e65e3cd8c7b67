/*
 * Lets a player with skywars.start cut a running lobby countdown to 10 seconds. It acts only while
 * the current game state is a LobbyState whose Lobby countdown is running with more than 10
 * seconds left. Every other case, including a countdown that is idling or not yet started, gets
 * the message that the round cannot start now.
 */
package de.TelneVan.skywars.commands;

import de.TelneVan.skywars.SkyWars;
import de.TelneVan.skywars.gamestates.GameStateHandler;
import de.TelneVan.skywars.gamestates.LobbyState;
import de.TelneVan.skywars.methods.countdowns.Lobby;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /start: shortens a running lobby countdown to 10 seconds.
 */
public class CMD_Start implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(SkyWars.onlyplayers);
            return true;
        }
        Player p = (Player) sender;
        if (!p.hasPermission("skywars.start")) {
            p.sendMessage(SkyWars.noperm);
            return true;
        }
        if (GameStateHandler.getCurrentState() instanceof LobbyState) {
            Lobby countdown = ((LobbyState) GameStateHandler.getCurrentState()).getCountdown();
            // The strict > 10 check keeps the command from lengthening a countdown. For example, 7
            // seconds left stays 7 and the player is refused.
            if (countdown.isRunning && countdown.getSeconds() > 10) {
                countdown.setSeconds(10);
                p.sendMessage(SkyWars.pr + "§7Der Countdown wurde auf §610 §7Sekunden verkürzt!");
                return true;
            }
        }
        p.sendMessage(SkyWars.pr + "§7Die Runde kann §cjetzt nicht §7gestartet werden!");
        return true;
    }
}
