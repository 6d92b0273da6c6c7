/*
 * Holds the user settings, which AutoConfig stores as JSON under the name fatal_history; register
 * must run once before getInstance can read them.
 */
package com.nornetro.config;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;

@Config(name = "fatal_history")
public class NorneTroConfig implements ConfigData {
    public boolean enableMarker = true;
    public boolean enableHud = true;
    /**
     * addDeath trims the list to this size after each insert, so zero or a negative value leaves
     * it empty.
     */
    public int maxDeathEntries = 100;
    public int beamColorR = 255;
    public int beamColorG = 0;
    public int beamColorB = 0;
    /**
     * load drops the deaths older than this many days. Zero or less drops them all.
     */
    public int autoDeleteDays = 30;
    public boolean showXpInGui = true;
    public boolean enableFadeAnimation = true;

    public static NorneTroConfig getInstance() {
        return AutoConfig.getConfigHolder(NorneTroConfig.class).getConfig();
    }

    public static void register() {
        AutoConfig.register(NorneTroConfig.class, GsonConfigSerializer::new);
    }
}
