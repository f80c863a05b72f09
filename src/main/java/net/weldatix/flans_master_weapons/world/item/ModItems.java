/*
 * Deferred registry of the mod's items under the flans_master_weapons namespace. Each supplier
 * builds its item only when registration runs, which happens once register hands ITEMS to the
 * event bus; a RegistryObject's get() is usable only after that.
 */
package net.weldatix.flans_master_weapons.world.item;

import net.weldatix.flans_master_weapons.world.item.custom.TwinDragonsStone;
import net.weldatix.flans_master_weapons.world.item.custom.TwinDragonsSwordItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.Tiers;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {

    /**
     * Every entry below must be declared on this one register so it is picked up by register.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "flans_master_weapons");

    public static final RegistryObject<Item> ELEMENTS_CHIP = ITEMS.register("elements_chip",
            () -> new Item(new Item.Properties().m_41497_(Rarity.COMMON).m_41486_()));
    public static final RegistryObject<Item> ELEMENTS_ROD = ITEMS.register("elements_rod",
            () -> new Item(new Item.Properties().m_41497_(Rarity.COMMON).m_41486_()));
    public static final RegistryObject<Item> JADES_ELEMENT_CRYSTAL = ITEMS.register("jades_element_crystal",
            () -> new Item(new Item.Properties().m_41497_(Rarity.RARE).m_41486_()));

    /**
     * Tier, 12 and 1.6f go to TwinDragonsSwordItem's constructor as given; any stat adjustment
     * happens there.
     */
    public static final RegistryObject<Item> TWIN_DRAGONS_SWORD = ITEMS.register("twin_dragons_sword",
            () -> new TwinDragonsSwordItem(Tiers.NETHERITE, 12, 1.6f, new Item.Properties()));
    /**
     * The stone is the only entry here configured with m_41503_, given 8; TwinDragonsStone
     * branches on its m_41773_ value reaching 7.
     */
    public static final RegistryObject<Item> TWIN_DRAGONS_STONE = ITEMS.register("twin_dragons_stone",
            () -> new TwinDragonsStone(new Item.Properties().m_41487_(1).m_41486_().m_41497_(Rarity.RARE).m_41503_(8)));
    public static final RegistryObject<Item> TWIN_DRAGONS_MATTER = ITEMS.register("twin_dragons_matter",
            () -> new Item(new Item.Properties().m_41497_(Rarity.RARE).m_41486_().m_41487_(1)));

    /**
     * Call once, with the mod event bus, before any RegistryObject here is read.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
