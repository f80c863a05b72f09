/*
 * Right-click handling for the stone. Only a main-hand use by a ServerPlayer who has
 * TWIN_DRAGONS_CURSE and lacks DISABLE_TWIN_DRAGONS_CURSE is handled here; every other use falls
 * through to Item's default. Below 7 on m_41773_ the stone is worn by one and grants the disable
 * effect; at 7 or more it is consumed and the result depends on the player's health.
 */
package net.weldatix.flans_master_weapons.world.item.custom;

import net.weldatix.flans_master_weapons.Utils;
import net.weldatix.flans_master_weapons.world.item.ModItems;
import net.weldatix.flans_master_weapons.world.potion.ModEffects;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class TwinDragonsStone extends Item
{
    public TwinDragonsStone(Item.Properties properties) {
        super(properties);
    }
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand)
    {
        // Read from the player, not the hand argument; with the MAIN_HAND check below it is the
        // stack being used.
        ItemStack mainHand = player.m_21205_();
        double x = player.m_20185_();
        double y = player.m_20186_();
        double z = player.m_20189_();
        if(hand == InteractionHand.MAIN_HAND)
        {
            if(player instanceof ServerPlayer serverPlayer)
            {
                if(player.m_21023_(ModEffects.TWIN_DRAGONS_CURSE.get()) && !(player.m_21023_(ModEffects.DISABLE_TWIN_DRAGONS_CURSE.get())))
                {
                    // A nearly worn-out stone is consumed and backfires on the user
                    if (mainHand.m_41773_() >= 7)
                    {
                        // Shrinks the stack by one, so a single stone disappears here.
                        mainHand.m_41774_(1);
                        if (level instanceof ServerLevel server)
                        {
                            // One call emitting two particles at the player's feet with zero
                            // spread and zero speed.
                            server.m_8767_(ParticleTypes.f_123812_, x, y, z, 2, 0, 0, 0, 0);
                        }
                        // At 8 or less, health is set to 1 and two effects run for 3*20 = 60 ticks
                        // at amplifier 255.
                        if (player.m_21223_() <= 8)
                        {
                            Utils.playSound(player, SoundEvents.f_11913_);
                            player.m_21153_(1);
                            player.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 3*20, 255));
                            player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 3*20, 255));
                            // A replacement stone drops when Mth.m_216283_ over bounds 0 and 2
                            // returns at most 1.
                            if(Mth.m_216283_(RandomSource.m_216327_(), 0,2) <= 1)
                            {
                                ItemStack drop = new ItemStack(ModItems.TWIN_DRAGONS_STONE.get());
                                drop.m_41764_(1);
                                // The replacement gets m_41721_(4), so it comes back below the 7
                                // threshold and drops after a delay of 20.
                                drop.m_41721_(4);
                                Utils.dropItem(drop, x, y, z, level, 20);
                            }
                        }
                        else
                        {
                            // Above 8 health, three effects are applied with duration -1 and
                            // amplifier 255, and no replacement drops.
                            Utils.playSound(player, SoundEvents.f_12556_);
                            player.m_7292_(new MobEffectInstance(MobEffects.f_19615_, -1, 255));
                            player.m_7292_(new MobEffectInstance(MobEffects.f_19613_, -1, 255));
                            player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, -1, 255));
                        }
                    }
                    else
                    {
                        // m_220157_ gets the server player as its last argument; the disable
                        // effect lasts 2 * 60 * 20 = 2400 ticks, two minutes at 20 ticks per
                        // second.
                        mainHand.m_220157_(1, RandomSource.m_216327_(), serverPlayer);
                        player.m_7292_(new MobEffectInstance(ModEffects.DISABLE_TWIN_DRAGONS_CURSE.get(), 2 * 60 * 20, 4));
                        Utils.playSound(player, SoundEvents.f_11887_);
                        Utils.playSound(player, SoundEvents.f_12513_);
                    }
                    // Every path inside the cursed branch returns success here, so the default use
                    // is never also run for it.
                    return InteractionResultHolder.m_19090_(mainHand);
                }
            }
        }
        // Off hand, non-server players, and players without an active curse all reach this
        // default.
        return super.m_7203_(level, player, hand);
    }
}
