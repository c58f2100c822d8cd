// Stand-in for the Bukkit API's Bukkit and for a server: loads one plug-in jar, then runs the console.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.ScoreboardManager;
import org.bukkit.scoreboard.Team;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
    private static final Server server = new Server();
    private static final ScoreboardManager scoreboardManager = new ScoreboardManager();
    private static final PluginManager pluginManager = new PluginManager();
    private static final Map<String, Command> commands = new HashMap<>();

    public static Server getServer() {
        return server;
    }

    public static ScoreboardManager getScoreboardManager() {
        return scoreboardManager;
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static Player getPlayer(String name) {
        return server.players.get(name.toLowerCase());
    }

    public static Command getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    // Loads a plug-in jar or classes folder as a server does
    public static void load(File file) throws Exception {
        ClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, Bukkit.class.getClassLoader());
        Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        for (Object name : ((Map<?, ?>) yml.get("commands")).keySet()) {
            commands.put(name.toString().toLowerCase(), new Command());
        }
        ((JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance()).onEnable();
    }

    // Runs one console line, as the README lists them
    public static void console(String line) throws Exception {
        boolean tab = line.startsWith("tab ");
        String[] w = (tab ? line.substring(4) : line).split(" ", tab ? -1 : 0);
        if (w[0].equals("join")) {
            Player player = new Player(w[1]);
            server.players.put(w[1].toLowerCase(), player);
            pluginManager.callEvent(new PlayerJoinEvent(player));
        } else if (w[0].equals("quit")) {
            // Only drops the player from the online map; unlike a Bukkit server, no quit event is
            // fired, so listeners never see the player leave.
            server.players.remove(w[1].toLowerCase());
        } else if (w[0].equals("tags")) {
            for (Player player : server.getOnlinePlayers()) {
                boolean hidden = false;
                for (Team team : player.getScoreboard().getTeams()) {
                    hidden |= team.hasEntry(player.getName())
                            && team.getOption(Team.Option.NAME_TAG_VISIBILITY) == Team.OptionStatus.NEVER;
                }
                System.out.println(player.getName() + ": name tag " + (hidden ? "hidden" : "shown"));
            }
        } else {
            Player player = getPlayer(w[0]);
            String label = w[1].substring(1);
            Command command = getPluginCommand(label);
            String[] args = Arrays.copyOfRange(w, 2, w.length);
            if (!tab) {
                // The result of onCommand is ignored here, unlike Bukkit, which sends the
                // command's plugin.yml usage when it returns false.
                command.getExecutor().onCommand(player, command, label, args);
            } else if (command.getExecutor() instanceof TabCompleter) {
                System.out.println(((TabCompleter) command.getExecutor()).onTabComplete(player, command, label, args));
            }
        }
    }

    public static void main(String[] args) throws Exception {
        load(new File(args[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                console(line);
            } catch (Exception e) {
                System.out.println("Cannot do: " + line);
            }
        }
    }
}
