/*
 * Declares the mod's mob-effect registry and its two entries. register must receive the event bus
 * before either RegistryObject is resolved with get, as the sword item and both effect classes do.
 */
package net.weldatix.flans_master_weapons.world.potion;

import net.weldatix.flans_master_weapons.world.potion.custom.DisableTwinDragonsCurseEffect;
import net.weldatix.flans_master_weapons.world.potion.custom.TwinDragonsCurseEffect;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEffects {

    /**
     * Entries are queued under the "flans_master_weapons" namespace, giving ids such as
     * flans_master_weapons:twin_dragons_curse.
     */
    public static final DeferredRegister<MobEffect> EFFECTS =
            DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "flans_master_weapons");

    // ツインドラゴンソードの呪いエフェクトを登録
    public static final RegistryObject<MobEffect> TWIN_DRAGONS_CURSE = EFFECTS.register("twin_dragons_curse",
            TwinDragonsCurseEffect::new);
    public static final RegistryObject<MobEffect> DISABLE_TWIN_DRAGONS_CURSE = EFFECTS.register("disable_twin_dragons_curse",
            DisableTwinDragonsCurseEffect::new);
    // エフェクトをイベントバスに登録
    public static void register(IEventBus eventBus) {
        EFFECTS.register(eventBus);
    }
}
