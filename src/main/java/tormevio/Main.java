/*
 * Hides or shows player name tags by adding player names to, or removing them from, one scoreboard
 * team whose members never show name tags. onEnable builds that team and passes it to the listener
 * and command classes. setMode applies a server-wide choice to everyone online. The per-player
 * methods change a single player without touching the stored mode.
 */
package tormevio;

import tormevio.commands.TormeVioCommands;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;
import org.bukkit.scoreboard.Team;

public class Main extends JavaPlugin {
    // The default mode should be visible
    private Mode mode = Mode.EVERYBODY_VISIBLE;
    private Team team;
    private Scoreboard board;

    public void onEnable() {
        // Setup the bukkit scoreboard
        ScoreboardManager manager = Bukkit.getScoreboardManager();
        this.board = manager.getNewScoreboard();
        // The team is registered on the fresh scoreboard made just above, so its name cannot clash
        // with a team already present.
        this.team = board.registerNewTeam("TormeVio");

        team.allowFriendlyFire();

        // Members of the team never show their name tags
        team.setOption(Team.Option.NAME_TAG_VISIBILITY, Team.OptionStatus.NEVER);

        new Listeners(this, team, board);
        new TormeVioCommands(this);
    }

    /**
     * Membership is keyed by player name, and the hasEntry checks mean that repeating a call
     * leaves the team unchanged.
     */
    public void setMode(Mode mode) {
        this.mode = mode;

        if (mode == Mode.EVERYBODY_INVISIBLE) {
            for (Player player : Bukkit.getServer().getOnlinePlayers()) {
                // Don't re-add players who are already in the team
                if (!team.hasEntry(player.getName())) {
                    team.addEntry(player.getName());
                }
            }
        } else if (mode == Mode.EVERYBODY_VISIBLE) {
            for (Player player : Bukkit.getServer().getOnlinePlayers()) {
                if (team.hasEntry(player.getName())) {
                    team.removeEntry(player.getName());
                }
            }
        }
    }

    public void setPlayerVisible(Player player) {
        if (team.hasEntry(player.getName()))
            team.removeEntry(player.getName());
    }

    public void setPlayerInvisible(Player player) {
        if (!team.hasEntry(player.getName()))
            team.addEntry(player.getName());
    }

    public Mode getMode() {
        return this.mode;
    }

}
