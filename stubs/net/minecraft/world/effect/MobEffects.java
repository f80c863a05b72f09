// Stand-in for Minecraft's MobEffects.
package net.minecraft.world.effect;

import static net.minecraft.world.effect.MobEffectCategory.BENEFICIAL;
import static net.minecraft.world.effect.MobEffectCategory.HARMFUL;

import net.minecraftforge.registries.ForgeRegistries;

/**
 * Only nine of Minecraft's effects exist here, and none carries the attribute modifiers Minecraft
 * gives speed, slowness, strength and weakness.
 */
public class MobEffects {
    public static final MobEffect f_19596_ = register("speed", BENEFICIAL, 0x33EBFF);
    public static final MobEffect f_19597_ = register("slowness", HARMFUL, 0x8BAFE0);
    public static final MobEffect f_19600_ = register("strength", BENEFICIAL, 0xFFC700);
    public static final MobEffect f_19605_ = register("regeneration", BENEFICIAL, 0xCD5CAB);
    public static final MobEffect f_19610_ = register("blindness", HARMFUL, 0x1F1F23);
    public static final MobEffect f_19613_ = register("weakness", HARMFUL, 0x484D48);
    public static final MobEffect f_19615_ = register("wither", HARMFUL, 0x736156);
    public static final MobEffect f_19617_ = register("absorption", BENEFICIAL, 0x2552A5);
    public static final MobEffect f_216964_ = register("darkness", HARMFUL, 0x292721);

    private static MobEffect register(String id, MobEffectCategory category, int color) {
        return ForgeRegistries.MOB_EFFECTS.register("minecraft:" + id, new MobEffect(category, color));
    }
}
