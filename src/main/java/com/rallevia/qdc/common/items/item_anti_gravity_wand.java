/*
 * A wand item that, when used, flips the player's flag read by func_189652_ae and reports the new
 * value through GlobalFuncs.msg. The flip happens only where func_201670_d reports false.
 */
package com.rallevia.qdc.common.items;

import com.rallevia.qdc.Globals.GlobalFuncs;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public class item_anti_gravity_wand extends Item {
    public item_anti_gravity_wand(Properties properties) {
        super(properties);
    }
    /**
     * Returns true for every stack, whatever its contents or count.
     */
    @Override
    public boolean func_77636_d(ItemStack stack) {return true;}

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity player, Hand handIn)
    {
        if (!worldIn.func_201670_d()){
            // Each branch writes the opposite of the current value, so each use toggles the flag:
            // false becomes true, and true becomes false.
            if(player.func_189652_ae()){
                player.func_189654_d(false);
            }else {
                player.func_189654_d(true);
            }
            // The flag is read again after the write, so the message shows the value the player
            // now has.
            GlobalFuncs.msg("No gravity "+player.func_189652_ae());

        }
        // The result comes straight from the superclass, so the toggle does not change what the
        // use reports.
        return super.func_77659_a(worldIn, player, handIn);
    }
}
