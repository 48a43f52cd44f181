/*
 * Attaches one lazily created EatenCap to its holder and exposes it only when EATEN_CAP is
 * requested. Saving and loading are passed straight through to that instance.
 */
package com.garnovio.eateverything.capability;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class EatenCapProvider implements ICapabilitySerializable<CompoundTag> {
    /**
     * Handle obtained from the token, and compared by identity in getCapability.
     */
    public static final Capability<IEatenCap> EATEN_CAP = CapabilityManager.get(new CapabilityToken<>() {});

    private final LazyOptional<IEatenCap> instance = LazyOptional.of(EatenCap::new);

    @NotNull
    @Override
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // The side argument is ignored, so every side sees the same instance; any other capability
        // gets an empty optional.
        return cap == EATEN_CAP ? instance.cast() : LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT() {
        // LazyOptional builds the EatenCap on first use, so saving before any other access still
        // creates an empty stack and writes an empty list.
        return instance.orElseThrow(() -> new IllegalArgumentException("Capability instance is missing")).serializeNBT();
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        instance.orElseThrow(() -> new IllegalArgumentException("Capability instance is missing")).deserializeNBT(nbt);
    }
}
