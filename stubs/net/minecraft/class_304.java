// Stand-in for Minecraft's KeyBinding: counts the presses not yet taken.
package net.minecraft;

public class class_304 {
    public final int code;
    public int presses;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) { this.code = code; }

    public boolean method_1436() {
        if (presses == 0) return false;
        presses--;
        return true;
    }
}
