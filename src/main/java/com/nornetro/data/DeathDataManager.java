/*
 * Keeps the death history as one in-memory list, newest first, and rewrites deaths.json in the
 * fatal_history config folder after each change. load fills the list at start-up and prunes old
 * entries, addDeath, remove and clear change it and then save, and exportToTxt writes a readable
 * copy to deaths.txt. getDeaths hands out the same list the GUI builds its rows from.
 */
package com.nornetro.data;

import com.nornetro.config.NorneTroConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeathDataManager {
    private static final Logger LOGGER = LoggerFactory.getLogger("NorneTro");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_DIR = FabricLoader.getInstance().getConfigDir().resolve("fatal_history");
    private static final Path DEATHS_FILE = CONFIG_DIR.resolve("deaths.json");
    private static final Path EXPORT_FILE = CONFIG_DIR.resolve("deaths.txt");

    /**
     * Index 0 is the newest death, because addDeath inserts at the front.
     */
    private static final List<DeathRecord> deaths = new ArrayList<>();

    public static void load() {
        // With no file the list keeps its contents and the age pruning below is skipped.
        if (!Files.exists(DEATHS_FILE)) return;

        try (Reader reader = Files.newBufferedReader(DEATHS_FILE, StandardCharsets.UTF_8)) {
            List<DeathRecord> loaded = GSON.fromJson(reader, new TypeToken<List<DeathRecord>>() {}.getType());
            // Gson yields null for an empty file, and the current list is then kept.
            if (loaded != null) {
                deaths.clear();
                deaths.addAll(loaded);
            }
        } catch (IOException | JsonParseException e) {
            // On a read or parse error the list is left as it was, and pruning still runs.
            LOGGER.error("Failed to load death data", e);
        }

        // Deaths older than autoDeleteDays go, and the file is rewritten when any did.
        long cutoff = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(NorneTroConfig.getInstance().autoDeleteDays);
        if (deaths.removeIf(record -> record.timestamp() < cutoff)) save();
    }

    public static void save() {
        try {
            if (!Files.exists(CONFIG_DIR)) Files.createDirectories(CONFIG_DIR);
            try (Writer writer = Files.newBufferedWriter(DEATHS_FILE, StandardCharsets.UTF_8)) {
                GSON.toJson(deaths, writer);
            }
        } catch (IOException e) {
            LOGGER.error("Failed to save death data", e);
        }
    }

    public static void addDeath(DeathRecord record) {
        // New deaths go to the front and the trim removes from the tail, so with a limit of 100
        // the 101st death drops the oldest one.
        deaths.add(0, record);
        int maxEntries = NorneTroConfig.getInstance().maxDeathEntries;
        while (deaths.size() > maxEntries) {
            deaths.remove(deaths.size() - 1);
        }
        save();
    }

    public static List<DeathRecord> getDeaths() {
        // The list itself is returned, so changes made through it are not written to disk unless a
        // later call saves.
        return deaths;
    }

    public static void clear() {
        deaths.clear();
        save();
    }

    public static void remove(int index) {
        // An out-of-range index, such as -1 from a failed indexOf, changes nothing and skips the
        // save.
        if (index >= 0 && index < deaths.size()) {
            deaths.remove(index);
            save();
        }
    }

    public static void exportToTxt() {
        try {
            if (!Files.exists(CONFIG_DIR)) Files.createDirectories(CONFIG_DIR);
            try (PrintWriter writer = new PrintWriter(Files.newBufferedWriter(EXPORT_FILE, StandardCharsets.UTF_8))) {
                for (DeathRecord record : deaths) {
                    writer.println("[" + record.getFullFormattedTime() + "]");
                    writer.println("Cause: " + record.cause());
                    // Coordinates are floored, so -0.5 prints as -1 rather than 0.
                    writer.println("Coords: " + (int)Math.floor(record.x()) + " " + (int)Math.floor(record.y()) + " " + (int)Math.floor(record.z()));
                    writer.println("Dimension: " + record.dimension());
                    writer.println("XP: " + record.xpLevel());
                    writer.println();
                }
            }
        } catch (IOException e) {
            LOGGER.error("Failed to export death data to TXT", e);
        }
    }
}
