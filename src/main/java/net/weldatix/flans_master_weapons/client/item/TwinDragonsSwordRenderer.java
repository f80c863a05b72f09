/*
 * GeckoLib item renderer whose nested Model builds model, texture and animation paths in the
 * flans_master_weapons namespace from one name; for example, "twin_dragons_sword" yields
 * geo/item/twin_dragons_sword.geo.json, textures/item/twin_dragons_sword.png and
 * animations/item/twin_dragons_sword.animation.json.
 */
package net.weldatix.flans_master_weapons.client.item;

import net.weldatix.flans_master_weapons.world.item.GeoSword;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;

public class TwinDragonsSwordRenderer<T extends GeoSword> extends GeoItemRenderer<T> {
    /**
     * Static, so the nested static Model can read it at lookup time; it holds the name from the
     * latest constructor call.
     */
    private static String TEXTURES_NAME;
    public TwinDragonsSwordRenderer(String name) {
        super(new Model<>());
        TEXTURES_NAME = name;
    }
    public static class Model<T extends GeoSword> extends GeoModel<T>
    {
        @Override
        public ResourceLocation getModelResource(T animatable)
        {
            return new ResourceLocation("flans_master_weapons", "geo/item/" + TEXTURES_NAME + ".geo.json");
        }

        @Override
        public ResourceLocation getTextureResource(T animatable)
        {
            return new ResourceLocation("flans_master_weapons", "textures/item/" + TEXTURES_NAME + ".png");
        }

        @Override
        public ResourceLocation getAnimationResource(T animatable)
        {
            return new ResourceLocation("flans_master_weapons", "animations/item/" + TEXTURES_NAME + ".animation.json");
        }
    }
}
