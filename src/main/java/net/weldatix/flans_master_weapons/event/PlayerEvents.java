/*
 * Forge event handlers registered through the EventBusSubscriber annotation. At the end of each
 * player tick, when the level's f_46443_ flag is false and the player lacks TWIN_DRAGONS_CURSE,
 * the "twin_dragons_sword_curse_of_death" tag grants that curse, otherwise the disable tag grants
 * DISABLE_TWIN_DRAGONS_CURSE, both with duration -1 and amplifier 4. Logout and death remove the
 * "shift_cooldown" tag.
 */
package net.weldatix.flans_master_weapons.event;

import net.weldatix.flans_master_weapons.world.potion.ModEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class PlayerEvents
{
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event)
    {
        // Only the END phase is handled, so the check runs once per tick instead of twice.
        if (event.phase == TickEvent.Phase.END)
        {
            Player player = event.player;
            boolean curse = player.m_19880_().contains("twin_dragons_sword_curse_of_death");
            boolean disableCurse = player.m_19880_().contains("disable_twin_dragons_sword_curse_of_death");

            // The gate is the curse alone, so the disable effect is added again on every tick
            // while only the disable tag is present.
            if(!player.m_21023_(ModEffects.TWIN_DRAGONS_CURSE.get())) {
                if(!(player.m_9236_().f_46443_))
                {
                    // When both tags are present the curse tag wins.
                    if(curse)
                    {
                        player.m_7292_(new MobEffectInstance(ModEffects.TWIN_DRAGONS_CURSE.get(), -1, 4));
                    }
                    else if(disableCurse)
                    {
                        player.m_7292_(new MobEffectInstance(ModEffects.DISABLE_TWIN_DRAGONS_CURSE.get(), -1, 4));
                    }
                }
            }
        }
    }
    @SubscribeEvent
    public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event)
    {
        Player player = event.getEntity();
        // The same tag is also removed in the death handler below.
        player.m_19880_().remove("shift_cooldown");
    }
    @SubscribeEvent
    public static void  onEntityDeath(LivingDeathEvent event){
        if (event.getEntity() instanceof Player player){
            player.m_19880_().remove("shift_cooldown");
        }
    }
}
