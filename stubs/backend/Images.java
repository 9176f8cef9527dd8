/*
 * Part of the backend stand-in (see Backend.java): the pictures the data names (covers, banners,
 * avatars, QR codes) that nobody uploaded are drawn here as small PNGs, one colour per name.
 */
package backend;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

final class Images {

    private Images() {
    }

    /** A 64x64 PNG: a white border and a fill whose colour comes from the name. */
    static byte[] png(String name) {
        int size = 64;
        int rgb = name.hashCode() & 0x7f7f7f | 0x404040;
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                boolean border = x < 2 || y < 2 || x >= size - 2 || y >= size - 2;
                image.setRGB(x, y, border ? 0xffffff : rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
