/*
 * Drives the mod through Main's command runner and checks two kinds of effect: the files it writes
 * under config/, and the lines that the drawing classes print to stdout, which start() sends into
 * the shared buffer out. The config object and the buffer are static and shared by every test. For
 * that reason reset() runs before each test: it closes any screen, leaves the world, clears the
 * death list and restores the config values. play() empties the buffer before it runs its
 * commands, so the text it returns holds only what those commands printed.
 */
package com.nornetro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.nornetro.config.NorneTroConfig;
import com.nornetro.data.DeathDataManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Pattern;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Plays the mod through the start, with target/ as the game folder. */
class FatalHistoryTest {
    /**
     * Holds everything printed after start() redirects stdout; play() resets it before each batch
     * of commands.
     */
    private static final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * A relative path, so it resolves against the working directory.
     */
    private static final Path DEATHS = Path.of("config/fatal_history/deaths.json");
    private static NorneTroConfig config;

    @BeforeAll
    static void start() throws Exception {
        // Runs before stdout is redirected, so nothing printed while the mods load ends up in out.
        Main.loadMods();
        config = NorneTroConfig.getInstance();
        System.setOut(new PrintStream(out, true));
    }

    @BeforeEach
    void reset() {
        // Closes and leaves first, so that a screen or world left open by the previous test does
        // not carry over into this one.
        play("close", "leave");
        DeathDataManager.clear();
        // The chained assignment sets all four flags to true.
        config.enableHud = config.enableMarker = config.showXpInGui = config.enableFadeAnimation = true;
        config.maxDeathEntries = 100;
        config.beamColorG = 0;
    }

    /** Runs the commands and gives what they printed. */
    private static String play(String... commands) {
        // Emptied first, so the returned text holds only the output of these commands.
        out.reset();
        for (String command : commands) Main.run(command);
        return out.toString();
    }

    private static void die(String cause) {
        // Spawning at the overworld origin first gives every death the same known place.
        play("spawn minecraft:overworld 0 64 0", "die " + cause);
    }

    /** The causes in deaths.json, in its order. */
    private static String causes() throws IOException {
        // The dot does not match a newline, so the pattern relies on one key per line and on a
        // space after the colon. The result prints as a list, such as "[C, B]", or "[]" when
        // nothing matches.
        return Pattern.compile("\"cause\": \"(.*)\"").matcher(Files.readString(DEATHS)).results().map(m -> m.group(1)).toList().toString();
    }

    @Test
    void startInitialisesTheModFromFabricModJson() throws IOException {
        die("Fell");
        assertEquals("[Fell]", causes());
    }

    @Test
    void deathIsRecordedOnceWithItsPlaceAndFilledSlots() throws IOException {
        // Frames run before the death, after it, and again after leaving the world. The single
        // entry expected below shows that the death is written only once.
        play("frame", "spawn minecraft:the_nether 1.5 70 -3", "give minecraft:diamond_sword 1", "xp 7", "die Slain", "frame", "leave", "frame");
        // Whitespace and the varying timestamp are stripped before comparing. Only the filled
        // sword slot appears, and its nbt "{}" is what the stack's components print.
        assertEquals("[{\"x\":1.5,\"y\":70.0,\"z\":-3.0,\"dimension\":\"minecraft:the_nether\",\"cause\":\"Slain\",\"xpLevel\":7,"
                + "\"inventory\":[{\"id\":\"minecraft:diamond_sword\",\"count\":1,\"nbt\":\"{}\"}]}]",
                Files.readString(DEATHS).replaceAll("\\s", "").replaceAll("\"timestamp\":\\d+,", ""));
    }

    @Test
    void savedHistoryLoadsBackNewestFirst() throws IOException {
        die("First");
        die("Second");
        String json = Files.readString(DEATHS);
        DeathDataManager.clear();
        // Writes the same text back after clearing, so the load and save that follow must
        // reproduce it exactly.
        Files.writeString(DEATHS, json);
        DeathDataManager.load();
        DeathDataManager.save();
        assertEquals(json, Files.readString(DEATHS));
        assertEquals("[Second, First]", causes());

        // A missing, empty or broken file loads nothing.
        DeathDataManager.clear();
        Files.delete(DEATHS);
        DeathDataManager.load();
        Files.writeString(DEATHS, "");
        DeathDataManager.load();
        Files.writeString(DEATHS, "[{\"cause\":");
        DeathDataManager.load();
        // None of the three loads may throw, because any exception would fail the test.
        assertTrue(DeathDataManager.getDeaths().isEmpty());
    }

    @Test
    void limitsDropTheOldestDeaths() throws IOException {
        config.maxDeathEntries = 2;
        die("A");
        die("B");
        die("C");
        // With a limit of 2, the third death pushes out the oldest, A.
        assertEquals("[C, B]", causes());
        // A limit of zero keeps nothing, not even the new death, and the file is still written as
        // an empty list.
        config.maxDeathEntries = 0;
        die("D");
        assertEquals("[]", causes());

        long now = System.currentTimeMillis();
        // The L keeps the arithmetic in long: 40 * 86,400,000 is 3,456,000,000, which is past the
        // int range. Only "new" remains afterwards, so the load itself drops the old entry and
        // rewrites the file.
        Files.writeString(DEATHS, "[{\"cause\":\"new\",\"timestamp\":" + now + "},{\"cause\":\"old\",\"timestamp\":" + (now - 40 * 86_400_000L) + "}]");
        DeathDataManager.load();
        assertEquals("[new]", causes());
    }

    @Test
    void hudShowsDistanceInTheDeathsDimension() {
        die("Fell");
        // From (0,64,0) to (30,64,40) the distance is sqrt(900 + 1600) = 50, which shows as 50m.
        assertTrue(play("spawn minecraft:overworld 30 64 40", "frame").contains("text 5,5 #ff5555 Last death: 50m\n"));
        assertFalse(play("spawn minecraft:the_nether 30 64 40", "frame").contains("Last death"));
        config.enableHud = false;
        assertFalse(play("spawn minecraft:overworld 30 64 40", "frame").contains("Last death"));
    }

    @Test
    void beamStandsAtTheDeathInTheConfiguredColour() {
        play("spawn minecraft:overworld 10 70 -5", "die Fell", "spawn minecraft:overworld 0 64 0");
        // Set after the death, so the beam takes its colour at draw time; QUADS with 16 vertices
        // makes four quads.
        config.beamColorG = 200;
        String frame = play("frame");
        assertTrue(frame.contains("draw QUADS 16 vertices, colours [255,200,0,128], x 9.8 to 10.2, y 6.0 to 262.0, z -5.2 to -4.8\n"), frame);
        config.enableMarker = false;
        assertFalse(play("frame").contains("draw"));
    }

    @Test
    void keyKOpensTheListThatFadesIn() {
        play("spawn minecraft:the_nether 1.5 2 -3.7", "xp 5", "die Burnt", "leave");
        // Key 75 is K in GLFW codes. The first frame shows alpha 0.10 while the list fades in. The
        // coordinates 1.5 and -3.7 show as 1 and -4, that is, floored.
        String frame = play("key 75", "frame");
        assertTrue(frame.matches("shader colour 1.00 1.00 1.00 0.10\n(?s).*text 108,41 #ffffff \\d\\d\\.\\d\\d \\d\\d:\\d\\d "
                + "\\| Burnt \\| 1 2 -4 \\| the_nether\ntext 288,41 #55ff55 XP: 5\ncentred text 213,10 #ffffff Death History\n.*"), frame);
        // Nine more frames, ten in all, bring the shader alpha to 1.00.
        assertTrue(play("frame frame frame frame frame frame frame frame frame".split(" ")).contains("shader colour 1.00 1.00 1.00 1.00\nfill"));

        config.enableFadeAnimation = false;
        config.showXpInGui = false;
        frame = play("close", "key 75", "frame");
        // With the fade off, the very first frame already draws at full alpha.
        assertTrue(frame.startsWith("shader colour 1.00 1.00 1.00 1.00\n") && !frame.contains("XP"), frame);
    }

    @Test
    void clickOnRowPreviewsItsInventory() {
        play("spawn minecraft:overworld 0 64 0", "give minecraft:diamond_sword 1", "give minecraft:cobblestone 32", "die Fell");
        // Before any row is clicked, no inventory is drawn.
        assertFalse(play("key 75", "frame 250 45").contains("item"));
        // The click selects the first row. Its stacks are drawn 18 pixels apart, and the tooltip
        // sits at the mouse position.
        assertTrue(play("click 200 45", "frame 250 45").contains("item 247,40 #ffffff minecraft:diamond_sword x1\ntooltip 250,45 #ffffff minecraft:diamond_sword x1\n"
                + "item 265,40 #ffffff minecraft:cobblestone x32\n"));
    }

    @Test
    void exportWritesTheHistoryAsText() throws IOException {
        // The position -0.7, 64, 12.9 exports as -1 64 12, floored.
        play("spawn minecraft:overworld -0.7 64 12.9", "xp 3", "die Drowned", "key 75", "click 100 222");
        assertTrue(Files.readString(Path.of("config/fatal_history/deaths.txt")).matches("\\[\\d\\d\\.\\d\\d\\.\\d{4} \\d\\d:\\d\\d]\n"
                + "Cause: Drowned\nCoords: -1 64 12\nDimension: minecraft:overworld\nXP: 3\n\n"));
    }

    @Test
    void deleteRemovesTheSelectedDeathAndClearEmptiesTheList() throws IOException {
        die("Older");
        die("Newer");
        // With no row selected, delete removes nothing.
        play("key 75", "click 300 222");
        assertEquals("[Newer, Older]", causes());
        // The click at y 70 selects the second row, which holds Older because the list shows the
        // newest first.
        assertFalse(play("click 200 70", "click 300 222", "frame").contains("Older"));
        assertEquals("[Newer]", causes());

        // An index out of range changes and writes nothing.
        Files.delete(DEATHS);
        DeathDataManager.remove(1);
        DeathDataManager.remove(-1);
        // The file was deleted just before, so its absence shows that nothing was written.
        assertFalse(Files.exists(DEATHS));
        assertEquals(1, DeathDataManager.getDeaths().size());

        assertFalse(play("click 213 222", "frame").contains("Newer"));
        assertEquals("[]", causes());
    }

    @Test
    void modMenuConfigScreenFlipsHud() throws IOException {
        die("Fell");
        // The HUD option is row 1, drawn at y 30 + 12 = 42. The click at y 48 gives floor((48 -
        // 30) / 12) = 1, so it hits that row.
        assertTrue(play("spawn minecraft:overworld 0 64 0", "modmenu", "frame").contains("text 20,42 #ffffff Show distance on HUD: true\n"));
        assertFalse(play("click 20 48", "close", "frame").contains("Last death"));
        // The flipped value is saved at once, to config/fatal_history.json.
        assertTrue(Files.readString(Path.of("config/fatal_history.json")).contains("\"enableHud\": false"));
    }
}
