/*
 * Mod entry point. The constructor attaches the item, block, tile entity and container deferred
 * registers to the mod event bus and subscribes this instance to the Forge event bus. It also
 * builds the particle cost for flying. The static fields are shared mutable state that other
 * classes read, such as the current player, the energy charges and the fly cost. Forge game events
 * are each handled in a few lines: tracking the player, blocking breaks of two ray blocks,
 * forwarding player ticks and key input to the fly code, and drawing the text overlay.
 */
package com.rallevia.qdc;

import com.qdc_mod.qdc.API.ENUMS;
import com.qdc_mod.qdc.boxes.particleBox.classes.ParticleCollection;
import com.qdc_mod.qdc.boxes.particleBox.classes.ParticleItem;
import com.rallevia.qdc.Globals.GlobalFuncs;
import com.rallevia.qdc.common.gui.classes.Gui_Overlay_Render_Funcs;
import com.rallevia.qdc.common.gui.gui_item_placer;
import com.rallevia.qdc.common.player_transport_blocks.functions.FlyFunctions;
import com.rallevia.qdc.common.player_transport_blocks.functions.KeyPressHandler;
import com.rallevia.qdc.core.init.BlockInit;
import com.rallevia.qdc.core.init.ContainerTypesInit;
import com.rallevia.qdc.core.init.ItemInit;
import com.rallevia.qdc.core.init.TileEntityInit;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("rallevia")
public class RalleVia {
	// Directly reference a log4j logger.
	public static final Logger LOGGER = LogManager.getLogger();

	// Content Defs
	public static final String MOD_ID = "rallevia";
	/**
	 * Built during class initialisation; its icon stack comes from ITEM_ANTIGRAVITY_WAND when the
	 * tab asks for it.
	 */
	public static final ItemGroup QdcTransportItemGroup = new QdcTransportCreativeTab();

	/**
	 * A single shared reference that the last login or clone event overwrites, so with several
	 * players it holds whichever one fired most recently.
	 */
	public static PlayerEntity curPlayer = null;
	/**
	 * Cost of one item move, read by tile_entity_controller when it builds its particle collection
	 * (0.1 NATURE per transfer).
	 */
	public static float item_transportEnergyCharge = 0.1f;
    public static float player_transportEnergyCharge = 10f;
    /**
     * Read once, by initFlyParticleCollection in the constructor; changing it afterwards does not
     * change the cost already stored in flyParticleCollection.
     */
    public static float player_flyEnergyCharge = 10f;

    /**
     * Set to true in onPlayerLoaded; nothing in this class sets it back to false.
     */
    public static boolean isPlayerFlying = false;
    public static ParticleCollection flyParticleCollection;

	public RalleVia() {
		// Register the setup method for modloading
		IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
		// setup runs later, on FMLClientSetupEvent, which a dedicated server never posts. The
		// deferred registers below must be attached to the mod bus now, in the constructor.
		modEventBus.addListener(this::setup);

		// All four registers must be attached before the mod bus fires its registry events, which
		// is why they are attached here rather than in setup.
		ItemInit.ITEMS.register(modEventBus);
		BlockInit.BLOCKS.register(modEventBus);
		TileEntityInit.TILE_ENTITY_TYPE.register(modEventBus);
		ContainerTypesInit.CONTAINER_TYPE.register(modEventBus);

		// Register ourselves for server and other game events we are interested in
		MinecraftForge.EVENT_BUS.register(this);

		// fly mods
		initFlyParticleCollection();
	}

	private void setup(final FMLClientSetupEvent event) {
		// Binds the placer container type to the gui_item_placer constructor, so the client builds
		// that screen whenever a container of this type is opened.
		ScreenManager.func_216911_a(ContainerTypesInit.PLACER_CONTAINER_TYPE.get(), gui_item_placer::new);
	}

	@SubscribeEvent
	public void onAttachCapabilitiesEvent(AttachCapabilitiesEvent<Entity> event) {
	}

	@SubscribeEvent
	public void onPlayerLoaded(PlayerEvent.PlayerLoggedInEvent PlayerLoadedInEvent) {
		curPlayer = PlayerLoadedInEvent.getPlayer();
		// Only ever raises the flag; a player without this state leaves isPlayerFlying unchanged.
		if (PlayerLoadedInEvent.getPlayer().func_189652_ae()) {
			isPlayerFlying = true;
		}

		System.out.println(">>>>>> Player Loaded >>>>>");
	}

	@SubscribeEvent
	public void onPlayerClosed(PlayerEvent.PlayerLoggedOutEvent PlayerLoggedOutEvent) {
	}

	@SubscribeEvent
	public void onPlayerClone(PlayerEvent.Clone PlayerCloneEvent) {
		// Clone supplies the new player instance that replaces the old one, so curPlayer is moved
		// to it to avoid keeping the discarded entity.
		curPlayer = PlayerCloneEvent.getPlayer();
		GlobalFuncs.msg("<<<<<<<<<<<<<<<<< loaded from clone");
	}

	@SubscribeEvent
	public void onWorldSave(WorldEvent.Save worldSaveEvent) {
		System.out.println("Saved >>>>>");
	}

	@SubscribeEvent
	public void onRayBlockHarvest(BlockEvent.BreakEvent e) {
		// Cancelling the break event keeps both ray block types from being broken.
		if (e.getState().func_177230_c() == BlockInit.BLOCK_ITEM_RAY.get() || e.getState().func_177230_c() == BlockInit.BLOCK_ITEM_EXTRACTOR_PLACER_RAY.get()) {
			e.setCanceled(true);
		}
	}

	@SubscribeEvent
	public void onLivingUpdateEvent(LivingEvent.LivingUpdateEvent updateEvent) {
		// LivingUpdateEvent fires for every living entity each tick; only players are passed on to
		// the fly logic.
		if (updateEvent.getEntity() instanceof PlayerEntity) {
			FlyFunctions.playerTick((PlayerEntity) updateEvent.getEntity());
		}
	}

	@SubscribeEvent
	public void onKeyPress(InputEvent.KeyInputEvent keyEvent) {
		KeyPressHandler.handleKeyPress(keyEvent);
	}

	private void initFlyParticleCollection() {
		// particle cost for flying.
		flyParticleCollection = new ParticleCollection();
		// The fly cost is one NATURE particle item of player_flyEnergyCharge, which is 10 with the
		// default value.
		flyParticleCollection.add(new ParticleItem(ENUMS.ParticleType.NATURE, player_flyEnergyCharge));
	}

	@SubscribeEvent
	public void renderOverlay(RenderGameOverlayEvent event) {
		// The overlay event fires once for each HUD element, so drawing is tied to the TEXT
		// element alone.
		if (event.getType() == RenderGameOverlayEvent.ElementType.TEXT) {
			Gui_Overlay_Render_Funcs.drawOverlay(Minecraft.func_71410_x(), event.getMatrixStack());
		}
	}

	// creative tab
	public static class QdcTransportCreativeTab extends ItemGroup {
		public QdcTransportCreativeTab() {
			super("rallevia_tab");
		}

		@Override
		public ItemStack func_78016_d() {
			return ItemInit.ITEM_ANTIGRAVITY_WAND.get().func_190903_i();
		}
	}
}
