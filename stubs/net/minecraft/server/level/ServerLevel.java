// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel() { super(false); }

    public int m_8767_(SimpleParticleType type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        System.out.println("particles " + type.id() + " x" + count + " at " + x + " " + y + " " + z);
        // Counts every player, while Minecraft counts only players close enough to get the
        // particles.
        return (int) entities.stream().filter(e -> e instanceof ServerPlayer).count();
    }

    public boolean m_7967_(Entity entity) {
        entities.add(entity);
        if (entity instanceof ItemEntity) System.out.println("drop " + entity);
        return true;
    }
}
