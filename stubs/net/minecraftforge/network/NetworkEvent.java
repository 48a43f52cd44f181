// Stand-in for Forge.
package net.minecraftforge.network;

public class NetworkEvent {
    public static class Context {
        private final net.minecraft.server.level.ServerPlayer sender;
        public Context(net.minecraft.server.level.ServerPlayer sender) { this.sender = sender; }
        /**
         * Runs at once; Forge schedules it on the main thread.
         */
        public void enqueueWork(Runnable work) { work.run(); }
        public net.minecraft.server.level.ServerPlayer getSender() { return sender; }
        public void setPacketHandled(boolean handled) {}
    }
}
