// Stand-in for the ENViews library (not served by any registry): a plain view that draws a turning arc while loading.
package moe.codeest.enviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ENDownloadView extends View {

    private static final long FRAME_MS = 50;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private boolean running;
    private float angle;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (running) {
                angle = (angle + 18) % 360;
                invalidate();
                postDelayed(this, FRAME_MS);
            }
        }
    };

    public ENDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4f * getResources().getDisplayMetrics().density);
    }

    public void start() {
        if (!running) {
            running = true;
            post(turn);
        }
    }

    public void reset() {
        running = false;
        removeCallbacks(turn);
        angle = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn while idle here, whereas the ENViews download view shows its resting
        // download sign before start is called.
        if (!running) {
            return;
        }
        float inset = paint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight()) - inset * 2;
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        oval.set(left, top, left + size, top + size);
        canvas.drawArc(oval, angle, 270, false, paint);
    }
}
