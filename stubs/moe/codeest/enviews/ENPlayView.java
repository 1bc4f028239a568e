// Stand-in for the ENViews library (not served by any registry): a plain view that draws a play or pause sign.
package moe.codeest.enviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class ENPlayView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private boolean playing;

    public ENPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
    }

    /** Shows the pause sign (media is playing). */
    public void play() {
        playing = true;
        invalidate();
    }

    /** Shows the play sign (media is not playing). */
    public void pause() {
        playing = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        path.reset();
        if (playing) {
            float bar = size / 3f;
            path.addRect(cx - size / 2f, cy - size / 2f, cx - size / 2f + bar, cy + size / 2f, Path.Direction.CW);
            path.addRect(cx + size / 2f - bar, cy - size / 2f, cx + size / 2f, cy + size / 2f, Path.Direction.CW);
        } else {
            path.moveTo(cx - size / 2f, cy - size / 2f);
            path.lineTo(cx + size / 2f, cy);
            path.lineTo(cx - size / 2f, cy + size / 2f);
            path.close();
        }
        canvas.drawPath(path, paint);
    }
}
