// Stand-in for Brigadier (com.mojang.brigadier), written for this project's stubs.
package com.mojang.brigadier;

/** A text that can be shown to the user, such as an error message. */
public interface Message {
    String getString();
}
