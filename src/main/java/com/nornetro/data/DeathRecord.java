package com.nornetro.data;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.List;

import net.minecraft.class_2338;

/**
 * timestamp is treated as epoch milliseconds and divided by 1000 before formatting.
 */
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
        // Shown in UTC, not the local zone, and sub-second milliseconds are dropped.
        return LocalDateTime.ofEpochSecond(timestamp / 1000, 0, ZoneOffset.UTC).format(FORMATTER);
    }

    public String getFullFormattedTime() {
        return LocalDateTime.ofEpochSecond(timestamp / 1000, 0, ZoneOffset.UTC).format(FULL_FORMATTER);
    }

    public class_2338 getPos() {
        // Casting truncates toward zero, so x = -0.5 gives 0 rather than -1.
        return new class_2338((int)x, (int)y, (int)z);
    }
}
