// Stand-in for Minecraft's AttributeMap.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

public class AttributeMap {
    /**
     * Holds only a base value, while Minecraft's instance also applies modifiers.
     */
    public static class AttributeInstance {
        private double baseValue;

        public void m_22100_(double value) { baseValue = value; }
        public double m_22115_() { return baseValue; }
    }

    private final Map<Attribute, AttributeInstance> instances = new HashMap<>();

    public AttributeMap(Attribute... attributes) {
        for (Attribute attribute : attributes) {
            instances.put(attribute, new AttributeInstance());
            instances.get(attribute).m_22100_(attribute.defaultValue());
        }
    }

    public AttributeInstance m_22146_(Attribute attribute) { return instances.get(attribute); }
}
