package com.pelnedor.korono;

import static com.pelnedor.korono.Worlds.*;
import static org.junit.jupiter.api.Assertions.*;

import com.pelnedor.korono.init.ModGameRules;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ServerboundMovePlayerPacket;
import net.minecraft.network.protocol.game.ServerboundMoveVehiclePacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.EnchantmentMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.HopperBlockEntity;
import net.minecraft.world.level.dimension.end.EndDragonFight;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class MixinsTest {
    static int xpOrbs(ServerLevel level) {
        return level.getEntitiesOfClass(ExperienceOrb.class, new AABB(-99, -99, -99, 99, 99, 99), orb -> true).stream().mapToInt(ExperienceOrb::getValue).sum();
    }

    @Test
    void cryingObsidianIsAPortalFrame() throws Exception {
        ServerLevel level = server("crying_obsidian_frame = true\n").overworld();
        assertTrue(Blocks.CRYING_OBSIDIAN.defaultBlockState().isPortalFrame(level, BlockPos.containing(0, 0, 0)));
        assertTrue(Blocks.OBSIDIAN.defaultBlockState().isPortalFrame(level, BlockPos.containing(0, 0, 0)));
    }

    @Test
    void enchantingNeedsNoLapis() throws Exception {
        ServerPlayer steve = join(server("enchantment_no_lapis_requirement = true\n"), "Steve", 0);
        EnchantmentMenu menu = new EnchantmentMenu(1, steve.getInventory(), ContainerLevelAccess.NULL);
        assertEquals(3, menu.getSlot(1).getItem().getCount());
        assertFalse(menu.getSlot(1).mayPickup(steve) || menu.getSlot(1).mayPlace(new ItemStack(Items.LAPIS_LAZULI, 1)));
        menu.getSlot(0).set(new ItemStack(Items.BOW, 1));
        assertTrue(menu.clickMenuButton(steve, 2));
        assertTrue(menu.clickMenuButton(steve, 2));
        menu.removed(steve);
        assertEquals(List.of(Items.BOW), steve.getInventory().items.stream().map(ItemStack::getItem).toList());
    }

    @Test
    void aRepeatDragonKillDropsTheFirstKillsXp() throws Exception {
        ServerLevel end = server("ender_dragon_drop_xp = true\n").getLevel(net.minecraft.world.level.Level.END);
        EndDragonFight fight = new EndDragonFight();
        fight.setDragonKilled(null);
        EnderDragon dragon = new EnderDragon(end);
        dragon.setDragonFight(fight);
        dragon.setHealth(0);
        dragon.tick();
        assertEquals(12000, xpOrbs(end));
    }

    @Test
    void pickupDelayIsTheConfiguredOneClampedIntoItsRange() throws Exception {
        ServerPlayer steve = join(server("take_xp_delay = true\ntake_xp_delay_value = 5\n"), "Steve", 0);
        new ExperienceOrb(steve.level(), 0, 0, 0, 3).playerTouch(steve);
        assertEquals(5, steve.takeXpDelay);
        steve = join(server("take_xp_delay = true\ntake_xp_delay_value = -5\n"), "Steve", 0);
        new ExperienceOrb(steve.level(), 0, 0, 0, 3).playerTouch(steve);
        assertEquals(0, steve.takeXpDelay);
    }

    @Test
    void everyLevelNeedsTheConfiguredXp() throws Exception {
        ServerPlayer steve = join(server("constant_experience_requirement = true\nconstant_experience_requirement_value = 10\n"), "Steve", 0);
        steve.giveExperiencePoints(100);
        assertEquals(10, steve.experienceLevel);
    }

    @Test
    void aDeadPlayerDropsAllItsXpUnlessInventoryIsKept() throws Exception {
        MinecraftServer server = server("player_full_drop_xp = true\n");
        ServerPlayer steve = join(server, "Steve", 0);
        steve.giveExperiencePoints(174);
        steve.die(new DamageSource(null, null));
        assertEquals(174, xpOrbs(server.overworld()));
        server = server("player_full_drop_xp = true\n");
        server.getGameRules().set(GameRules.KEEP_INVENTORY, true, server);
        steve = join(server, "Steve", 0);
        steve.giveExperiencePoints(174);
        steve.die(new DamageSource(null, null));
        assertEquals(0, xpOrbs(server.overworld()));
    }

    @Test
    void movesBelowTheConfiguredSpeedsAreAccepted() throws Exception {
        ServerPlayer steve = join(server("moved_too_quickly_manager = true\n"), "Steve", 0);
        steve.connection.handleMovePlayer(new ServerboundMovePlayerPacket(12, 0, 0));
        steve.connection.handleMovePlayer(new ServerboundMovePlayerPacket(27, 0, 0));
        steve.startFallFlying();
        steve.connection.handleMovePlayer(new ServerboundMovePlayerPacket(12, 0, 20));
        steve.connection.handleMovePlayer(new ServerboundMovePlayerPacket(12, 0, 45));
        TamableAnimal horse = new TamableAnimal(steve.level());
        steve.startRiding(horse);
        steve.connection.handleMoveVehicle(new ServerboundMoveVehiclePacket(new Vec3(12, 0, 0)));
        steve.connection.handleMoveVehicle(new ServerboundMoveVehiclePacket(new Vec3(27, 0, 0)));
        assertEquals(List.of(12.0, 20.0, 12.0), List.of(steve.getX(), steve.getZ(), horse.getX()));
    }

    static ServerPlayer respawn(MinecraftServer server, boolean rule, GameType mode, boolean keepEverything) {
        server.getGameRules().set(ModGameRules.KEEP_ACTIVE_EFFECT.get(), rule, server);
        ServerPlayer steve = join(server, "Steve", 0);
        steve.setGameMode(mode);
        steve.addEffect(new MobEffectInstance(new MobEffect(), 600));
        return server.getPlayerList().respawn(steve, keepEverything);
    }

    @Test
    void effectsAreKeptOnDeathByTheGameRuleOrForSpectators() throws Exception {
        MinecraftServer server = server("");
        assertEquals(1, respawn(server, true, GameType.SURVIVAL, false).getActiveEffects().size());
        assertEquals(1, respawn(server, false, GameType.SPECTATOR, false).getActiveEffects().size());
        assertEquals(0, respawn(server, false, GameType.SURVIVAL, false).getActiveEffects().size());
        assertEquals(0, respawn(server, true, GameType.SURVIVAL, true).getActiveEffects().size());
    }

    static List<Integer> runHoppers(String config) throws Exception {
        ServerLevel level = server(config).overworld();
        HopperBlockEntity source = new HopperBlockEntity(new BlockPos(0, 65, 0)), hopper = new HopperBlockEntity(new BlockPos(0, 64, 0));
        HopperBlockEntity target = new HopperBlockEntity(new BlockPos(0, 63, 0)), underStone = new HopperBlockEntity(new BlockPos(9, 64, 0));
        List.of(source, hopper, target, underStone).forEach(level::setBlockEntity);
        source.setItem(0, new ItemStack(Items.APPLE, 20));
        level.setBlockAndUpdate(new BlockPos(9, 65, 0), Blocks.STONE.defaultBlockState());
        level.addFreshEntity(new ItemEntity(level, 9.5, 67.2, 0.5, new ItemStack(Items.APPLE, 1)));
        HopperBlockEntity.pushItemsTick(level, underStone.getBlockPos(), null, underStone);
        int ticks = 0;
        while (target.getItem(0).isEmpty()) {
            HopperBlockEntity.pushItemsTick(level, hopper.getBlockPos(), null, hopper);
            ticks++;
        }
        return List.of(ticks, target.getItem(0).getCount(), hopper.getItem(0).getCount(), underStone.getItem(0).getCount());
    }

    @Test
    void hopperModifyChangesCountsCooldownAndReach() throws Exception {
        String values = "hopper_input_cooldown = 3\nhopper_input_items = 4\nhopper_input_height = 3.0\nhopper_ignore_fullblock = true\nhopper_output_items = 2\n";
        assertEquals(List.of(4, 2, 6, 1), runHoppers("hopper_modify = true\n" + values));
        assertEquals(List.of(9, 1, 1, 0), runHoppers(values));
    }

    static boolean merges(String config) throws Exception {
        ServerLevel level = server("item_control = true\n" + config).overworld();
        ItemEntity apple = new ItemEntity(level, 0, 64, 0, new ItemStack(Items.APPLE, 1)), other = new ItemEntity(level, 0.8, 64, 0, new ItemStack(Items.APPLE, 1));
        level.addFreshEntity(apple);
        level.addFreshEntity(other);
        apple.tick();
        return other.isRemoved();
    }

    @Test
    void itemsMergeWithinTheConfiguredRange() throws Exception {
        assertTrue(merges("item_control_merge_item = true\n"));
        assertFalse(merges(""));
    }
}
