package com.rallevia.qdc.common.player_transport_blocks;

import net.minecraft.block.AbstractBlock;

/**
 * Landing block for block_player_transporter; NextFrontBlockFinder looks for it in front of a
 * transporter.
 */
public class block_player_transport_platform extends BasePlayerTransportBlock {
    public block_player_transport_platform(AbstractBlock.Properties properties) {
        super(properties);
    }
}
