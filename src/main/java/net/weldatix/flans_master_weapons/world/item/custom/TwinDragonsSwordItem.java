/*
 * Defines the twin dragons sword, a GeckoLib-animated sword whose ability depends on a player tag,
 * "twin_dragons_sword_curse_of_death", and on both hands holding this same item. m_6883_ runs for
 * the item's slot. When the slot is selected, both hands hold the sword and curse reads false, it
 * applies a penalty and adds the tag. m_7203_ acts only once that tag exists, choosing one of
 * three effect sets from the "stage" int on the main-hand stack, which TwinDragonsCurseEffect
 * advances. Client-only state holds the tooltip lines and a lazily built renderer.
 */
package net.weldatix.flans_master_weapons.world.item.custom;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.weldatix.flans_master_weapons.FlansMasterWeapons;
import net.weldatix.flans_master_weapons.Utils;
import net.weldatix.flans_master_weapons.client.item.TwinDragonsSwordRenderer;
import net.weldatix.flans_master_weapons.world.item.GeoSword;
import net.weldatix.flans_master_weapons.world.item.ModItems;
import net.weldatix.flans_master_weapons.world.potion.ModEffects;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.SingletonGeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class TwinDragonsSwordItem extends GeoSword implements GeoItem {
    /**
     * Built once in the constructor and shared by every stack of this item; it stays null when the
     * constructor runs off the physical client, so m_7373_ relies on its own client-only marker.
     */
    @OnlyIn(Dist.CLIENT)
    private List<Component> tooltipExpand;

    public TwinDragonsSwordItem(Tier tier, int damage, float speed, Properties properties) {
        super(tier, damage, speed, properties);
        // Tooltip lines are only built on the physical client
        if (FlansMasterWeapons.isPhysicalClient()) {
            tooltipExpand = new ArrayList<>();
            tooltipExpand.add(Component.m_237113_(""));
            tooltipExpand.add(Component.m_237115_("item.flans_master_weapons.twin_dragons_sword.tooltip.1"));
            tooltipExpand.add(Component.m_237113_(""));
            tooltipExpand.add(Component.m_237113_(""));
            tooltipExpand.add(Component.m_237113_(""));
            tooltipExpand.add(Component.m_237115_("item.flans_master_weapons.twin_dragons_sword.tooltip.2"));
        }
        // Field initializers run right after super(...), so cache already exists when this
        // registration happens.
        SingletonGeoAnimatable.registerSyncedAnimatable(this);
    }

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Acts only for the main hand, with the curse tag present, the sword in both hands and
     * f_46443_ false; otherwise it falls back to super. The "stage" int read from the main-hand
     * stack picks the case.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack using = player.m_21205_();
        boolean curse = player.m_19880_().contains("twin_dragons_sword_curse_of_death");
        boolean twinBlade = player.m_21205_().m_150930_(ModItems.TWIN_DRAGONS_SWORD.get()) && player.m_21206_().m_150930_(ModItems.TWIN_DRAGONS_SWORD.get());
        // Any stage other than 1, 2 or 3 matches no case, so the method still returns m_19090_ but
        // applies no effect and calls no m_41524_.
        int stage = player.m_21205_().m_41784_().m_128451_("stage");
        if (hand == InteractionHand.MAIN_HAND && curse && twinBlade && !player.m_9236_().f_46443_) {
            // Current health as a percentage of max health
            float healthPercent = (player.m_21223_() / player.m_21233_()) * 100;
            switch (stage) {
                case 1 -> {
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 100, 1));
                    // 8 * 50 gives 400 ticks, against 100 for the first effect.
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 8 * 50, 2));
                    Utils.playSound(player, SoundEvents.f_11887_);
                    // The value passed to m_41524_ grows with the stage: 300 here, 500 for stage
                    // 2, and 700 or 1000 for stage 3.
                    player.m_36335_().m_41524_(using.m_41720_(), 300);
                }
                case 2 -> {
                    // Example: 9 of 20 health gives 45 and takes this branch; 11 of 20 gives 55
                    // and takes the else branch.
                    if (healthPercent <= 50) {
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 100, 4));
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 4 * 5, 0));
                        Utils.playSound(player, SoundEvents.f_11887_);
                    } else {
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 60, 3));
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 5 * 20, 2));
                        Utils.playSound(player, SoundEvents.f_12556_);
                    }
                    player.m_36335_().m_41524_(using.m_41720_(), 500);
                }

                case 3 -> {
                    LevelAccessor world = player.m_9236_();
                    double x = player.m_20185_();
                    double y = player.m_20186_();
                    double z = player.m_20189_();
                    Vec3 center = new Vec3(x, y, z);
                    // AABB(center, center) is a zero-size box at the player's position that
                    // m_82400_(2.5) widens, and the predicate accepts every entity; the list is
                    // ordered by ascending m_20238_(center).
                    List<Entity> nearby = world.m_6443_(Entity.class, new AABB(center, center).m_82400_(2.5), e -> true).stream()
                            .sorted(Comparator.comparingDouble(e -> e.m_20238_(center))).toList();
                    // Slow every other living entity around the player
                    for (Entity nearbyEntity : nearby) {
                        if (nearbyEntity instanceof LivingEntity living) {
                            // Skips the player itself via m_7306_, and any entity whose level
                            // reports m_5776_ true.
                            if (!living.m_9236_().m_5776_() && !living.m_7306_(player))
                                living.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 0));
                        }
                    }
                    // At 8 of 20 health the percent is exactly 40, so this branch runs with 1
                    // self-damage and 700 for m_41524_; at 9 of 20 (45) the else branch deals 7
                    // and passes 1000.
                    if (healthPercent <= 40) {
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 8 * 20, 7));
                        player.m_6469_(new DamageSource(player.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268493_)), 1);
                        Utils.playSound(player, SoundEvents.f_11887_);
                        Utils.playSound(player, SoundEvents.f_12513_);
                        player.m_36335_().m_41524_(using.m_41720_(), 700);
                    } else {
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 100, 0));
                        // Restored when the 100-tick strength effect ends.
                        double attackDamage = player.m_21204_().m_22146_(Attributes.f_22281_).m_22115_();
                        player.m_21204_().m_22146_(Attributes.f_22281_).m_22100_(20);
                        FlansMasterWeapons.queueServerWork(100, () -> player.m_21204_().m_22146_(Attributes.f_22281_).m_22100_(attackDamage));
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 3 * 20, 7));
                        player.m_6469_(new DamageSource(player.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268493_)), 7);
                        Utils.playSound(player, SoundEvents.f_12556_);
                        player.m_36335_().m_41524_(using.m_41720_(), 1000);
                    }
                }
            }
            return InteractionResultHolder.m_19090_(using);
        }
        return super.m_7203_(level, player, hand);
    }

    @Override
    public void m_6883_(ItemStack itemStack, Level level, Entity entity, int slot, boolean selected) {
        super.m_6883_(itemStack, level, entity, slot, selected);
        if (selected && entity instanceof Player player) {
            boolean curse = player.m_19880_().contains("twin_dragons_sword_curse_of_death") && !player.m_21023_(ModEffects.DISABLE_TWIN_DRAGONS_CURSE.get());
            // Without the sword in the off hand, only the f_46443_-false side applies f_19613_ for
            // 30 ticks at amplifier 2; the other side still tests the else-if, which fails because
            // it needs the sword in the off hand.
            if (!player.m_21206_().m_150930_(ModItems.TWIN_DRAGONS_SWORD.get()) && !player.m_9236_().f_46443_)
                player.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 30, 2));
            else if (!curse && player.m_21205_().m_150930_(ModItems.TWIN_DRAGONS_SWORD.get()) && player.m_21206_().m_150930_(ModItems.TWIN_DRAGONS_SWORD.get())) {
                // Holding both swords for the first time applies the curse
                player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 30, 254));
                if (!player.m_9236_().f_46443_) player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 30, 254));
                player.m_21153_(1);
                // m_8767_ is only reachable on a ServerLevel, so a client level skips the
                // particles.
                if (level instanceof ServerLevel sl) {
                    sl.m_8767_(ParticleTypes.f_235898_, player.m_20185_(), player.m_20186_(), player.m_20189_(), 128, 1.5, 3, 1.5, 0);
                }
                Utils.playSound(player, SoundEvents.f_11880_);
                // Once added, the tag makes curse true on later calls, so this branch runs once.
                // While DISABLE_TWIN_DRAGONS_CURSE is active, curse reads false and the branch
                // repeats on each call.
                player.m_19880_().add("twin_dragons_sword_curse_of_death");
            }
        }
    }

    /**
     * Appends the same prebuilt lines for every stack, ignoring level and flag, after whatever the
     * list already holds.
     */
    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        tooltip.addAll(tooltipExpand);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        controllerRegistrar.add(new AnimationController<>(this, "controller", 0, this::predicate));
    }

    /**
     * Sets the same looping "idle" animation on every call and always continues, so no other
     * animation is ever chosen.
     */
    private PlayState predicate(AnimationState animationState) {
        animationState.getController().setAnimation(RawAnimation.begin().then("idle", Animation.LoopType.LOOP));
        return PlayState.CONTINUE;
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            private TwinDragonsSwordRenderer<TwinDragonsSwordItem> renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                // Created on the first request and reused afterwards by this extension instance.
                if (renderer == null) renderer = new TwinDragonsSwordRenderer<>("twin_dragons_sword");
                return this.renderer;
            }
        });
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
