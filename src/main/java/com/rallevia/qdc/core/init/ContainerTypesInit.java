/*
 * Registers the one container type, placer_container, through a Forge DeferredRegister in the
 * "rallevia" namespace, so container_item_placer instances can be created from it on both sides.
 */
package com.rallevia.qdc.core.init;

import com.rallevia.qdc.common.containers.container_item_placer;

import net.minecraft.inventory.container.ContainerType;
import net.minecraftforge.common.extensions.IForgeContainerType;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ContainerTypesInit {

    /**
     * Registry names here are prefixed with the "rallevia" namespace, like the blocks and
     * items.
     */
    public static final DeferredRegister<ContainerType<?>> CONTAINER_TYPE = DeferredRegister.create(ForgeRegistries.CONTAINERS, "rallevia");

    /**
     * IForgeContainerType.create takes a factory that receives a window id, the player inventory
     * and a packet buffer. container_item_placer::new therefore needs a constructor that accepts
     * those three arguments.
     */
    public static final RegistryObject<ContainerType<container_item_placer>> PLACER_CONTAINER_TYPE = CONTAINER_TYPE.register("placer_container", () -> IForgeContainerType.create(container_item_placer::new));

}
