package hk.com.solderia.ischool.ui.core.glide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * Crops the image to a circle and draws a ring of the given width and colour around it.
 */
public class BroderCircleCropTransformation extends iSchoolBitmapTransformation {

    private final int borderWidth;
    private final int borderColor;

    public BroderCircleCropTransformation(int borderWidth, int borderColor) {
        super("hk.com.solderia.ischool.ui.core.glid.BroderCircleCropTransformation." + borderWidth + "." + borderColor);
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap image, int width, int height) {
        final Bitmap circle = TransformationUtils.circleCrop(pool, image, width, height);

        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        paint.setColor(borderColor);

        // The ring sits inside the circle's edge, so half the stroke width is taken off the radius.
        final float size = Math.min(circle.getWidth(), circle.getHeight());
        final float radius = (size - borderWidth) / 2f;
        new Canvas(circle).drawCircle(circle.getWidth() / 2f, circle.getHeight() / 2f, radius, paint);
        return circle;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BroderCircleCropTransformation other = (BroderCircleCropTransformation) o;
        return borderWidth == other.borderWidth && borderColor == other.borderColor;
    }
}
