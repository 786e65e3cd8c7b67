/*
 * Sets each chat message's display format by rank. Messages containing a percent sign are dropped.
 * When coloured chat is on, the first matching permission in a fixed order picks the prefix and
 * colour; otherwise the server's default format is kept.
 */
package de.TelneVan.skywars.listeners;

import de.TelneVan.skywars.methods.Var;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class LISTENER_Chat implements Listener {

    @EventHandler
    public void onChat(AsyncPlayerChatEvent e) {
        Player p = e.getPlayer();
            String msg = e.getMessage();
            // The message text is concatenated into the format string that setFormat receives, and
            // that string is itself used as a format pattern. A stray % would be read as a
            // conversion specifier, so such messages are cancelled outright.
            if (msg.contains("%")) {
                e.setCancelled(true);
                return;
            }
            // When this option is false the format is left untouched and the message appears in
            // the server's default style.
            if (Var.cfg.getBoolean("SkyWars.FarbigerChat")) {
                // Checks run top to bottom and the first granted permission wins, e.g. a player
                // with both skywars.chat.admin and skywars.chat.premium gets the Admin prefix.
                // Only ranks down to Builder have & colour codes translated; YouTuber, Premium and
                // the plain player line show & codes as typed.
                if (p.hasPermission("skywars.chat.admin"))
                    e.setFormat("§4Admin §8| §4" + p.getName() + "§8: §7" + ChatColor.translateAlternateColorCodes('&', msg));
                else if (p.hasPermission("skywars.chat.srdev"))
                    e.setFormat("§3SrDeveloper §8| §3" + p.getName() + "§8: §7" + ChatColor.translateAlternateColorCodes('&', msg));
                else if (p.hasPermission("skywars.chat.dev"))
                    e.setFormat("§3Developer §8| §3" + p.getName() + "§8: §7" + ChatColor.translateAlternateColorCodes('&', msg));
                else if (p.hasPermission("skywars.chat.content"))
                    e.setFormat("§3Content §8| §3" + p.getName() + "§8: §7" + ChatColor.translateAlternateColorCodes('&', msg));
                else if (p.hasPermission("skywars.chat.srmod"))
                    e.setFormat("§cSrModerator §8| §c" + p.getName() + "§8: §7" + ChatColor.translateAlternateColorCodes('&', msg));
                else if (p.hasPermission("skywars.chat.mod"))
                    e.setFormat("§cModerator §8| §c" + p.getName() + "§8: §7" + ChatColor.translateAlternateColorCodes('&', msg));
                else if (p.hasPermission("skywars.chat.supp"))
                    e.setFormat("§9Supporter §8| §9" + p.getName() + "§8: §7" + ChatColor.translateAlternateColorCodes('&', msg));
                else if (p.hasPermission("skywars.chat.srbuilder"))
                    e.setFormat("§2SrBuilder §8| §2" + p.getName() + "§8: §7" + ChatColor.translateAlternateColorCodes('&', msg));
                else if(p.hasPermission("skywars.chat.builder"))
                    e.setFormat("§2Builder §8| §2" + p.getName() + "§8: §7" + ChatColor.translateAlternateColorCodes('&', msg));
                else if(p.hasPermission("skywars.chat.youtuber"))
                    e.setFormat("§5YouTuber §8| §5" + p.getName() + "§8: §7" + msg);
                else if(p.hasPermission("skywars.chat.premium"))
                    e.setFormat("§6Premium §8| §6" + p.getName() + "§8: §7" + msg);
                else
                    e.setFormat("§7Spieler §8| §7" + p.getName() + "§8: §7" + msg);
            }
    }
}
