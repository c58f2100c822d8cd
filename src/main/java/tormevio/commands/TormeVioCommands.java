/*
 * Handles the /nametags command for players. With no arguments it prints help, 'everybody'
 * switches the server-wide mode through Main.setMode, and 'player' adds one online player to, or
 * removes them from, the hidden-tag team through Main's per-player methods. The same keyword
 * constants drive both argument parsing and tab completion, so renaming one changes what is
 * accepted and what is suggested together.
 */
package tormevio.commands;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import tormevio.Main;
import tormevio.Mode;
import tormevio.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class TormeVioCommands implements CommandExecutor, TabCompleter {
    private Main plugin;

    private final static String FIRST_ARG_1 = "everybody";
    private final static String FIRST_ARG_2 = "player";

    private final static String LAST_ARG_2 = "invisible";

    private final static String LAST_ARG_1 = "visible";

    /**
     * These lists are kept in the order offered by tab completion; only onTabComplete reads them,
     * while onCommand compares against the constants directly.
     */
    public final static List<String> firstArgumentList = Collections.unmodifiableList
            (Arrays.asList(FIRST_ARG_1, FIRST_ARG_2));

    public final static List<String> lastArgumentList = Collections.unmodifiableList(Arrays.asList(LAST_ARG_1, LAST_ARG_2));

    /**
     * Only the executor is set; Bukkit's PluginCommand falls back to an executor that also
     * implements TabCompleter, which is how onTabComplete gets called.
     */
    public TormeVioCommands(Main plugin) {
        this.plugin = plugin;

        // Register the command
        plugin.getCommand("nametags").setExecutor(this);
    }

    /**
     * Non-player senders, such as the console, get no reply and cause no change. Returning true on
     * every path stops Bukkit from printing the usage text from plugin.yml.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {
            Player p = (Player) sender;

            if (args.length == 0) {
                p.sendMessage(Utils.chat("&6-----[TormeVio Help]-----"));
                p.sendMessage(Utils.chat("&6/nametags everybody <visible/invisible> - sets " +
                        "name tags visible/invisible for the server"));
                p.sendMessage(Utils.chat("&6/nametags player <playername> <visible/invisible> - makes an exception for the " +
                        " player until he/she leaves the server"));
                return true;
            } else {
                // If first argument is correct
                if (args[0].equalsIgnoreCase(FIRST_ARG_1)) {
                    // If the number of arguments is wrong
                    if (args.length != 2) {
                        p.sendMessage(Utils.chat("&c/nametags everybody <visible/invisible>"));
                    } else {
                        // Keywords match case-insensitively, so 'everybody INVISIBLE' takes the
                        // second branch and hides every online player's tag.
                        if (args[1].equalsIgnoreCase(LAST_ARG_1)) {
                            plugin.setMode(Mode.EVERYBODY_VISIBLE);
                            p.sendMessage(Utils.chat("&aSet everybody visible"));
                        } else if (args[1].equalsIgnoreCase(LAST_ARG_2)){
                            plugin.setMode(Mode.EVERYBODY_INVISIBLE);
                            p.sendMessage(Utils.chat("&aSet everybody invisible"));
                        } else {
                            p.sendMessage(Utils.chat("&cIncomplete command"));
                            return true;
                        }
                    }

                // If first argument is correct
                } else if (args[0].equalsIgnoreCase(FIRST_ARG_2)) {
                    // If the number of arguments is wrong
                    if (args.length != 3) {
                        p.sendMessage(Utils.chat("&c/nametags player <playername> <visible/invisible>"));
                    } else {
                        // If the player exists finish command
                        if (Bukkit.getPlayer(args[1]) != null) {
                            if (args[2].equalsIgnoreCase(LAST_ARG_1)) {
                                // This does not touch the stored mode, so a later 'everybody'
                                // command re-adds or removes this player along with everyone else.
                                plugin.setPlayerVisible(Bukkit.getPlayer(args[1]));
                                p.sendMessage(Utils.chat("&aSet player visible"));
                            } else if (args[2].equalsIgnoreCase(LAST_ARG_2)){
                                plugin.setPlayerInvisible(Bukkit.getPlayer(args[1]));
                                p.sendMessage(Utils.chat("&aSet player invisible"));
                            } else {
                                p.sendMessage(Utils.chat("&c/nametags player <playername> <visible/invisible>"));

                            }
                        } else {
                            p.sendMessage(Utils.chat("&cCannot find a player with this name"));
                        }

                    }
                } else {
                    // Reached when args[0] is neither keyword, whatever else follows.
                    p.sendMessage(Utils.chat("&cIncomplete command"));
                }
            }
        }

        return true;
    }

    /**
     * Suggests by position: args.length counts the word being typed, so with '/nametags p' args is
     * ["p"] and case 1 returns ["player"].
     */
    public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args)
    {
        switch (args.length) {
            case 1:
                List<String> fList = new ArrayList<String>();
                for (String s : TormeVioCommands.firstArgumentList) {
                    if (s.toLowerCase().startsWith(args[0].toLowerCase()))  {
                        fList.add(s.toLowerCase());
                    }
                }
                return fList;
            case 2:
                List<String> sList = new ArrayList<>();
                if (args[0].equalsIgnoreCase(FIRST_ARG_1)) {
                    for (String s : TormeVioCommands.lastArgumentList) {
                        if (s.toLowerCase().startsWith(args[1].toLowerCase())) {
                            sList.add(s.toLowerCase());
                        }
                    }
                    return sList;
                } else if (args[0].equalsIgnoreCase(FIRST_ARG_2)) {
                    // Player names are offered in their real case, unlike the keywords, which are
                    // lowercased.
                    for (Player player : Bukkit.getServer().getOnlinePlayers()) {
                        if (player.getName().toLowerCase().startsWith(args[1].toLowerCase()))  {
                            sList.add(player.getName());
                        }
                    }

                    return sList;
                }

                // Null here, for an unknown first word, lets Bukkit fall back to its default
                // completion of online player names.
                return null;
            case 3:
                if (args[0].equalsIgnoreCase(FIRST_ARG_2)) {
                    List<String> tList = new ArrayList<>();
                    for (String s : TormeVioCommands.lastArgumentList) {
                        if (s.toLowerCase().startsWith(args[2].toLowerCase())) {
                            tList.add(s.toLowerCase());
                        }
                    }
                    return tList;
                }

                // Falls through to the empty list, so a third word after 'everybody' gets no
                // suggestions.
                break;
            default:
                break;
        }

        // An empty list, unlike null, shows no suggestions at all, for example for a fourth word.
        return new ArrayList<>();
    }
}
