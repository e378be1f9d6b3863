package com.pelnedor.korono;

import static com.pelnedor.korono.Worlds.*;
import static net.minecraft.world.entity.player.Player.BedSleepingProblem.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.CanPlayerSleepEvent;
import net.neoforged.neoforge.event.level.SleepFinishedTimeEvent;
import org.junit.jupiter.api.Test;

class EventHandlersTest {
    static Player.BedSleepingProblem sleep(ServerPlayer player, Player.BedSleepingProblem vanilla) {
        return NeoForge.EVENT_BUS.post(new CanPlayerSleepEvent(player, player.blockPosition(), vanilla)).getProblem();
    }

    @Test
    void eachSleepSwitchClearsOnlyItsProblemWhereBedsWork() throws Exception {
        MinecraftServer server = server("too_far_sleeping = true\n");
        ServerPlayer steve = join(server, "Steve", 0);
        assertNull(sleep(steve, TOO_FAR_AWAY));
        assertEquals(NOT_SAFE, sleep(steve, NOT_SAFE));
        steve.teleportTo(server.getLevel(Level.NETHER), 0, 64, 0, Set.of(), 0, 0, false);
        assertEquals(TOO_FAR_AWAY, sleep(steve, TOO_FAR_AWAY));
        steve = join(server("not_safe_sleeping = true\n"), "Steve", 0);
        assertNull(sleep(steve, NOT_SAFE));
        assertEquals(TOO_FAR_AWAY, sleep(steve, TOO_FAR_AWAY));
    }

    @Test
    void sleepersAreHealedWhenTheNightIsSkipped() throws Exception {
        MinecraftServer server = server("sleeping_heal = true\nsleeping_heal_value = 50\n");
        ServerPlayer sleeper = join(server, "Steve", 0), awake = join(server, "Alex", 0);
        sleeper.setHealth(4);
        awake.setHealth(4);
        sleeper.startSleeping(BlockPos.containing(0, 64, 0));
        for (int tick = 0; tick < 100; tick++) sleeper.tick();
        NeoForge.EVENT_BUS.post(new SleepFinishedTimeEvent(server.overworld()));
        assertEquals(List.of(14f, 4f), List.of(sleeper.getHealth(), awake.getHealth()));
    }

    @Test
    void aBedSetsTheSpawnOnlyWhileSneaking() throws Exception {
        ServerPlayer steve = join(server("sleeping_logic = true\n"), "Steve", 0);
        BlockPos bed = new BlockPos(1, 64, 1), anchor = new BlockPos(2, 64, 2);
        steve.level().setBlockAndUpdate(bed, Blocks.RED_BED.defaultBlockState());
        steve.level().setBlockAndUpdate(anchor, Blocks.RESPAWN_ANCHOR.defaultBlockState());
        steve.setRespawnPosition(bed, false);
        assertNull(steve.getRespawnPosition());
        steve.setShiftKeyDown(true);
        steve.setRespawnPosition(bed, false);
        assertEquals(bed, steve.getRespawnPosition());
        steve.setShiftKeyDown(false);
        steve.setRespawnPosition(anchor, false);
        assertEquals(anchor, steve.getRespawnPosition());
    }

    @Test
    void farmlandIsNotTrampled() throws Exception {
        ServerLevel level = server("smart_farm = true\n").overworld();
        BlockPos pos = new BlockPos(0, 63, 0);
        level.setBlockAndUpdate(pos, Blocks.FARMLAND.defaultBlockState());
        ((FarmBlock) Blocks.FARMLAND).fallOn(level, level.getBlockState(pos), pos, null, 2);
        assertTrue(level.getBlockState(pos).is(Blocks.FARMLAND));
    }

    @Test
    void ownersDoNotHurtTheirPets() throws Exception {
        MinecraftServer server = server("friendy_fire_block = true\n");
        ServerPlayer owner = join(server, "Steve", 0), stranger = join(server, "Alex", 0);
        TamableAnimal pet = new TamableAnimal(server.overworld());
        pet.setOwner(owner);
        Projectile arrow = new Projectile(server.overworld());
        arrow.setOwner(owner);
        pet.setLastHurtByMob(stranger);
        owner.setLastHurtByMob(pet);
        assertFalse(pet.hurtServer(server.overworld(), new DamageSource(owner, owner), 2));
        assertFalse(pet.hurtServer(server.overworld(), new DamageSource(arrow, owner), 2));
        assertEquals(List.of(20f), List.of(pet.getHealth()));
        assertNull(pet.getLastHurtByMob());
        assertNull(owner.getLastHurtByMob());
        assertTrue(pet.hurtServer(server.overworld(), new DamageSource(stranger, stranger), 2));
        owner.setShiftKeyDown(true);
        assertTrue(pet.hurtServer(server.overworld(), new DamageSource(owner, owner), 2));
    }

    static List<ItemEntity> items(ServerLevel level) {
        return level.getEntitiesOfClass(ItemEntity.class, new AABB(-99, -99, -99, 99, 99, 99), item -> true);
    }

    @Test
    void playerDeathDropsStayAtTheDeathBlock() throws Exception {
        MinecraftServer server = server("item_control = true\nitem_control_no_motion = true\nitem_control_change_despawn_time = true\nitem_control_change_despawn_time_value = 5\n");
        ServerPlayer steve = join(server, "Steve", 0);
        steve.setPos(10.2, 64, -2.7);
        steve.getInventory().add(new ItemStack(Items.APPLE, 3));
        steve.die(new DamageSource(null, null));
        ItemEntity drop = items(server.overworld()).get(0);
        assertEquals(List.of(10.5, 64.5, -2.5, Vec3.ZERO, 5, 3), List.of(drop.getX(), drop.getY(), drop.getZ(), drop.getDeltaMovement(), drop.lifespan, drop.getItem().getCount()));
        TamableAnimal mob = new TamableAnimal(server.getLevel(Level.END));
        mob.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.APPLE, 1));
        mob.die(new DamageSource(null, null));
        assertEquals(6000, items(server.getLevel(Level.END)).get(0).lifespan);
    }

    @Test
    void aNegativeDespawnTimeNeverDespawns() throws Exception {
        ServerPlayer steve = join(server("item_control = true\nitem_control_change_despawn_time = true\nitem_control_change_despawn_time_value = -1\n"), "Steve", 0);
        steve.getInventory().add(new ItemStack(Items.APPLE, 1));
        steve.die(new DamageSource(null, null));
        ItemEntity drop = items(steve.level()).get(0);
        for (int tick = 0; tick < 7000; tick++) drop.tick();
        assertFalse(drop.isRemoved());
    }

    @Test
    void tabListShowsTheDimension() throws Exception {
        MinecraftServer server = server("tab_list_dimension_name = true\n");
        ServerPlayer steve = join(server, "Steve", 0);
        assertEquals("Steve [overworld]", steve.getTabListDisplayName().getString());
        steve.teleportTo(server.getLevel(Level.NETHER), 0, 64, 0, Set.of(), 0, 0, false);
        assertEquals("Steve [the_nether]", steve.getTabListDisplayName().getString());
    }

    static int useTicks(String config, ItemStack stack) throws Exception {
        ServerPlayer steve = join(server("edible_item_use_duration_half = true\n" + config), "Steve", 0);
        steve.setItemInHand(InteractionHand.MAIN_HAND, stack);
        steve.startUsingItem(InteractionHand.MAIN_HAND);
        return steve.getUseItemRemainingTicks();
    }

    @Test
    void eatingIsShortenedButNeverUnderOneTick() throws Exception {
        assertEquals(16, useTicks("", new ItemStack(Items.APPLE, 1)));
        assertEquals(72000, useTicks("", new ItemStack(Items.BOW, 1)));
        assertEquals(1, useTicks("edible_item_use_duration_half_value = 100\n", new ItemStack(Items.APPLE, 1)));
    }
}
