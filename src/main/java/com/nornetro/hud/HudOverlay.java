/*
 * Registers a HUD callback that writes the straight-line distance from field_1724's method_19538()
 * position to the first DeathRecord as text at screen offset 5, 5 with colour 0xFF5555. Nothing is
 * drawn when enableHud is off, there are no records, field_1724 is null, or its world id string
 * differs from the record's dimension().
 */
package com.nornetro.hud;

import com.nornetro.config.NorneTroConfig;
import com.nornetro.data.DeathDataManager;
import com.nornetro.data.DeathRecord;

import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_243;
import net.minecraft.class_310;

public class HudOverlay {
    public static void register() {
        HudRenderCallback.EVENT.register((context, delta) -> {
            if (!NorneTroConfig.getInstance().enableHud) return;

            List<DeathRecord> deaths = DeathDataManager.getDeaths();
            if (deaths.isEmpty()) return;

            // Only index 0 is shown, so the ordering kept by getDeaths() decides which death is
            // tracked.
            DeathRecord lastDeath = deaths.get(0);
            class_310 client = class_310.method_1551();
            if (client.field_1724 == null) return;

            // Проверяем, то же ли измерение
            if (!client.field_1724.method_37908().method_27983().method_29177().toString().equals(lastDeath.dimension())) {
                return;
            }

            class_243 playerPos = client.field_1724.method_19538();
            double distance = playerPos.method_1022(new class_243(lastDeath.x(), lastDeath.y(), lastDeath.z()));

            // %.0f rounds to a whole number, e.g. a distance of 12.6 prints "Last death: 13m".
            String text = String.format("Last death: %.0fm", distance);
            context.method_25303(client.field_1772, text, 5, 5, 0xFF5555);
        });
    }
}
