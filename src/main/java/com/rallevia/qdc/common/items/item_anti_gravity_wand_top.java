/*
 * An item type that adds nothing to Item and is built only from the given properties.
 */
package com.rallevia.qdc.common.items;

import net.minecraft.item.Item;

public class item_anti_gravity_wand_top extends Item {
    public item_anti_gravity_wand_top(Properties properties) {
        super(properties);
    }
}
