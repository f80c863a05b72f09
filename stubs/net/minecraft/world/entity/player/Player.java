// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Player extends LivingEntity {
    private final ItemCooldowns cooldowns = new ItemCooldowns();

    public Player(Level level) {
        super(level, 0, 64, 0);
        m_21204_().m_22146_(Attributes.f_22281_).m_22100_(1);
    }

    public ItemCooldowns m_36335_() { return cooldowns; }
    /**
     * Prints to standard output and ignores the action-bar flag, which Minecraft's player classes
     * use to choose the overlay over chat.
     */
    public void m_5661_(Component message, boolean actionBar) { System.out.println("chat: " + message.getString()); }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        tickEffects();
        if (!mainHand.isEmpty()) mainHand.m_41720_().m_6883_(mainHand, m_9236_(), this, 0, true);
        if (!offHand.isEmpty()) offHand.m_41720_().m_6883_(offHand, m_9236_(), this, 40, false);
        cooldowns.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }
}
