/*
 * Runs FindMyQuests end to end on the stub server. boot writes a config, starts the server with
 * the mod and adds a guest player; each test then sends console lines and inspects what they
 * print. All tests share one server, one output buffer and one config file, so a test that changes
 * the config restores it and reloads it. Player names must differ between tests, because moved
 * searches the whole output. Quest moves may show up later, so assertMoved polls for them.
 */
package de.norrerex.findmyquests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import com.pixelmonmod.pixelmon.entities.npcs.NPCQuestGiver;
import com.pixelmonmod.pixelmon.quests.QuestProgress;

import de.norrerex.findmyquests.helper.Config;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.server.ServerWorld;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// Radius 10. Scenes stand far apart; one that must stay is checked once a later one has moved.
class FindMyQuestsTest {

    /**
     * Holds everything printed since boot, including command feedback and quest updates. It is
     * never cleared, so readers take either a slice of it or the whole text.
     */
    private static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
    private static final Path FILE = Paths.get("config/findmyquests/config.json");
    private static MinecraftServer server;

    @BeforeAll
    static void boot() throws Exception {
        System.setOut(new PrintStream(OUT, true));
        Files.createDirectories(FILE.getParent());
        // Written before start so that the first load sees threads 3 and radius 10, which the
        // first two tests check.
        config("");
        server = MinecraftServer.start(FindMyQuests.class.getName());
        // guest gets the default level 0, so it is the non-admin source in the command tests.
        run("player guest -5000 0 0");
    }

    private static void config(String json) throws Exception {
        // Appends a fragment to fixed settings. A fragment that repeats updateRadius, as in
        // reloadOnlyForAdmins, is expected to win: 11 replaces 10.
        Files.write(FILE, ("{\"threads\": 3, \"updateSeconds\": 1, \"updateRadius\": 10" + json + "}").getBytes());
    }

    private static String run(String line) throws Exception {
        // Only output after this offset is returned, so earlier lines cannot satisfy a test's
        // check.
        int from = OUT.toString().length();
        server.console(line, MinecraftServer.CONSOLE);
        return OUT.toString().substring(from);
    }

    private static String npc(int x) throws Exception {
        // Takes the token after the last "giver " in the printed text, so "Quest giver <id>"
        // yields <id>, ready for quest or remove lines.
        return run("npc " + x + " 0 0").replaceAll("(?s).*giver (\\S+).*", "$1");
    }

    /**
     * Adds a player from "name x y z [level]" and gives it a quest naming a fresh random UUID,
     * which no quest giver carries.
     */
    private static void lost(String player) throws Exception {
        run("player " + player);
        run("quest " + player.split(" ")[0] + " " + UUID.randomUUID());
    }

    private static void assertMoved(String player, String npc) throws Exception {
        String line = "[Quest update to " + player + "] NPC " + npc;
        // Waits up to 200 tries of 100 ms, about 20 seconds, for the line QuestProgress.sendTo
        // prints; the assert below fails on timeout.
        for (int i = 0; i < 200 && !OUT.toString().contains(line); i++) {
            Thread.sleep(100);
        }
        assertTrue(OUT.toString().contains(line));
    }

    private static boolean moved(String players) {
        // True if any output so far, from any test, shows an update to one of the names, which are
        // separated by "|".
        return OUT.toString().matches("(?s).*update to (" + players + ")].*");
    }

    @Test
    void loadingResizesThreadPool() {
        // Three is the threads value that boot wrote.
        assertEquals(3, AtlantisProxy.getThreadPool().getCorePoolSize());
    }

    @Test
    void configFileIsReadAndCompleted() throws Exception {
        assertEquals(10, Config.settings().getUpdateRadius());
        // Loading writes the file back, so the permission key, which is absent from the written
        // JSON, must be present after start.
        assertTrue(new String(Files.readAllBytes(FILE)).contains("\"permission\": \"\""));
    }

    @Test
    void commandShowsVersionAndCredit() throws Exception {
        String out = run("/findmyquests");
        assertTrue(out.contains("FindMyQuests v1.16.5-1.0.1-universal"));
        assertTrue(out.contains("By ExampleDev - invite.example <OPEN_URL https://invite.example> (\u00a7bClick to visit Example Studio)"));
    }

    @Test
    void reloadOnlyForAdmins() throws Exception {
        config(", \"updateRadius\": 11");
        // guest is level 0, so reload only shows the info text and the new radius is not read.
        assertTrue(run("as guest /findmyquests reload").contains("FindMyQuests v"));
        assertEquals(10, Config.settings().getUpdateRadius());
        assertTrue(run("/findmyquests reload").contains("Reloaded configuration."));
        assertEquals(11, Config.settings().getUpdateRadius());
        // Puts radius 10 back, because the other tests share this file and this server.
        config("");
        run("/findmyquests reload");
    }

    @Test
    void reloadIsCompletedOnlyForAdmins() throws Exception {
        assertTrue(run("tab /findmyquests ").contains("[reload]"));
        // guest gets an empty list, so reload is neither run nor offered to non-admins.
        assertTrue(run("as guest tab /findmyquests ").contains("[]"));
    }

    @Test
    void lostQuestMovesToQuestGiverThatJoinedNotOneThatLeft() throws Exception {
        // The giver at 2005 is added and then removed, so left stands 5 blocks from a giver that
        // has left the world.
        run("remove " + npc(2005));
        lost("left 2000 0 0");
        lost("joined 3000 0 0");
        assertMoved("joined", npc(3005));
        assertFalse(moved("left"));
    }

    @Test
    void questsThatStay() throws Exception {
        run("player near 5000 0 0");
        // near's quest points at an existing giver 25 away, and the giver at 5005 must not take
        // it.
        run("quest near " + npc(5025));
        npc(5005);
        lost("outside 7000 0 0");
        // outside's nearest giver in the server world is 15 away, beyond radius 10.
        npc(7015);
        // This giver joins a separate world, not the server's, so its 5-block distance must not
        // count.
        new ServerWorld().addEntity(new NPCQuestGiver(7005, 0, 0));
        lost("busy 8000 0 0");
        // busy holds a lost quest plus a quest on the only giver within range.
        run("quest busy " + npc(8005));
        run("player bad 9000 0 0");
        run("quest bad not-a-uuid");
        npc(9005);
        run("player done 10000 0 0");
        // The console quest line always makes incomplete quests, so a completed one is added to
        // the party directly.
        QuestProgress quest = new QuestProgress(true);
        quest.setData("NPC", UUID.randomUUID().toString());
        StorageProxy.getParty(server.func_184103_al().func_181057_v().stream().filter(player -> player.getName().equals("done")).findFirst().get()).getQuestData(false).getProgress().add(quest);
        npc(10005);
        run("player far 6000 0 0");
        run("quest far " + npc(6035));
        // far's giver exists but stands 35 away, against near's 25, and far is expected to move to
        // the giver 5 away.
        assertMoved("far", npc(6005));
        assertFalse(moved("near|outside|busy|bad|done"));
    }

    @Test
    void permissionIsRequired() throws Exception {
        config(", \"permission\": \"findmyquests.quests\"");
        run("/findmyquests reload");
        lost("plain 12000 0 0");
        npc(12005);
        // op is given level 2, while plain keeps the default 0.
        lost("op 13000 0 0 2");
        assertMoved("op", npc(13005));
        // Read before the restore and asserted after it, so the config is reset even when plain
        // did move.
        boolean plainMoved = moved("plain");
        config("");
        run("/findmyquests reload");
        assertFalse(plainMoved);
    }
}
