// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_11880_ = new SoundEvent("minecraft:entity.elder_guardian.curse");
    public static final SoundEvent f_11887_ = new SoundEvent("minecraft:block.enchantment_table.use");
    public static final SoundEvent f_11913_ = new SoundEvent("minecraft:entity.generic.explode");
    public static final SoundEvent f_12513_ = new SoundEvent("minecraft:item.totem.use");
    public static final SoundEvent f_12556_ = new SoundEvent("minecraft:entity.wither.death");
}
