// Stand-in for Minecraft's EntityAttachments (no attachment points are modelled).
package net.minecraft;

public class class_9066 {
}
