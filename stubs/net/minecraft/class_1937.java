// Stand-in for Minecraft's World.
package net.minecraft;

/**
 * Holds only its registry key.
 */
public class class_1937 {
    private final class_5321 key;

    public class_1937(class_5321 key) { this.key = key; }

    public class_5321 method_27983() { return key; }
}
