// Stand-in for Brigadier (com.mojang.brigadier), written for this project's stubs.
package com.mojang.brigadier.exceptions;

/** Marks a kind of command error; CommandSyntaxException.getType() returns one. */
public interface CommandExceptionType {
}
