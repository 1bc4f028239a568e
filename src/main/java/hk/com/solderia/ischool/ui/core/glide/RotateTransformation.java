/*
 * Glide bitmap transformation that turns the image by a fixed angle. The angle is built into the
 * id, which the base class uses for the disk cache key and the hash code, so instances with the
 * same angle compare equal and share cached results.
 */
package hk.com.solderia.ischool.ui.core.glide;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * Rotates the image clockwise by the given angle in degrees.
 */
public class RotateTransformation extends iSchoolBitmapTransformation {

    private final int angle;

    public RotateTransformation(int angle) {
        // With angle 90, for example, the id ends in ".90", so each angle gets its own cache key.
        super("hk.com.solderia.ischool.ui.core.glid.RotateTransformation." + angle);
        this.angle = angle;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap image, int width, int height) {
        // The requested width and height are not used; the output size follows from the rotation
        // alone.
        return TransformationUtils.rotateImage(image, angle);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return angle == ((RotateTransformation) o).angle;
    }
}
