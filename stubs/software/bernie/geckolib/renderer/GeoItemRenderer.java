// Stand-in for GeckoLib's GeoItemRenderer: draws nothing; resolves the model's resources and runs the controllers.
package software.bernie.geckolib.renderer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.model.GeoModel;

public class GeoItemRenderer<T extends Item & GeoAnimatable> extends BlockEntityWithoutLevelRenderer {
    private final GeoModel<T> model;

    public GeoItemRenderer(GeoModel<T> model) { this.model = model; }

    @Override
    @SuppressWarnings("unchecked")
    public void renderByItem(ItemStack stack) {
        T animatable = (T) stack.m_41720_();
        resolve("model", model.getModelResource(animatable));
        resolve("texture", model.getTextureResource(animatable));
        resolve("animation", model.getAnimationResource(animatable));
        // This stub always uses one fixed manager id, while GeckoLib takes it per stack from
        // GeoItem.getId.
        for (AnimationController<?> controller : animatable.getAnimatableInstanceCache().getManagerForId(Long.MAX_VALUE).getAnimationControllers())
            System.out.println("controller " + controller.name + " " + controller.process() + ": " + controller.getCurrentRawAnimation());
    }

    private static void resolve(String kind, ResourceLocation location) {
        if (GeoItemRenderer.class.getResource("/assets/" + location.namespace() + "/" + location.path()) == null)
            throw new IllegalStateException("Unable to find " + kind + " " + location);
        System.out.println(kind + " " + location);
    }
}
