// Stand-in for Minecraft's Mth.
package net.minecraft.util;

public class Mth {
    public static float m_216283_(RandomSource random, float min, float max) {
        return min + random.nextFloat() * (max - min);
    }
}
