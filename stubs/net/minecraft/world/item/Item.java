// Stand-in for Minecraft's Item with Forge's patch.
package net.minecraft.world.item;

import java.util.List;
import java.util.function.Consumer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
    public final Properties properties;
    public IClientItemExtensions clientExtensions;

    public Item(Properties properties) {
        this.properties = properties;
        if (FMLEnvironment.dist == Dist.CLIENT) initializeClient(extensions -> clientExtensions = extensions);
    }

    public Item m_5456_() { return this; }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.pass(player.getItemInHand(hand));
    }

    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {}
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {}
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {}
    public String toString() { return ForgeRegistries.ITEMS.getKey(this); }

    public static class Properties {
        Rarity rarity = Rarity.COMMON;
        boolean fireResistant, canRepair = true;
        int maxStackSize = 64, maxDamage;

        public Properties m_41486_() { fireResistant = true; return this; }
        /**
         * Accepts any size even after durability is set, whereas Minecraft throws when an item has
         * both damage and a stack size.
         */
        public Properties m_41487_(int size) { maxStackSize = size; return this; }
        public Properties m_41497_(Rarity rarity) { this.rarity = rarity; return this; }
        public Properties m_41503_(int damage) { maxDamage = damage; maxStackSize = 1; return this; }
        public Properties setNoRepair() { canRepair = false; return this; }
    }
}
