// Stand-in for Brigadier (com.mojang.brigadier), written for this project's stubs.
package com.mojang.brigadier;

/** A message that is just a fixed string. */
public class LiteralMessage implements Message {
    private final String string;

    public LiteralMessage(String string) {
        this.string = string;
    }

    @Override
    public String getString() {
        return string;
    }

    @Override
    public String toString() {
        return string;
    }
}
