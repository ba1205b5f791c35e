// The host's part, played here: loads the mod as Forge would, then lets a person act in a world by typed commands.
package host;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.UnmodifiableConfig;
import com.electronwill.nightconfig.toml.TomlParser;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.item.BlockItem;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ConfigTracker;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.registries.ForgeRegistries;

public class Game {
    /**
     * The one world every command acts on, built with false. The mod's tile entities and dropped
     * items are read back from its tileEntities and entities fields.
     */
    public static final World WORLD = new World(false);
    /**
     * The single actor for all commands. place, use and open first move it next to the target
     * block, and inventory reads its slots.
     */
    public static final PlayerEntity PLAYER = new PlayerEntity(WORLD);
    /**
     * Set inside the synchronized start, so a second call returns at once and its configDir is
     * ignored.
     */
    private static boolean started;
    /**
     * Shared counter for openMenu and openType. It is pre-incremented, so the first menu gets id 1
     * and each later menu a new id.
     */
    private static int windowId;

    /**
     * start runs before any command, because block lookups, container types and screen factories
     * all rely on the registration it triggers.
     */
    public static void main(String[] args) throws Exception {
        start(Paths.get("config"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // Reads until end of input. Each non-blank line is trimmed and split on runs of
        // whitespace, so "  show 1 2 3 " becomes the four tokens show, 1, 2, 3.
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.trim().isEmpty()) {
                try {
                    run(line.trim().split("\\s+"));
                } catch (Exception e) {
                    // Any failure, whether a bad number, a missing token or an unknown name, is
                    // printed as one line and reading continues with the next input line.
                    System.out.println("error: " + e);
                }
            }
        }
    }

    /** Does what Forge does at start: construct the mod, subscribe its classes, register, load configs, set up the client. */
    @SuppressWarnings("unchecked")
    public static synchronized void start(Path configDir) throws Exception {
        if (started) {
            return;
        }
        started = true;
        URL modsToml = Game.class.getResource("/META-INF/mods.toml");
        // The parsed "mods" value is cast to a list of tables and only entry 0 is read. With
        // several entries in the file, only the first mod id is loaded.
        String modId = ((List<Config>) new TomlParser().parse(modsToml).get("mods")).get(0).get("modId");
        // Two levels up from META-INF/mods.toml is the root that is scanned for classes. Paths.get
        // on the resource URI needs a scheme with an installed file system, such as a plain
        // classes directory.
        Path root = Paths.get(modsToml.toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).collect(Collectors.toList())) {
                // A file a/b/C.class relative to root becomes the name a.b.C once the separator is
                // replaced and the suffix is cut off.
                String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                // Passing false loads each class without running its static initialisers.
                // RegistryHandler's fields are therefore only built when the mod constructor first
                // touches them.
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, Game.class.getClassLoader()));
            }
        }
        // This must happen before construction, because the @Mod constructor calls
        // FMLJavaModLoadingContext.get() and ModLoadingContext.get(), which work against the
        // container made active here.
        ModLoadingContext.get().setActiveContainer(modId);
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            // Only classes whose @Mod value equals the mod id are built, through their public
            // no-argument constructor.
            if (mod != null && mod.value().equals(modId)) {
                type.getConstructor().newInstance();
            }
        }
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            // Registers only subscribers with this mod id on the MOD bus whose dist list includes
            // CLIENT. Subscribers on the FORGE bus are not registered here.
            if (subscriber != null && subscriber.modid().equals(modId) && subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                modBus.register(type);
            }
        }
        // The order matters: item and tile entity type suppliers call get() on block
        // RegistryObjects, and those resolve only after the block event has been handled.
        modBus.post(new RegistryEvent.Register<>(ForgeRegistries.BLOCKS));
        modBus.post(new RegistryEvent.Register<>(ForgeRegistries.ITEMS));
        modBus.post(new RegistryEvent.Register<>(ForgeRegistries.TILE_ENTITIES));
        modBus.post(new RegistryEvent.Register<>(ForgeRegistries.CONTAINERS));
        // Loads the COMMON configs registered during mod construction from configDir. This comes
        // after the registry events and before client setup.
        ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.COMMON, configDir);
        // Comes last, so client setup handlers find every block, item, tile entity type and
        // container type already registered.
        modBus.post(new FMLClientSetupEvent());
    }

    static void run(String... args) throws Exception {
        // args[0] is the command word. For commands that take a position, args[1] to args[3] are
        // x, y and z, parsed by pos.
        switch (args[0]) {
            case "place":
                // Form: place x y z name facing. The facing word is upper-cased with Locale.ROOT
                // to match a Direction constant, so north and NORTH both work, while any other
                // word throws.
                place(pos(args), args[4], Direction.valueOf(args[5].toUpperCase(Locale.ROOT)));
                show(pos(args));
                break;
            case "tick":
                tick(Integer.parseInt(args[1]));
                System.out.println("ticked " + args[1]);
                break;
            case "use":
                use(pos(args));
                // use's approach has just moved the player, so this reports dropped items at the
                // position it stepped to.
                BlockPos at = PLAYER.func_233580_cy_();
                System.out.println("inventory: " + describe(inventory()) + "; beside the player at " + at + ": " + describe(droppedAt(at)));
                break;
            case "break":
                // The second argument is false. Whatever then lies at the same position is
                // reported through droppedAt.
                WORLD.func_217377_a(pos(args), false);
                System.out.println("dropped: " + describe(droppedAt(pos(args))));
                break;
            case "show":
                show(pos(args));
                break;
            case "inventory":
                System.out.println("inventory: " + describe(inventory()));
                break;
            case "energy":
                System.out.println("accepted " + energy(pos(args), Integer.parseInt(args[4])) + " RF");
                break;
            case "tooltip":
                // Prints the translated func_149739_a key of the block, then each line of its item
                // tooltip, indented by two spaces.
                System.out.println(I18n.func_135052_a(block(args[1]).func_149739_a()));
                tooltip(args[1]).forEach(line -> System.out.println("  " + line.func_150261_e()));
                break;
            case "open":
                // With more than two tokens, the command is read as open x y z. Otherwise args[1]
                // is taken as a container type name, so open alone fails on args[1].
                Screen screen = args.length > 2 ? openMenu(pos(args)) : openType(args[1]);
                System.out.println(screen == null ? "no menu here" : "screen " + screen.getClass().getSimpleName() + " \"" + screen.func_231171_q_().func_150261_e() + "\"");
                if (screen instanceof ContainerScreen) {
                    // Collects func_75211_c() from each element of the menu's field_75151_b list,
                    // then prints how many there are and describes only the first.
                    List<ItemStack> slots = ((ContainerScreen<?>) screen).func_212873_a_().field_75151_b.stream().map(slot -> slot.func_75211_c()).collect(Collectors.toList());
                    System.out.println("  " + slots.size() + " slots" + (slots.isEmpty() ? "" : "; first: " + describe(slots.subList(0, 1))));
                }
                break;
            case "reload":
                System.out.println("reloaded " + reload() + " tile entities");
                break;
            case "config":
                // Walks every config set the tracker holds, printing each file name followed by
                // its values through printConfig.
                for (Set<ModConfig> configs : ConfigTracker.INSTANCE.configSets().values()) {
                    for (ModConfig config : configs) {
                        System.out.println(config.getFileName());
                        printConfig("  ", config.getConfigData());
                    }
                }
                break;
            default:
                System.out.println("unknown command: " + args[0]);
        }
    }

    /** As a player facing that way uses the block's item on that position. */
    public static void place(BlockPos pos, String name, Direction facing) {
        // Set before approach, which reads func_174811_aO() from the player to choose where to
        // stand.
        PLAYER.field_70177_z = facing.func_185119_l();
        approach(pos);
        // An unknown name throws in block. A block whose item is not a BlockItem throws below. The
        // stack used is built here, not taken from the inventory.
        Item item = block(name).func_199767_j();
        if (!(item instanceof BlockItem)) {
            throw new IllegalArgumentException(name + " has no item to place");
        }
        ((BlockItem) item).func_195942_a(new BlockItemUseContext(WORLD, PLAYER, new ItemStack(item), pos));
    }

    public static void tick(int ticks) {
        // A count of zero or less runs no ticks.
        for (int i = 0; i < ticks; i++) {
            WORLD.func_217391_K();
        }
    }

    /** A right-click on the block. */
    public static void use(BlockPos pos) {
        // The player steps beside the block first. The block's method then gets the main hand and
        // null as its last argument.
        approach(pos);
        BlockState state = WORLD.func_180495_p(pos);
        state.func_177230_c().func_225533_a_(state, WORLD, pos, PLAYER, Hand.MAIN_HAND, null);
    }

    public static int energy(BlockPos pos, int rf) {
        TileEntity tile = WORLD.func_175625_s(pos);
        // A missing tile entity and a tile without the energy capability both end in the same
        // exception below.
        IEnergyStorage storage = tile == null ? null : tile.getCapability(CapabilityEnergy.ENERGY, null).orElse(null);
        if (storage == null) {
            throw new IllegalArgumentException("no energy storage at " + pos);
        }
        // simulate is false, so the energy is really stored. The result is the amount accepted,
        // which can be less than rf.
        return storage.receiveEnergy(rf, false);
    }

    public static List<ITextComponent> tooltip(String name) {
        Item item = block(name).func_199767_j();
        List<ITextComponent> lines = new ArrayList<>();
        // The item appends its lines to the list. null is passed as the last argument.
        item.func_77624_a(new ItemStack(item), WORLD, lines, null);
        return lines;
    }

    /** As the game opens a block's menu: the server makes the menu, the client makes its own from the packet and shows the screen. */
    public static Screen openMenu(BlockPos pos) {
        approach(pos);
        BlockState state = WORLD.func_180495_p(pos);
        // A block that gives no provider makes this return null, which run prints as "no menu
        // here".
        INamedContainerProvider provider = state.func_177230_c().func_220052_b(state, WORLD, pos);
        if (provider == null) {
            return null;
        }
        // This is the menu as the server side would build it. Its type (func_216957_a) and id
        // (field_75152_c) are what openScreen uses to build the client copy.
        Container menu = provider.createMenu(++windowId, PLAYER.field_71071_by, PLAYER);
        return openScreen(menu.func_216957_a(), menu.field_75152_c, provider.func_145748_c_(), pos);
    }

    /** As the client opens a menu of that type at the player's position. */
    public static Screen openType(String name) {
        ContainerType<?> type = ForgeRegistries.CONTAINERS.getValue(new ResourceLocation(name));
        if (type == null) {
            throw new IllegalArgumentException("unknown container type " + name);
        }
        return openScreen(type, ++windowId, new StringTextComponent(name), PLAYER.func_233580_cy_());
    }

    private static <T extends Container> Screen openScreen(ContainerType<T> type, int id, ITextComponent title, BlockPos pos) {
        // Without a registered factory for this type, this throws IllegalStateException naming the
        // type's registry name.
        ScreenManager.IScreenFactory<T, ?> factory = ScreenManager.getScreenFactory(type).orElseThrow(() -> new IllegalStateException("no screen for " + type.getRegistryName()));
        // The client copy reads its position from a buffer holding only pos, written with
        // func_179255_a. The RegistryHandler factories read it back with func_179259_c.
        Screen screen = factory.create(type.create(id, PLAYER.field_71071_by, new PacketBuffer().func_179255_a(pos)), PLAYER.field_71071_by, title);
        // Called once with a new MatrixStack and zeros before the screen is returned. An exception
        // thrown here reaches main and is printed.
        screen.func_230430_a_(new MatrixStack(), 0, 0, 0);
        return screen;
    }

    /** Writes every tile entity to NBT and reads it back into a new one, as saving and loading a world does. */
    public static int reload() {
        // Copied first so the loop walks a fixed snapshot while func_175690_a puts replacement
        // tile entities into the world.
        List<Map.Entry<BlockPos, TileEntity>> tiles = new ArrayList<>(WORLD.tileEntities.entrySet());
        for (Map.Entry<BlockPos, TileEntity> entry : tiles) {
            BlockState state = WORLD.func_180495_p(entry.getKey());
            // Each tile is written into a fresh CompoundNBT with func_189515_b. A new tile is
            // built from that tag and the block state at its position, and it takes the old one's
            // place.
            WORLD.func_175690_a(entry.getKey(), TileEntity.func_235657_b_(state, entry.getValue().func_189515_b(new CompoundNBT())));
        }
        // Counts the snapshot, so a world without tile entities gives 0.
        return tiles.size();
    }

    public static List<ItemStack> droppedAt(BlockPos pos) {
        List<ItemStack> dropped = new ArrayList<>();
        for (Entity entity : WORLD.entities) {
            // Only item entities whose func_233580_cy_ equals pos exactly are listed; items one
            // block away are missed.
            if (entity instanceof ItemEntity && entity.func_233580_cy_().equals(pos)) {
                dropped.add(((ItemEntity) entity).func_92059_d());
            }
        }
        return dropped;
    }

    public static List<ItemStack> inventory() {
        List<ItemStack> stacks = new ArrayList<>();
        // Every slot is listed, empty ones included; describe leaves those out later.
        for (int i = 0; i < PLAYER.field_71071_by.func_70302_i_(); i++) {
            stacks.add(PLAYER.field_71071_by.func_70301_a(i));
        }
        return stacks;
    }

    private static void show(BlockPos pos) {
        BlockState state = WORLD.func_180495_p(pos);
        // Appends " (cutout)" when the state can render in the layer given by
        // RenderType.func_228643_e_().
        System.out.println(state + (RenderTypeLookup.canRenderInLayer(state, RenderType.func_228643_e_()) ? " (cutout)" : ""));
        TileEntity tile = WORLD.func_175625_s(pos);
        if (tile != null) {
            IItemHandler items = tile.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).orElse(null);
            IEnergyStorage energy = tile.getCapability(CapabilityEnergy.ENERGY, null).orElse(null);
            List<ItemStack> stacks = new ArrayList<>();
            // A tile without an item handler leaves the list empty, so it is described as
            // "nothing". The energy part is printed only when an energy storage is present.
            for (int i = 0; items != null && i < items.getSlots(); i++) {
                stacks.add(items.getStackInSlot(i));
            }
            System.out.println("  " + tile.getClass().getSimpleName() + " holds " + describe(stacks) + (energy == null ? "" : "; energy " + energy.getEnergyStored() + " RF"));
        }
        List<ItemStack> dropped = droppedAt(pos);
        if (!dropped.isEmpty()) {
            System.out.println("  dropped here: " + describe(dropped));
        }
    }

    private static void printConfig(String indent, UnmodifiableConfig config) {
        // Nested configs print as [key] and recurse with two more spaces of indent. For example, a
        // section s holding b = 2 prints [s], then "b = 2" one level deeper.
        config.valueMap().forEach((key, value) -> {
            if (value instanceof UnmodifiableConfig) {
                System.out.println(indent + "[" + key + "]");
                printConfig(indent + "  ", (UnmodifiableConfig) value);
            } else {
                System.out.println(indent + key + " = " + value);
            }
        });
    }

    private static String describe(List<ItemStack> stacks) {
        // The LinkedHashMap keeps names in first-seen order while merge adds up counts. Two stacks
        // of 32 and 5 with one registry name give "name x 37".
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (ItemStack stack : stacks) {
            if (!stack.func_190926_b()) {
                // Stacks for which func_190926_b() is true are skipped. The key is String.valueOf
                // of the registry name, so a missing name shows as null.
                counts.merge(String.valueOf(stack.func_77973_b().getRegistryName()), stack.func_190916_E(), Integer::sum);
            }
        }
        // An empty list, or one holding only skipped stacks, gives "nothing".
        return counts.isEmpty() ? "nothing" : counts.entrySet().stream().map(e -> e.getKey() + " x " + e.getValue()).collect(Collectors.joining(", "));
    }

    private static Block block(String name) {
        // A name without a namespace resolves under minecraft:, so the mod's blocks need the
        // ctiers: prefix. A null result from the registry throws.
        Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(name));
        if (block == null) {
            throw new IllegalArgumentException("unknown block " + name);
        }
        return block;
    }

    /** The player steps up to the block, facing it. */
    private static void approach(BlockPos pos) {
        // Offsets pos by one step along func_176734_d() of the player's func_174811_aO(), giving
        // the neighbouring block where the player stands.
        BlockPos at = pos.func_177972_a(PLAYER.func_174811_aO().func_176734_d());
        // Adding 0.5 to x and z centres the player on that block; y stays at the block's own
        // height.
        PLAYER.func_70107_b(at.func_177958_n() + 0.5D, at.func_177956_o(), at.func_177952_p() + 0.5D);
    }

    private static BlockPos pos(String[] args) {
        // Tokens 1 to 3 must be integers. A non-number throws NumberFormatException, which main
        // prints.
        return new BlockPos(Integer.parseInt(args[1]), Integer.parseInt(args[2]), Integer.parseInt(args[3]));
    }
}
