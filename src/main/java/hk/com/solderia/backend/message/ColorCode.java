/*
 * Holds fixed colours as an alpha fraction plus 0–255 red, green and blue values, and turns them
 * into packed Android ARGB ints. The palette array is read by index through the static getColor
 * overloads, which fall back to a default colour when the index is out of range.
 */
package hk.com.solderia.backend.message;

import android.graphics.Color;

public class ColorCode {

    public static ColorCode ORANGE =
            new ColorCode(1.0F, 0xC5, 0x69, 0x00);

    public static ColorCode DEFAULT =
            new ColorCode(1.0F, 0x00, 0x7A, 0xFF);

    /**
     * Has 21 entries, so the valid indexes are 0 to 20. Index 21 or -1 falls through to the
     * default colour instead of throwing.
     */
    public static ColorCode[] MessageContactColor = {
            new ColorCode(1.0F, 0x70, 0xB3, 0x0D),
            new ColorCode(1.0F, 0x9E, 0x78, 0xD3),
            new ColorCode(1.0F, 0xB6, 0x8B, 0x21),
            new ColorCode(1.0F, 0x69, 0x7D, 0x57),
            new ColorCode(1.0F, 0x16, 0x8C, 0xC3),
            new ColorCode(1.0F, 0xE8, 0x3C, 0x35),
            new ColorCode(1.0F, 0x96, 0x6E, 0x96),
            new ColorCode(1.0F, 0xB4, 0x21, 0xD2),
            new ColorCode(1.0F, 0xFF, 0x43, 0x7D),
            new ColorCode(1.0F, 0xE3, 0xB1, 0x07),
            new ColorCode(1.0F, 0x00, 0x96, 0x00),
            new ColorCode(1.0F, 0x8E, 0xFA, 0x00),
            new ColorCode(1.0F, 0x00, 0xFA, 0x92),
            new ColorCode(1.0F, 0x00, 0xFD, 0xFF),
            new ColorCode(1.0F, 0x00, 0x96, 0xFF),
            new ColorCode(1.0F, 0xFF, 0x40, 0xFF),
            new ColorCode(1.0F, 0xFF, 0x2F, 0x92),
            new ColorCode(1.0F, 0xFF, 0xD4, 0x0D),
            new ColorCode(1.0F, 0x7A, 0x81, 0xFF),
            new ColorCode(1.0F, 0x4B, 0xC1, 0xB1),
            new ColorCode(1.0F, 0xD2, 0xD2, 0xD2),
    };

    private final float alpha;
    private final int red;
    private final int green;
    private final int blue;

    private ColorCode(float alpha, int red, int green, int blue) {
        this.alpha = alpha;
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    /**
     * Uses opaque black (0xFF000000) as the fallback for out-of-range indexes.
     */
    public static int getColor(ColorCode[] values, int colorIndex) {
        return getColor(values, colorIndex, 0xFF000000);
    }

    public static int getColor(ColorCode[] values, int colorIndex, int defaultColor) {
        // Catches negative indexes and indexes past the end. A null array still throws
        // NullPointerException when its length is read.
        if (colorIndex >= 0 && colorIndex < values.length) {
            return values[colorIndex].getColor();
        }
        return defaultColor;
    }

    public int getColor() {
        // The alpha fraction is scaled to 0–255 and truncated by the int cast. For example, 1.0F
        // gives 255 and 0.5F gives 127 (from 127.5).
        return Color.argb((int) (this.alpha * 255.0), this.red, this.green, this.blue);
    }

}
