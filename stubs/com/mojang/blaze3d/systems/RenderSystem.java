// Stand-in for Minecraft's RenderSystem: no renderer takes these calls here.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import net.minecraft.class_5944;

public class RenderSystem {
    public static void disableCull() {}

    public static void enableCull() {}

    public static void enableBlend() {}

    public static void disableBlend() {}

    public static void defaultBlendFunc() {}

    public static void setShader(Supplier<class_5944> program) {}
}
