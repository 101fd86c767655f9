/*
 * Carries no state or behaviour of its own and only binds the tile entity to
 * TILE_ENTITY_PLAYER_TRANSPORTER through its no-argument constructor.
 */
package com.rallevia.qdc.common.entities.tile_entities;

import com.rallevia.qdc.core.init.TileEntityInit;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;

public class tile_entity_player_transporter extends TileEntity
{
	
	public tile_entity_player_transporter(TileEntityType<?> tileEntityTypeIn) {
		super(tileEntityTypeIn);
	}
	
	public tile_entity_player_transporter(){
		this(TileEntityInit.TILE_ENTITY_PLAYER_TRANSPORTER.get());
	}

}
