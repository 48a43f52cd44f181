// Stand-in for Minecraft.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

public class FriendlyByteBuf {
    private final ByteBuf buf;

    public FriendlyByteBuf(ByteBuf buf) { this.buf = buf; }
    public void writeInt(int value) { buf.writeInt(value); }
    public int readInt() { return buf.readInt(); }
}
