/*
 * Handles player joins: each joining player gets the plugin's shared scoreboard and is then set
 * visible or invisible according to the plugin's current mode.
 */
package tormevio;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class Listeners implements Listener {
    private Main plugin;
    private Scoreboard board;

    /**
     * Registers itself on construction, so building a second instance would run each join handler
     * twice.
     */
    public Listeners(Main plugin, Team team, Scoreboard board) {
        this.plugin = plugin;
        this.board = board;

        // Register the listener
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        player.setScoreboard(board);

        // Follow the mode, which also ends an exception made before the player left
        if (plugin.getMode() == Mode.EVERYBODY_INVISIBLE) {
            plugin.setPlayerInvisible(player);
        } else {
            plugin.setPlayerVisible(player);
        }
    }
}
