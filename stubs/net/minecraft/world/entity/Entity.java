// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * The position is fixed at construction and sneaking is a plain field, unlike Minecraft's movable,
 * synced entity state.
 */
public class Entity {
    private final Level level;
    private final double x, y, z;
    private final Set<String> tags = new HashSet<>();
    public boolean sneaking;

    public Entity(Level level, double x, double y, double z) {
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Level m_9236_() { return level; }
    public final double m_20185_() { return x; }
    public final double m_20186_() { return y; }
    public final double m_20189_() { return z; }
    public Set<String> m_19880_() { return tags; }
    public boolean m_6144_() { return sneaking; }
    public boolean m_7306_(Entity entity) { return this == entity; }
    public double m_20238_(Vec3 to) { return Math.pow(x - to.x(), 2) + Math.pow(y - to.y(), 2) + Math.pow(z - to.z(), 2); }
    public String toString() { return getClass().getSimpleName() + " at " + x + " " + y + " " + z; }
}
