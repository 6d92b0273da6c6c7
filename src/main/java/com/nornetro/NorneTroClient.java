/*
 * Initialises the client side: settings first, then stored deaths, the death tracker, the HUD
 * overlay and the world renderer, and last a key binding that opens the death list screen from a
 * per-tick check.
 */
package com.nornetro;

import com.nornetro.config.NorneTroConfig;
import com.nornetro.data.DeathDataManager;
import com.nornetro.gui.DeathScreen;
import com.nornetro.hud.HudOverlay;
import com.nornetro.render.DeathRenderer;
import com.nornetro.tracker.DeathTracker;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;

public class NorneTroClient implements ClientModInitializer {
    /**
     * Set once in onInitializeClient and polled by the tick handler registered there.
     */
    private static class_304 openGuiKey;

    @Override
    public void onInitializeClient() {
        // Config goes first: addDeath reads maxDeathEntries through
        // NorneTroConfig.getInstance, which only works after AutoConfig registration.
        NorneTroConfig.register();
        DeathDataManager.load();
        DeathTracker.register();
        HudOverlay.register();
        DeathRenderer.register();

        // Default key: K
        openGuiKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.fatal_history.open_gui",
                class_3675.class_307.field_1668,
                75,
                "category.fatal_history.general"
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The loop repeats each time the binding reports true, so every queued press sets a
            // fresh DeathScreen.
            while (openGuiKey.method_1436()) {
                client.method_1507(new DeathScreen());
            }
        });
    }
}
