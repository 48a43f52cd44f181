// Stand-in for Minecraft.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
    private final Map<String, Object> map = new LinkedHashMap<>();

    public boolean m_128456_() { return map.isEmpty(); }
    public void m_128359_(String key, String value) { map.put(key, value); }
    public void m_128365_(String key, Tag value) { map.put(key, value); }
    public boolean m_128441_(String key) { return map.containsKey(key); }
    /**
     * Any type but 9 means compound here; Minecraft checks the exact tag type.
     */
    public boolean m_128425_(String key, int type) { return (type == 9 ? ListTag.class : CompoundTag.class).isInstance(map.get(key)); }
    public ListTag m_128437_(String key, int type) { return map.get(key) instanceof ListTag list ? list : new ListTag(); }
    public String m_128461_(String key) { return map.get(key) instanceof String s ? s : ""; }
    public CompoundTag m_128469_(String key) { return map.get(key) instanceof CompoundTag tag ? tag : new CompoundTag(); }
    public void m_128473_(String key) { map.remove(key); }
    @Override public String toString() { return map.toString(); }
}
