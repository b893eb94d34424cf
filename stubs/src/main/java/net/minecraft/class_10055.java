// Stand-in for Minecraft's AvatarRenderState (player render state).
package net.minecraft;

public class class_10055 extends class_10042 {
    public int field_53528;
    /** Stand-in only: the skin the vanilla path draws with. */
    public class_8685 skinTextures;
}
