package com.pelnedor.korono;

import static com.pelnedor.korono.Worlds.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Set;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

class DeathPointCommandTest {
    @Test
    void infoShowsTheLastDeath() throws Exception {
        ServerPlayer steve = join(server("enable_deathpoint_command = true\n"), "Steve", 0);
        assertEquals(List.of("No Death Point"), run(steve, "/deathpoint info"));
        steve.setPos(10.5, 64, -2.5);
        steve.die(new DamageSource(null, null));
        assertEquals(List.of("===Last Death Point===", "XYZ: 10.0, 64.0, -3.0", "Dimension: minecraft:overworld"), run(steve, "/deathpoint info"));
    }

    @Test
    void infoAboutOtherPlayersNeedsThePermission() throws Exception {
        MinecraftServer server = server("enable_deathpoint_command = true\ndeathpoint_info_search_permission = 1\n");
        ServerPlayer alex = join(server, "Alex", 1), bob = join(server, "Bob", 0);
        assertEquals(List.of("Bob has no death point"), run(alex, "/deathpoint info Bob"));
        assertEquals(List.of("Player not found"), run(alex, "/deathpoint info Nobody"));
        bob.die(new DamageSource(null, null));
        assertEquals("===Death Point of Bob===", run(alex, "/deathpoint info Bob").get(0));
        assertEquals(List.of("Unknown or incomplete command"), run(bob, "/deathpoint info Alex"));
    }

    @Test
    void backTeleportsToTheDeathBlock() throws Exception {
        MinecraftServer server = server("enable_deathpoint_command = true\n");
        ServerPlayer steve = join(server, "Steve", 2), bob = join(server, "Bob", 1);
        assertEquals(List.of("No Death Point"), run(steve, "/deathpoint back"));
        steve.teleportTo(server.getLevel(Level.NETHER), 10.7, 64.2, -2.5, Set.of(), 0, 0, false);
        steve.die(new DamageSource(null, null));
        steve.teleportTo(server.overworld(), 0, 70, 0, Set.of(), 0, 0, false);
        assertEquals(List.of("Teleport Death Point"), run(steve, "/deathpoint back"));
        assertEquals(List.of(Level.NETHER, 10.0, 64.0, -3.0), List.of(steve.level().dimension(), steve.getX(), steve.getY(), steve.getZ()));
        assertEquals(List.of("Unknown or incomplete command"), run(bob, "/deathpoint back"));
    }

    @Test
    void commandIsUnknownWhileDisabled() throws Exception {
        assertEquals(List.of("Unknown or incomplete command"), run(join(server(""), "Steve", 4), "/deathpoint info"));
    }
}
