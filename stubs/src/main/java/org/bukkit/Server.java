// Stand-in for the Bukkit API's Server: who is online.
package org.bukkit;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class Server {
    final Map<String, Player> players = new LinkedHashMap<>();

    public Collection<Player> getOnlinePlayers() {
        return players.values();
    }
}
