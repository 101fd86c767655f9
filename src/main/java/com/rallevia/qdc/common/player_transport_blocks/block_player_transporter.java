/*
 * A block that, when used, moves the player onto the next transport platform in front of it and
 * pays a particle cost through Qdc_Api. It reads its own FACING and asks NextFrontBlockFinder for
 * a target position. The player moves only when a platform was found and the cost request
 * succeeded. The block reports a tile entity for every state, built from TileEntityInit, and uses
 * the shared BlockProperties.VOXEL_SHAPE.
 */
package com.rallevia.qdc.common.player_transport_blocks;

import com.qdc_mod.qdc.API.ENUMS;
import com.qdc_mod.qdc.API.Qdc_Api;
import com.qdc_mod.qdc.boxes.particleBox.classes.ParticleCollection;
import com.qdc_mod.qdc.boxes.particleBox.classes.ParticleItem;
import com.rallevia.qdc.Globals.GlobalFuncs;
import com.rallevia.qdc.RalleVia;
import com.rallevia.qdc.common.item_transport_blocks.classes.BlockProperties;
import com.rallevia.qdc.common.item_transport_blocks.classes.NextFrontBlockFinder;
import com.rallevia.qdc.core.init.TileEntityInit;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public class block_player_transporter extends BasePlayerTransportBlock {
    /**
     * This is the cost of one teleport: one NATURE entry sized by
     * RalleVia.player_transportEnergyCharge, added once in the constructor.
     */
    private ParticleCollection particleCollection = new ParticleCollection();
    public block_player_transporter(AbstractBlock.Properties properties) {
        super(properties);
        this.particleCollection.add(new ParticleItem(ENUMS.ParticleType.NATURE, RalleVia.player_transportEnergyCharge));
    }
    @Override
    public boolean hasTileEntity(BlockState state) {return true;}

    @Override
    public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos,PlayerEntity player, Hand handIn,BlockRayTraceResult result)
    {
        // All teleport work happens only when func_201670_d reports false. On the other side the
        // method just returns CONSUME.
        if (!worldIn.func_201670_d()){
            // The search starts at this block's position and follows its FACING. A null result
            // means no platform was found in that direction.
            BlockPos nextPlatform = NextFrontBlockFinder.findNextTransportPlatformInFront(worldIn, state.func_177229_b(BlockProperties.FACING), pos);
            if(nextPlatform != null) {
                // The request is checked before anything is paid. Particles are removed only after
                // it succeeds and the player has moved, so a failed request neither charges nor
                // moves anyone.
                if(Qdc_Api.requestParticleRemove(particleCollection)) {
                    // Applies an effect instance lasting 25 ticks just before the jump.
                    player.func_195064_c(new EffectInstance(Effects.field_76440_q, 25));
                    // Centres the player on the platform and one block above it. For example, a
                    // platform at (10, 64, -3) gives (10.5, 65, -2.5).
                    player.func_225653_b_(nextPlatform.func_177958_n() + 0.5, nextPlatform.func_177956_o() + 1, nextPlatform.func_177952_p() + 0.5);
                    Qdc_Api.removeParticles(particleCollection);
                }
            }
            else {
                // Only a missing platform is reported. A failed cost request leaves no message.
                GlobalFuncs.msg("Next Platform Null");
            }
        }
        // CONSUME is returned in every branch, including when no platform was found or the cost
        // could not be paid.
        return ActionResultType.CONSUME;
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
        // The shape is the same for every state and facing, so FACING does not change it.
        return BlockProperties.VOXEL_SHAPE;
    }

    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        // Builds a fresh tile entity from the registered type on each call.
        return TileEntityInit.TILE_ENTITY_PLAYER_TRANSPORTER.get().func_200968_a();
    }

}
