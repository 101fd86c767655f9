/*
 * Makes a corner node in a chain of linked transport nodes, with a parent found behind it
 * (opposite FACING) and a child found ahead along OUTPUT_FACING_A. Placing the block links the
 * child first and then the parent, so the child's node list is already gathered when it is handed
 * up to the parent. Breaking the block undoes both links, and a main-hand interaction turns the
 * output and re-links the child. The links, the extended child lists and the activity flags live
 * in the tile entities and block-state properties of the neighbouring nodes, so each link or
 * unlink here also edits the neighbour's record and the ray blocks placed between the two.
 */
package com.rallevia.qdc.common.item_transport_blocks;

import com.rallevia.qdc.Globals.GlobalFuncs;
import com.rallevia.qdc.common.entities.tile_entities.tile_entity_controller;
import com.rallevia.qdc.common.entities.tile_entities.tile_entity_corner;
import com.rallevia.qdc.common.entities.tile_entities.tile_entity_extender_node;
import com.rallevia.qdc.common.entities.tile_entities.tile_entity_extractor;
import com.rallevia.qdc.common.entities.tile_entities.tile_entity_placer;
import com.rallevia.qdc.common.entities.tile_entities.tile_entity_split;
import com.rallevia.qdc.common.item_transport_blocks.classes.BlockProperties;
import com.rallevia.qdc.common.item_transport_blocks.classes.NextFrontBlockFinder;
import com.rallevia.qdc.common.item_transport_blocks.classes.NodeFunctions;
import com.rallevia.qdc.common.item_transport_blocks.classes.WorldBlockPlaceFunctions;
import com.rallevia.qdc.core.init.TileEntityInit;

import java.util.Arrays;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

/**
 * Corner transport block: its state carries an input FACING and a single output OUTPUT_FACING_A,
 * and its tile entity at pos is treated as a tile_entity_corner throughout.
 */
public class block_item_corner extends BaseCornerTransportBlock{

    public block_item_corner(AbstractBlock.Properties properties) {super(properties);}
    
    /**
     * Interaction handler that turns the output direction. It unlinks the current child, writes
     * the new direction with IS_ACTIVE_A cleared, then searches for a child along the new output.
     * It returns FAIL whether or not anything changed.
     */
    @Override
	public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult player_ray) {
		// Acts only when func_201670_d is false, the hand is MAIN_HAND and the held stack passes
		// func_190926_b; any other call changes nothing.
		if (!worldIn.func_201670_d() && hand == Hand.MAIN_HAND && player.func_184586_b(hand).func_190926_b())
		{
            Direction blockFacing = state.func_177229_b(BlockProperties.FACING);
            Direction outputFacing = state.func_177229_b(BlockProperties.OUTPUT_FACING_A);
            
            // The next direction depends on both the input facing and the current output, so the
            // turn is taken relative to how the corner is mounted.
            Direction newDirection = NodeFunctions.getNextRotationDirection(blockFacing, outputFacing); 
            GlobalFuncs.msg(blockFacing.toString()+" "+newDirection.toString());
            // This must run before the state is rewritten, because removeChildConnection reads
            // OUTPUT_FACING_A from the old state to remove the ray blocks along the old output
            // line.
            removeChildConnection(worldIn, pos, state);
            // IS_ACTIVE_A is cleared because the old child link is gone; it becomes active again
            // only if the following search finds a valid child.
            worldIn.func_175656_a(pos, state.func_206870_a(BlockProperties.OUTPUT_FACING_A, newDirection).func_206870_a(BlockProperties.IS_ACTIVE_A, false));
            // The state is read back from the world rather than reusing the stale local state, so
            // the search uses the new OUTPUT_FACING_A.
            checkForChildConnection(worldIn, worldIn.func_180495_p(pos), pos);
        }
		return ActionResultType.FAIL;
    }

    /**
     * Break handler: it drops the child link first, then detaches from the parent and removes the
     * rays between them, and always ends by calling the super implementation.
     */
    @Override
	public void func_176208_a(World worldIn, BlockPos pos, BlockState state, PlayerEntity player) {
		if (!worldIn.func_201670_d())
		{
            // Unlike removeChildConnection, this cast has no instanceof check, so it relies on pos
            // holding a tile_entity_corner.
            tile_entity_corner this_node = (tile_entity_corner)worldIn.func_175625_s(pos);
            removeChildConnection(worldIn, pos, state);
            //try to remove parent block
            if(this_node.hasParent)
            {
                // The parent's type decides how this corner's node list is withdrawn. A controller
                // uses removeExtendedChildren, while extender, corner and split parents use the
                // WithSender variant.
                TileEntity te = worldIn.func_175625_s(this_node.parent);
                if (te instanceof tile_entity_controller)
                {
                    tile_entity_controller parent_node = (tile_entity_controller)te;
                    if(this_node.hasChildNodes())
                        parent_node.removeExtendedChildren(this_node.getChildNodes());
                    parent_node.clearDirectChild();

                    // These parents have one output, and this corner occupied it, so that output
                    // is marked inactive.
                    NodeFunctions.setSingleOutputNodeToInactive(worldIn, this_node.parent);
                }
                else if (te instanceof tile_entity_extender_node)
                {
                    tile_entity_extender_node parent_node = (tile_entity_extender_node)worldIn.func_175625_s(this_node.parent);
                    if(this_node.hasChildNodes())
                        parent_node.removeExtendedChildrenWithSender(this_node.getChildNodes());
                    parent_node.clearDirectChild();

                    NodeFunctions.setSingleOutputNodeToInactive(worldIn, this_node.parent);
                }
                else if (te instanceof tile_entity_corner)
                {
                    tile_entity_corner parent_node = (tile_entity_corner)worldIn.func_175625_s(this_node.parent);
                    if(this_node.hasChildNodes())
                        parent_node.removeExtendedChildrenWithSender(this_node.getChildNodes());
                    parent_node.clearDirectChild();

                    NodeFunctions.setSingleOutputNodeToInactive(worldIn, this_node.parent);
                }
                else if(te instanceof tile_entity_split)
                {
                    tile_entity_split parent_node = (tile_entity_split)worldIn.func_175625_s(this_node.parent);
                    if(this_node.hasChildNodes())
                        parent_node.removeExtendedChildrenWithSender(this_node.getChildNodes());
                    
                    // Split output 0 is released when that output points along this corner's
                    // facing, and output 1 otherwise.
                    if(worldIn.func_180495_p(this_node.parent).func_177229_b(BlockProperties.OUTPUT_FACING_A)==state.func_177229_b(BlockProperties.FACING))
                    {
                        // Only the matching split output is cleared and deactivated, so a child on
                        // the other output keeps its link.
                        handleSplitParentDisconnection(worldIn, this_node, parent_node,0);
                    }
                    else
                    {
                        handleSplitParentDisconnection(worldIn, this_node, parent_node,1);
                    }
                }
                // The rays behind this corner are removed toward the parent for any parent type,
                // including one matching none of the branches above.
                WorldBlockPlaceFunctions.removeRayBlocks(worldIn, pos, this_node.parent, state.func_177229_b(BlockProperties.FACING).func_176734_d());
            }
        }
		// The super call sits outside the guard, so it runs on both sides.
		super.func_176208_a(worldIn, pos, state, player);
    }

    /**
     * Frees a single output of a split parent, where nodeID selects the output, and sets that
     * output's activity to false.
     */
    private void handleSplitParentDisconnection(World worldIn, tile_entity_corner this_node, tile_entity_split parent_node, int nodeID)
    {
        parent_node.clearDirectChild(nodeID);
        NodeFunctions.setDoubleOutputNodeActivity(worldIn, this_node.parent, nodeID, false);
    }

    /**
     * Unlinks whatever child sits ahead along the given state's OUTPUT_FACING_A. Because of the
     * instanceof check it does nothing if pos holds no tile_entity_corner or if hasChild is false.
     */
    private void removeChildConnection(World worldIn, BlockPos pos, BlockState state)
    {
        if(worldIn.func_175625_s(pos) instanceof tile_entity_corner){
            tile_entity_corner this_node = (tile_entity_corner)worldIn.func_175625_s(pos);
            //try to remove child block
            if(this_node.hasChild){
                GlobalFuncs.msg("has child");
                // The rays are removed before the child's type is checked, so they go even if the
                // child matches none of the branches below.
                WorldBlockPlaceFunctions.removeRayBlocks(worldIn, pos, this_node.child, state.func_177229_b(BlockProperties.OUTPUT_FACING_A));
                TileEntity te = worldIn.func_175625_s(this_node.child);
    
                // This placer test stands alone; the extractor, extender, corner and split tests
                // after it form a separate if/else-if chain.
                if(te instanceof tile_entity_placer)
                {
                    GlobalFuncs.msg("> placer");
                    tile_entity_placer child_node = (tile_entity_placer)worldIn.func_175625_s(this_node.child);
                    child_node.clearDirectParent();
                    // A placer endpoint was recorded by its own position, as a one-element list,
                    // so that same position is withdrawn. Node children below withdraw their own
                    // child lists instead.
                    this_node.removeExtendedChildrenWithSender(Arrays.asList(this_node.child));
                    // In this branch only the placer is marked inactive. The extractor branch also
                    // deactivates this corner.
                    NodeFunctions.setSingleOutputNodeToInactive(worldIn, this_node.child);
                    this_node.clearDirectChild();
                }
                if(te instanceof tile_entity_extractor)
                {
                    GlobalFuncs.msg("> extractor");
                    tile_entity_extractor child_node = (tile_entity_extractor)worldIn.func_175625_s(this_node.child);
                    child_node.clearDirectParent();
                    this_node.removeExtendedChildrenWithSender(Arrays.asList(this_node.child));
                    NodeFunctions.setSingleOutputNodeToInactive(worldIn, this_node.child);
                    NodeFunctions.setSingleOutputNodeToInactive(worldIn, pos);
                    this_node.clearDirectChild();
                }
                else if (te instanceof tile_entity_extender_node)
                {
                    GlobalFuncs.msg("> extender");
                    tile_entity_extender_node child_node = (tile_entity_extender_node)worldIn.func_175625_s(this_node.child);
                    child_node.clearDirectParent();
                    // Withdraws the extender's collected nodes from this corner's extended list.
                    // Only this corner is set inactive, and the extender keeps its own activity.
                    this_node.removeExtendedChildrenWithSender(child_node.getChildNodes());
                    NodeFunctions.setSingleOutputNodeToInactive(worldIn, pos);
                    this_node.clearDirectChild();
                }
                else if (te instanceof tile_entity_corner)
                {
                    GlobalFuncs.msg("> corner");
                    tile_entity_corner child_node = (tile_entity_corner)worldIn.func_175625_s(this_node.child);
                    child_node.clearDirectParent();
                    this_node.removeExtendedChildrenWithSender(child_node.getChildNodes());
                    NodeFunctions.setSingleOutputNodeToInactive(worldIn, pos);
                    this_node.clearDirectChild();
                }
                else if (te instanceof tile_entity_split)
                {
                    GlobalFuncs.msg("> split");
                    tile_entity_split child_node = (tile_entity_split)worldIn.func_175625_s(this_node.child);
                    child_node.clearDirectParent();
                    this_node.removeExtendedChildrenWithSender(child_node.getChildNodes());
                    NodeFunctions.setSingleOutputNodeToInactive(worldIn, pos);
                    this_node.clearDirectChild();
                }
            }
        }
    }

    /**
     * Placement handler: it links a child ahead first, then looks behind for a parent and, on a
     * match, passes this corner's node list up to it.
     */
    @Override
	public void func_180633_a(World worldIn, BlockPos pos, BlockState state, LivingEntity player, ItemStack item) {
		if (!worldIn.func_201670_d())
		{
            // Linking the child first fills this corner's child nodes, so the parent branches
            // below receive the complete list.
            checkForChildConnection(worldIn, state, pos);
            //try to make parent connection

            BlockPos backBlock = NextFrontBlockFinder.findNextBlockInFront(worldIn, state.func_177229_b(BlockProperties.FACING).func_176734_d(), pos);
            // A null result means no node was found behind, and the corner stays unparented.
            if (backBlock != null)
            {
                // The cast assumes the tile entity created for this block is already present at
                // pos.
                tile_entity_corner this_node = (tile_entity_corner)worldIn.func_175625_s(pos);
                TileEntity te = worldIn.func_175625_s(backBlock);
                // Controller and extender parents must share this corner's FACING. A corner parent
                // must instead have its OUTPUT_FACING_A equal to this FACING; for example, a
                // parent corner whose output is NORTH accepts this corner only if it faces NORTH.
                if (te instanceof tile_entity_controller)
                {  
                    //controller must be facing in same direction
                    if(worldIn.func_180495_p(backBlock).func_177229_b(BlockProperties.FACING)==state.func_177229_b(BlockProperties.FACING))
                    {
                        tile_entity_controller parent_node = (tile_entity_controller)worldIn.func_175625_s(backBlock);
                        parent_node.setDirectChild(pos);
                        this_node.setDirectParent(backBlock);
                        //transfer all children to se parent
                        if(this_node.hasChildNodes()){
                            // A controller takes the list through addExtendedChildren; the other
                            // parent types use addExtendedChildrenWithSender.
                            parent_node.addExtendedChildren(this_node.getChildNodes());
                        }
                        
                        // Rays are laid from this corner back to the parent, opposite to FACING,
                        // and then the parent's single output is marked active.
                        WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, backBlock, state.func_177229_b(BlockProperties.FACING).func_176734_d());
                        NodeFunctions.setSingleOutputNodeToActive(worldIn, this_node.parent);
                    } 
                }
                else if (te instanceof tile_entity_extender_node)
                {
                    //extender must be facing in same direction
                    if(worldIn.func_180495_p(backBlock).func_177229_b(BlockProperties.FACING)==state.func_177229_b(BlockProperties.FACING))
                    {
                        tile_entity_extender_node parent_node = (tile_entity_extender_node)worldIn.func_175625_s(backBlock);
                        parent_node.setDirectChild(pos);
                        this_node.setDirectParent(backBlock);
                        //transfer all children to se parent
                        if(this_node.hasChildNodes()){
                            parent_node.addExtendedChildrenWithSender(this_node.getChildNodes());
                        }
                        
                        WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, backBlock, state.func_177229_b(BlockProperties.FACING).func_176734_d());
                        NodeFunctions.setSingleOutputNodeToActive(worldIn, this_node.parent);
                    } 
                }
                else if(te instanceof tile_entity_corner)
                {
                    GlobalFuncs.msg("is corner");
                    if(worldIn.func_180495_p(backBlock).func_177229_b(BlockProperties.OUTPUT_FACING_A)==state.func_177229_b(BlockProperties.FACING))
                    {
                        tile_entity_corner parent_node = (tile_entity_corner)worldIn.func_175625_s(backBlock);
                        parent_node.setDirectChild(pos);
                        this_node.setDirectParent(backBlock);
                        //transfer all children to se parent
                        if(this_node.hasChildNodes()){
                            parent_node.addExtendedChildrenWithSender(this_node.getChildNodes());
                        }
                        
                        WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, backBlock, state.func_177229_b(BlockProperties.FACING).func_176734_d());
                        NodeFunctions.setSingleOutputNodeToActive(worldIn, this_node.parent);
                    } 
                }
                else if(te instanceof tile_entity_split)
                {
                    GlobalFuncs.msg("is corner");
                    // Both split outputs are tried in turn, and each call links only if its own
                    // output direction equals this FACING.
                    checkForSplitParent(worldIn, this_node, state, pos, backBlock, 0);
                    checkForSplitParent(worldIn, this_node, state, pos, backBlock, 1);
                }
            }
            
        }
        // As with breaking, the super call runs whatever the guard decided.
        super.func_180633_a(worldIn, pos, state, player, item);
    }

    /**
     * Links this corner to one output of a split parent. nodeID 0 tests OUTPUT_FACING_A and any
     * other value tests OUTPUT_FACING_B.
     */
    private void checkForSplitParent(World worldIn, tile_entity_corner this_node, BlockState state, BlockPos curPos, BlockPos backBlock, int nodeID)
    {
        boolean isValidNode = false;
        if(nodeID==0)
        {
            if(worldIn.func_180495_p(backBlock).func_177229_b(BlockProperties.OUTPUT_FACING_A)==state.func_177229_b(BlockProperties.FACING))
            {
                isValidNode = true;
            }
        }
        else
        {
            if(worldIn.func_180495_p(backBlock).func_177229_b(BlockProperties.OUTPUT_FACING_B)==state.func_177229_b(BlockProperties.FACING))
            {
                isValidNode = true;
            }
        }
        if(isValidNode)
        {
            tile_entity_split parent_node = (tile_entity_split)worldIn.func_175625_s(backBlock);
                        
            parent_node.setDirectChild(curPos, nodeID);
            this_node.setDirectParent(backBlock);

            //transfer all children to se parent
            if(this_node.hasChildNodes()){
                parent_node.addExtendedChildrenWithSender(this_node.getChildNodes());
            }

            // The rays run back toward the split along the opposite of FACING, the same as for
            // single-output parents.
            WorldBlockPlaceFunctions.placeRayBlocks(worldIn, curPos, backBlock, state.func_177229_b(BlockProperties.FACING).func_176734_d());
            NodeFunctions.setDoubleOutputNodeActivity(worldIn, backBlock, nodeID, true);
        }
    }

    /**
     * Searches ahead along OUTPUT_FACING_A for a child. Placer and extractor children must face
     * back at this corner; for example, with output EAST, a placer found to the east must face
     * WEST. Extender, corner and split children must face the same way as the output, which
     * continues the line.
     */
    private void checkForChildConnection(World worldIn, BlockState state, BlockPos pos)
    {
        BlockPos frontBlock = NextFrontBlockFinder.findNextBlockInFront(worldIn, state.func_177229_b(BlockProperties.OUTPUT_FACING_A), pos);
        if(frontBlock!=null)
        {
            TileEntity te = worldIn.func_175625_s(frontBlock);
            // This cast has no check either; every caller runs it after the tile entity exists at
            // pos.
            tile_entity_corner this_node = (tile_entity_corner)worldIn.func_175625_s(pos);
            if(te instanceof tile_entity_placer)
            {
                if(worldIn.func_180495_p(frontBlock).func_177229_b(BlockProperties.FACING).func_176734_d()==
                state.func_177229_b(BlockProperties.OUTPUT_FACING_A))
                {
                    tile_entity_placer child_node = (tile_entity_placer)worldIn.func_175625_s(frontBlock);
                    child_node.setDirectParent(pos);
                    this_node.setDirectChild(frontBlock);

                    // A placer is an endpoint, so its own position is added as a one-element list
                    // rather than a list of its children.
                    this_node.addExtendedChildrenWithSender(Arrays.asList(frontBlock));
                    // Endpoints use a separate ray routine that also takes both tile entities.
                    WorldBlockPlaceFunctions.placeExtractorPlacerRayBlocks(worldIn, this_node, child_node, pos, frontBlock, state.func_177229_b(BlockProperties.OUTPUT_FACING_A));
                    //update this node
                    NodeFunctions.setSingleOutputNodeToActive(worldIn, pos);
                    // For placer and extractor children, both this corner and the child are marked
                    // active.
                    NodeFunctions.setSingleOutputNodeToActive(worldIn, this_node.child);
                }
            }
            // Like the placer test in removeChildConnection, this test is not chained to the
            // placer branch; the else-if chain starts here.
            if(te instanceof tile_entity_extractor)
            {
                if(worldIn.func_180495_p(frontBlock).func_177229_b(BlockProperties.FACING).func_176734_d()==
                state.func_177229_b(BlockProperties.OUTPUT_FACING_A))
                {
                    tile_entity_extractor child_node = (tile_entity_extractor)worldIn.func_175625_s(frontBlock);
                    child_node.setDirectParent(pos);
                    this_node.setDirectChild(frontBlock);

                    this_node.addExtendedChildrenWithSender(Arrays.asList(frontBlock));
                    WorldBlockPlaceFunctions.placeExtractorPlacerRayBlocks(worldIn, this_node, child_node, pos, frontBlock, state.func_177229_b(BlockProperties.OUTPUT_FACING_A));
                    //update this node
                    NodeFunctions.setSingleOutputNodeToActive(worldIn, pos);
                    NodeFunctions.setSingleOutputNodeToActive(worldIn, this_node.child);
                }
            }
            else if (te instanceof tile_entity_extender_node)
            {
                if(worldIn.func_180495_p(frontBlock).func_177229_b(BlockProperties.FACING)==
                state.func_177229_b(BlockProperties.OUTPUT_FACING_A))
                {
                    tile_entity_extender_node child_node = (tile_entity_extender_node)worldIn.func_175625_s(frontBlock);
                    child_node.setDirectParent(pos);
                    this_node.setDirectChild(frontBlock);

                    // The extender's own collected nodes become part of this corner's extended
                    // list, which later passes them up to this corner's parent.
                    this_node.addExtendedChildrenWithSender(child_node.getChildNodes());
                    WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, frontBlock, state.func_177229_b(BlockProperties.OUTPUT_FACING_A));
                    
                    //update this node
                    NodeFunctions.setSingleOutputNodeToActive(worldIn, pos);
                }
            }
            else if (te instanceof tile_entity_corner)
            {
                if(worldIn.func_180495_p(frontBlock).func_177229_b(BlockProperties.FACING)==
                state.func_177229_b(BlockProperties.OUTPUT_FACING_A))
                {
                    tile_entity_corner child_node = (tile_entity_corner)worldIn.func_175625_s(frontBlock);
                    child_node.setDirectParent(pos);
                    this_node.setDirectChild(frontBlock);

                    this_node.addExtendedChildrenWithSender(child_node.getChildNodes());
                    WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, frontBlock, state.func_177229_b(BlockProperties.OUTPUT_FACING_A));
                    
                    //update this node
                    NodeFunctions.setSingleOutputNodeToActive(worldIn, pos);
                }
            }
            else if (te instanceof tile_entity_split)
            {
                if(worldIn.func_180495_p(frontBlock).func_177229_b(BlockProperties.FACING)==
                state.func_177229_b(BlockProperties.OUTPUT_FACING_A))
                {
                    tile_entity_split child_node = (tile_entity_split)worldIn.func_175625_s(frontBlock);
                    child_node.setDirectParent(pos);
                    this_node.setDirectChild(frontBlock);

                    this_node.addExtendedChildrenWithSender(child_node.getChildNodes());
                    // Rays run forward from this corner to the split along OUTPUT_FACING_A.
                    WorldBlockPlaceFunctions.placeRayBlocks(worldIn, pos, frontBlock, state.func_177229_b(BlockProperties.OUTPUT_FACING_A));
                    
                    //update this node
                    NodeFunctions.setSingleOutputNodeToActive(worldIn, pos);
                }
            }
        }
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context)
    {
        // The same shape is returned for every state, so turning the output does not change the
        // outline.
        return BlockProperties.VOXEL_SHAPE;
    }

    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
       // Supplies the tile entity that the casts at pos throughout this class depend on.
       return TileEntityInit.TILE_ENTITY_CORNER.get().func_200968_a();
    }
    
}
