/*
 * Draws a translucent vertical column at the first DeathRecord after translucent world geometry
 * each frame. register() applies the same gates as the HUD text (enableMarker on, a record exists,
 * field_1724 non-null, matching dimension string) and then calls renderBeam. renderBeam offsets
 * the shared context matrix stack from the camera to the record and fills one buffer with four
 * side quads through drawQuad. It submits the buffer with blending on and culling off, then
 * restores that state.
 */
package com.nornetro.render;

import com.nornetro.config.NorneTroConfig;
import com.nornetro.data.DeathDataManager;
import com.nornetro.data.DeathRecord;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_243;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_757;

import org.joml.Matrix4f;

public class DeathRenderer {
    public static void register() {
        WorldRenderEvents.AFTER_TRANSLUCENT.register(context -> {
            if (!NorneTroConfig.getInstance().enableMarker) return;
            
            List<DeathRecord> deaths = DeathDataManager.getDeaths();
            if (deaths.isEmpty()) return;

            DeathRecord lastDeath = deaths.get(0);
            class_310 client = class_310.method_1551();
            if (client.field_1724 == null) return;

            // Если в другом измерении, не рисуем
            if (!client.field_1724.method_37908().method_27983().method_29177().toString().equals(lastDeath.dimension())) {
                return;
            }

            renderBeam(context, lastDeath);
        });
    }

    private static void renderBeam(WorldRenderContext context, DeathRecord record) {
        class_4587 matrices = context.matrixStack();
        class_243 cameraPos = context.camera().method_19326();
        
        matrices.method_22903();
        // Coordinates are made camera-relative: a record at x=100 with the camera at x=97.5 gives
        // an offset of 2.5, so the quads below can be built around the origin.
        matrices.method_22904(record.x() - cameraPos.field_1352, record.y() - cameraPos.field_1351, record.z() - cameraPos.field_1350);
        
        Matrix4f matrix = matrices.method_23760().method_23761();
        class_289 tessellator = class_289.method_1348();
        // Each drawQuad call adds four vertices to this single buffer, each with a
        // matrix-transformed position and an r, g, b, a colour, and all are drawn in one call
        // below.
        class_287 buffer = tessellator.method_60827(class_293.class_5596.field_27382, class_290.field_1576);

        NorneTroConfig config = NorneTroConfig.getInstance();
        int r = config.beamColorR;
        int g = config.beamColorG;
        int b = config.beamColorB;
        // 128 of 255 is the half alpha the note refers to, and it only shows as transparency
        // because blending is enabled before the draw.
        int a = 128; // 50%

        // Рисуем "лазер" вверх
        float halfWidth = 0.2f;
        // The beam is 0.4 blocks across and rises 256 blocks above the death height.
        float height = 256f;

        // Четыре грани для прямоугольного луча
        drawQuad(buffer, matrix, -halfWidth, 0, -halfWidth, halfWidth, height, -halfWidth, r, g, b, a);
        // With the previous call this covers the faces at z = -halfWidth and z = +halfWidth, the
        // next two cover x = -halfWidth and x = +halfWidth, and no top or bottom cap is drawn.
        drawQuad(buffer, matrix, -halfWidth, 0, halfWidth, halfWidth, height, halfWidth, r, g, b, a);
        drawQuad(buffer, matrix, -halfWidth, 0, -halfWidth, -halfWidth, height, halfWidth, r, g, b, a);
        drawQuad(buffer, matrix, halfWidth, 0, -halfWidth, halfWidth, height, halfWidth, r, g, b, a);

        // Culling is turned off so every face shows from both sides whatever its vertex order, and
        // both it and blending are switched back after the draw so later rendering keeps its usual
        // state.
        RenderSystem.disableCull();
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShader(class_757::method_34540);
        class_286.method_43433(buffer.method_60800());
        RenderSystem.disableBlend();
        RenderSystem.enableCull();

        matrices.method_22909();
    }

    /**
     * Emits one vertical rectangle as the corners (x1,y1,z1), (x2,y1,z2), (x2,y2,z2), (x1,y2,z1);
     * with halfWidth 0.2 and height 256 the first face spans (-0.2,0,-0.2) to (0.2,256,-0.2).
     */
    private static void drawQuad(class_287 buffer, Matrix4f matrix, 
                               float x1, float y1, float z1, float x2, float y2, float z2,
                               int r, int g, int b, int a) {
        buffer.method_22918(matrix, x1, y1, z1).method_1336(r, g, b, a);
        buffer.method_22918(matrix, x2, y1, z2).method_1336(r, g, b, a);
        buffer.method_22918(matrix, x2, y2, z2).method_1336(r, g, b, a);
        buffer.method_22918(matrix, x1, y2, z1).method_1336(r, g, b, a);
    }
}
