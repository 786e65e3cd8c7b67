/*
 * Answers /sw from any sender, player or console alike, with three help lines that each start with
 * SkyWars.pr. It ignores its arguments and always returns true, so Bukkit never adds the usage
 * text from plugin.yml.
 */
package de.TelneVan.skywars.commands;

import de.TelneVan.skywars.SkyWars;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * /sw: lists the commands of the plugin.
 */
public class CMD_SW implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        sender.sendMessage(SkyWars.pr + "§6/sw §8- §7Zeigt diese Hilfe");
        sender.sendMessage(SkyWars.pr + "§6/start §8- §7Verkürzt den Countdown auf §610 §7Sekunden");
        sender.sendMessage(SkyWars.pr + "§6/setspawn <lobby|spectator|Nummer> §8- §7Setzt einen Spawn");
        return true;
    }
}
