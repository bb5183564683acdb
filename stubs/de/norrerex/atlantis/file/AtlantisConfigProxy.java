// Replaces the maker's library.
package de.norrerex.atlantis.file;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import de.norrerex.atlantis.file.auto.AtlantisConfig;
import de.norrerex.atlantis.file.datatypes.Configuration;
import de.norrerex.atlantis.trident.Trident;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AtlantisConfigProxy {

    private static final Map<String, Impl> PROXIES = new ConcurrentHashMap<>();
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    public static Impl of(String modId) {
        return PROXIES.computeIfAbsent(modId, id -> new Impl());
    }

    public static class Impl {

        private final Map<Class<?>, Configuration> loaded = new ConcurrentHashMap<>();

        public <T extends Configuration> T get(Class<T> type) {
            Configuration config = loaded.get(type);
            return config != null ? type.cast(config) : load(type);
        }

        public synchronized <T extends Configuration> T load(Class<T> type) {
            AtlantisConfig info = type.getAnnotation(AtlantisConfig.class);
            Path file = Paths.get("config", info.modID(), info.path());
            try {
                T config = GSON.fromJson(Files.exists(file) ? new String(Files.readAllBytes(file), StandardCharsets.UTF_8) : "{}", type);
                Files.createDirectories(file.getParent());
                Files.write(file, GSON.toJson(config).getBytes(StandardCharsets.UTF_8));
                loaded.put(type, config);
                return config;
            } catch (IOException e) {
                throw new IllegalStateException("Cannot load " + file, e);
            }
        }

        public void enqueue(Runnable task) {
            Trident.enqueue(task);
        }
    }
}
