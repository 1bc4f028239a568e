/*
 * Runs a ZXing-based barcode scanner whose viewfinder is a square frame with rounded,
 * half-transparent corners and no laser, and can draw a hint line under that frame. The superclass
 * gets the viewfinder from createViewFinderView, which also records the screen density that every
 * dp-to-pixel conversion here reads. Callers register results through this class's own
 * ResultHandler, which is adapted to the library's handler, and set the hint with setTips.
 */
package hk.com.solderia.ischool.widget.barcode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.google.zxing.Result;

import hk.com.solderia.ischool.ui.R;

import j$.util.Objects;

import me.dm7.barcodescanner.core.IViewFinder;
import me.dm7.barcodescanner.core.ViewFinderView;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class iSchoolZXingScannerView extends ZXingScannerView {

    private String tips;
    private float density;

    public iSchoolZXingScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected IViewFinder createViewFinderView(Context context) {
        // density has to be set before any convertDpToPixel call: both the viewfinder setup below
        // and every later drawText depend on it.
        density = context.getResources().getDisplayMetrics().density;
        CustomViewFinder customViewFinder = new CustomViewFinder(context);
        customViewFinder.setBorderColor(ContextCompat.getColor(context, R.color.scan_frame_color));
        customViewFinder.setLaserColor(ContextCompat.getColor(context, R.color.scan_laser_color));
        customViewFinder.setLaserEnabled(false);
        customViewFinder.setBorderStrokeWidth(convertDpToPixel(10));
        customViewFinder.setBorderLineLength(60);
        customViewFinder.setMaskColor(ContextCompat.getColor(context, R.color.scan_mask_color));
        customViewFinder.setBorderCornerRounded(true);
        customViewFinder.setBorderCornerRadius(convertDpToPixel(10));
        customViewFinder.setSquareViewFinder(true);
        customViewFinder.setViewFinderOffset(0);
        customViewFinder.setBorderAlpha(0.5f);
        return customViewFinder;
    }

    /**
     * Rounds dp times density to the nearest pixel by adding 0.5 before truncating, e.g. 30 dp at
     * density 2.625 gives 78.75 + 0.5 = 79.25, so 79 pixels.
     */
    private int convertDpToPixel(int dp) {
        return (int) ((dp * density) + 0.5f);
    }

    /**
     * The new text appears only when the viewfinder next redraws; null or empty text hides the
     * hint.
     */
    public void setTips(String tips) {
        this.tips = tips;
    }

    private class CustomViewFinder extends ViewFinderView {

        public CustomViewFinder(Context context) {
            super(context);
        }

        public CustomViewFinder(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (!TextUtils.isEmpty(tips)) {
                drawText(canvas);
            }
        }

        /**
         * Centers the tips text horizontally on the framing rectangle and puts its baseline 30 dp
         * below the frame's bottom edge, in white, at the size of the message_corner dimension.
         */
        private void drawText(Canvas canvas) {
            Rect rect = getFramingRect();
            Paint paint = new Paint();
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.message_corner));
            Rect textBound = new Rect();
            paint.getTextBounds(tips, 0, tips.length(), textBound);
            int x = rect.left + (rect.width() - textBound.width()) / 2;
            int y = rect.bottom + convertDpToPixel(30);
            canvas.drawText(tips, x, y, paint);
        }

    }

    /**
     * A null handler fails at once with a NullPointerException; otherwise the library gets a
     * method reference that forwards each decoded Result to it, and resumeCameraPreview below
     * wraps its handler the same way.
     */
    public void setResultHandler(ResultHandler resultHandler) {
        Objects.requireNonNull(resultHandler);
        super.setResultHandler(resultHandler::handleResult);
    }

    public void resumeCameraPreview(ResultHandler resultHandler) {
        Objects.requireNonNull(resultHandler);
        super.resumeCameraPreview(resultHandler::handleResult);
    }

    public interface ResultHandler {
        void handleResult(Result rawResult);
    }

}
