// Stand-in for Forge.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.util.*;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
    private final List<Consumer<Event>> listeners = new ArrayList<>();

    public void register(Object target) {
        // Only a Class with static handlers works here; Forge also accepts an instance.
        for (Method method : ((Class<?>) target).getMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class)) continue;
            listeners.add(event -> {
                try {
                    method.invoke(null, method.getParameterTypes()[0].cast(event));
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            });
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) { listeners.add((Consumer<Event>) listener); }

    /**
     * The filter is ignored here; Forge matches the generic type.
     */
    public <T extends Event, F> void addGenericListener(Class<F> filter, Consumer<T> listener) { addListener(listener); }

    // A listener of another type throws ClassCastException (a lambda's event type can't be read).
    public boolean post(Event event) {
        for (Consumer<Event> listener : listeners) {
            try {
                listener.accept(event);
            } catch (ClassCastException notThisType) {
            }
        }
        return event.isCanceled();
    }
}
