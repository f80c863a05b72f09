// Stand-in for Minecraft's MobEffectInstance.
package net.minecraft.world.effect;

/**
 * Keeps only the effect, duration and amplifier, none of Minecraft's ambient or visibility flags.
 */
public class MobEffectInstance {
    private final MobEffect effect;
    private int duration;
    private final int amplifier;

    public MobEffectInstance(MobEffect effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public MobEffect getEffect() { return effect; }
    public int getDuration() { return duration; }
    public int getAmplifier() { return amplifier; }

    public boolean tickDownAndEnd() { return duration != -1 && --duration <= 0; }

    public String toString() {
        return effect + " level " + (amplifier + 1) + " " + (duration == -1 ? "infinite" : duration + " ticks");
    }
}
