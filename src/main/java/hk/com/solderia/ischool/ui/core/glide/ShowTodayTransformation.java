/*
 * Stamps today's day of the month onto a bitmap for Glide, centered horizontally near the bottom,
 * using the text size given to the constructor.
 */
package hk.com.solderia.ischool.ui.core.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ShowTodayTransformation extends iSchoolBitmapTransformation {

    private final int textSize;

    public ShowTodayTransformation(int textSize) {
        super("hk.com.solderia.ischool.ui.core.glid.ShowTodayTransformation");
        this.textSize = textSize;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap image, int width, int height) {
        Bitmap output = Bitmap.createBitmap(image, 0, 0, width, height);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(image, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);

        paint.setShader(shader);
        paint.setAntiAlias(true);

        Paint textPaint = new Paint();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);
        // Pattern d gives the day without a leading zero, so the 5th prints 5 and the 23rd prints
        // 23; the date is read from the clock each time transform runs.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("d", Locale.getDefault());
        // width / 2 is integer division, so width 101 centers the text at 50. The baseline sits at
        // 85% of the height, which is 170 for height 200. textPaint keeps Paint's default black
        // color.
        canvas.drawText(simpleDateFormat.format(new Date()), width / 2, (float) (height - height * 0.15), textPaint);
        return output;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ShowTodayTransformation other = (ShowTodayTransformation) o;
        return other.textSize == textSize;
    }
}
