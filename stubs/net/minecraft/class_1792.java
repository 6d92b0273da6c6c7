// Stand-in for Minecraft's Item: knows its id.
package net.minecraft;

public class class_1792 implements class_1935 {
    public final class_2960 id;

    public class_1792(class_2960 id) { this.id = id; }
}
