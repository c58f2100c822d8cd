// Stand-in for the Bukkit API's Player: messages to a player print on the console.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.Scoreboard;

public class Player implements CommandSender {
    private final String name;
    /**
     * Each player has its own board here; Bukkit starts everyone on the main board.
     */
    private Scoreboard scoreboard = new Scoreboard();

    public Player(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Scoreboard getScoreboard() {
        return scoreboard;
    }

    public void setScoreboard(Scoreboard scoreboard) {
        this.scoreboard = scoreboard;
    }

    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }
}
