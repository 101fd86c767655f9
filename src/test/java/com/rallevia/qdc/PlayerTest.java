/*
 * Checks the mod's player features through a fresh Game per test and the shared Minecraft client:
 * the transporter block, the antigravity wand, key-driven flight without gravity, its upkeep paid
 * from the NATURE particle store, saving that store with the player, and the HUD overlay. Results
 * are read from player position, potion effects, persistent data, the store and the text
 * Game.output captures. The client is one static instance, so releaseKeys runs after each test to
 * let go of both keys.
 */
package com.rallevia.qdc;

import static com.rallevia.qdc.Game.at;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qdc_mod.qdc.API.ENUMS;
import com.qdc_mod.qdc.API.Qdc_Api;
import com.rallevia.qdc.core.init.ItemInit;

import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effects;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.vector.Vector3d;

import org.junit.jupiter.api.AfterEach;
import org.lwjgl.glfw.GLFW;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class PlayerTest {
    private static final int SPACE = GLFW.GLFW_KEY_SPACE, SHIFT = GLFW.GLFW_KEY_LEFT_SHIFT;
    private final Game game = new Game();
    /**
     * The same client object for every test, so a key pressed through it and never released would
     * reach the next test too.
     */
    private final Minecraft mc = Minecraft.func_71410_x();

    @AfterEach
    void releaseKeys() {
        mc.pressKey(SPACE, GLFW.GLFW_RELEASE);
        mc.pressKey(SHIFT, GLFW.GLFW_RELEASE);
    }

    private float particles() {
        return Qdc_Api.getParticles(ENUMS.ParticleType.NATURE);
    }

    /**
     * Exact double equality is enough because each expected position is a block centre such as
     * 15.5 or a whole height such as 64.
     */
    private void assertAt(double x, double y, double z) {
        Vector3d pos = game.player.func_213303_ch();
        assertEquals(x, pos.field_72450_a);
        assertEquals(y, pos.field_72448_b);
        assertEquals(z, pos.field_72449_c);
    }

    /**
     * The platform sits one block lower than the transporter, at y 63, so the player ends standing
     * at y 64 on top of it, centred, as in 15.5, 64, 0.5.
     */
    private String clickTransporter(int platformDistance) {
        game.place(ItemInit.BLOCK_PLAYER_TRANSPORTER, at(0, 64, 0), Direction.EAST);
        game.place(ItemInit.BLOCK_PLAYER_TRANSPORT_PLATFORM, at(platformDistance, 63, 0), Direction.EAST);
        return Game.output(() -> game.player.rightClickBlock(at(0, 64, 0), Hand.MAIN_HAND));
    }

    @Test
    void theTransporterMovesThePlayerOntoTheNextPlatformInFront() {
        clickTransporter(15);
        assertAt(15.5, 64, 0.5);
        // The effect lasts 25 ticks, and the store falls from 1000 to 990, so one move costs 10.
        // The no-platform test shows the 1000 start, since nothing is taken there.
        assertEquals(25, game.player.getActivePotionEffect(Effects.field_76440_q).getDuration());
        assertEquals(990f, particles());
    }

    @Test
    void withoutAPlatformWithinFifteenBlocksThePlayerStaysAndIsTold() {
        // Sixteen blocks is one past the reach, so nothing is found, nothing is paid and the chat
        // says so.
        String chat = clickTransporter(16);
        assertAt(0.5, 64, 0.5);
        assertTrue(chat.contains("[chat to Steve] Next Platform Null"));
        assertEquals(1000f, particles());
    }

    @Test
    void aCoveredPlatformIsSkippedAndTooFewParticlesKeepThePlayerInPlace() {
        game.place(ItemInit.BLOCK_PLAYER_TRANSPORT_PLATFORM, at(4, 63, 0), Direction.EAST);
        // Stone at y 65 fills the space above the platform at x 4. The search passes over it to
        // the one at x 8 instead of giving up, which is why "Next Platform Null" must not appear.
        game.world.func_175656_a(at(4, 65, 0), Blocks.field_150348_b.func_176223_P());
        Qdc_Api.setParticles(ENUMS.ParticleType.NATURE, 9f);
        String chat = clickTransporter(8);
        assertAt(0.5, 64, 0.5);
        assertFalse(chat.contains("Next Platform Null"));

        // With exactly 10 particles the cost can be paid, so the same click now moves the player.
        Qdc_Api.setParticles(ENUMS.ParticleType.NATURE, 10f);
        game.player.rightClickBlock(at(0, 64, 0), Hand.MAIN_HAND);
        assertAt(8.5, 64, 0.5);
    }

    @Test
    void theWandSwitchesGravityAndTellsThePlayer() {
        game.player.setHeldItem(Hand.MAIN_HAND, new ItemStack(ItemInit.ITEM_ANTIGRAVITY_WAND.get()));
        String chat = Game.output(() -> game.player.useItem(Hand.MAIN_HAND));
        assertTrue(game.player.func_189652_ae());
        assertTrue(chat.contains("[chat to Steve] No gravity true"));

        chat = Game.output(() -> game.player.useItem(Hand.MAIN_HAND));
        assertFalse(game.player.func_189652_ae());
        assertTrue(chat.contains("[chat to Steve] No gravity false"));
    }

    @Test
    void withoutGravitySpaceAndShiftMoveOneBlockAPress() {
        // Switches gravity off; the wand test reads this state back through func_189652_ae.
        game.player.func_189654_d(true);
        mc.pressKey(SPACE, GLFW.GLFW_PRESS);
        game.ticks(2);
        assertAt(0.5, 65, 0.5);
        mc.pressKey(SPACE, GLFW.GLFW_RELEASE);
        game.ticks(1);
        // Holding space for two ticks moved only one block, so a new press is needed for the next
        // block.
        mc.pressKey(SPACE, GLFW.GLFW_PRESS);
        game.ticks(1);
        assertAt(0.5, 66, 0.5);
        mc.pressKey(SPACE, GLFW.GLFW_RELEASE);
        mc.pressKey(SHIFT, GLFW.GLFW_PRESS);
        game.ticks(2);
        assertAt(0.5, 65, 0.5);
    }

    @ParameterizedTest
    @ValueSource(strings = {"both keys", "blocked above", "blocked below", "gravity on"})
    void thePlayerStaysWhenFlightCannotMove(String why) {
        game.player.func_189654_d(!why.equals("gravity on"));
        // The stone goes at y 66, just above the player's two-block height, or at y 63 under its
        // feet. The other two cases also get the stone at y 63, where it does not block upward
        // flight.
        game.world.func_175656_a(at(0, why.equals("blocked above") ? 66 : 63, 0), Blocks.field_150348_b.func_176223_P());
        mc.pressKey(why.equals("blocked below") ? SHIFT : SPACE, GLFW.GLFW_PRESS);
        if (why.equals("both keys")) {
            mc.pressKey(SHIFT, GLFW.GLFW_PRESS);
            mc.pressKey(SHIFT, GLFW.GLFW_REPEAT); // held down, the key repeats
        }
        game.ticks(2);
        assertAt(0.5, 64, 0.5);
    }

    @Test
    void flightIsPaidEveryTenthTickAndStopsWhenTheStoreCannotPay() {
        Qdc_Api.setParticles(ENUMS.ParticleType.NATURE, 25f);
        game.player.func_189654_d(true);
        // Flying from 25 particles costs 10 per ten ticks, leaving 15 and then 5. The third charge
        // of 10 cannot be met from 5, so gravity comes back and the store keeps its 5.
        game.ticks(10);
        assertEquals(15f, particles());
        game.ticks(10);
        assertEquals(5f, particles());
        game.ticks(10);
        assertFalse(game.player.func_189652_ae());
        assertEquals(5f, particles());
    }

    @Test
    void whileFlyingTheParticleDataIsSavedWithThePlayerEveryHundredthTick() {
        game.player.func_189654_d(true);
        assertFalse(game.player.getPersistentData().contains("qdc_particles"));
        game.ticks(100);
        float saved = game.player.getPersistentData().func_74775_l("qdc_particles").func_74760_g("NATURE");
        // A range, because up to ten charges of 10 may be taken from 1000 within those 100 ticks,
        // depending on whether the charge on tick 100 comes before the save.
        assertTrue(saved >= 900f && saved <= 1000f, "saved " + saved);
    }

    @Test
    void theOverlayShowsTheWandWithOnOrOffOnceAFrame() {
        String frame = Game.output(mc::renderHud);
        // Counts occurrences of the item marker, so the wand is drawn exactly once per frame.
        assertEquals(1, frame.split("\\[draw] item ").length - 1);
        assertTrue(frame.contains("[draw] item 1 rallevia:item_antigravity_wand at (0, 70)"));
        assertTrue(frame.contains("[draw] text \"Off \" at (16, 76) colour #ffff0000"));

        game.player.func_189654_d(true);
        frame = Game.output(mc::renderHud);
        assertTrue(frame.contains("[draw] text \"On \" at (16, 76) colour #ff00ff00"));
    }

    @Test
    void messagesGoToTheLastPlayerLoggedInOrClonedAndASavePrintsItsLine() {
        ServerPlayerEntity alex = new ServerPlayerEntity(game.world, "Alex");
        // Alex logs in after Steve, so the wand's message goes to Alex even though Steve used it.
        game.world.logIn(alex);
        game.player.setHeldItem(Hand.MAIN_HAND, new ItemStack(ItemInit.ITEM_ANTIGRAVITY_WAND.get()));
        assertTrue(Game.output(() -> game.player.useItem(Hand.MAIN_HAND)).contains("[chat to Alex] No gravity true"));

        assertTrue(Game.output(() -> game.world.respawn(game.player)).contains("[chat to Steve] <<<<<<<<<<<<<<<<< loaded from clone"));
        assertTrue(Game.output(game.world::saveAndLoad).contains("Saved >>>>>"));
    }
}
