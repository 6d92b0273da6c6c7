// Stand-in for Minecraft's Registries: items are made on first use.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_7923 {
    public static final class_7922<class_1792> field_41178 = new class_7922<>() {
        private final Map<String, class_1792> items = new HashMap<>();

        @Override
        public class_2960 method_10221(class_1792 item) {
            return item.id;
        }

        @Override
        public class_1792 method_10223(class_2960 id) {
            // An unknown id makes a new item here; Minecraft gives air instead.
            return items.computeIfAbsent(id.toString(), key -> new class_1792(id));
        }
    };
}
