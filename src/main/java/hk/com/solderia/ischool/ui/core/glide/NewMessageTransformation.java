/*
 * Draws a solid red dot in the top-right corner of a bitmap for Glide, with the dot size in pixels
 * given to the constructor.
 */
package hk.com.solderia.ischool.ui.core.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class NewMessageTransformation extends iSchoolBitmapTransformation {

    private final int mMessageRedDotSize;

    public NewMessageTransformation(int pMessageRedDotSize) {
        super("hk.com.solderia.ischool.ui.core.glid.ShowTodayTransformation");
        this.mMessageRedDotSize = pMessageRedDotSize;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap image, int width, int height) {
        Bitmap output = Bitmap.createBitmap(image, 0, 0, width, height);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(image, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);

        paint.setShader(shader);
        paint.setAntiAlias(true);

        paint.setColor(Color.RED);
        // Clearing the shader makes the circle use the plain red paint color instead of the image.
        paint.setShader(null);
        // The center sits three quarters of the size in from the right and top edges, with a
        // radius of half the size. Size 20 on width 100 gives center (85, 15) and radius 10, so
        // the dot spans x 75 to 95 and y 5 to 25.
        canvas.drawCircle(width - mMessageRedDotSize * 0.75f, mMessageRedDotSize * 0.75f, mMessageRedDotSize * 0.5f, paint);

        return output;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NewMessageTransformation other = (NewMessageTransformation) o;
        return other.mMessageRedDotSize == mMessageRedDotSize;
    }
}
