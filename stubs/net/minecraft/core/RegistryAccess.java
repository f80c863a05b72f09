// Stand-in for Minecraft's RegistryAccess.
package net.minecraft.core;

import java.util.Map;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;

public class RegistryAccess {
    /**
     * Only the damage-type registry, holding just wither; Minecraft's has every registry.
     */
    private final Map<ResourceKey<?>, Registry<?>> registries =
            Map.of(Registries.f_268580_, new Registry<>(Map.of(DamageTypes.f_268493_, new DamageType("wither"))));

    @SuppressWarnings("unchecked")
    public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
        Registry<E> registry = (Registry<E>) registries.get(key);
        if (registry == null) throw new IllegalStateException("Missing registry: " + key.location());
        return registry;
    }
}
