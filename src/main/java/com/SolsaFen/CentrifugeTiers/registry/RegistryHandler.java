/*
 * Declares the mod's content under the ctiers namespace through four DeferredRegisters, for
 * blocks, items, tile entity types and container types; CentrifugeTiers attaches them to the mod
 * event bus. Each entry is a supplier that runs only when its registry event is handled. Items and
 * tile entity types call get() on the block entries, so blocks must be registered before either.
 * Six tiers, 1 to 5 and creative, each get a block, a BlockItem and a tile entity type under one
 * shared name. The container types are the Tier 1 generator menu and five
 * CentrifugeMultiblockContainer menus, each built from a position read out of the opening buffer.
 */
package com.SolsaFen.CentrifugeTiers.registry;

import com.SolsaFen.CentrifugeTiers.block.CobblestoneGeneratorTier1;
import com.SolsaFen.CentrifugeTiers.block.CobblestoneGeneratorTier2;
import com.SolsaFen.CentrifugeTiers.block.CobblestoneGeneratorTier3;
import com.SolsaFen.CentrifugeTiers.block.CobblestoneGeneratorTier4;
import com.SolsaFen.CentrifugeTiers.block.CobblestoneGeneratorTier5;
import com.SolsaFen.CentrifugeTiers.block.CobblestoneGeneratorTierCreative;
import com.SolsaFen.CentrifugeTiers.container.CobblestoneGeneratorContainer;
import com.SolsaFen.CentrifugeTiers.tileentity.CobblestoneGeneratorTileEntityTier1;
import com.SolsaFen.CentrifugeTiers.tileentity.CobblestoneGeneratorTileEntityTier2;
import com.SolsaFen.CentrifugeTiers.tileentity.CobblestoneGeneratorTileEntityTier3;
import com.SolsaFen.CentrifugeTiers.tileentity.CobblestoneGeneratorTileEntityTier4;
import com.SolsaFen.CentrifugeTiers.tileentity.CobblestoneGeneratorTileEntityTier5;
import com.SolsaFen.CentrifugeTiers.tileentity.CobblestoneGeneratorTileEntityTierCreative;
import com.resourcefulbees.resourcefulbees.container.CentrifugeMultiblockContainer;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntityType;
import net.minecraftforge.common.extensions.IForgeContainerType;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class RegistryHandler {
    /**
     * Nothing declared below reaches a registry until this register is attached to the mod event
     * bus and the BLOCKS registry event is posted.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "ctiers");
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "ctiers");
    public static final DeferredRegister<TileEntityType<?>> TILE_ENTITIES = DeferredRegister.create(ForgeRegistries.TILE_ENTITIES, "ctiers");
    public static final DeferredRegister<ContainerType<?>> CONTAINERS = DeferredRegister.create(ForgeRegistries.CONTAINERS, "ctiers");

    // Every tier ticks once per 40 ticks and caps its stack at 32.
    public static final RegistryObject<Block> COBBLE_GENERATOR_TIER_1 = BLOCKS.register("cobblestone_generator_tier_1", () -> new CobblestoneGeneratorTier1(40, 32, properties()));
    public static final RegistryObject<Block> COBBLE_GENERATOR_TIER_2 = BLOCKS.register("cobblestone_generator_tier_2", () -> new CobblestoneGeneratorTier2(40, 32, properties()));
    public static final RegistryObject<Block> COBBLE_GENERATOR_TIER_3 = BLOCKS.register("cobblestone_generator_tier_3", () -> new CobblestoneGeneratorTier3(40, 32, properties()));
    public static final RegistryObject<Block> COBBLE_GENERATOR_TIER_4 = BLOCKS.register("cobblestone_generator_tier_4", () -> new CobblestoneGeneratorTier4(40, 32, properties()));
    public static final RegistryObject<Block> COBBLE_GENERATOR_TIER_5 = BLOCKS.register("cobblestone_generator_tier_5", () -> new CobblestoneGeneratorTier5(40, 32, properties()));
    public static final RegistryObject<Block> COBBLE_GENERATOR_TIER_CREATIVE = BLOCKS.register("cobblestone_generator_tier_creative", () -> new CobblestoneGeneratorTierCreative(40, 32, properties()));

    /**
     * COBBLE_GENERATOR_TIER_1.get() resolves only once blocks are registered, which is why the
     * ITEMS event must follow BLOCKS. Every tier's item uses default Item.Properties.
     */
    public static final RegistryObject<Item> COBBLE_GENERATOR_TIER_1_ITEM = ITEMS.register("cobblestone_generator_tier_1", () -> new BlockItem(COBBLE_GENERATOR_TIER_1.get(), new Item.Properties()));
    public static final RegistryObject<Item> COBBLE_GENERATOR_TIER_2_ITEM = ITEMS.register("cobblestone_generator_tier_2", () -> new BlockItem(COBBLE_GENERATOR_TIER_2.get(), new Item.Properties()));
    public static final RegistryObject<Item> COBBLE_GENERATOR_TIER_3_ITEM = ITEMS.register("cobblestone_generator_tier_3", () -> new BlockItem(COBBLE_GENERATOR_TIER_3.get(), new Item.Properties()));
    public static final RegistryObject<Item> COBBLE_GENERATOR_TIER_4_ITEM = ITEMS.register("cobblestone_generator_tier_4", () -> new BlockItem(COBBLE_GENERATOR_TIER_4.get(), new Item.Properties()));
    public static final RegistryObject<Item> COBBLE_GENERATOR_TIER_5_ITEM = ITEMS.register("cobblestone_generator_tier_5", () -> new BlockItem(COBBLE_GENERATOR_TIER_5.get(), new Item.Properties()));
    public static final RegistryObject<Item> COBBLE_GENERATOR_TIER_CREATIVE_ITEM = ITEMS.register("cobblestone_generator_tier_creative", () -> new BlockItem(COBBLE_GENERATOR_TIER_CREATIVE.get(), new Item.Properties()));

    /**
     * Ties the Tier 1 tile entity constructor to its one valid block, read through get() like the
     * items, so blocks again must already be registered. func_206865_a is given null.
     */
    public static final RegistryObject<TileEntityType<CobblestoneGeneratorTileEntityTier1>> COBBLE_GENERATOR_ENTITY_TIER_1 = TILE_ENTITIES.register("cobblestone_generator_tier_1", () -> TileEntityType.Builder.func_223042_a(CobblestoneGeneratorTileEntityTier1::new, COBBLE_GENERATOR_TIER_1.get()).func_206865_a(null));
    public static final RegistryObject<TileEntityType<CobblestoneGeneratorTileEntityTier2>> COBBLE_GENERATOR_ENTITY_TIER_2 = TILE_ENTITIES.register("cobblestone_generator_tier_2", () -> TileEntityType.Builder.func_223042_a(CobblestoneGeneratorTileEntityTier2::new, COBBLE_GENERATOR_TIER_2.get()).func_206865_a(null));
    public static final RegistryObject<TileEntityType<CobblestoneGeneratorTileEntityTier3>> COBBLE_GENERATOR_ENTITY_TIER_3 = TILE_ENTITIES.register("cobblestone_generator_tier_3", () -> TileEntityType.Builder.func_223042_a(CobblestoneGeneratorTileEntityTier3::new, COBBLE_GENERATOR_TIER_3.get()).func_206865_a(null));
    public static final RegistryObject<TileEntityType<CobblestoneGeneratorTileEntityTier4>> COBBLE_GENERATOR_ENTITY_TIER_4 = TILE_ENTITIES.register("cobblestone_generator_tier_4", () -> TileEntityType.Builder.func_223042_a(CobblestoneGeneratorTileEntityTier4::new, COBBLE_GENERATOR_TIER_4.get()).func_206865_a(null));
    public static final RegistryObject<TileEntityType<CobblestoneGeneratorTileEntityTier5>> COBBLE_GENERATOR_ENTITY_TIER_5 = TILE_ENTITIES.register("cobblestone_generator_tier_5", () -> TileEntityType.Builder.func_223042_a(CobblestoneGeneratorTileEntityTier5::new, COBBLE_GENERATOR_TIER_5.get()).func_206865_a(null));
    /**
     * The creative tier follows the same pattern and links its tile entity class only to the
     * creative block.
     */
    public static final RegistryObject<TileEntityType<CobblestoneGeneratorTileEntityTierCreative>> COBBLE_GENERATOR_ENTITY_TIER_CREATIVE = TILE_ENTITIES.register("cobblestone_generator_tier_creative", () -> TileEntityType.Builder.func_223042_a(CobblestoneGeneratorTileEntityTierCreative::new, COBBLE_GENERATOR_TIER_CREATIVE.get()).func_206865_a(null));

    /**
     * The factory receives the window id, the player inventory and a packet buffer. It reads the
     * block position with data.func_179259_c() and takes the world from
     * inv.field_70458_d.field_70170_p. CobblestoneGeneratorContainer then requires a Tier 1 tile
     * entity at that position.
     */
    public static final RegistryObject<ContainerType<CobblestoneGeneratorContainer>> COBBLESTONE_GENERATOR_CONTAINER_TIER_1 = CONTAINERS.register("cobblestone_generator_tier_1", () -> IForgeContainerType.create((windowId, inv, data) -> new CobblestoneGeneratorContainer(windowId, inv.field_70458_d.field_70170_p, data.func_179259_c(), inv)));
    /**
     * The lambda reads its own field, which compiles because the value is fetched only when the
     * factory runs, after registration. The registered type is passed as the container's first
     * constructor argument.
     */
    public static final RegistryObject<ContainerType<CentrifugeMultiblockContainer>> CENTRIFUGE_MULTIBLOCK_CONTAINER_TIER_2 = CONTAINERS.register("centrifuge_multiblock_tier_2", () -> IForgeContainerType.create((windowId, inv, data) -> new CentrifugeMultiblockContainer(RegistryHandler.CENTRIFUGE_MULTIBLOCK_CONTAINER_TIER_2.get(), windowId, inv.field_70458_d.field_70170_p, data.func_179259_c(), inv)));
    public static final RegistryObject<ContainerType<CentrifugeMultiblockContainer>> CENTRIFUGE_MULTIBLOCK_CONTAINER_TIER_3 = CONTAINERS.register("centrifuge_multiblock_tier_3", () -> IForgeContainerType.create((windowId, inv, data) -> new CentrifugeMultiblockContainer(RegistryHandler.CENTRIFUGE_MULTIBLOCK_CONTAINER_TIER_3.get(), windowId, inv.field_70458_d.field_70170_p, data.func_179259_c(), inv)));
    public static final RegistryObject<ContainerType<CentrifugeMultiblockContainer>> CENTRIFUGE_MULTIBLOCK_CONTAINER_TIER_4 = CONTAINERS.register("centrifuge_multiblock_tier_4", () -> IForgeContainerType.create((windowId, inv, data) -> new CentrifugeMultiblockContainer(RegistryHandler.CENTRIFUGE_MULTIBLOCK_CONTAINER_TIER_4.get(), windowId, inv.field_70458_d.field_70170_p, data.func_179259_c(), inv)));
    public static final RegistryObject<ContainerType<CentrifugeMultiblockContainer>> CENTRIFUGE_MULTIBLOCK_CONTAINER_TIER_5 = CONTAINERS.register("centrifuge_multiblock_tier_5", () -> IForgeContainerType.create((windowId, inv, data) -> new CentrifugeMultiblockContainer(RegistryHandler.CENTRIFUGE_MULTIBLOCK_CONTAINER_TIER_5.get(), windowId, inv.field_70458_d.field_70170_p, data.func_179259_c(), inv)));
    /**
     * Tiers 2 to 5 and creative share CentrifugeMultiblockContainer and differ only in name and in
     * the type handed in. This class registers no centrifuge type for tier 1.
     */
    public static final RegistryObject<ContainerType<CentrifugeMultiblockContainer>> CENTRIFUGE_MULTIBLOCK_CONTAINER_TIER_CREATIVE = CONTAINERS.register("centrifuge_multiblock_tier_creative", () -> IForgeContainerType.create((windowId, inv, data) -> new CentrifugeMultiblockContainer(RegistryHandler.CENTRIFUGE_MULTIBLOCK_CONTAINER_TIER_CREATIVE.get(), windowId, inv.field_70458_d.field_70170_p, data.func_179259_c(), inv)));

    /**
     * Each block supplier calls this, so every block gets its own Properties object. All six are
     * built alike from Material.field_151576_e with func_200943_b(3.5F).
     */
    private static AbstractBlock.Properties properties() {
        return AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200943_b(3.5F);
    }
}
