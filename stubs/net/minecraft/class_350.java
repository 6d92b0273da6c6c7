// Stand-in for Minecraft's EntryListWidget.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_350<E extends class_350.class_351<E>> implements class_364 {
    protected final class_310 field_22740;
    private final int width, height, y, itemHeight;
    private final List<E> entries = new ArrayList<>();
    private E selected, focused;

    public class_350(class_310 client, int width, int height, int y, int itemHeight) {
        this.field_22740 = client;
        this.width = width;
        this.height = height;
        this.y = y;
        this.itemHeight = itemHeight;
    }

    protected void method_25339() {
        entries.clear();
        selected = null;
    }

    protected int method_25321(E entry) {
        entries.add(entry);
        return entries.size() - 1;
    }

    public E method_25334() { return selected; }

    public void method_25313(E entry) { selected = entry; }

    public List<E> method_25396() { return entries; }

    public class_364 method_25399() { return focused; }

    public E method_25336() { return focused; }

    protected abstract void method_47399(class_6382 builder);

    /** The rows that fit between y and y + height. */
    private int shown() { return Math.min(entries.size(), (height - 4) / itemHeight); }

    /** The shown row under the point, or -1. */
    private int rowAt(double mouseX, double mouseY) {
        int row = (int) Math.floor((mouseY - y - 4) / itemHeight);
        return Math.abs(mouseX - width / 2) < 110 && row >= 0 && row < shown() ? row : -1;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        int hovered = rowAt(mouseX, mouseY);
        for (int i = 0; i < shown(); i++) {
            entries.get(i).method_25343(context, i, y + 4 + i * itemHeight, width / 2 - 110, 220, itemHeight - 4, mouseX, mouseY, i == hovered, delta);
        }
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        int row = rowAt(mouseX, mouseY);
        if (row < 0) return false;
        // Focus is set before the entry's click handler runs, even when it returns false;
        // Minecraft focuses the entry only when the click returns true.
        focused = entries.get(row);
        return focused.method_25402(mouseX, mouseY, button);
    }

    public abstract static class class_351<E> implements class_364 {
        public abstract void method_25343(class_332 context, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY, boolean hovered, float delta);
    }
}
