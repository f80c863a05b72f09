/*
 * Mod entry point: the constructor registers the mod's items and effects on the mod event bus and
 * subscribes this instance to the Forge event bus, which delivers onServerTick. It also keeps a
 * static scheduler: queueServerWork stores each action with an absolute due tick, and the END
 * phase of every server tick advances the counter and runs whatever is due.
 */
package net.weldatix.flans_master_weapons;

import java.util.ArrayList;
import java.util.List;

import net.weldatix.flans_master_weapons.world.item.ModItems;
import net.weldatix.flans_master_weapons.world.potion.ModEffects;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

@Mod("flans_master_weapons")
public class FlansMasterWeapons
{
    private record ServerWork(int dueTick, Runnable action) {}
    private static final List<ServerWork> workQueue = new ArrayList<>();
    private static int serverTicks;

    public FlansMasterWeapons()
    {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModItems.register(modEventBus);
        ModEffects.register(modEventBus);
        MinecraftForge.EVENT_BUS.register(this);
    }

    public static boolean isPhysicalClient()
    {
        return FMLEnvironment.dist == Dist.CLIENT;
    }

    /**
     * Runs the action once, on the server, at the end of the server tick that comes ticks ticks
     * from now.
     */
    public static void queueServerWork(int ticks, Runnable action)
    {
        // With serverTicks at 10 and ticks 3 the entry is due at 13 and runs in the END phase that
        // lifts the counter to 13; ticks of 0 or less run at the next END phase.
        workQueue.add(new ServerWork(serverTicks + ticks, action));
    }

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event)
    {
        if (event.phase == TickEvent.Phase.END)
        {
            serverTicks++;
            List<ServerWork> due = workQueue.stream().filter(work -> work.dueTick() <= serverTicks).toList();
            workQueue.removeAll(due);
            due.forEach(work -> work.action().run());
        }
    }
}
