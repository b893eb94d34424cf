// Stand-in for Minecraft's HungerManager (FoodData): food, saturation and exhaustion.
package net.minecraft;

public class class_1702 {
    private int foodLevel = 20;
    private float saturation = 5.0f;
    private float exhaustion;

    public void method_7585(int food, float saturationModifier) {
        foodLevel = Math.min(food + foodLevel, 20);
        saturation = Math.min(saturation + food * saturationModifier * 2.0f, foodLevel);
    }

    public void method_7580(int value) {
        foodLevel = value;
    }

    public void method_7581(float value) {
        saturation = value;
    }

    public int method_7586() {
        return foodLevel;
    }

    public float method_7589() {
        return saturation;
    }

    public float getExhaustion() {
        return exhaustion;
    }

    public void addExhaustion(float amount) {
        exhaustion = Math.min(exhaustion + amount, 40.0f);
    }

    /** Every 4 exhaustion costs a point of saturation, or of food once saturation is gone. */
    public void update() {
        // Only drains; Minecraft's update also heals a well-fed player and starves a hungry one.
        if (exhaustion > 4.0f) {
            exhaustion -= 4.0f;
            if (saturation > 0.0f) {
                saturation = Math.max(saturation - 1.0f, 0.0f);
            } else {
                foodLevel = Math.max(foodLevel - 1, 0);
            }
        }
    }
}
