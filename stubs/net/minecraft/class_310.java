// Stand-in for Minecraft's MinecraftClient.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public class_746 field_1724;
    public final class_327 field_1772 = new class_327();
    public class_437 screen;
    public final List<class_304> keyBindings = new ArrayList<>();

    public static class_310 method_1551() { return INSTANCE; }

    /**
     * The old screen gets no removed call here, whereas Minecraft calls it before switching
     * screens.
     */
    public void method_1507(class_437 screen) {
        if (screen != null) {
            // The window's scaled size
            screen.field_22787 = this;
            screen.field_22789 = 427;
            screen.field_22790 = 240;
            screen.field_22793 = field_1772;
            screen.method_25426();
        }
        this.screen = screen;
    }
}
