// Stand-in for Minecraft's NativeImage: real ARGB pixels, read from PNG.
package net.minecraft;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class class_1011 implements AutoCloseable {
    private final BufferedImage image;

    public class_1011(int width, int height, boolean useStb) {
        this(new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB));
    }

    private class_1011(BufferedImage image) {
        this.image = image;
    }

    public static class_1011 method_4309(InputStream stream) throws IOException {
        BufferedImage read = ImageIO.read(stream);
        if (read == null) {
            throw new IOException("Not a PNG image");
        }
        BufferedImage argb = new BufferedImage(read.getWidth(), read.getHeight(), BufferedImage.TYPE_INT_ARGB);
        argb.getGraphics().drawImage(read, 0, 0, null);
        return new class_1011(argb);
    }

    public int method_4307() {
        return image.getWidth();
    }

    public int method_4323() {
        return image.getHeight();
    }

    public int method_61940(int x, int y) {
        return image.getRGB(x, y);
    }

    public void method_61941(int x, int y, int argb) {
        image.setRGB(x, y, argb);
    }

    /**
     * Frees nothing and leaves the image usable, whereas Minecraft's NativeImage releases its
     * native memory here.
     */
    @Override
    public void close() {
    }
}
