package com.rallevia.qdc.Globals;

import com.rallevia.qdc.RalleVia;

import net.minecraft.util.Util;
import net.minecraft.util.text.StringTextComponent;

/**
 * Debug output of the mod: chat lines to RalleVia.curPlayer, the last player that logged in or
 * was cloned, or the log while no player is known.
 */
public class GlobalFuncs {
    public static void msg(String text) {
        if (RalleVia.curPlayer != null) {
            RalleVia.curPlayer.func_145747_a(new StringTextComponent(text), Util.field_240973_b_);
        } else {
            RalleVia.LOGGER.info(text);
        }
    }

    // separates the groups of lines msg sends
    public static void line() {
        msg("--------------------");
    }
}
