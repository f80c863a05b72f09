// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import java.util.Map;
import net.minecraft.resources.ResourceKey;

public record Registry<T>(Map<ResourceKey<T>, T> entries) {
    public Holder<T> m_246971_(ResourceKey<T> key) {
        T value = entries.get(key);
        if (value == null) throw new IllegalStateException("Missing key in " + key.registry() + ": " + key.location());
        return new Holder<>(key, value);
    }
}
