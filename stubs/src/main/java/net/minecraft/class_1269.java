// Stand-in for Minecraft's ActionResult (InteractionResult).
package net.minecraft;

public interface class_1269 {
    class_1269 field_5811 = new Pass();
    class_1269 field_5814 = new Fail();
    class_1269 SUCCESS = new Success();

    record Pass() implements class_1269 {
    }

    record Fail() implements class_1269 {
    }

    /**
     * Success has no components here, unlike Minecraft's Success record, which carries a swing
     * source and an item context.
     */
    record Success() implements class_1269 {
    }
}
