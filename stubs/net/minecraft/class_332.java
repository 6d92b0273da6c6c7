// Stand-in for Minecraft's DrawContext: prints one line a call, and draws nothing.
package net.minecraft;

/**
 * Prints one line per call instead of drawing, unlike Minecraft's DrawContext.
 */
public class class_332 {
    private static void print(String what, int x, int y, int color, String text) {
        System.out.printf("%s %d,%d #%06x %s%n", what, x, y, color, text);
    }

    private static String item(class_1799 stack) { return stack.method_7909().id + " x" + stack.method_7947(); }

    public void method_25294(int x1, int y1, int x2, int y2, int color) { print("fill", x1, y1, color, "to " + x2 + "," + y2); }

    public int method_25303(class_327 renderer, String text, int x, int y, int color) {
        print("text", x, y, color, text);
        return x + renderer.method_1727(text);
    }

    public int method_27535(class_327 renderer, class_2561 text, int x, int y, int color) {
        return method_25303(renderer, text.getString(), x, y, color);
    }

    /**
     * Prints centerX unshifted, whereas Minecraft starts the text at centerX minus half its width.
     */
    public void method_27534(class_327 renderer, class_2561 text, int centerX, int y, int color) {
        print("centred text", centerX, y, color, text.getString());
    }

    public void method_51427(class_1799 stack, int x, int y) { print("item", x, y, 0xFFFFFF, item(stack)); }

    public void method_51446(class_327 renderer, class_1799 stack, int x, int y) { print("tooltip", x, y, 0xFFFFFF, item(stack)); }

    public void method_51422(float red, float green, float blue, float alpha) {
        System.out.printf("shader colour %.2f %.2f %.2f %.2f%n", red, green, blue, alpha);
    }
}
