/*
 * Static helpers that play a sound at an entity or at a point and spawn item entities. Each sound
 * helper reads a level and coordinates, then branches on level.m_5776_(): when it is false the
 * sound goes through m_5594_ with a null first argument and the coordinates turned into a
 * BlockPos, otherwise through m_7785_ with the exact doubles and a false flag. Both drop helpers
 * do nothing unless the level is a ServerLevel.
 */
package net.weldatix.flans_master_weapons;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class Utils
{
    /**
     * Volume and pitch are fixed at 1.0 in the PLAYERS category, at the entity's current
     * coordinates.
     */
    public static void playSound(LivingEntity entity, SoundEvent sound)
    {
        Level level = entity.m_9236_();
        double x = entity.m_20185_();
        double y = entity.m_20186_();
        double z = entity.m_20189_();
        if(!level.m_5776_())
            level.m_5594_(null, BlockPos.m_274561_(x, y, z), sound, SoundSource.PLAYERS, 1.0F, 1.0F);
        else level.m_7785_(x, y, z, sound, SoundSource.PLAYERS, 1.0F, 1.0F, false);
    }
    public static void playSound(Level level, SoundEvent sound, double x, double y, double z)
    {
        if(!level.m_5776_())
            level.m_5594_(null, BlockPos.m_274561_(x, y, z), sound, SoundSource.PLAYERS, 1.0F, 1.0F);
        else level.m_7785_(x, y, z, sound, SoundSource.PLAYERS, 1.0F, 1.0F, false);
    }
    /**
     * The work is queued through FlansMasterWeapons.queueServerWork, so the entity's level and
     * position are read when the delay runs out, not when this is called. The int volume is
     * widened to float.
     */
    public static void playDelayedSound(LivingEntity entity, SoundEvent sound, int delay, int vol)
    {
        FlansMasterWeapons.queueServerWork(delay, () -> {
            Level level = entity.m_9236_();
            double x = entity.m_20185_();
            double y = entity.m_20186_();
            double z = entity.m_20189_();
            if(!level.m_5776_())
                level.m_5594_(null, BlockPos.m_274561_(x, y, z), sound, SoundSource.PLAYERS, vol, 1.0F);
            else level.m_7785_(x, y, z, sound, SoundSource.PLAYERS, vol, 1.0F, false);
        });
    }
    /**
     * yOffset is added before the position is used, so an offset of 1 on an entity at y 64.3 plays
     * at 65.3.
     */
    public static void playSound(LivingEntity entity, SoundEvent sound, int yOffset)
    {
        Level level = entity.m_9236_();
        double x = entity.m_20185_();
        double y = entity.m_20186_() + yOffset;
        double z = entity.m_20189_();
        if(!level.m_5776_())
            level.m_5594_(null, BlockPos.m_274561_(x, y, z), sound, SoundSource.PLAYERS, 1.0F, 1.0F);
        else level.m_7785_(x, y, z, sound, SoundSource.PLAYERS, 1.0F, 1.0F, false);
    }

    public static void playSound(LivingEntity entity,SoundEvent sound, int yOffset, int volume, float pitch)
    {
        Level level = entity.m_9236_();
        double x = entity.m_20185_();
        double y = entity.m_20186_() + yOffset;
        double z = entity.m_20189_();
        if(!level.m_5776_())
            level.m_5594_(null, BlockPos.m_274561_(x, y, z), sound, SoundSource.PLAYERS, volume, pitch);
        else level.m_7785_(x, y, z, sound, SoundSource.PLAYERS, volume, pitch, false);
    }
    /**
     * Builds a new stack of the item, sets its count, wraps it in an ItemEntity at the given
     * point, and passes delay to m_32010_ before adding it to the server level.
     */
    public static void dropItem(ItemLike items, int count, double x, double y, double z, LevelAccessor level, int delay)
    {
        if(level instanceof ServerLevel server)
        {
            ItemStack drop = new ItemStack(items);
            drop.m_41764_(count);
            ItemEntity entityToSpawn = new ItemEntity(server, x, y, z, drop);
            entityToSpawn.m_32010_(delay);
            server.m_7967_(entityToSpawn);
        }
    }
    /**
     * Uses the caller's stack as built, so any count or damage already set on it is what gets
     * spawned.
     */
    public static void dropItem(ItemStack itemStack, double x, double y, double z, LevelAccessor level, int delay)
    {
        if(level instanceof ServerLevel server)
        {
            ItemEntity entityToSpawn = new ItemEntity(server, x, y, z, itemStack);
            entityToSpawn.m_32010_(delay);
            server.m_7967_(entityToSpawn);
        }
    }
}
