// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;

public class Player extends net.minecraft.world.entity.Entity {
    private ItemStack mainHand = ItemStack.f_41583_;
    private final FoodData food = new FoodData();

    public Player(net.minecraft.world.level.Level level) { super("minecraft:player", level); }

    public ItemStack m_21205_() { return mainHand; }
    /**
     * Off-hand stacks are ignored here; Minecraft holds both hands.
     */
    public void m_21008_(InteractionHand hand, ItemStack stack) { if (hand == InteractionHand.MAIN_HAND) mainHand = stack; }
    public FoodData m_36324_() { return food; }
    public void m_6674_(InteractionHand hand) { f_19853_.shown.add("swing " + hand); }
}
