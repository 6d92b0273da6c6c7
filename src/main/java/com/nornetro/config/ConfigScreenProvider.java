/*
 * Gives Mod Menu a factory that builds the AutoConfig settings screen for NorneTroConfig over the
 * parent screen, which needs NorneTroConfig.register to have run.
 */
package com.nornetro.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.autoconfig.AutoConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class ConfigScreenProvider implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> AutoConfig.getConfigScreen(NorneTroConfig.class, parent).get();
    }
}
