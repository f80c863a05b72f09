// Stand-in for Minecraft's BlockEntityWithoutLevelRenderer.
package net.minecraft.client.renderer;

import net.minecraft.world.item.ItemStack;

public abstract class BlockEntityWithoutLevelRenderer {
    /**
     * Takes only the stack, unlike Minecraft, whose renderByItem also takes display context, pose
     * stack, buffers, light and overlay.
     */
    public abstract void renderByItem(ItemStack stack);
}
