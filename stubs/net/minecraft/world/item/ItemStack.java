// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ItemLike;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);
    private final Item item;
    private int count = 1, damage;
    private CompoundTag tag;

    public ItemStack(ItemLike item) { this.item = item == null ? null : item.m_5456_(); }

    public boolean isEmpty() { return item == null || count <= 0; }
    public Item m_41720_() { return isEmpty() ? null : item; }
    public CompoundTag m_41784_() { return tag == null ? tag = new CompoundTag() : tag; }
    public int m_41773_() { return damage; }
    public void m_41721_(int damage) { this.damage = damage; }
    public void m_41774_(int amount) { count -= amount; }
    public void m_41764_(int count) { this.count = count; }
    public boolean m_150930_(Item item) { return !isEmpty() && this.item == item; }
    public boolean m_204117_(TagKey<Item> tag) { return !isEmpty() && tag.values().contains(item); }

    /**
     * Adds the full amount with no unbreaking roll or damageable check, and ignores the random
     * source and player, unlike Minecraft.
     */
    public boolean m_220157_(int amount, RandomSource random, ServerPlayer player) {
        damage += amount;
        return damage >= item.properties.maxDamage;
    }

    public String toString() {
        return isEmpty() ? "empty" : item + " x" + count + ", damage " + damage + (tag == null ? "" : ", tag " + tag);
    }
}
