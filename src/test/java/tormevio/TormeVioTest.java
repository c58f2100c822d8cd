/*
 * Drives the compiled plugin through the stub server's console and compares what it prints. The
 * plugin is loaded once, and Steve and Alex join once, for all tests. Because every test shares
 * that server, tests that change the mode or an exception end with both players shown.
 */
package tormevio;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.junit.BeforeClass;
import org.junit.Test;

public class TormeVioTest {
    @BeforeClass
    public static void load() throws Exception {
        // The build puts the plugin's classes and plugin.yml here, and load reads its commands
        // from them and enables the main class.
        Bukkit.load(new File("target/classes"));
        // Steve sends every command and Alex is often the target, so both must be online before
        // any test runs.
        run("join Steve", "join Alex");
    }

    // Runs console lines and returns what they printed, lines ended by |, less "[Steve] " and colour codes
    private static String run(String... lines) throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, "UTF-8"));
        for (String line : lines) {
            Bukkit.console(line);
        }
        // Restoring the real stream before returning keeps later output out of the next buffer.
        System.setOut(console);
        // For example, "[Steve] " followed by a § code and "Incomplete command" becomes
        // "Incomplete command|", while "tags" lines have no prefix and stay whole.
        return out.toString("UTF-8").replace(System.lineSeparator(), "|").replaceAll("\\[Steve] \u00a7.", "");
    }

    @Test
    public void loadedCommandPrintsHelp() throws Exception {
        // Only the heading and the line count are pinned, and split drops the trailing empty
        // piece, so three pieces means three lines.
        String[] help = run("Steve /nametags").split("\\|");
        assertEquals("-----[TormeVio Help]-----", help[0]);
        assertEquals(3, help.length);
    }

    @Test
    public void everybodyInvisibleThenVisible() throws Exception {
        assertEquals("Set everybody invisible|Steve: name tag hidden|Alex: name tag hidden|"
                + "Set everybody visible|Steve: name tag shown|Alex: name tag shown|",
                run("Steve /nametags everybody invisible", "tags", "Steve /nametags everybody visible", "tags"));
    }

    @Test
    public void playerExceptionChangesThatPlayerAlone() throws Exception {
        // The lower-case "alex" checks that the player name is matched regardless of case.
        assertEquals("Set player invisible|Steve: name tag shown|Alex: name tag hidden|"
                + "Set player visible|Steve: name tag shown|Alex: name tag shown|",
                run("Steve /nametags player alex invisible", "tags", "Steve /nametags player Alex visible", "tags"));
    }

    @Test
    public void joiningFollowsTheModeAndEndsAnException() throws Exception {
        // With the "Set" lines stripped: Alex rejoins while everybody is invisible, so both are
        // hidden; the exception then shows Alex; after quitting and rejoining, Alex follows the
        // mode again and is hidden.
        assertEquals("Steve: name tag hidden|Alex: name tag hidden|Steve: name tag hidden|Alex: name tag shown|"
                + "Steve: name tag hidden|Alex: name tag hidden|Steve: name tag shown|Alex: name tag shown|",
                run("quit Alex", "Steve /nametags everybody invisible", "join Alex", "tags",
                        "Steve /nametags player Alex visible", "tags", "quit Alex", "join Alex", "tags",
                        "Steve /nametags everybody visible", "tags").replaceAll("Set [^|]*\\|", ""));
    }

    @Test
    public void mistakesGetTheirMessages() throws Exception {
        // Expected in run order: "everybody" alone gives its usage, a bad state or an unknown
        // subcommand gives "Incomplete command", an unknown name gives the not-found message, and
        // a missing or bad state after "player" gives the player usage.
        String player = "/nametags player <playername> <visible/invisible>|";
        String incomplete = "Incomplete command|";
        assertEquals("/nametags everybody <visible/invisible>|" + incomplete + incomplete
                + "Cannot find a player with this name|" + player + player,
                run("Steve /nametags everybody", "Steve /nametags everybody sideways", "Steve /nametags foo",
                        "Steve /nametags player Nobody visible", "Steve /nametags player Alex",
                        "Steve /nametags player Alex sideways"));
    }

    @Test
    public void tabCompletesEachArgument() throws Exception {
        // The trailing space in the first line leaves an empty last argument, which tab lines
        // keep, so it completes the subcommand.
        assertEquals("[everybody, player]|[visible]|[Alex]|[invisible]|", run("tab Steve /nametags ",
                "tab Steve /nametags everybody v", "tab Steve /nametags player A", "tab Steve /nametags player Alex in"));
    }
}
