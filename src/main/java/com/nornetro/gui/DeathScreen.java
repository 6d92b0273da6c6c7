/*
 * Shows the recorded deaths as a scrolling list with export, clear and delete buttons, and draws
 * the selected death's saved items as a grid on the right. The inner list widget copies
 * DeathDataManager's list into rows in the same order, so a row's index is also its index in the
 * data, and refresh must follow every change to the data. Each frame raises a fade alpha and sets
 * it as the shader colour before the background, list, title and preview are drawn.
 */
package com.nornetro.gui;

import com.nornetro.config.NorneTroConfig;
import com.nornetro.data.DeathDataManager;
import com.nornetro.data.DeathRecord;

import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_350;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_6382;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

public class DeathScreen extends class_437 {
    /**
     * Created in method_25426, so it is null until the screen has been initialised.
     */
    private DeathListWidget list;
    /**
     * Starts at 0 for each new screen, so the fade replays every time the screen opens.
     */
    private float alpha = 0.0f;

    public DeathScreen() {
        super(class_2561.method_43471("gui.fatal_history.title"));
    }

    @Override
    protected void method_25426() {
        // The list starts 32 px from the top and is 64 px shorter than the screen, leaving room
        // for the title above and the button row below.
        this.list = new DeathListWidget(field_22787, field_22789, field_22790 - 64, 32, 25);
        // Registered as a child here, while its drawing is done explicitly in method_25394.
        this.method_25429(this.list);

        // Buttons at the bottom
        this.method_37063(class_4185.method_46430(class_2561.method_43471("gui.fatal_history.export"), button -> {
            DeathDataManager.exportToTxt();
        }).method_46434(field_22789 / 2 - 154, field_22790 - 28, 100, 20).method_46431());

        // Each button is 100 px wide with 4 px gaps, so the row spans from the centre minus 154 to
        // the centre plus 154.
        this.method_37063(class_4185.method_46430(class_2561.method_43471("gui.fatal_history.clear"), button -> {
            DeathDataManager.clear();
            // Rebuilds the rows from the now empty list.
            this.list.refresh();
        }).method_46434(field_22789 / 2 - 50, field_22790 - 28, 100, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43471("gui.fatal_history.delete"), button -> {
            DeathListWidget.DeathEntry entry = this.list.method_25334();
            if (entry != null) {
                // Rows are built in data order and DeathEntry keeps Object equality, so indexOf
                // finds this entry's position in the death list.
                DeathDataManager.remove(list.method_25396().indexOf(entry));
                this.list.refresh();
            }
        }).method_46434(field_22789 / 2 + 54, field_22790 - 28, 100, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Fade animation
        if (NorneTroConfig.getInstance().enableFadeAnimation && alpha < 1.0f) {
            // With a delta of 1 the alpha reaches 1 after ten frames, and when the fade is off it
            // jumps straight to 1.
            alpha += delta * 0.1f;
            if (alpha > 1.0f) alpha = 1.0f;
        } else {
            alpha = 1.0f;
        }

        // Drawing order sets layering: background, then list, then title and preview on top, with
        // super.method_25394 last. The fade reaches the drawing through the shader colour.
        context.method_51422(1.0f, 1.0f, 1.0f, alpha);
        this.method_52752(context);

        this.list.method_25394(context, mouseX, mouseY, delta);
        context.method_27534(field_22793, field_22785, field_22789 / 2, 10, 0xFFFFFF);
        
        // Inventory preview of the selected death
        DeathListWidget.DeathEntry selected = this.list.method_25334();
        if (selected != null) {
            // Drawn after the list so the preview sits above the rows.
            renderInventoryPreview(context, selected.record, mouseX, mouseY);
        }

        super.method_25394(context, mouseX, mouseY, delta);
        // Restores an opaque shader colour so drawing after this screen is not faded.
        context.method_51422(1.0f, 1.0f, 1.0f, 1.0f);
    }
    private void renderInventoryPreview(class_332 context, DeathRecord record, int mouseX, int mouseY) {
        if (record.inventory() == null || record.inventory().isEmpty()) return;

        int startX = this.field_22789 - 180;
        int startY = 40;
        int slotSize = 18;
        // Nine 18 px slots make a 162 px wide grid; the box adds 5 px on each side and is 85 px
        // tall, room for four rows.
        int columns = 9;

        // Draw a background box for the inventory
        context.method_25294(startX - 5, startY - 5, startX + columns * slotSize + 5, startY + 80, 0x88000000);

        // Title for inventory
        context.method_27535(this.field_22793, class_2561.method_43471("gui.fatal_history.inventory"), startX, startY - 12, 0xAAAAAA);

        for (int i = 0; i < record.inventory().size(); i++) {
            DeathRecord.ItemData itemData = record.inventory().get(i);
            class_2960 id = class_2960.method_60654(itemData.id());
            class_1799 stack = new class_1799(class_7923.field_41178.method_10223(id), itemData.count());
            
            // Slots fill row by row: item 10 lands in column 1, row 1, at startX + 18, startY +
            // 18.
            int x = startX + (i % columns) * slotSize;
            int y = startY + (i / columns) * slotSize;
            
            context.method_51427(stack, x, y);
            
            // Handle tooltip if hovering over an item in the preview
            if (mouseX >= x && mouseX < x + slotSize && mouseY >= y && mouseY < y + slotSize) {
                context.method_51446(this.field_22793, stack, mouseX, mouseY);
            }
        }
    }

    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {}

    @Override
    public boolean method_25421() { return false; }

    private class DeathListWidget extends class_350<DeathListWidget.DeathEntry> {
        public DeathListWidget(class_310 client, int width, int height, int top, int itemHeight) {
            super(client, width, height, top, itemHeight);
            this.refresh();
        }

        public void refresh() {
            // Old rows are cleared first so a refresh does not duplicate them.
            this.method_25339();
            for (DeathRecord record : DeathDataManager.getDeaths()) {
                this.method_25321(new DeathEntry(record));
            }
        }

        @Override
        protected void method_47399(class_6382 builder) {}

        @Nullable
        @Override
        public class_364 method_25399() {
            return super.method_25336();
        }

        private class DeathEntry extends class_350.class_351<DeathEntry> {
            public final DeathRecord record;

            public DeathEntry(DeathRecord record) {
                this.record = record;
            }

            @Override
            public void method_25343(class_332 context, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY, boolean hovered, float delta) {
                // The dimension is cut after its last colon, so minecraft:the_nether shows as
                // the_nether; with no colon, lastIndexOf gives -1 and the whole id is kept.
                String text = String.format("%s | %s | %d %d %d | %s",
                        record.getFormattedTime(),
                        record.cause(),
                        (int)Math.floor(record.x()), (int)Math.floor(record.y()), (int)Math.floor(record.z()),
                        record.dimension().substring(record.dimension().lastIndexOf(':') + 1));
                
                int color = hovered ? 0xFFFF55 : 0xFFFFFF;
                context.method_25303(DeathListWidget.this.field_22740.field_1772, text, x + 5, y + 5, color);

                if (NorneTroConfig.getInstance().showXpInGui) {
                    String xpText = "XP: " + record.xpLevel();
                    // The XP text is right-aligned 5 px from the row's right edge by subtracting
                    // its measured width.
                    context.method_25303(DeathListWidget.this.field_22740.field_1772, xpText, x + entryWidth - DeathListWidget.this.field_22740.field_1772.method_1727(xpText) - 5, y + 5, 0x55FF55);
                }
            }

            @Override
            public boolean method_25402(double mouseX, double mouseY, int button) {
                // Any mouse button selects this row and returns true, so the click goes no
                // further.
                DeathListWidget.this.method_25313(this);
                return true;
            }
        }
    }
}
