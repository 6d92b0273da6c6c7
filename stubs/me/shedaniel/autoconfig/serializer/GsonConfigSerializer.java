// Stand-in for Cloth Config's AutoConfig GsonConfigSerializer.
package me.shedaniel.autoconfig.serializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import net.fabricmc.loader.api.FabricLoader;

public class GsonConfigSerializer<T extends ConfigData> implements ConfigSerializer<T> {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private final Path file;
    private final Class<T> configClass;

    public GsonConfigSerializer(Config definition, Class<T> configClass) {
        this.file = FabricLoader.getInstance().getConfigDir().resolve(definition.name() + ".json");
        this.configClass = configClass;
    }

    @Override
    public void serialize(T config) {
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, GSON.toJson(config));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A missing file gives the defaults. */
    @Override
    public T deserialize() {
        try {
            // Broken JSON escapes as Gson's own unchecked exception, whereas Cloth Config wraps it
            // in SerializationException.
            return GSON.fromJson(Files.exists(file) ? Files.readString(file) : "{}", configClass);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
