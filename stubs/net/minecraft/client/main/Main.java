// Stand-in for the Minecraft client with its integrated server: loads the mod as Forge does, then drives one player by typed commands.
package net.minecraft.client.main;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.stream.Stream;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class Main {
    static final String USAGE = "commands: hold main|off <item id>|empty [damage], sneak on|off, use main|off, tick [n], "
            + "tag add|remove <name>, health <n>, spawn <x> <y> <z>, logout, tooltip, render, status";
    private static boolean loaded;
    public final ServerLevel level = new ServerLevel();
    public final ServerPlayer player = new ServerPlayer(level);

    public Main() { level.m_7967_(player); }

    public static void main(String[] args) throws Exception {
        loadMods();
        Main host = new Main();
        System.out.println(USAGE);
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) host.run(in.nextLine());
    }

    public static void loadMods() throws Exception {
        // Later calls do nothing, so one JVM loads the mod once and registries persist across
        // hosts.
        if (loaded) return;
        loaded = true;
        // The iron sword is the only vanilla item registered here, and it is put into the swords
        // tag by hand.
        ItemTags.f_271388_.values().add(ForgeRegistries.ITEMS.register("minecraft:iron_sword", new SwordItem(Tiers.IRON, 3, -2.4f, new Item.Properties())));
        Path root = Path.of(Main.class.getResource("/META-INF/mods.toml").toURI()).resolve("../..").normalize();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace('/', '.');
                classes.add(Class.forName(name.substring(0, name.length() - 6), false, Main.class.getClassLoader()));
            }
        }
        for (Class<?> type : classes) if (type.isAnnotationPresent(Mod.class)) type.getConstructor().newInstance();
        // Every class carrying @Mod.EventBusSubscriber is registered on the Forge bus with its bus
        // and dist settings ignored. Forge instead puts bus = MOD subscribers on the mod bus and
        // skips classes meant for the other dist.
        for (Class<?> type : classes) if (type.isAnnotationPresent(Mod.EventBusSubscriber.class)) MinecraftForge.EVENT_BUS.register(type);
        FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterEvent(ForgeRegistries.MOB_EFFECTS));
        FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterEvent(ForgeRegistries.ITEMS));
    }

    public void run(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0]) {
                case "hold" -> {
                    Item item = ForgeRegistries.ITEMS.getValue(words[2]);
                    if (item == null && !words[2].equals("empty")) throw new IllegalArgumentException();
                    ItemStack stack = item == null ? ItemStack.EMPTY : new ItemStack(item);
                    if (item != null && words.length > 3) stack.m_41721_(Integer.parseInt(words[3]));
                    if (hand(words[1]) == InteractionHand.MAIN_HAND) player.mainHand = stack;
                    else player.offHand = stack;
                }
                case "sneak" -> player.sneaking = switchOn(words[1], "on", "off");
                case "use" -> {
                    InteractionHand hand = hand(words[1]);
                    ItemStack stack = player.getItemInHand(hand);
                    if (stack.isEmpty()) System.out.println("nothing to use");
                    else if (player.m_36335_().isOnCooldown(stack.m_41720_())) System.out.println(stack.m_41720_() + " is on cooldown");
                    else System.out.println("use: " + stack.m_41720_().m_7203_(level, player, hand).result());
                }
                case "tick" -> {
                    for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) tick();
                }
                case "tag" -> {
                    if (switchOn(words[1], "add", "remove")) player.m_19880_().add(words[2]);
                    else player.m_19880_().remove(words[2]);
                }
                case "health" -> player.m_21153_(Float.parseFloat(words[1]));
                case "spawn" -> level.m_7967_(new LivingEntity(level, Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3])));
                case "logout" -> MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
                case "tooltip", "render" -> show(words[0].equals("render"));
                case "status" -> {
                    System.out.println("health " + player.m_21223_() + "/" + player.m_21233_() + ", attack damage "
                            + player.m_21204_().m_22146_(Attributes.f_22281_).m_22115_() + ", sneaking " + player.sneaking + ", tags " + player.m_19880_());
                    System.out.println("effects " + player.effects.values() + "\nmain hand " + player.mainHand + "; off hand " + player.offHand);
                    System.out.println("cooldowns " + player.m_36335_());
                    level.entities.stream().filter(entity -> entity != player).forEach(System.out::println);
                }
                default -> throw new IllegalArgumentException();
            }
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            System.out.println(USAGE);
        }
    }

    private static boolean switchOn(String word, String on, String off) {
        if (!word.equals(on) && !word.equals(off)) throw new IllegalArgumentException();
        return word.equals(on);
    }

    private static InteractionHand hand(String word) {
        return switchOn(word, "main", "off") ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND;
    }

    public void tick() {
        player.tick();
        for (Entity entity : new ArrayList<>(level.entities))
            if (entity instanceof LivingEntity mob && entity != player) mob.tickEffects();
        // Both server tick phases are posted after the player and other mobs have ticked, unlike
        // the Minecraft server, which posts START before ticking its levels and END after.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }

    private void show(boolean render) {
        Item item = player.mainHand.m_41720_();
        if (item == null) System.out.println("nothing in the main hand");
        else if (render && item.clientExtensions == null) System.out.println(item + " has no custom renderer");
        else if (render) item.clientExtensions.getCustomRenderer().renderByItem(player.mainHand);
        else {
            List<Component> lines = new ArrayList<>(List.of(Component.m_237115_("item." + item.toString().replace(':', '.'))));
            item.m_7373_(player.mainHand, level, lines, TooltipFlag.NORMAL);
            lines.forEach(text -> System.out.println("| " + text.getString()));
        }
    }
}
