/*
 * Registers network packets during common setup, deferring the work through enqueueWork so it runs
 * on the main thread.
 */
package com.garnovio.eateverything.setup;

import com.garnovio.eateverything.network.PacketHandler;

import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

public class ModSetup {

    public static void init(final FMLCommonSetupEvent event) {
        event.enqueueWork(() -> {
            PacketHandler.register();
        });
    }
}
