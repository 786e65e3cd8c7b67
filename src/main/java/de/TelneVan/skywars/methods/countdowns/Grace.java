/*
 * Keeps attacks disabled for the configured protection time and announces the marks from 30 down
 * to 1 second. At zero it cancels its own task and only then sets Var.canAttack to true, so
 * fighting opens on the same tick as the end message.
 */
package de.TelneVan.skywars.methods.countdowns;

import de.TelneVan.skywars.SkyWars;
import de.TelneVan.skywars.methods.Var;

import org.bukkit.Bukkit;

public class Grace extends Countdown {	
	
	private int taskID;
	private int seconds = Var.cfg.getInt("SkyWars.SchutzZeit");
	
	@Override
	public void start() {
		Var.canAttack = false;
		taskID = Bukkit.getScheduler().scheduleSyncRepeatingTask(SkyWars.getPlugin(), () -> {
			switch(seconds) {
				case 0:
					// Cancelling inside the task stops later ticks, but this run still finishes
					// and decrements seconds below zero.
					stop();
					Bukkit.broadcastMessage(SkyWars.pr + "§aDie Schutzzeit ist nun zu Ende!");
					Var.canAttack = true;
					break;
				case 1:
				case 2:
				case 3:
				case 5:
				case 10:
				case 15:
				case 30:
					Bukkit.broadcastMessage(SkyWars.pr + "§7Die Schutzzeit endet in §6" + seconds + " §7Sekunden!");
					break;
			}
			seconds--;
			
		}, 0L, 20L);
	}
	
	@Override
	public void stop() {
		Bukkit.getScheduler().cancelTask(taskID);
	}
}
