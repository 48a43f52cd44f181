/*
 * Plays the mod end to end through the Main harness. The mod loads once for the class, and each
 * test gets a fresh world with the player at 0.5, 64, 0.5 and food 10. Tests type commands, where
 * holding R eats and pressing C spits, then check blocks, entities, the held item, food,
 * saturation and what the client level recorded as shown.
 */
package com.garnovio.eateverything;

import static org.junit.Assert.*;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;
import org.junit.*;

public class EatEverythingTest {
    @BeforeClass public static void loadMod() { Main.loadMod(); }
    @Before public void openWorld() { Main.openWorld(); }

    /**
     * The limit of 6 keeps any spaces inside a block's text, which is the last field, as part of
     * that text.
     */
    static void run(String... lines) { for (String line : lines) Main.run(line.split(" ", 6)); }
    static int shown(String what) { return Collections.frequency(Minecraft.m_91087_().f_91073_.shown, what); }
    static int food() { return Main.player.m_36324_().m_38702_(); }
    static Entity lastEntity() { return Main.level.entities.get(Main.level.entities.size() - 1); }

    @Test public void eatsBlockInSightAndSpitsItAgainstTheFaceLookedAt() {
        run("block 0 65 3 minecraft:chest Hello", "look 0.5 65.5 3", "press R 20");
        assertTrue(Main.level.blocks.isEmpty());
        assertEquals(13, food());
        assertEquals(1, shown("swing MAIN_HAND"));
        assertEquals(8, shown("particle minecraft:item 1 minecraft:dirt"));
        float saturation = Main.player.m_36324_().m_38722_();
        // With the chest gone, the ray reaches the stone at z 5 coming from z 4 and hits its north
        // face, so the chest returns at 0, 65, 4.
        run("block 0 65 5 minecraft:stone", "press C");
        assertEquals("minecraft:chest", Main.level.m_8055_(new BlockPos(0, 65, 4)).m_60734_().id());
        assertEquals("{Text=Hello}", Main.level.m_7702_(new BlockPos(0, 65, 4)).data.toString());
        assertEquals(10, food());
        assertEquals(saturation - 0.6F, Main.player.m_36324_().m_38722_(), 1e-4);
    }

    @Test public void keepsUnbreakableAndProtectedBlocks() {
        boolean[] cancelNext = {true};
        // Only the first break event is cancelled. The listener stays on the shared bus afterwards
        // but cancels nothing more.
        MinecraftForge.EVENT_BUS.addListener((BlockEvent.BreakEvent event) -> { event.setCanceled(cancelNext[0]); cancelNext[0] = false; });
        run("block 0 65 3 minecraft:bedrock", "look 0.5 65.5 3", "press R 20", "block 0 65 2 minecraft:dirt", "press R 20");
        // Bedrock must be refused before any break event is posted, or the dirt's event would not
        // be the cancelled one.
        assertEquals(2, Main.level.blocks.size());
    }

    @Test public void eatsTheNearerCreatureButNoPlayerAndThrowsItOut() {
        ServerPlayer other = new ServerPlayer(Main.level);
        other.m_146884_(new Vec3(0.5, 64, 2));
        Main.level.m_7967_(other);
        run("block 0 65 3 minecraft:chest", "look 0.5 65.5 3", "press R 20");
        // The other player hides the chest and cannot be eaten, so food stays at 10.
        assertEquals(10, food());
        other.m_142687_(Entity.RemovalReason.DISCARDED);
        run("entity 0.5 64 2 minecraft:pig", "press R 20");
        assertEquals(List.of(Main.player), Main.level.entities);
        assertEquals(1, Main.level.blocks.size());
        run("press C");
        assertEquals("minecraft:pig", lastEntity().type);
        assertTrue(lastEntity().pos.f_82481_ > 1.5 && lastEntity().motion.f_82481_ > 0.9);
    }

    @Test public void eatsTheHeldItemAndThrowsItBack() {
        run("hold minecraft:apple 3", "press R 20");
        assertTrue(Main.player.m_21205_().m_41619_());
        run("press C");
        assertEquals("3 minecraft:apple", ((ItemEntity) lastEntity()).stack.toString());
    }

    @Test public void spitsNothingWhenEmptyAndDropsABlockWhoseSpotIsTaken() {
        run("press C");
        assertEquals(10, food());
        assertEquals(1, Main.level.entities.size());
        run("block 0 65 3 minecraft:chest", "look 0.5 65.5 3", "press R 20", "block 1 65 4 minecraft:stone", "look 1.02 65.62 5.47", "press C");
        assertEquals("1 minecraft:chest", ((ItemEntity) lastEntity()).stack.toString());
        assertEquals("minecraft:stone", Main.level.m_8055_(new BlockPos(1, 65, 4)).m_60734_().id());
    }

    @Test public void eatsOnlyAfterTwentyTicksOncePerHold() {
        run("entity 0.5 64 2 minecraft:pig", "entity 0.5 64 3 minecraft:cow", "look 0.5 65.5 3", "press R 19");
        // press R 19 holds R for 19 ticks, then releases it and runs one more tick, which is short
        // of the 20 needed.
        assertEquals(4, shown("particle minecraft:crit"));
        assertEquals(4, shown("sound minecraft:entity.generic.eat"));
        run("press R 19");
        // A second short hold starts over instead of adding to the first, so no entity is eaten.
        assertEquals(3, Main.level.entities.size());
        run("press R 40");
        assertEquals("minecraft:cow", lastEntity().type);
        assertEquals(2, Main.level.entities.size());
    }

    @Test public void eatenStackSurvivesRelog() {
        // relog saves the player to a tag and loads that tag into a new ServerPlayer.
        run("entity 0.5 64 2 minecraft:pig", "look 0.5 65.5 3", "press R 20", "relog", "press C");
        assertEquals("minecraft:pig", lastEntity().type);
    }
}
