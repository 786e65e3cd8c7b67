/*
 * Runs the lobby countdown and a separate reminder task, each tracked by its own task id and flag.
 * The countdown starts at 120 seconds and shows the remaining seconds as the XP level of every
 * playing player. It plays a sound and announces at set marks, and at zero it stops and switches
 * the game to the in-game state. stopCountdown cancels only the countdown and resets it, while
 * stop cancels both tasks.
 */
package de.TelneVan.skywars.methods.countdowns;

import de.TelneVan.skywars.SkyWars;
import de.TelneVan.skywars.gamestates.GameState;
import de.TelneVan.skywars.gamestates.GameStateHandler;
import de.TelneVan.skywars.gamestates.LobbyState;
import de.TelneVan.skywars.methods.Var;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class Lobby extends Countdown {

	private int seconds = 120;
	private int taskID;
	private int idleID;
	/**
	 * Flags checked by stopIdle and stopCountdown, so each cancel and reset happens only while the
	 * matching task is marked active.
	 */
	public boolean isIdling = false;
	public boolean isRunning = false;
	
	@Override
	public void start() {
		isRunning = true;
		taskID = Bukkit.getScheduler().scheduleSyncRepeatingTask(SkyWars.getPlugin(), () -> {
			for(Player player : Var.playing) {
				player.setLevel(seconds);
			}
			switch(seconds) {
				case 0:
					stop();
					GameStateHandler.setGameState(GameState.INGAME_STATE);
					
					
					break;
				case 1:
					Var.playing.forEach(player -> player.playSound(player.getLocation(), Sound.LAVA_POP, 1, 1));
					Bukkit.broadcastMessage(SkyWars.pr + "§7Die Runde startet in §6einer §7Sekunde!");
					break;
				case 2:
				case 3:
				case 4:
				case 5:
				case 10:
				case 15:
				case 30:
				case 60:
				case 80:
				case 100:
					Var.playing.forEach(player -> player.playSound(player.getLocation(), Sound.LAVA_POP, 1, 1));
					Bukkit.broadcastMessage(SkyWars.pr + "§7Die Runde startet in §6" + seconds + " §7Sekunden!");
					break;
			}
			seconds--;		
			
		}, 0L, 20L);
	}
	
	/**
	 * Every 600 ticks, which is 30 seconds, broadcasts how many players are missing for the start.
	 * The number is LobbyState.MIN_PLAYERS minus the size of Var.playing, computed fresh each
	 * time.
	 */
	public void idle() {
		isIdling = true;
		this.idleID = Bukkit.getScheduler().scheduleSyncRepeatingTask(SkyWars.getPlugin(), () -> {
			int missing = LobbyState.MIN_PLAYERS - Var.playing.size();
			Bukkit.broadcastMessage(SkyWars.pr + "§7Es fehlen noch §c" + missing + " §7Spieler zum Start!");

		}
		, 0L, 600L);
	}
	public void stopIdle() {
		if(isIdling) {
			isIdling = false;
			Bukkit.getScheduler().cancelTask(this.idleID);
		}
	}
	/**
	 * Returns the countdown to 120 and sets the level of each playing player back to 0. After
	 * that, a later start begins from the full time again.
	 */
	public void stopCountdown() {
		if(isRunning) {
			isRunning = false;
			Bukkit.getScheduler().cancelTask(this.taskID);
			seconds = 120;
			for(Player player : Var.playing) {
				player.setLevel(0);
			}
		}
	}
	/**
	 * Resets both flags and the timer without checking them first, and cancels both task ids even
	 * if only one was scheduled.
	 */
	@Override
	public void stop() {
		isIdling = false;
		isRunning = false;
		seconds = 120;
		Bukkit.getScheduler().cancelTask(this.idleID);
		Bukkit.getScheduler().cancelTask(this.taskID);
	}
	
	public int getSeconds() {
		return seconds;
	}

	public void setSeconds(int seconds) {
		this.seconds = seconds;
	}

	
}
