// Stand-in for Forge's ForgeRegistry.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

public class ForgeRegistry<V> {
    private final Map<String, V> entries = new LinkedHashMap<>();

    public <T extends V> T register(String id, T value) {
        entries.put(id, value);
        return value;
    }

    public V getValue(String id) { return entries.get(id); }

    /**
     * Returns the id as a String, not a ResourceLocation.
     */
    public String getKey(V value) {
        return entries.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }
}
