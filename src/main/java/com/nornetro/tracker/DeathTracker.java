/*
 * Records a death when the client player goes from alive to not alive between ticks. At each tick
 * end the static wasAlive flag is compared with method_5805(), and only that transition builds a
 * DeathRecord. The record holds coordinates, a world id string, text from
 * method_6066().method_5548(), the current time, field_7520 and every non-empty inventory slot,
 * and is passed to DeathDataManager.addDeath. wasAlive then takes the current value, so staying
 * dead for many ticks gives one record.
 */
package com.nornetro.tracker;

import com.nornetro.data.DeathDataManager;
import com.nornetro.data.DeathRecord;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1799;
import net.minecraft.class_746;
import net.minecraft.class_7923;

public class DeathTracker {
    /**
     * Starts true so a living player on the first tick is not counted, and it is reset to true
     * whenever field_1724 is null.
     */
    private static boolean wasAlive = true;

    public static void register() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            class_746 player = client.field_1724;
            if (player == null) {
                // After an absence, a player already dead on the first tick back is therefore
                // recorded as a new death.
                wasAlive = true;
                return;
            }

            boolean isAlive = player.method_5805();
            
            if (wasAlive && !isAlive) {
                // Игрок только что умер
                List<DeathRecord.ItemData> inventory = new ArrayList<>();
                for (int i = 0; i < player.method_31548().method_5439(); i++) {
                    class_1799 stack = player.method_31548().method_5438(i);
                    if (!stack.method_7960()) {
                        inventory.add(new DeathRecord.ItemData(
                                class_7923.field_41178.method_10221(stack.method_7909()).toString(),
                                stack.method_7947(),
                                stack.method_57353().toString()
                        ));
                    }
                }

                DeathRecord record = new DeathRecord(
                        player.method_23317(), player.method_23318(), player.method_23321(),
                        player.method_37908().method_27983().method_29177().toString(),
                        player.method_6066().method_5548().getString(),
                        System.currentTimeMillis(),
                        player.field_7520,
                        inventory
                );

                DeathDataManager.addDeath(record);
            }

            wasAlive = isAlive;
        });
    }
}
