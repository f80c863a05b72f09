/*
 * Defines the curse effect that drives the sword's stage selection while
 * DISABLE_TWIN_DRAGONS_CURSE is absent. With the sword in both hands, each m_6742_ call cycles the
 * "stage" int on the main-hand stack when m_6144_ is true and applies f_19596_. Cycling is gated
 * by a "shift_cooldown" tag that queueServerWork removes after 5. With the sword in only one hand
 * or neither, f_19613_ is applied instead.
 */
package net.weldatix.flans_master_weapons.world.potion.custom;

import net.weldatix.flans_master_weapons.FlansMasterWeapons;
import net.weldatix.flans_master_weapons.world.item.ModItems;
import net.weldatix.flans_master_weapons.world.potion.ModEffects;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class TwinDragonsCurseEffect extends MobEffect {
    public TwinDragonsCurseEffect() {
        super(MobEffectCategory.BENEFICIAL, -1);
    }


    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (entity instanceof Player player) {
            ItemStack mainhand = player.m_21205_();
            ItemStack offhand = player.m_21206_();
            if (!player.m_21023_(ModEffects.DISABLE_TWIN_DRAGONS_CURSE.get())) {
                if (mainhand.m_150930_(ModItems.TWIN_DRAGONS_SWORD.get()) && offhand.m_150930_(ModItems.TWIN_DRAGONS_SWORD.get())) {
                    // Sneaking cycles the stage 1 -> 2 -> 3 -> 1
                    if (player.m_6144_() && !player.m_19880_().contains("shift_cooldown")) {
                        // A stage of 3 gives 4, which fails this test and wraps to 1; any lower
                        // value goes up by one.
                        if (mainhand.m_41784_().m_128451_("stage") + 1 <= 3)
                            mainhand.m_41784_().m_128405_("stage", mainhand.m_41784_().m_128451_("stage") + 1);
                        else mainhand.m_41784_().m_128405_("stage", 1);
                        // The message key ends with the stage value just written, and the message
                        // is sent only where f_46443_ is false.
                        if (!player.m_9236_().f_46443_)
                            player.m_5661_(Component.m_237115_("item.flans_master_weapons.twin_dragons_sword.stage." + mainhand.m_41784_().m_128423_("stage")), false);
                        // The tag blocks further cycling until the queued task removes it, so a
                        // held m_6144_ advances the stage once per queued delay of 5, not on every
                        // call.
                        player.m_19880_().add("shift_cooldown");
                        FlansMasterWeapons.queueServerWork(5, () -> player.m_19880_().remove("shift_cooldown"));
                    }
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 30, 3));
                } else player.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 30, 2));

                // Separately from the sword check, a main-hand item in ItemTags.f_271388_ other
                // than this sword brings f_19615_ for 100 ticks at amplifier 4, server side only.
                if (mainhand.m_204117_(ItemTags.f_271388_) && !mainhand.m_150930_(ModItems.TWIN_DRAGONS_SWORD.get()) && !player.m_9236_().f_46443_) {
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 2 * 50, 4));
                }
            }
        }
        super.m_6742_(entity, amplifier);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return true;
    }
}
