// Stand-in for Forge.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    void register(Object target);
    <T extends Event> void addListener(Consumer<T> listener);
    <T extends Event, F> void addGenericListener(Class<F> filter, Consumer<T> listener);
    boolean post(Event event);
}
