// Stand-in for Minecraft's ClientPlayerEntity: alive while health > 0.
package net.minecraft;

public class class_746 {
    public float health = 20;
    public double x, y, z;
    public int field_7520;
    private final class_1937 world;
    private final class_1661 inventory = new class_1661();
    private final class_1283 damageTracker = new class_1283();

    public class_746(String dimension, double x, double y, double z) {
        this.world = new class_1937(new class_5321(class_2960.method_60654(dimension)));
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Only health counts here; Minecraft's also requires the entity not to be removed.
     */
    public boolean method_5805() { return health > 0; }

    public double method_23317() { return x; }

    public double method_23318() { return y; }

    public double method_23321() { return z; }

    public class_243 method_19538() { return new class_243(x, y, z); }

    public class_1937 method_37908() { return world; }

    public class_1661 method_31548() { return inventory; }

    public class_1283 method_6066() { return damageTracker; }
}
