/*
 * Counts down once per second from the configured restart time and announces the remaining time at
 * 15, 10 and 5 down to 1. At zero it kicks every online player with a restart message and then
 * shuts the server down.
 */
package de.TelneVan.skywars.methods.countdowns;

import de.TelneVan.skywars.SkyWars;
import de.TelneVan.skywars.methods.Var;

import org.bukkit.Bukkit;

public class End extends Countdown {

	private int taskID;
	/**
	 * Read when the End object is created, so a config change after that has no effect on this
	 * instance.
	 */
	private int seconds = Var.cfg.getInt("SkyWars.ServerRestartZeit");
	
	@Override
	public void start() {
		// Delay 0 and period 20 ticks give the first run at once and then one run per second, so a
		// start value of 15 is announced immediately.
		taskID = Bukkit.getScheduler().scheduleSyncRepeatingTask(SkyWars.getPlugin(), new Runnable() {
			
			@Override
			public void run() {
				switch(seconds) {
					case 0:
						Bukkit.getOnlinePlayers().forEach(player -> player.kickPlayer(SkyWars.pr + "§cDer Server startet nun neu!"));
						Bukkit.getServer().shutdown();
						break;
					case 1:
					case 2:
					case 3:
					case 4:
					case 5:
					case 10:
					case 15:
						Bukkit.broadcastMessage(SkyWars.pr + "§7Der Server startet in §6" + seconds + " §7Sekunden neu!");
						break;
				}
				seconds--;
			}
		}, 0L, 20L);
		
	}

	@Override
	public void stop() {
		Bukkit.getScheduler().cancelTask(taskID);
	}

}
