// Stand-in for Minecraft's ButtonWidget.
package net.minecraft;

public class class_4185 implements class_364, class_4068 {
    private final class_7840 spec;

    private class_4185(class_7840 spec) { this.spec = spec; }

    public static class_7840 method_46430(class_2561 message, class_4241 onPress) { return new class_7840(message, onPress); }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_27534(class_310.method_1551().field_1772, spec.message, spec.x + spec.width / 2, spec.y + (spec.height - 8) / 2, 0xFFFFFF);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Any mouse button presses the button, and there is no active or visible check;
        // Minecraft's widget takes only the left button.
        if (mouseX < spec.x || mouseX >= spec.x + spec.width || mouseY < spec.y || mouseY >= spec.y + spec.height) return false;
        spec.onPress.onPress(this);
        return true;
    }

    public static class class_7840 {
        private final class_2561 message;
        private final class_4241 onPress;
        private int x, y, width, height;

        private class_7840(class_2561 message, class_4241 onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public class_7840 method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() { return new class_4185(this); }
    }

    public interface class_4241 {
        void onPress(class_4185 button);
    }
}
