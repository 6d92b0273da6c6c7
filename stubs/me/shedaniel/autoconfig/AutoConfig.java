// Stand-in for Cloth Config's AutoConfig, with a plain config screen.
package me.shedaniel.autoconfig;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.serializer.ConfigSerializer;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

public final class AutoConfig {
    private static final Map<Class<?>, ConfigHolder<?>> holders = new HashMap<>();

    /** Loads the config and writes it back, so that a missing file is made. */
    public static <T extends ConfigData> ConfigHolder<T> register(Class<T> configClass, ConfigSerializer.Factory<T> factory) {
        ConfigSerializer<T> serializer = factory.create(configClass.getAnnotation(Config.class), configClass);
        T config = serializer.deserialize();
        serializer.serialize(config);
        ConfigHolder<T> holder = new ConfigHolder<>() {
            @Override
            public T getConfig() { return config; }

            @Override
            public void save() { serializer.serialize(config); }
        };
        holders.put(configClass, holder);
        return holder;
    }

    @SuppressWarnings("unchecked")
    public static <T extends ConfigData> ConfigHolder<T> getConfigHolder(Class<T> configClass) {
        if (!holders.containsKey(configClass)) throw new IllegalStateException("Config not registered: " + configClass.getName());
        return (ConfigHolder<T>) holders.get(configClass);
    }

    /**
     * The parent is ignored here; in Cloth Config the built screen returns to the parent when it
     * closes.
     */
    public static <T extends ConfigData> Supplier<class_437> getConfigScreen(Class<T> configClass, class_437 parent) {
        return () -> new ConfigScreen(getConfigHolder(configClass), configClass.getAnnotation(Config.class).name());
    }

    /** One row a public field, 12 pixels high from y 30; a click on a true/false row flips it and saves. */
    private static class ConfigScreen extends class_437 {
        private final ConfigHolder<?> holder;
        private final String name;
        private final Field[] fields;

        ConfigScreen(ConfigHolder<?> holder, String name) {
            super(class_2561.method_43471("text.autoconfig." + name + ".title"));
            this.holder = holder;
            this.name = name;
            this.fields = holder.getConfig().getClass().getFields();
        }

        @Override
        public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
            super.method_25394(context, mouseX, mouseY, delta);
            context.method_27534(field_22793, field_22785, field_22789 / 2, 10, 0xFFFFFF);
            for (int i = 0; i < fields.length; i++) {
                String label = class_2561.method_43471("text.autoconfig." + name + ".option." + fields[i].getName()).getString();
                context.method_25303(field_22793, label + ": " + access(fields[i], null), 20, 30 + i * 12, 0xFFFFFF);
            }
        }

        @Override
        public boolean method_25402(double mouseX, double mouseY, int button) {
            int row = (int) Math.floor((mouseY - 30) / 12);
            if (row < 0 || row >= fields.length || !(access(fields[row], null) instanceof Boolean flag)) return false;
            // Each click saves at once, whereas Cloth Config's screen saves only when its save
            // button is pressed.
            access(fields[row], !flag);
            holder.save();
            return true;
        }

        /** Sets the field when a value is given, and reads it. */
        private Object access(Field field, Object value) {
            try {
                if (value != null) field.set(holder.getConfig(), value);
                return field.get(holder.getConfig());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
