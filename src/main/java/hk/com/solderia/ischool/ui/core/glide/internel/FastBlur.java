package hk.com.solderia.ischool.ui.core.glide.internel;

import android.graphics.Bitmap;

/**
 * Blur done on the CPU: the image is scaled by scale, then blurred with three passes of a box blur
 * of the given radius in each direction, which comes close to a Gaussian blur.
 */
public class FastBlur {

    private static final int PASSES = 3;

    private FastBlur() {
    }

    public static Bitmap blur(Bitmap image, float scale, int radius) {
        final int width = Math.max(1, Math.round(image.getWidth() * scale));
        final int height = Math.max(1, Math.round(image.getHeight() * scale));
        final Bitmap bitmap = Bitmap.createScaledBitmap(image, width, height, true)
                .copy(Bitmap.Config.ARGB_8888, true);

        if (radius < 1) {
            return bitmap;
        }

        final int[] pixels = new int[width * height];
        final int[] buffer = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        for (int pass = 0; pass < PASSES; pass++) {
            boxBlur(pixels, buffer, width, height, radius, true);
            boxBlur(buffer, pixels, width, height, radius, false);
        }

        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Averages each pixel with its neighbours within radius along one direction, keeping a running
     * sum per channel. Edge pixels are repeated beyond the border.
     */
    private static void boxBlur(int[] in, int[] out, int width, int height, int radius, boolean horizontal) {
        final int lines = horizontal ? height : width;
        final int length = horizontal ? width : height;
        final int step = horizontal ? 1 : width;
        final int window = radius * 2 + 1;

        for (int line = 0; line < lines; line++) {
            final int start = horizontal ? line * width : line;
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                final int p = in[start + clamp(i, length) * step];
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int i = 0; i < length; i++) {
                out[start + i * step] = ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);

                final int removed = in[start + clamp(i - radius, length) * step];
                final int added = in[start + clamp(i + radius + 1, length) * step];
                a += (added >>> 24) - (removed >>> 24);
                r += ((added >> 16) & 0xff) - ((removed >> 16) & 0xff);
                g += ((added >> 8) & 0xff) - ((removed >> 8) & 0xff);
                b += (added & 0xff) - (removed & 0xff);
            }
        }
    }

    private static int clamp(int index, int length) {
        return index < 0 ? 0 : (index >= length ? length - 1 : index);
    }
}
