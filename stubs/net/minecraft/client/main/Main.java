// Stand-in for Minecraft: the game's client, which loads the mod and lets a person play it from typed commands.
package net.minecraft.client.main;

import com.garnovio.eateverything.EatEverything;
import java.util.*;
import java.util.stream.Collectors;
import net.minecraft.client.*;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.ClientRegistry;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class Main {
    public static Level level;
    public static ServerPlayer player;

    /**
     * Unlike Minecraft's Main, which starts the game from its launch arguments, this stub reads
     * typed commands from standard input and answers a line it cannot run with the command list.
     */
    public static void main(String[] args) {
        loadMod();
        openWorld();
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            try {
                run(in.nextLine().trim().split("\\s+", 6));
            } catch (RuntimeException e) {
                System.out.println("commands: block X Y Z ID [TEXT] | entity X Y Z TYPE | hold ID COUNT | look X Y Z | press KEY [TICKS] | relog | show");
            }
        }
    }

    /**
     * Mod loading is done by hand: the mod is built, and the capability, common and client setup
     * events are each posted once in that order, which Forge would fire itself.
     */
    public static void loadMod() {
        new EatEverything();
        MinecraftForge.EVENT_BUS.register(com.garnovio.eateverything.events.ModEvents.class);
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        modBus.post(new RegisterCapabilitiesEvent());
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent());
    }

    public static void openWorld() {
        level = new Level();
        Minecraft.m_91087_().f_91073_ = new net.minecraft.client.multiplayer.ClientLevel();
        join(new CompoundTag());
    }

    // A new ServerPlayer with what the save holds, and the client's view of it.
    private static void join(CompoundTag save) {
        level.entities.remove(player);
        player = new ServerPlayer(level);
        player.m_146884_(new Vec3(0.5, 64, 0.5));
        player.m_36324_().m_38705_(10);
        player.load(save);
        level.m_7967_(player);
        Minecraft mc = Minecraft.m_91087_();
        mc.f_91073_.entities.clear();
        mc.f_91073_.m_7967_(mc.f_91074_ = new net.minecraft.client.player.LocalPlayer(mc.f_91073_, player));
    }

    public static void run(String... a) {
        switch (a[0]) {
            case "block" -> {
                BlockPos pos = new BlockPos(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]));
                level.m_46747_(pos);
                level.m_7731_(pos, new Block(a[4]).m_49966_(), 3);
                if (a.length > 5) {
                    BlockEntity be = new BlockEntity(pos, level.m_8055_(pos));
                    be.data.m_128359_("Text", a[5]);
                    level.m_151523_(be);
                }
            }
            case "entity" -> {
                Entity entity = new Entity(a[4], level);
                entity.m_146884_(vec(a));
                level.m_7967_(entity);
            }
            case "hold" -> player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(new Item(a[1]), Integer.parseInt(a[2])));
            case "look" -> {
                Vec3 to = vec(a).m_82549_(player.m_146892_().m_82490_(-1));
                player.look = to.m_82490_(1 / Math.sqrt(to.m_82557_(new Vec3(0, 0, 0))));
            }
            case "press" -> press(a[1].toUpperCase().charAt(0), a.length > 2 ? Integer.parseInt(a[2]) : 1);
            case "relog" -> {
                CompoundTag save = new CompoundTag();
                player.m_20223_(save);
                join(save);
            }
            case "show" -> show();
            default -> throw new IllegalArgumentException(a[0]);
        }
    }

    private static Vec3 vec(String[] a) { return new Vec3(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3])); }

    /**
     * Time here moves only through key presses: each held tick posts START then END client tick
     * events, and one more tick runs after release.
     */
    private static void press(int key, int ticks) {
        List<KeyMapping> keys = ClientRegistry.KEYS.stream().filter(k -> k.key == key).toList();
        keys.forEach(k -> { k.down = true; k.clicks++; });
        MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
        for (int i = 0; i < ticks; i++) tick();
        keys.forEach(k -> k.down = false);
        MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
        tick();
    }

    private static void tick() {
        for (TickEvent.Phase phase : TickEvent.Phase.values()) MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(phase));
    }

    private static void show() {
        level.blocks.forEach((pos, state) -> System.out.println(pos + " " + state.m_60734_().id() + " " + Optional.ofNullable(level.m_7702_(pos)).map(be -> be.data).orElse(new CompoundTag())));
        level.entities.forEach(System.out::println);
        CompoundTag save = new CompoundTag();
        player.m_20223_(save);
        System.out.println("hand " + player.m_21205_() + ", food " + player.m_36324_().m_38702_() + ", saturation " + player.m_36324_().m_38722_() + ", saved " + save);
        List<String> shown = Minecraft.m_91087_().f_91073_.shown;
        System.out.println("client showed " + shown.stream().collect(Collectors.groupingBy(s -> s, LinkedHashMap::new, Collectors.counting())));
        shown.clear();
    }
}
