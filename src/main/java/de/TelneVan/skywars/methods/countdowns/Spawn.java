/*
 * Freezes the round for a ten-second lead-in: movement, building and attacking are turned off, and
 * the time is announced at 10 and 5 down to 1. At zero it stops itself, enables moving, building
 * and ender pearls, and starts the Grace countdown, which later enables attacking.
 */
package de.TelneVan.skywars.methods.countdowns;

import de.TelneVan.skywars.SkyWars;
import de.TelneVan.skywars.methods.Var;

import org.bukkit.Bukkit;

public class Spawn extends Countdown {

	private int taskID;
	private int seconds = 10;
	
	private Grace gracecountdown;
	
	public Spawn() {
		// The Grace instance is built here, so it reads its protection time from the config when
		// Spawn is constructed, not when the protection phase begins.
		gracecountdown = new Grace();
	}
	@Override
	public void start() {
		Var.canAttack = false;
		Var.canBuild = false;
		Var.canMove = false;
		taskID = Bukkit.getScheduler().scheduleSyncRepeatingTask(SkyWars.getPlugin(), () -> {
			switch(seconds) {
				case 0:
					stop();
					Bukkit.broadcastMessage(SkyWars.pr + "§aDie Ausrüstungsphase hat nun begonnen!");
					Var.canBuild = true;
					Var.canMove = true;
					Var.canThrowEnderperls = true;
					gracecountdown.start();
					break;
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
				case 10:
					Bukkit.broadcastMessage(SkyWars.pr + "§7Die Ausrüstungsphase beginnt in §6" + seconds + " §7Sekunden!");
					break;
			}
			seconds--;
		}, 0L, 20L);
	}

	@Override
	public void stop() {
		Bukkit.getScheduler().cancelTask(taskID);
	}

	/**
	 * Gives callers access to the Grace instance, for example to stop it.
	 */
	public Grace getGracecountdown() {
		return this.gracecountdown;
	}
}
