/*
 * Defines an effect that, on each m_6742_ call for a player, checks the main hand. If it holds the
 * twin dragons sword, the effect removes itself and applies the same penalty TwinDragonsSwordItem
 * uses when first adding its curse tag. While this effect is active, that item's curse check reads
 * false.
 */
package net.weldatix.flans_master_weapons.world.potion.custom;

import net.weldatix.flans_master_weapons.Utils;
import net.weldatix.flans_master_weapons.world.item.ModItems;
import net.weldatix.flans_master_weapons.world.potion.ModEffects;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DisableTwinDragonsCurseEffect extends MobEffect {
    public DisableTwinDragonsCurseEffect() {
        super(MobEffectCategory.BENEFICIAL, -1);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (entity instanceof Player player) {
            if (player.m_21205_().m_150930_(ModItems.TWIN_DRAGONS_SWORD.get())) {
                // The effect is removed before the penalty, so the penalty comes once for each
                // application of this effect while the sword is in the main hand.
                player.m_21195_(ModEffects.DISABLE_TWIN_DRAGONS_CURSE.get());
                player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 30, 254));
                if (!player.m_9236_().f_46443_)
                    player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 30, 254));
                player.m_21153_(1);
                if (player.m_9236_() instanceof ServerLevel sl)
                    sl.m_8767_(ParticleTypes.f_235898_, player.m_20185_(), player.m_20186_(), player.m_20189_(), 128, 1.5, 3, 1.5, 0);
                Utils.playSound(player, SoundEvents.f_11880_);
            }
            player.m_21195_(MobEffects.f_19610_);
        }
        super.m_6742_(entity, amplifier);
    }

    /**
     * Returns true for every duration and amplifier.
     */
    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return true;
    }
}
