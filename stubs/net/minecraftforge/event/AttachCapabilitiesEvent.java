// Stand-in for Forge.
package net.minecraftforge.event;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;

public class AttachCapabilitiesEvent<T> extends net.minecraftforge.eventbus.api.Event {
    private final T object;
    public final Map<String, ICapabilitySerializable> caps = new LinkedHashMap<>();

    public AttachCapabilitiesEvent(T object) { this.object = object; }

    public T getObject() { return object; }
    /**
     * A repeated key overwrites the provider here; Forge throws on a duplicate key.
     */
    public void addCapability(ResourceLocation key, ICapabilitySerializable<?> provider) { caps.put(key.toString(), provider); }
}
