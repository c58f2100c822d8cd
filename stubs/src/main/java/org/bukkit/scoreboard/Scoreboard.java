// Stand-in for the Bukkit API's Scoreboard: its teams.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.List;

public class Scoreboard {
    private final List<Team> teams = new ArrayList<>();

    /**
     * The name is ignored; Bukkit throws on a duplicate team name.
     */
    public Team registerNewTeam(String name) {
        Team team = new Team();
        teams.add(team);
        return team;
    }

    public List<Team> getTeams() {
        return teams;
    }
}
