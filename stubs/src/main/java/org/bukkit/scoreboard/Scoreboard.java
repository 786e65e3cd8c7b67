// Bukkit API stand-in (see README).
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

public class Scoreboard {

    private final Map<String, Team> teams = new LinkedHashMap<>();

    public Team registerNewTeam(String name) {
        Team team = new Team();
        // Replaces a same-named team; Bukkit throws instead.
        teams.put(name, team);
        return team;
    }

    public Team getTeam(String name) {
        return teams.get(name);
    }

    public Team getEntryTeam(String entry) {
        for (Team team : teams.values())
            if (team.hasEntry(entry))
                return team;
        return null;
    }
}
