// Stand-in for Minecraft's PacketByteBuf: bytes written then read in order, with VarInts.
package net.minecraft;

import java.io.ByteArrayOutputStream;

public class class_2540 {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private byte[] in;
    private int readIndex;

    public class_2540 method_10804(int value) {
        while ((value & ~0x7F) != 0) {
            out.write(value & 0x7F | 0x80);
            value >>>= 7;
        }
        out.write(value);
        return this;
    }

    public int method_10816() {
        // Snapshots the written bytes at the first read, so later writes are never read, unlike
        // Minecraft's single Netty buffer.
        if (in == null) {
            in = out.toByteArray();
        }
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            if (readIndex >= in.length) {
                throw new IndexOutOfBoundsException("VarInt runs past the end of the buffer");
            }
            byte b = in[readIndex++];
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
            if (shift >= 28) {
                throw new IllegalStateException("VarInt too big");
            }
        }
    }
}
