// Stand-in for Minecraft's LivingEntity: health, attributes, effects, equipment and the damage rules
// (armor for all but armor-bypassing damage, death, and the kill event).
package net.minecraft;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.entity.event.v1.ServerEntityCombatEvents;

public abstract class class_1309 extends class_1297 {
    private final Map<class_6880<class_1320>, class_1324> attributes = new LinkedHashMap<>();
    private final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private float health;
    public final class_8080 field_42108 = new class_8080();
    public float field_6251;
    public boolean field_6252;
    public float bodyYaw, headYaw;

    protected class_1309(class_1937 world, String name, double maxHealth) {
        super(world, name);
        for (class_6880<class_1320> attribute : class_5134.ALL) {
            attributes.put(attribute, new class_1324(attribute.comp_349()));
        }
        attributes.get(class_5134.field_23716).method_6192(maxHealth);
        health = (float) maxHealth;
    }

    @Override
    public class_4048 method_18377(class_4050 pose) {
        return getBaseDimensions(pose);
    }

    public class_1324 method_5996(class_6880<class_1320> attribute) {
        return attributes.get(attribute);
    }

    public double method_45325(class_6880<class_1320> attribute) {
        return attributes.get(attribute).getValue();
    }

    public Map<class_6880<class_1320>, class_1324> getAttributes() {
        return attributes;
    }

    public float method_6063() {
        return (float) method_45325(class_5134.field_23716);
    }

    public float method_6032() {
        return health;
    }

    public void method_6033(float value) {
        health = Math.max(0.0f, Math.min(value, method_6063()));
    }

    public void method_6025(float amount) {
        if (health > 0.0f) {
            method_6033(health + amount);
        }
    }

    public boolean isDead() {
        return health <= 0.0f;
    }

    /** Adds or strengthens an effect, as Minecraft's upgrade rule does: higher amplifier, or longer. */
    public boolean method_6092(class_1293 effect) {
        class_1293 old = effects.get(effect.getEffect());
        if (old != null && (old.getAmplifier() > effect.getAmplifier()
                || old.getAmplifier() == effect.getAmplifier() && old.getDuration() >= effect.getDuration())) {
            return false;
        }
        // Replaces the old instance; Minecraft upgrades it in place and can keep a weaker, longer
        // one as a hidden effect.
        effects.put(effect.getEffect(), effect);
        if (old == null) {
            print("[effect] " + name + " gets " + effect);
        }
        return true;
    }

    public boolean method_6059(class_6880<class_1291> effect) {
        return effects.containsKey(effect);
    }

    public class_1293 method_6112(class_6880<class_1291> effect) {
        return effects.get(effect);
    }

    public Map<class_6880<class_1291>, class_1293> getEffects() {
        return effects;
    }

    public class_1799 method_6118(class_1304 slot) {
        return equipment.getOrDefault(slot, class_1799.field_8037);
    }

    public void method_5673(class_1304 slot, class_1799 stack) {
        equipment.put(slot, stack);
    }

    public class_1799 method_6047() {
        return method_6118(class_1304.field_6173);
    }

    public class_1799 method_5998(class_1268 hand) {
        return method_6118(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171);
    }

    /** The armor attribute plus what the worn pieces give. */
    public int method_6096() {
        double worn = 0;
        // Counts armor items in any equipment slot, hands included; Minecraft counts each piece
        // only in its armor slot.
        for (class_1799 stack : equipment.values()) {
            worn += stack.method_7909().armorSlot != null ? stack.method_7909().armor : 0;
        }
        return (int) Math.floor(method_45325(class_5134.field_23724) + worn);
    }

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        if (isDead() || removed) {
            return false;
        }
        // Only armor cuts damage; Minecraft also applies protection enchantments, Resistance,
        // absorption, shields, totems and hurt cooldown.
        if (!source.bypassesArmor()) {
            amount = class_1280.method_5496(this, amount, source, method_6096(), (float) method_45325(class_5134.field_23725));
        }
        method_6033(health - amount);
        print(String.format("[damage] %s took %s from %s (health %.2f/%.2f)", name,
                amount > 1.0E6f ? "a fatal amount" : String.format("%.2f", amount), source, health, method_6063()));
        if (isDead()) {
            onDeath(world, source);
        }
        return true;
    }

    protected void onDeath(class_3218 world, class_1282 source) {
        print("[death] " + name + " died");
        class_1297 attacker = source.method_5529();
        if (attacker != null) {
            ServerEntityCombatEvents.AFTER_KILLED_OTHER_ENTITY.invoker().afterKilledOtherEntity(world, attacker, this, source);
        }
        // Removed at once; Minecraft keeps dead entities through a death animation first.
        removed = true;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        effects.values().removeIf(effect -> !effect.tick());
        if (health > method_6063()) {
            method_6033(method_6063());
        }
        // Swing ends after four ticks; Minecraft's default hand swing lasts six.
        if (field_6252 && (field_6251 += 0.25f) >= 1.0f) {
            field_6252 = false;
            field_6251 = 0.0f;
        }
    }
}
