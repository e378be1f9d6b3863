/*
 * Runs each mod feature end to end on a fresh server: a test writes config text into a new
 * temporary world, builds the server on it and joins players. It then drives commands, events,
 * ticks or entity calls and checks chat lines, positions, health, blocks or spawned entities. The
 * config must be written before the server is built, because the server reads it while being
 * constructed. Each server gets its own world folder, so settings never carry over between tests.
 */
package com.pelnedor.korono;

import static net.minecraft.world.entity.player.Player.BedSleepingProblem.*;
import static org.junit.jupiter.api.Assertions.*;

import com.pelnedor.korono.init.ModGameRules;

import java.nio.file.*;
import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.dimension.end.EndDragonFight;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.CanPlayerSleepEvent;
import net.neoforged.neoforge.event.level.SleepFinishedTimeEvent;
import org.junit.jupiter.api.Test;

/** Each test starts the stand-in server, as the start command does, on a world with the given config. */
class KoronoServerTest {
    /**
     * The serverconfig/korono-server.toml path is what the server constructor reads; an empty
     * config leaves every option at its default.
     */
    static MinecraftServer server(String config) throws Exception {
        Path world = Files.createTempDirectory("world");
        Files.writeString(Files.createDirectories(world.resolve("serverconfig")).resolve("korono-server.toml"), config);
        return new MinecraftServer(world);
    }

    /**
     * Adding the player to the list is what lets name lookups such as /deathpoint info Bob find
     * them; the deathpoint tests use permissionLevel to decide which subcommands each player may
     * run.
     */
    static ServerPlayer join(MinecraftServer server, String name, int permissionLevel) {
        ServerPlayer player = new ServerPlayer(server.overworld(), name, permissionLevel);
        server.getPlayerList().placeNewPlayer(player);
        return player;
    }

    static ServerPlayer join(String config) throws Exception {
        return join(server(config), "Steve", 0);
    }

    /**
     * Clearing the outbox first means the result holds only this command's lines, and copying it
     * keeps the result fixed when later commands reuse the outbox. Syntax errors come back as
     * lines too, since Commands reports them through sendFailure.
     */
    static List<String> run(ServerPlayer player, String command) {
        player.connection.sent.clear();
        player.level().getServer().getCommands().performPrefixedCommand(player.createCommandSourceStack(), command);
        return List.copyOf(player.connection.sent);
    }

    /**
     * The target level comes from the player's own server; with no relative flags and zero
     * rotations, x, y and z are absolute coordinates.
     */
    static void moveTo(ServerPlayer player, ResourceKey<Level> dimension, double x, double y, double z) {
        player.teleportTo(player.level().getServer().getLevel(dimension), x, y, z, Set.of(), 0, 0, false);
    }

    static ItemStack apples(int count) {
        return new ItemStack(Items.APPLE, count);
    }

    /**
     * The box from -99 to 99 on every axis holds every position these tests drop or spawn things
     * at.
     */
    static <T extends Entity> List<T> all(Level level, Class<T> type) {
        return level.getEntitiesOfClass(type, new AABB(-99, -99, -99, 99, 99, 99), entity -> true);
    }

    @Test
    void deathpointInfoShowsDeathPoints() throws Exception {
        // Search permission 1 lets Alex at level 1 look up others, while Bob at level 0 can still
        // read his own death point.
        MinecraftServer server = server("enable_deathpoint_command = true\ndeathpoint_info_search_permission = 1\n");
        ServerPlayer alex = join(server, "Alex", 1), bob = join(server, "Bob", 0);
        assertEquals(List.of("No Death Point"), run(bob, "/deathpoint info"));
        assertEquals(List.of("Bob has no death point"), run(alex, "/deathpoint info Bob"));
        assertEquals(List.of("Player not found"), run(alex, "/deathpoint info Nobody"));
        bob.setPos(10.5, 64, -2.5);
        bob.die(null);
        // A death at 10.5, 64, -2.5 is shown as block 10, 64, -3, because each coordinate is
        // floored and -2.5 floors to -3.
        assertEquals(List.of("===Last Death Point===", "XYZ: 10.0, 64.0, -3.0", "Dimension: minecraft:overworld"), run(bob, "/deathpoint info"));
        assertEquals("===Death Point of Bob===", run(alex, "/deathpoint info Bob").get(0));
        // The name branch needs the search permission, and a branch whose requirement fails is
        // treated as absent, so Bob gets the unknown-command line instead of a permission message.
        assertEquals(List.of("Unknown or incomplete command"), run(bob, "/deathpoint info Alex"));
        // A second server with an empty config leaves the command switch at its default, where the
        // whole /deathpoint command is absent.
        assertEquals(List.of("Unknown or incomplete command"), run(join(""), "/deathpoint info"));
    }

    @Test
    void deathpointBackTeleportsToTheDeathBlock() throws Exception {
        MinecraftServer server = server("enable_deathpoint_command = true\n");
        ServerPlayer steve = join(server, "Steve", 2), bob = join(server, "Bob", 1);
        assertEquals(List.of("No Death Point"), run(steve, "/deathpoint back"));
        // Dying in the Nether at 10.7, 64.2, -2.5 and asking from the Overworld must move the
        // player across dimensions to the floored block 10, 64, -3.
        moveTo(steve, Level.NETHER, 10.7, 64.2, -2.5);
        steve.die(null);
        moveTo(steve, Level.OVERWORLD, 0, 70, 0);
        assertEquals(List.of("Teleport Death Point"), run(steve, "/deathpoint back"));
        assertEquals(List.of(Level.NETHER, 10.0, 64.0, -3.0), List.of(steve.level().dimension(), steve.getX(), steve.getY(), steve.getZ()));
        // Level 1 is not enough for back, while Steve at level 2 may use it.
        assertEquals(List.of("Unknown or incomplete command"), run(bob, "/deathpoint back"));
    }

    /**
     * Posts the event with the vanilla verdict and returns what the listeners leave in it; null
     * means the problem was cleared.
     */
    static Player.BedSleepingProblem sleep(ServerPlayer player, Player.BedSleepingProblem vanilla) {
        return NeoForge.EVENT_BUS.post(new CanPlayerSleepEvent(player, player.blockPosition(), vanilla)).getProblem();
    }

    @Test
    void eachSleepSwitchClearsOnlyItsProblemWhereBedsWork() throws Exception {
        ServerPlayer steve = join("too_far_sleeping = true\n");
        // too_far_sleeping clears only TOO_FAR_AWAY, and NOT_SAFE passes through unchanged.
        assertNull(sleep(steve, TOO_FAR_AWAY));
        assertEquals(NOT_SAFE, sleep(steve, NOT_SAFE));
        moveTo(steve, Level.NETHER, 0, 64, 0);
        // In the Nether the problem is kept, so the switch acts only where beds work; the next
        // server shows not_safe_sleeping is just as narrow.
        assertEquals(TOO_FAR_AWAY, sleep(steve, TOO_FAR_AWAY));
        steve = join("not_safe_sleeping = true\n");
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
        // The player spends 100 ticks in bed, the vanilla count for having slept long enough,
        // before the night-skip event is posted.
        for (int tick = 0; tick < 100; tick++) sleeper.tick();
        NeoForge.EVENT_BUS.post(new SleepFinishedTimeEvent(server.overworld()));
        // With this setting the sleeper goes from 4 to 14 health, while the player who stayed
        // awake keeps 4.
        assertEquals(List.of(14f, 4f), List.of(sleeper.getHealth(), awake.getHealth()));
    }

    @Test
    void aBedSetsTheSpawnOnlyWhileSneaking() throws Exception {
        ServerPlayer steve = join("sleeping_logic = true\n");
        BlockPos bed = new BlockPos(1, 64, 1), anchor = new BlockPos(2, 64, 2);
        steve.level().setBlockAndUpdate(bed, Blocks.RED_BED.defaultBlockState());
        steve.level().setBlockAndUpdate(anchor, Blocks.RESPAWN_ANCHOR.defaultBlockState());
        steve.setRespawnPosition(bed, false);
        // Without sneaking, the bed sets no respawn point.
        assertNull(steve.getRespawnPosition());
        steve.setRespawnPosition(anchor, false);
        steve.setShiftKeyDown(true);
        // Because the anchor was set first, the sneaking bed call has to replace whatever the
        // anchor left rather than fill an empty point.
        steve.setRespawnPosition(bed, false);
        assertEquals(bed, steve.getRespawnPosition());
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
        Projectile arrow = new Projectile(server.overworld());
        pet.setOwner(owner);
        arrow.setOwner(owner);
        // These attacker records are filled in beforehand so the test can show that blocked hits
        // wipe them on both the pet and the owner.
        pet.setLastHurtByMob(stranger);
        owner.setLastHurtByMob(pet);
        // Both a direct hit and an arrow owned by the player must be refused; with ||, the arrow
        // hit runs only after the first returns false.
        assertFalse(pet.hurtServer(server.overworld(), new DamageSource(owner, owner), 2) || pet.hurtServer(server.overworld(), new DamageSource(arrow, owner), 2));
        assertEquals(Arrays.asList(null, null), Arrays.asList(pet.getLastHurtByMob(), owner.getLastHurtByMob()));
        // A stranger's hit still lands, so only the owner is blocked.
        assertTrue(pet.hurtServer(server.overworld(), new DamageSource(stranger, stranger), 2));
        owner.setShiftKeyDown(true);
        // Sneaking lifts the block, so a sneaking owner can hurt the pet.
        assertTrue(pet.hurtServer(server.overworld(), new DamageSource(owner, owner), 2));
    }

    @Test
    void playerDeathDropsStayAtTheDeathBlock() throws Exception {
        ServerPlayer steve = join("item_control = true\nitem_control_no_motion = true\nitem_control_change_despawn_time = true\nitem_control_change_despawn_time_value = 5\n");
        // Dying at 10.2, 64, -2.7 places the drop at the centre of that block: 10 + 0.5, 64 + 0.5
        // and -3 + 0.5 = -2.5.
        steve.setPos(10.2, 64, -2.7);
        steve.getInventory().add(apples(3));
        steve.die(null);
        ItemEntity drop = all(steve.level(), ItemEntity.class).get(0);
        assertEquals(List.of(10.5, 64.5, -2.5, Vec3.ZERO, 5, 3), List.of(drop.getX(), drop.getY(), drop.getZ(), drop.getDeltaMovement(), drop.lifespan, drop.getItem().getCount()));
        TamableAnimal mob = new TamableAnimal(steve.level().getServer().getLevel(Level.END));
        mob.setItemInHand(InteractionHand.MAIN_HAND, apples(1));
        mob.die(null);
        // The mob's drop keeps 6000, NeoForge's default item lifespan, so the despawn setting did
        // not reach it.
        assertEquals(6000, all(mob.level(), ItemEntity.class).get(0).lifespan);
    }

    @Test
    void tabListShowsTheDimension() throws Exception {
        ServerPlayer steve = join("tab_list_dimension_name = true\n");
        assertEquals("Steve [overworld]", steve.getTabListDisplayName().getString());
        moveTo(steve, Level.NETHER, 0, 64, 0);
        // The bracketed part follows the player's current dimension and shows its path without the
        // namespace.
        assertEquals("Steve [the_nether]", steve.getTabListDisplayName().getString());
    }

    static int useTicks(String config, Item item) throws Exception {
        ServerPlayer steve = join("edible_item_use_duration_half = true\n" + config);
        steve.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item, 1));
        steve.startUsingItem(InteractionHand.MAIN_HAND);
        // Read right after starting, the remaining ticks equal the item's whole use duration.
        return steve.getUseItemRemainingTicks();
    }

    @Test
    void eatingIsShortenedButNeverUnderOneTick() throws Exception {
        // The default halving takes the apple's vanilla 32 ticks to 16 and leaves the bow's 72000
        // alone because a bow is not food. With value 100 the result is held at 1 tick.
        assertEquals(List.of(16, 72000, 1), List.of(useTicks("", Items.APPLE), useTicks("", Items.BOW), useTicks("edible_item_use_duration_half_value = 100\n", Items.APPLE)));
    }

    @Test
    void cryingObsidianIsAPortalFrame() throws Exception {
        ServerLevel level = server("crying_obsidian_frame = true\n").overworld();
        // Plain obsidian still counts, so the switch adds crying obsidian as a frame without
        // removing the other.
        for (Block block : List.of(Blocks.CRYING_OBSIDIAN, Blocks.OBSIDIAN)) assertTrue(block.defaultBlockState().isPortalFrame(level, BlockPos.containing(0, 0, 0)));
    }

    @Test
    void enchantingNeedsNoLapis() throws Exception {
        ServerPlayer steve = join("enchantment_no_lapis_requirement = true\n");
        EnchantmentMenu menu = new EnchantmentMenu(1, steve.getInventory(), ContainerLevelAccess.NULL);
        // The lapis slot starts with 3, the most any enchanting option costs, and it can neither
        // be emptied nor refilled.
        assertEquals(3, menu.getSlot(1).getItem().getCount());
        assertFalse(menu.getSlot(1).mayPickup(steve) || menu.getSlot(1).mayPlace(new ItemStack(Items.LAPIS_LAZULI, 1)));
        menu.getSlot(0).set(new ItemStack(Items.BOW, 1));
        // Two clicks on the third option both succeed, although only 3 lapis were ever supplied.
        assertTrue(menu.clickMenuButton(steve, 2) && menu.clickMenuButton(steve, 2));
        menu.removed(steve);
        // Closing the menu returns only the bow, so the lapis in the locked slot never reaches the
        // player.
        assertEquals(List.of(Items.BOW), steve.getInventory().items.stream().map(ItemStack::getItem).toList());
    }

    @Test
    void aRepeatDragonKillDropsTheFirstKillsXp() throws Exception {
        ServerLevel end = server("ender_dragon_drop_xp = true\n").getLevel(Level.END);
        EndDragonFight fight = new EndDragonFight();
        // The fight is marked as already won, so the death below counts as a repeat kill.
        fight.setDragonKilled(null);
        EnderDragon dragon = new EnderDragon(end);
        dragon.setDragonFight(fight);
        dragon.setHealth(0);
        dragon.tick();
        // The orb holds 12000, which vanilla gives only for a first kill, instead of 500 for a
        // repeat kill.
        assertEquals(12000, all(end, ExperienceOrb.class).get(0).getValue());
    }

    @Test
    void pickupDelayIsTheConfiguredOneClampedIntoItsRange() throws Exception {
        for (int value : new int[] {5, -5}) {
            ServerPlayer steve = join("take_xp_delay = true\ntake_xp_delay_value = " + value + "\n");
            new ExperienceOrb(steve.level(), 0, 0, 0, 3).playerTouch(steve);
            // 5 is used as given, while -5 is raised to 0, the bottom of the allowed range.
            assertEquals(Math.max(value, 0), steve.takeXpDelay);
        }
    }

    @Test
    void everyLevelNeedsTheConfiguredXp() throws Exception {
        ServerPlayer steve = join("constant_experience_requirement = true\nconstant_experience_requirement_value = 10\n");
        steve.giveExperiencePoints(100);
        // At 10 points per level, 100 points reach exactly level 10; vanilla costs of 7, 9, 11 and
        // so on would stop at level 7 with 9 points left over.
        assertEquals(10, steve.experienceLevel);
    }

    static List<ExperienceOrb> deathXp(boolean keepInventory) throws Exception {
        MinecraftServer server = server("player_full_drop_xp = true\n");
        server.getGameRules().set(GameRules.KEEP_INVENTORY, keepInventory, server);
        ServerPlayer steve = join(server, "Steve", 0);
        // By vanilla costs, 174 points make level 10 with 14 to spare, and vanilla would drop only
        // 7 per level, here 70. An orb of 174 therefore shows the full total is dropped.
        steve.giveExperiencePoints(174);
        steve.die(null);
        return all(steve.level(), ExperienceOrb.class);
    }

    @Test
    void aDeadPlayerDropsAllItsXpUnlessInventoryIsKept() throws Exception {
        assertEquals(174, deathXp(false).get(0).getValue());
        // With keepInventory on, no orb spawns even with the full-drop switch set.
        assertEquals(List.of(), deathXp(true));
    }

    @Test
    void movesBelowTheConfiguredSpeedsAreAccepted() throws Exception {
        ServerPlayer steve = join("moved_too_quickly_manager = true\n");
        TamableAnimal horse = new TamableAnimal(steve.level());
        // Positions are absolute. On foot, the 12-block step passes and the next 15-block step is
        // refused, so x stays 12. While gliding, a 20-block step on z passes and the following
        // 25-block step is refused.
        for (double[] move : new double[][] {{12, 0}, {27, 0}, {12, 20}, {12, 45}}) {
            if (move[1] > 0) steve.startFallFlying();
            steve.connection.handleMovePlayer(new ServerboundMovePlayerPacket(move[0], 0, move[1]));
        }
        steve.startRiding(horse);
        steve.connection.handleMoveVehicle(new ServerboundMoveVehiclePacket(new Vec3(12, 0, 0)));
        // The horse moves 12 blocks but is refused a further 15, the same limits as on foot.
        steve.connection.handleMoveVehicle(new ServerboundMoveVehiclePacket(new Vec3(27, 0, 0)));
        assertEquals(List.of(12.0, 20.0, 12.0), List.of(steve.getX(), steve.getZ(), horse.getX()));
    }

    static int effectsAfterRespawn(boolean rule, GameType mode, boolean keepEverything) throws Exception {
        MinecraftServer server = server("");
        server.getGameRules().set(ModGameRules.KEEP_ACTIVE_EFFECT.get(), rule, server);
        ServerPlayer steve = join(server, "Steve", 0);
        steve.setGameMode(mode);
        steve.addEffect(new MobEffectInstance(new MobEffect(), 600));
        return server.getPlayerList().respawn(steve, keepEverything).getActiveEffects().size();
    }

    @Test
    void effectsAreKeptOnDeathByTheGameRuleOrForSpectators() throws Exception {
        // The game rule keeps the effect, and a spectator keeps it with the rule off. Survival
        // with the rule off loses it. With the keep-everything flag set, the count is 0 even with
        // the rule on.
        assertEquals(List.of(1, 1, 0, 0), List.of(effectsAfterRespawn(true, GameType.SURVIVAL, false),
                effectsAfterRespawn(false, GameType.SPECTATOR, false), effectsAfterRespawn(false, GameType.SURVIVAL, false),
                effectsAfterRespawn(true, GameType.SURVIVAL, true)));
    }

    static boolean merges(String config) throws Exception {
        ServerLevel level = server("item_control = true\n" + config).overworld();
        // The second apple is 0.8 blocks away on x, beyond the 0.5 the mixin replaces, so it can
        // only merge through a wider configured range.
        ItemEntity apple = new ItemEntity(level, 0, 64, 0, apples(1)), other = new ItemEntity(level, 0.8, 64, 0, apples(1));
        level.addFreshEntity(apple);
        level.addFreshEntity(other);
        // One tick of the first apple lets it absorb the other, and a removed second apple means
        // the two merged.
        apple.tick();
        return other.isRemoved();
    }

    @Test
    void itemsMergeWithinTheConfiguredRange() throws Exception {
        assertTrue(merges("item_control_merge_item = true\n"));
        // item_control alone does not widen the range; the merge switch is needed too.
        assertFalse(merges(""));
    }
}
