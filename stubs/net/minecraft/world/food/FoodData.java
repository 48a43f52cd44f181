// Stand-in for Minecraft.
package net.minecraft.world.food;

public class FoodData {
    private int foodLevel = 20;
    private float saturationLevel = 5;

    public void m_38707_(int food, float modifier) {
        foodLevel = Math.min(foodLevel + food, 20);
        saturationLevel = Math.min(saturationLevel + food * modifier * 2, foodLevel);
    }

    public int m_38702_() { return foodLevel; }
    public float m_38722_() { return saturationLevel; }
    public void m_38705_(int level) { foodLevel = level; }
}
