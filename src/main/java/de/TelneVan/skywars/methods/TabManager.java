/*
 * Builds a scoreboard with twelve rank teams that colour names in the tab list, puts every online
 * player into the team matched by their highest tag permission, and assigns the board to one
 * player. The helper looks teams up by the same single-letter names that setScoreboard registers,
 * so it only works once those teams exist.
 */
package de.TelneVan.skywars.methods;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class TabManager {

	
	/**
	 * Permissions are tested from highest rank to lowest and the first match returns. A player
	 * holding both the admin and mod tags therefore lands in "a". Anyone with no tag permission
	 * falls through to "z".
	 */
	private static Team getTeamForPlayer(Scoreboard board, Player p) {
		if(p.hasPermission("skywars.tag.admin"))
			return board.getTeam("a");
		else if(p.hasPermission("skywars.tag.srdev"))
			return board.getTeam("b");
		else if(p.hasPermission("skywars.tag.dev"))
			return board.getTeam("c");
		else if(p.hasPermission("skywars.tag.content"))
			return board.getTeam("d");
		else if(p.hasPermission("skywars.tag.srmod"))
			return board.getTeam("e");
		else if(p.hasPermission("skywars.tag.mod"))
			return board.getTeam("f");
		else if(p.hasPermission("skywars.tag.supp"))
			return board.getTeam("g");
		else if(p.hasPermission("skywars.tag.srbuilder"))
			return board.getTeam("h");
		else if(p.hasPermission("skywars.tag.builder"))
			return board.getTeam("i");
		else if(p.hasPermission("skywars.tag.yt"))
			return board.getTeam("j");
		else if(p.hasPermission("skywars.tag.premium"))
			return board.getTeam("k");
		else
			return board.getTeam("z");
		
	}
	
	/**
	 * Each call creates a separate board that holds every online player, but only p is switched to
	 * it. Other players keep whatever board they had before.
	 */
	public static void setScoreboard(Player p) {
		
		Scoreboard board = Bukkit.getScoreboardManager().getNewScoreboard();
		// These names must stay identical to the letters returned by getTeamForPlayer, or that
		// lookup finds no team.
		Team Admin = board.registerNewTeam("a");
		Team SrDev = board.registerNewTeam("b");
		Team Dev =  board.registerNewTeam("c");
		Team Content = board.registerNewTeam("d");
		Team SrMod = board.registerNewTeam("e");
		Team Mod = board.registerNewTeam("f");
		Team Supp = board.registerNewTeam("g");
		Team SrBuilder = board.registerNewTeam("h");
		Team Builder = board.registerNewTeam("i");
		Team YouTuber = board.registerNewTeam("j");
		Team VIP = board.registerNewTeam("k");
		Team Spieler = board.registerNewTeam("z");
		
		Admin.setPrefix("§4Admin §8× §4");
		SrDev.setPrefix("§bSrDev §8× §b");
		Dev.setPrefix("§bDev §8× §b");
		Content.setPrefix("§bContent §8× §b");
		SrMod.setPrefix("§cSrMod §8× §c");
		Mod.setPrefix("§cMod §8× §c");
		Supp.setPrefix("§9Sup §8× §9");
		SrBuilder.setPrefix("§eSrBuild §8× §e");
		Builder.setPrefix("§eBuild §8× §e");
		// The last three teams get only a colour code and no rank label in front of the name.
		YouTuber.setPrefix("§5");
		VIP.setPrefix("§6");
		Spieler.setPrefix("§7");
		
		for(Player all : Bukkit.getOnlinePlayers()) {
			final Team playerTeam = getTeamForPlayer(board, all);
			// Entries are stored by player name, not by player object.
			if(playerTeam.hasEntry(all.getName()))
				continue;
			playerTeam.addEntry(all.getName());
		}
		p.setScoreboard(board);
	}
}
