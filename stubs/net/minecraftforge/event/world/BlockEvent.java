// Stand-in for Forge.
package net.minecraftforge.event.world;

public class BlockEvent extends net.minecraftforge.eventbus.api.Event {
    public static class BreakEvent extends BlockEvent {
        /**
         * Ignores every argument; Forge's event keeps them for its getters.
         */
        public BreakEvent(Object level, Object pos, Object state, Object player) {}
    }
}
