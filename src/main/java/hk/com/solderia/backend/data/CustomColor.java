/*
 * Keeps RGB channels with a fractional alpha and packs them into one Android ARGB int for drawing.
 */
package hk.com.solderia.backend.data;

import android.graphics.Color;

import java.util.Locale;

public class CustomColor {
    private final int red;
    private final int green;
    private final int blue;
    private final float alpha;

    public CustomColor(int red, int green, int blue, float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    /**
     * Scales alpha from 0–1 to 0–255 by truncation, so 0.5 gives 127 and 1.0 gives 255.
     */
    int getAlpha() {
        return (int) (alpha * 255f);
    }

    public int getColor() {
        return Color.argb(getAlpha(), red, green, blue);
    }

    /**
     * The hex color has no zero padding, so a fully transparent color prints with fewer digits.
     */
    @Override
    public String toString() {
        return "[alpha=" + alpha + ", blue=" + blue +
                ", green=" + green + ", red=" + red + ", color=" + String.format(Locale.US, "#%x", getColor()) + "]";
    }
}
