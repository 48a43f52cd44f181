// Stand-in for Minecraft.
package net.minecraft.client.player;

import net.minecraft.server.level.ServerPlayer;

public class LocalPlayer extends net.minecraft.world.entity.player.Player {
    public final ServerPlayer server;

    public LocalPlayer(net.minecraft.client.multiplayer.ClientLevel level, ServerPlayer server) {
        super(level);
        this.server = server;
        id = server.m_142049_();
    }

    /**
     * Mirrors the server player; Minecraft's client holds synced copies.
     */
    @Override public net.minecraft.world.phys.Vec3 m_146892_() { return server.m_146892_(); }
    @Override public net.minecraft.world.item.ItemStack m_21205_() { return server.m_21205_(); }
}
