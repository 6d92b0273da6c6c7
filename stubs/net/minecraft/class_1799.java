// Stand-in for Minecraft's ItemStack.
package net.minecraft;

public class class_1799 {
    private final class_1935 item;
    private final int count;

    public class_1799(class_1935 item, int count) {
        this.item = item;
        this.count = count;
    }

    /**
     * Only the count decides emptiness here; Minecraft's stack is also empty when its item is air.
     */
    public boolean method_7960() { return count <= 0; }

    public class_1792 method_7909() { return (class_1792) item; }

    public int method_7947() { return count; }

    // These stacks carry no components.
    public class_9323 method_57353() {
        return new class_9323() {
            @Override
            public String toString() { return "{}"; }
        };
    }
}
