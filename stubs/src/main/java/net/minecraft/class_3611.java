// Stand-in for Minecraft's Fluid (only water exists here).
package net.minecraft;

public class class_3611 {
}
