/*
 * Lets a player with skywars.setspawn store their current location under a spawn path through
 * Factory.setConfigLocation, which writes the spawn config and saves its file straight away. The
 * single argument picks the path: lobby, spectator, or a number from 1 to LobbyState.MAX_PLAYERS.
 * No argument, several arguments or any other word all lead to the usage line.
 */
package de.TelneVan.skywars.commands;

import de.TelneVan.skywars.SkyWars;
import de.TelneVan.skywars.gamestates.LobbyState;
import de.TelneVan.skywars.methods.Factory;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /setspawn lobby | spectator | NUMBER: stores the player's location in spawns.yml.
 */
public class CMD_Setspawn implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(SkyWars.onlyplayers);
            return true;
        }
        Player p = (Player) sender;
        if (!p.hasPermission("skywars.setspawn")) {
            p.sendMessage(SkyWars.noperm);
            return true;
        }
        String path = null;
        // The regex admits 1 to 999999999 with no sign or leading zero, so parseInt cannot
        // overflow. For example "9" with MAX_PLAYERS 8 leaves path null, and so does "08".
        if (args.length == 1) {
            if (args[0].equalsIgnoreCase("lobby"))
                path = "Spawn.Lobby";
            else if (args[0].equalsIgnoreCase("spectator"))
                path = "Spawn.Spectator";
            else if (args[0].matches("[1-9]\\d{0,8}") && Integer.parseInt(args[0]) <= LobbyState.MAX_PLAYERS)
                path = "Spawn." + args[0];
        }
        if (path == null) {
            p.sendMessage(SkyWars.pr + "§7Benutze §6/setspawn <lobby|spectator|1-" + LobbyState.MAX_PLAYERS + ">");
            return true;
        }
        Factory.setConfigLocation(path, p.getLocation());
        p.sendMessage(SkyWars.pr + "§7Der Spawn §6" + path + " §7wurde gesetzt!");
        return true;
    }
}
