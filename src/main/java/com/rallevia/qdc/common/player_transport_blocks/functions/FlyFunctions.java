/*
 * Runs per-tick flight control for a player whose func_189652_ae flag is set, driven by the static
 * key flags in KeyPressHandler. Holding shift or space moves the player one block down or up once
 * per press, and upActive and downActive stay latched until that key is released. A tick counter
 * charges RalleVia.flyParticleCollection every 10 counted ticks and clears the flag when charging
 * fails. Player data is saved every 100 counted ticks. All fields are static, so every player
 * passed to playerTick shares one counter and one pair of latches.
 */
package com.rallevia.qdc.common.player_transport_blocks.functions;

import com.qdc_mod.qdc.API.Qdc_Api;
import com.rallevia.qdc.RalleVia;

import net.minecraft.block.Blocks;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;

public class FlyFunctions {
    /**
     * A charge happens each time ticks is a multiple of this value, that is at 10, 20 and so on up
     * to 100.
     */
    private static final int maxTicks = 10;
    /**
     * When ticks reaches 100 it resets to 0 and data is saved. Because 100 is also a multiple of
     * 10, the charge at tick 100 runs before the reset.
     */
    private static final int maxSaveTicks = 100;
    private static int ticks = 0;
    private static final double move = 0.1;
    /**
     * Set after one step so that a held key moves the player only once. It is cleared only once
     * the key flag is seen false.
     */
    private static boolean upActive = false;
    private static boolean downActive = false;
    private static Vector3d original = null;

    public static void playerTick(PlayerEntity curPlayer){
        if (curPlayer.func_189652_ae()){
            if (KeyPressHandler.isShiftKeyDown && KeyPressHandler.isSpaceKeyDown){
                // both keys held: no vertical movement
            }else{
                // Exactly one key is down in this branch. The latch turns a held key into a single
                // step, so holding shift for 40 ticks moves the player down one block.
                if (KeyPressHandler.isShiftKeyDown){
                    if (!downActive){
                        flyDown(curPlayer);
                        downActive = true;
                    }
                }
                else if (KeyPressHandler.isSpaceKeyDown){
                    if (!upActive){flyUp(curPlayer); upActive = true;}
                }
            }

            // The latches are released only after the movement check, and only once the key flag
            // has gone false. This lets the next press step again.
            if (upActive && !KeyPressHandler.isSpaceKeyDown){
                upActive = false;
            }
            if (downActive && ! KeyPressHandler.isShiftKeyDown){
                downActive = false;
            }

            // Counts only ticks where the flag is set. The counter is shared across all players
            // passed in.
            ticks++;
            if (ticks % maxTicks == 0) {
                // A failed charge turns the flag off. From the next call the whole body is skipped
                // for this player, so charging and saving stop as well.
                if (!requestCharges()) {
                    curPlayer.func_189654_d(false);
                }
            }
            if (ticks == maxSaveTicks){
                ticks = 0;
                Qdc_Api.saveData(curPlayer);
            }
        }
    }

    private static boolean requestCharges(){
        // Checks availability before removing anything, so a failed request removes no particles.
        if (Qdc_Api.requestParticleRemove(RalleVia.flyParticleCollection)) {
            Qdc_Api.removeParticles(RalleVia.flyParticleCollection);
            return true;
        }
        return false;
    }

    public static void flyUp(PlayerEntity curPlayer){
            Vector3d vec = curPlayer.func_213303_ch();
            BlockPos playerPos = curPlayer.func_233580_cy_();
            // Both blocks above the player's block position, at y+1 and y+2, must match the same
            // Blocks constant. For a player at block y 64, that means y 65 and y 66.
            BlockPos newPlayerPos = new BlockPos(playerPos.func_177958_n(), playerPos.func_177956_o()+1, playerPos.func_177952_p());
            BlockPos newPlayerPos1 = new BlockPos(playerPos.func_177958_n(), playerPos.func_177956_o()+2, playerPos.func_177952_p());

            if (curPlayer.func_130014_f_().func_180495_p(newPlayerPos).func_177230_c() == Blocks.field_150350_a && curPlayer.func_130014_f_().func_180495_p(newPlayerPos1).func_177230_c() == Blocks.field_150350_a) {
                // Moves from the exact position rather than the block position, so a y of 64.3
                // becomes 65.3.
                curPlayer.func_225653_b_(vec.field_72450_a, vec.field_72448_b + 1 ,vec.field_72449_c);
            }
    }

    public static void flyDown(PlayerEntity curPlayer){
        Vector3d vec = curPlayer.func_213303_ch();
        BlockPos playerPos = curPlayer.func_233580_cy_();
        BlockPos newPlayerPos = new BlockPos(playerPos.func_177958_n(), playerPos.func_177956_o()-1, playerPos.func_177952_p());
        // Only the one block below is checked. A player at block y 64 needs y 63 to match before
        // moving down to y 63.3 from 64.3.
        if (curPlayer.func_130014_f_().func_180495_p(newPlayerPos).func_177230_c() == Blocks.field_150350_a){
            curPlayer.func_225653_b_(vec.field_72450_a, vec.field_72448_b- 1 ,vec.field_72449_c);
        }
    }
}
