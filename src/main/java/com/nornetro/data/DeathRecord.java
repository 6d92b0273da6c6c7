/*
 * Holds one death as a Gson-friendly record: position, dimension id, cause text, epoch-millisecond
 * timestamp, XP level and saved items, plus display helpers for the time and the block position.
 */
package com.nornetro.data;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.List;

import net.minecraft.class_2338;

public record DeathRecord(
    double x,
    double y,
    double z,
    String dimension,
    String cause,
    long timestamp,
    int xpLevel,
    List<DeathRecord.ItemData> inventory
) {
    private static final DateTimeFormatter FORMATTER = DateTimeFormatter.ofPattern("dd.MM HH:mm");
    private static final DateTimeFormatter FULL_FORMATTER = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm");

    public record ItemData(String id, int count, String nbt) {}

    public String getFormattedTime() {
        // Milliseconds are cut to whole seconds and shown in UTC, so timestamp 0 formats as 01.01
        // 00:00.
        return LocalDateTime.ofEpochSecond(timestamp / 1000, 0, ZoneOffset.UTC).format(FORMATTER);
    }

    public String getFullFormattedTime() {
        return LocalDateTime.ofEpochSecond(timestamp / 1000, 0, ZoneOffset.UTC).format(FULL_FORMATTER);
    }

    public class_2338 getPos() {
        // Flooring maps -0.5 to block -1, the block that contains the point.
        return new class_2338((int)Math.floor(x), (int)Math.floor(y), (int)Math.floor(z));
    }
}
