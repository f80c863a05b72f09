// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.Map;
import java.util.TreeMap;

public class CompoundTag {
    /**
     * Holds only ints, unlike Minecraft's, which holds any tag type.
     */
    private final Map<String, Integer> values = new TreeMap<>();

    public void m_128405_(String key, int value) { values.put(key, value); }
    public Tag m_128423_(String key) { return values.containsKey(key) ? new Tag(values.get(key)) : null; }
    public int m_128451_(String key) { return values.getOrDefault(key, 0); }
    public String toString() { return values.toString(); }
}
