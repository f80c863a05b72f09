// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public class LivingEntity extends Entity {
    private float health = 20;
    public ItemStack mainHand = ItemStack.EMPTY, offHand = ItemStack.EMPTY;
    public final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final AttributeMap attributes = new AttributeMap(Attributes.f_22281_);

    public LivingEntity(Level level, double x, double y, double z) {
        super(level, x, y, z);
    }

    /**
     * Keeps an existing effect only if its amplifier is higher and otherwise replaces it whole, so
     * an equal level with a shorter duration still overwrites, unlike Minecraft, which merges the
     * two.
     */
    public final boolean m_7292_(MobEffectInstance effect) {
        MobEffectInstance present = effects.get(effect.getEffect());
        if (present != null && present.getAmplifier() > effect.getAmplifier()) return false;
        effects.put(effect.getEffect(), effect);
        return true;
    }

    public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }
    public boolean m_21195_(MobEffect effect) { return effects.remove(effect) != null; }
    public void m_21153_(float health) { this.health = Math.max(0, Math.min(health, m_21233_())); }
    public float m_21223_() { return health; }
    /**
     * Maximum health is always 20 here, where Minecraft reads the max-health attribute.
     */
    public final float m_21233_() { return 20; }
    public AttributeMap m_21204_() { return attributes; }
    public ItemStack m_21205_() { return mainHand; }
    public ItemStack m_21206_() { return offHand; }
    public ItemStack getItemInHand(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? mainHand : offHand; }

    public boolean m_6469_(DamageSource source, float amount) {
        if (m_9236_().f_46443_ || health <= 0) return false;
        m_21153_(health - amount);
        System.out.println(getClass().getSimpleName() + " hurt " + amount + " by " + source + ", health " + health);
        if (health <= 0) {
            System.out.println(getClass().getSimpleName() + " died");
            MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this));
        }
        return true;
    }

    public void tickEffects() {
        for (MobEffectInstance instance : new ArrayList<>(effects.values())) {
            MobEffect effect = instance.getEffect();
            if (effects.get(effect) != instance) continue;
            if (effect.m_6584_(instance.getDuration(), instance.getAmplifier())) effect.m_6742_(this, instance.getAmplifier());
            if (effects.get(effect) == instance && instance.tickDownAndEnd()) effects.remove(effect);
        }
    }

    public String toString() { return super.toString() + ", health " + health + ", effects " + effects.values(); }
}
