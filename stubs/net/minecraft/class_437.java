// Stand-in for Minecraft's Screen.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    public int field_22789, field_22790;
    protected class_327 field_22793;
    private final List<class_364> children = new ArrayList<>();
    private final List<class_4068> drawables = new ArrayList<>();

    protected class_437(class_2561 title) { this.field_22785 = title; }

    protected void method_25426() {}

    protected <T extends class_364> T method_25429(T child) {
        children.add(child);
        return child;
    }

    protected <T extends class_364> T method_37063(T child) {
        drawables.add((class_4068) child);
        return method_25429(child);
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
        drawables.forEach(drawable -> drawable.method_25394(context, mouseX, mouseY, delta));
    }

    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) { method_52752(context); }

    public void method_52752(class_332 context) { context.method_25294(0, 0, field_22789, field_22790, 0xC0101010); }

    public boolean method_25421() { return true; }

    /**
     * A click stops at the first child that accepts it, but, unlike Minecraft, that child is
     * neither focused nor set dragging.
     */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        return children.stream().anyMatch(child -> child.method_25402(mouseX, mouseY, button));
    }
}
