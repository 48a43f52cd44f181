// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.function.Function;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;

public class EntityType {
    /**
     * Unknown non-empty ids still load here.
     */
    public static Entity m_20645_(CompoundTag tag, Level level, Function<Entity, Entity> onLoad) {
        if (tag.m_128461_("id").isEmpty()) return null;
        Entity entity = new Entity(tag.m_128461_("id"), level);
        entity.load(tag);
        return onLoad.apply(entity);
    }
}
