// Stand-in for Minecraft's SubmitNodeCollector: collects what a frame would draw, as text.
package net.minecraft;

public interface class_11659 {
    /** Stand-in only: one line describing a submitted draw. */
    void submit(String description);
}
