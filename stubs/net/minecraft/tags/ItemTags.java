// Stand-in for Minecraft's ItemTags.
package net.minecraft.tags;

import java.util.HashSet;
import net.minecraft.world.item.Item;

public class ItemTags {
    /**
     * The set is empty here, while real tags are filled from data packs.
     */
    public static final TagKey<Item> f_271388_ = new TagKey<>("minecraft:swords", new HashSet<>());
}
