/*
 * Wires the mod into Forge when it is constructed. On the mod bus it adds ModSetup.init as a
 * listener, registers the IEatenCap capability type and, at client setup, registers the eat and
 * spit key bindings. On the Forge bus it attaches a new EatenCapProvider to each Player entity as
 * Forge builds it, so of all entities only players get the eaten capability here.
 */
package com.garnovio.eateverything;

import com.garnovio.eateverything.capability.EatenCapProvider;
import com.garnovio.eateverything.capability.IEatenCap;
import com.garnovio.eateverything.setup.Keybinds;
import com.garnovio.eateverything.setup.ModSetup;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.ClientRegistry;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("eateverything")
public class EatEverything {
    public EatEverything() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        modBus.addListener(ModSetup::init);
        modBus.addListener((RegisterCapabilitiesEvent event) -> event.register(IEatenCap.class));
        modBus.addListener((FMLClientSetupEvent event) -> {
            ClientRegistry.registerKeyBinding(Keybinds.EAT_KEY);
            ClientRegistry.registerKeyBinding(Keybinds.SPIT_KEY);
        });
        // The generic filter means attach events for other object types, such as item stacks,
        // never reach this method.
        MinecraftForge.EVENT_BUS.addGenericListener(Entity.class, this::attachCapabilities);
    }

    private void attachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        if (event.getObject() instanceof Player) {
            event.addCapability(new ResourceLocation("eateverything", "eaten"), new EatenCapProvider());
        }
    }
}
