// Stand-in for Forge.
package net.minecraftforge.common.capabilities;

import net.minecraft.core.Direction;
import net.minecraftforge.common.util.*;

public interface ICapabilitySerializable<T extends net.minecraft.nbt.Tag> extends INBTSerializable<T> {
    <C> LazyOptional<C> getCapability(Capability<C> cap, Direction side);
}
