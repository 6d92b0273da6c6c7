// Stand-in for Minecraft's BufferRenderer: prints what a buffer would draw.
package net.minecraft;

import java.util.LinkedHashSet;

import org.joml.Vector3f;

/**
 * Prints vertex count, distinct colours and bounds instead of drawing, unlike Minecraft's
 * BufferRenderer.
 */
public class class_286 {
    public static void method_43433(class_9801 buffer) {
        Vector3f min = new Vector3f(Float.MAX_VALUE), max = new Vector3f(-Float.MAX_VALUE);
        buffer.positions().forEach(p -> { min.min(p); max.max(p); });
        System.out.printf("draw %s %d vertices, colours %s, x %s to %s, y %s to %s, z %s to %s%n",
                buffer.drawMode() == class_293.class_5596.field_27382 ? "QUADS" : buffer.drawMode(),
                buffer.positions().size(), new LinkedHashSet<>(buffer.colors()),
                min.x, max.x, min.y, max.y, min.z, max.z);
    }
}
