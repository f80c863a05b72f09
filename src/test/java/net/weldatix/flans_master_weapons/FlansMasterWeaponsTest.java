/*
 * Drives the mod through a command-line host that loads it, owns one server player and prints
 * sounds, particles, chat lines and drops to standard output. The tests then check that text along
 * with the player's effects, health, cooldowns, tags and the sword's stage. useAt and useStone
 * restart the host inside a test to try one use from a set state.
 */
package net.weldatix.flans_master_weapons;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import net.minecraft.client.main.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;
import net.weldatix.flans_master_weapons.client.item.TwinDragonsSwordRenderer;
import net.weldatix.flans_master_weapons.world.item.ModItems;
import net.weldatix.flans_master_weapons.world.potion.ModEffects;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FlansMasterWeaponsTest {
    /**
     * CURSED is the printed form of the endless curse effect.
     */
    static final String SWORDS = "hold main flans_master_weapons:twin_dragons_sword;hold off flans_master_weapons:twin_dragons_sword",
            CURSE = "tag add twin_dragons_sword_curse_of_death", CURSED = "flans_master_weapons:twin_dragons_curse level 5 infinite";
    /**
     * run clears this before its commands, so it returns only what they printed.
     */
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    Main host;
    ServerPlayer player;

    @BeforeEach
    void fresh() throws Exception {
        // Mods load once per JVM, so registries and the static tick counter carry over between
        // tests, while the host, level and player are new.
        Main.loadMods();
        System.setOut(new PrintStream(out, true));
        host = new Main();
        player = host.player;
    }

    String run(String... commands) {
        out.reset();
        for (String command : String.join(";", commands).split(";")) host.run(command);
        return out.toString();
    }

    String effects(LivingEntity entity) { return entity.effects.values().toString(); }
    /**
     * Cooldowns keep only their digits; with none the text after health is empty, as in "[] 20.0
     * ".
     */
    String state() { return effects(player) + " " + player.m_21223_() + " " + player.m_36335_().toString().replaceAll("\\D", ""); }
    int stage() { return player.mainHand.m_41784_().m_128451_("stage"); }

    /**
     * Arms both swords, tags the curse and sets health after the setup, then writes the stage
     * straight into the main-hand tag; with no setup the first command is empty and only prints
     * usage text, which the next run discards.
     */
    String useAt(int stage, float health, String... setup) throws Exception {
        fresh();
        run(String.join(";", setup) + ";" + SWORDS + ";" + CURSE + ";health " + health);
        player.mainHand.m_41784_().m_128405_("stage", stage);
        return run("use main");
    }

    String useStone(int damage, float health) throws Exception {
        fresh();
        run("hold main flans_master_weapons:twin_dragons_stone " + damage, CURSE, "tick", "health " + health);
        return run("use main");
    }

    @Test
    void loadRegistersItemsAndEffects() {
        for (String id : List.of("elements_chip", "elements_rod", "jades_element_crystal", "twin_dragons_sword", "twin_dragons_stone", "twin_dragons_matter"))
            assertEquals("flans_master_weapons:" + id, String.valueOf(ForgeRegistries.ITEMS.getValue("flans_master_weapons:" + id)));
        assertEquals("flans_master_weapons:twin_dragons_curse", ModEffects.TWIN_DRAGONS_CURSE.get().toString());
        assertEquals("flans_master_weapons:disable_twin_dragons_curse", ModEffects.DISABLE_TWIN_DRAGONS_CURSE.get().toString());
    }

    /**
     * One sword gives weakness 3 on the server but nothing on a client-side level. There two
     * swords give blindness 255, use passes, sneaking prints no stage chat and switching to
     * another sword brings no wither.
     */
    @Test
    void oneSwordWeakensOnServerOnly() {
        run("hold main flans_master_weapons:twin_dragons_sword", "tick");
        assertEquals("[minecraft:weakness level 3 30 ticks]", effects(player));
        Player client = new Player(new Level(true));
        client.mainHand = new ItemStack(ModItems.TWIN_DRAGONS_SWORD.get());
        client.tick();
        assertEquals("[]", effects(client));
        client.offHand = new ItemStack(ModItems.TWIN_DRAGONS_SWORD.get());
        client.tick();
        assertEquals("[minecraft:blindness level 255 30 ticks]", effects(client));
        assertEquals("PASS", client.mainHand.m_41720_().m_7203_(client.m_9236_(), client, InteractionHand.MAIN_HAND).result());
        client.m_7292_(new MobEffectInstance(ModEffects.TWIN_DRAGONS_CURSE.get(), -1, 4));
        client.sneaking = true;
        client.tick();
        client.mainHand = new ItemStack(ForgeRegistries.ITEMS.getValue("minecraft:iron_sword"));
        client.tick();
        assertTrue(!out.toString().contains("chat") && effects(client).contains("weakness") && !effects(client).contains("wither"));
    }

    /**
     * The first tick with both swords sends 128 sculk soul particles and the curse sound, adds
     * blindness, darkness and the curse, and drops health to 1; a later tick leaves restored
     * health alone.
     */
    @Test
    void bothSwordsCurseOnceThenTickGivesCurseEffect() {
        String shown = run(SWORDS, "tick");
        assertTrue(shown.contains("particles minecraft:sculk_soul x128") && shown.contains("sound minecraft:entity.elder_guardian.curse"), shown);
        assertEquals("[minecraft:blindness level 255 30 ticks, minecraft:darkness level 255 30 ticks, " + CURSED + "]", effects(player));
        assertEquals(1, player.m_21223_());
        run("health 20", "tick");
        assertEquals(20, player.m_21223_());
    }

    @Test
    void playerTickGivesEffectForTagCurseFirst() {
        run("tag add disable_twin_dragons_sword_curse_of_death", "tick");
        assertEquals("[flans_master_weapons:disable_twin_dragons_curse level 5 infinite]", effects(player));
        run(CURSE, "tick");
        assertTrue(effects(player).contains(CURSED));
    }

    /**
     * While sneaking, the stage advances once per five ticks. The first tick gives stage 1, a chat
     * line and speed 4, shift_cooldown lasts three more ticks and is gone after the fourth, the
     * next tick gives 2, and each further five ticks give 3, then 1 again.
     */
    @Test
    void sneakingCyclesStagesWithShiftCooldown() {
        run(SWORDS, CURSE, "tick", "sneak on");
        assertTrue(run("tick").contains("chat: Stage 1: regeneration"));
        assertEquals("[" + CURSED + ", minecraft:speed level 4 30 ticks]", effects(player));
        run("tick 3");
        assertTrue(player.m_19880_().contains("shift_cooldown"));
        run("tick");
        assertFalse(player.m_19880_().contains("shift_cooldown"));
        assertEquals(1, stage());
        run("tick");
        assertEquals(2, stage());
        run("tick 5");
        assertEquals(3, stage());
        run("tick 5");
        assertEquals(1, stage());
    }

    /**
     * The first tick turns the tag into the curse; the second, holding another sword, adds
     * weakness and wither 5, unless a disable effect is running.
     */
    @Test
    void curseEffectPunishesOtherHoldsUnlessSuspended() throws Exception {
        run("hold main minecraft:iron_sword", CURSE, "tick", "tick");
        assertEquals("[" + CURSED + ", minecraft:weakness level 3 30 ticks, minecraft:wither level 5 100 ticks]", effects(player));
        fresh();
        run("hold main minecraft:iron_sword", CURSE, "tick");
        player.m_7292_(new MobEffectInstance(ModEffects.DISABLE_TWIN_DRAGONS_CURSE.get(), 9, 4));
        run("tick");
        assertEquals("[" + CURSED + ", flans_master_weapons:disable_twin_dragons_curse level 5 8 ticks]", effects(player));
    }

    /**
     * Stage 1 gives regeneration and absorption with a 300 cooldown that blocks reuse. Stage 2 at
     * 10 health gives strength 5 and wither 1, and at 10.5 the wither death sound, strength 4 and
     * wither 3, both with 500. Stage 0 succeeds with nothing; the off hand, or no curse tag,
     * passes.
     */
    @Test
    void useByStageHealthAndCooldown() throws Exception {
        assertTrue(useAt(1, 20).contains("block.enchantment_table.use"));
        assertEquals("[minecraft:regeneration level 2 100 ticks, minecraft:absorption level 3 400 ticks] 20.0 300", state());
        assertEquals("flans_master_weapons:twin_dragons_sword is on cooldown\n", run("use main"));
        assertTrue(useAt(2, 10).contains("block.enchantment_table.use"));
        assertEquals("[minecraft:strength level 5 100 ticks, minecraft:wither level 1 20 ticks] 10.0 500", state());
        assertTrue(useAt(2, 10.5f).contains("entity.wither.death"));
        assertEquals("[minecraft:strength level 4 60 ticks, minecraft:wither level 3 100 ticks] 10.5 500", state());
        assertEquals("use: SUCCESS\n", useAt(0, 20));
        assertEquals("[] 20.0 ", state());
        assertEquals("use: PASS\n", run("use off"));
        assertEquals("use: PASS\n", run("tag remove twin_dragons_sword_curse_of_death", "use main"));
    }

    /**
     * At 8 health stage 3 costs 1 health, gives strength 8 and a 700 cooldown, and slows the mob
     * at (1.5, 64, 1.5) but not the one at (3, 64, 0). At 8.5 it costs 7, gives strength 1 and
     * wither 8, sets 1000, and attack damage is still 20.0 after 99 ticks but 1.0 after 100.
     */
    @Test
    void stageThreeSlowsNeighboursAndCostsHealth() throws Exception {
        assertEquals(3, useAt(3, 8, "spawn 1.5 64 1.5", "spawn 3 64 0").split("sound").length);
        assertEquals("[minecraft:strength level 8 160 ticks] 7.0 700", state());
        assertEquals("[minecraft:slowness level 1 100 ticks][]", effects((LivingEntity) host.level.entities.get(1)) + effects((LivingEntity) host.level.entities.get(2)));
        useAt(3, 8.5f);
        assertEquals("[minecraft:strength level 1 100 ticks, minecraft:wither level 8 60 ticks] 1.5 1000", state());
        assertTrue(run("status", "tick 99", "status", "tick").matches("(?s).*damage 20.0.*damage 20.0.*") && run("status").contains("damage 1.0"));
    }

    /**
     * A stage 3 use at 1 health kills the player, and death clears shift_cooldown as logout does.
     */
    @Test
    void logoutAndDeathClearShiftCooldown() throws Exception {
        run("tag add shift_cooldown", "logout");
        assertFalse(player.m_19880_().contains("shift_cooldown"));
        assertTrue(useAt(3, 1, "tag add shift_cooldown").contains("ServerPlayer died"));
        assertFalse(player.m_19880_().contains("shift_cooldown"));
    }

    /**
     * At damage 6 the stone gains a damage point and gives the disable effect for 2400 ticks. At
     * damage 7 with 8.5 health it is used up and leaves endless wither, weakness and blindness. At
     * 8 health it explodes and leaves health 1, and only some tries drop a damage 4 item, so 40
     * tries must give between 6 and 34 drops.
     */
    @Test
    void stoneSuspendsCurseThenBackfiresWhenWorn() throws Exception {
        String shown = useStone(6, 20);
        assertTrue(shown.contains("block.enchantment_table.use") && shown.contains("item.totem.use"), shown);
        assertEquals(7, player.mainHand.m_41773_());
        assertTrue(effects(player).contains("flans_master_weapons:disable_twin_dragons_curse level 5 2400 ticks"));
        assertEquals("use: PASS\n", run("use main"));
        assertTrue(useStone(7, 8.5f).contains("particles minecraft:explosion_emitter") && player.mainHand.isEmpty());
        assertEquals("[" + CURSED + ", minecraft:wither level 256 infinite, minecraft:weakness level 256 infinite, minecraft:blindness level 256 infinite]", effects(player));
        int drops = 0;
        for (int i = 0; i < 40; i++) {
            assertTrue(useStone(7, 8).contains("entity.generic.explode"));
            assertEquals("[" + CURSED + ", minecraft:weakness level 256 60 ticks, minecraft:blindness level 256 60 ticks] 1.0 ", state());
            if (host.level.entities.size() > 1 && host.level.entities.get(1) instanceof ItemEntity drop && drop.pickUpDelay == 20 && drop.stack.m_41773_() == 4) drops++;
        }
        assertTrue(drops > 5 && drops < 35, drops + " drops");
    }

    /**
     * A tick with the disable effect clears blindness; taking a sword ends the disable effect with
     * the sculk soul burst, darkness, weakness and health 1.
     */
    @Test
    void disableEffectClearsBlindnessAndEndsWhenSwordIsTaken() {
        player.m_7292_(new MobEffectInstance(ModEffects.DISABLE_TWIN_DRAGONS_CURSE.get(), 100, 4));
        player.m_7292_(new MobEffectInstance(ForgeRegistries.MOB_EFFECTS.getValue("minecraft:blindness"), 100, 0));
        run("tick");
        assertEquals("[flans_master_weapons:disable_twin_dragons_curse level 5 99 ticks]", effects(player));
        assertTrue(run("hold main flans_master_weapons:twin_dragons_sword", "tick").contains("particles minecraft:sculk_soul x128"));
        assertEquals("[minecraft:darkness level 255 30 ticks, minecraft:weakness level 3 30 ticks] 1.0 ", state());
    }

    @Test
    void tooltipAndRenderOnTheClient() {
        assertEquals("""
                | Twin Dragons Sword
                |\s
                | Hold one in each hand to be cursed; sneak to change stage.
                |\s
                |\s
                |\s
                | Use with both in hand for the stage's power.
                """, run("hold main flans_master_weapons:twin_dragons_sword", "tooltip"));
        assertInstanceOf(TwinDragonsSwordRenderer.class, player.mainHand.m_41720_().clientExtensions.getCustomRenderer());
        assertEquals("""
                model flans_master_weapons:geo/item/twin_dragons_sword.geo.json
                texture flans_master_weapons:textures/item/twin_dragons_sword.png
                animation flans_master_weapons:animations/item/twin_dragons_sword.animation.json
                controller controller CONTINUE: idle LOOP
                """, run("render"));
    }

    /**
     * The counter is shared across tests, so only relative ticks matter: work due in three ticks
     * has not run after two and has run once by five.
     */
    @Test
    void queuedWorkRunsOnceAfterItsServerTicks() {
        int[] runs = {0};
        FlansMasterWeapons.queueServerWork(3, () -> runs[0]++);
        run("tick 2");
        assertEquals(0, runs[0]);
        run("tick 3");
        assertEquals(1, runs[0]);
    }

    /**
     * Server sounds print at floored block positions, so 1.5 prints as 1; client levels print
     * exact coordinates as local sounds. The number after the sound lifts y from 64 to 66.
     * dropItem prints nothing for a client level, and the delayed sound with delay 2 plays on the
     * second tick.
     */
    @Test
    void utilsPlaySoundsBySideAndDropOnlyOnServer() {
        Player client = new Player(new Level(true));
        for (LivingEntity entity : List.of(player, client)) {
            Utils.playSound(entity, SoundEvents.f_12513_);
            Utils.playSound(entity, SoundEvents.f_12513_, 2, 3, 0.5f);
            Utils.playSound(entity.m_9236_(), SoundEvents.f_12513_, 1.5, 2, 3);
        }
        Utils.playSound(player, SoundEvents.f_12513_, 2);
        Utils.playDelayedSound(player, SoundEvents.f_12513_, 2, 4);
        Utils.dropItem(ModItems.ELEMENTS_ROD.get(), 3, 1, 2, 3, client.m_9236_(), 10);
        Utils.dropItem(new ItemStack(ModItems.ELEMENTS_ROD.get()), 1, 2, 3, host.level, 10);
        assertEquals("""
                sound 0 64 0 volume 1.0 pitch 1.0
                sound 0 66 0 volume 3.0 pitch 0.5
                sound 1 2 3 volume 1.0 pitch 1.0
                local sound 0.0 64.0 0.0 volume 1.0 pitch 1.0
                local sound 0.0 66.0 0.0 volume 3.0 pitch 0.5
                local sound 1.5 2.0 3.0 volume 1.0 pitch 1.0
                sound 0 66 0 volume 1.0 pitch 1.0
                drop ItemEntity at 1.0 2.0 3.0: flans_master_weapons:elements_rod x1, damage 0, pick-up delay 10
                """, out.toString().replace(" minecraft:item.totem.use at", ""));
        assertEquals("", run("tick"));
        assertEquals("sound minecraft:item.totem.use at 0 64 0 volume 4.0 pitch 1.0\n", run("tick"));
    }
}
