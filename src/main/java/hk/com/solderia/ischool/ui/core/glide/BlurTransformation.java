/*
 * Blurs a bitmap for Glide by passing it to FastBlur with a scale and radius. If blurring throws,
 * it falls back to the unblurred input.
 */
package hk.com.solderia.ischool.ui.core.glide;

import android.graphics.Bitmap;
import android.os.Build;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import hk.com.solderia.ischool.ui.core.glide.internel.FastBlur;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BlurTransformation extends iSchoolBitmapTransformation {

    private static final Logger LOGGER = LoggerFactory.getLogger(BlurTransformation.class);

    /**
     * The only public constructor uses these values, so instances built outside this class all
     * have radius 45 and scale 1, and they compare equal.
     */
    private static final int DEFAULT_RADIUS = 45;
    private static final float DEFAULT_SCALE = 1f;

    private final int radius;
    private final float scale;

    public BlurTransformation() {
        this(DEFAULT_SCALE, DEFAULT_RADIUS);
    }

    private BlurTransformation(float scale, int radius) {
        super("hk.com.solderia.ischool.ui.core.glid.BlurTransformation");
        this.scale = scale;
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap image, int width, int height) {
        // Any Exception from FastBlur is logged and the source bitmap is returned unchanged, so a
        // failed blur leaves the image sharp instead of propagating the error.
        try {
            LOGGER.debug("Check SDK version: {}", Build.VERSION.SDK_INT);
            LOGGER.debug("Use FastBlur, scale={}, radius={}", scale, radius);
            return FastBlur.blur(image, scale, radius);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            LOGGER.debug("Got exception, return original image");
            return image;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        BlurTransformation other = (BlurTransformation) obj;
        // Two instances match only when both scale and radius are equal.
        return other.scale == scale && other.radius == radius;
    }
}
