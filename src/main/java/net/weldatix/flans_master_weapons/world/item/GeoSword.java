/*
 * Base sword for GeckoLib-rendered weapons; the constructor adjusts stats and forces item
 * properties.
 */
package net.weldatix.flans_master_weapons.world.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;

public class GeoSword extends SwordItem implements GeoItem
{

    public GeoSword(Tier tier, int damage, float speed, Item.Properties properties)
    {
        // Passes damage - 1 and speed - 4.0f, so inputs of 12 and 1.6f reach SwordItem as 11 and
        // -2.4f; every instance is made unrepairable, gets m_41486_, and has EPIC rarity set after
        // whatever the caller chose.
        super(tier, damage - 1, speed - 4.0f, properties.setNoRepair().m_41486_().m_41497_(Rarity.EPIC));
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return null;
    }
}
