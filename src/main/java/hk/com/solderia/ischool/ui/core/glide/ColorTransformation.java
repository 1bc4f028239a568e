/*
 * Tints a bitmap for Glide. It copies the requested region, then draws the source over the copy
 * through a PorterDuff color filter built from the stored color and mode.
 */
package hk.com.solderia.ischool.ui.core.glide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class ColorTransformation extends iSchoolBitmapTransformation {

    private final int color;
    private final PorterDuff.Mode mode;

    public ColorTransformation(int color, PorterDuff.Mode mode) {
        super("hk.com.solderia.ischool.ui.core.glid.ColorTransformation");
        this.color = color;
        this.mode = mode;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap image, int width, int height) {
        // Copies from the source's top-left corner, so width and height must fit inside the source
        // or createBitmap throws IllegalArgumentException.
        Bitmap output = Bitmap.createBitmap(image, 0, 0, width, height);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // The filter blends the stored color into each pixel according to the mode; for example,
        // SRC_IN keeps each pixel's alpha but replaces its color.
        paint.setColorFilter(new PorterDuffColorFilter(color, mode));
        canvas.drawBitmap(image, 0, 0, paint);
        return output;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ColorTransformation other = (ColorTransformation) o;
        if (this.color != other.color) return false;
        return mode == other.mode;
    }
}
