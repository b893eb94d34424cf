// Stand-in for Minecraft's EntityAttributeInstance: a base value and modifiers by id.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1324 {
    private final class_1320 attribute;
    private double base;
    private final Map<class_2960, class_1322> modifiers = new LinkedHashMap<>();

    public class_1324(class_1320 attribute) {
        this.attribute = attribute;
        this.base = attribute.method_6169();
    }

    public boolean method_6200(class_2960 id) {
        return modifiers.remove(id) != null;
    }

    public void method_55696(class_1322 modifier) {
        modifiers.put(modifier.id(), modifier);
    }

    public void method_6192(double value) {
        base = value;
    }

    /** Base plus the added values, times one plus the base multipliers, times each total multiplier. */
    public double getValue() {
        double sum = base;
        for (class_1322 m : modifiers.values()) {
            if (m.operation() == class_1322.class_1323.field_6328) {
                sum += m.amount();
            }
        }
        double value = sum;
        for (class_1322 m : modifiers.values()) {
            if (m.operation() == class_1322.class_1323.field_6330) {
                value += sum * m.amount();
            }
        }
        for (class_1322 m : modifiers.values()) {
            if (m.operation() == class_1322.class_1323.field_6331) {
                value *= 1.0 + m.amount();
            }
        }
        // No clamp to the attribute's range here, unlike Minecraft, which clamps the final value.
        return value;
    }

    public Map<class_2960, class_1322> modifiers() {
        return modifiers;
    }

    @Override
    public String toString() {
        return attribute + " " + round(getValue()) + (modifiers.isEmpty() ? "" : " (base " + round(base) + ", " + modifiers.size() + " modifiers)");
    }

    private static String round(double v) {
        return String.format("%.3f", v).replaceAll("0+$", "").replaceAll("\\.$", ".0");
    }
}
