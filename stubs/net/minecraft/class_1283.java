// Stand-in for Minecraft's DamageTracker: the message of the last death.
package net.minecraft;

public class class_1283 {
    public class_2561 deathMessage;

    public class_2561 method_5548() { return deathMessage; }
}
