/*
 * Draws a simple clock face: a filled center dot, a circular frame and two hands from the center,
 * sized to the smaller half of the view. Widths and colors come from the AnalogClockView
 * styleable, with 2 dp widths and theme foreground colors as fallbacks. The starting time comes
 * from the hour and minute attributes. setTime turns the time into angles in radians, measured
 * clockwise from the positive x axis, and invalidates so onDraw repaints with them. One Paint is
 * reused for every shape, so each step sets its own style, color and width before it draws.
 */
package hk.com.solderia.ischool.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import hk.com.solderia.ischool.ui.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AnalogClockView extends View {

    private static final Logger LOGGER = LoggerFactory.getLogger(AnalogClockView.class);

    /**
     * Default stroke widths in dp; init converts them to pixels.
     */
    private static class Width {
        public static final int FRAME = 2;
        public static final int HOUR = 2;
        public static final int MINUTE = 2;
    }

    private int mFrameWidth;    // px
    private int mHourWidth;     // px
    private int mMinuteWidth;   // px
    private int mFrameColor;
    private int mHourColor;
    private int mMinuteColor;

    /**
     * Radians, already shifted by -90 degrees so that 12 o'clock points up on screen.
     */
    private float mMinuteAngle;
    private float mHourAngle;

    private Paint mPaint;

    public AnalogClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public AnalogClockView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle, 0);
    }

    public AnalogClockView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(context, attrs, defStyle, defStyleRes);
    }

    private void init(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.AnalogClockView, defStyle, defStyleRes);
        try {
            // The fallback rounds dp to pixels by adding 0.5 and then truncating: at density 1.5
            // the frame default is 2 * 1.5 + 0.5 = 3.5, cast to 3 px. A dimension set in XML is
            // truncated the same way.
            mFrameWidth = (int) typedArray.getDimension(R.styleable.AnalogClockView_frame_width, Width.FRAME * density + 0.5F);
            mHourWidth = (int) typedArray.getDimension(R.styleable.AnalogClockView_hour_width, Width.HOUR * density + 0.5F);
            mMinuteWidth = (int) typedArray.getDimension(R.styleable.AnalogClockView_minute_width, Width.MINUTE * density + 0.5F);

            mFrameColor = typedArray.getColor(R.styleable.AnalogClockView_frame_color, ContextCompat.getColor(
                    context, R.color.foregroundTertiary
            ));
            mHourColor = typedArray.getColor(R.styleable.AnalogClockView_hour_color, ContextCompat.getColor(
                    context, R.color.foregroundPrimary
            ));
            mMinuteColor = typedArray.getColor(R.styleable.AnalogClockView_minute_color, ContextCompat.getColor(
                    context, R.color.foregroundPrimary
            ));

            mPaint = new Paint();
            // Anti-aliasing and dithering smooth the circle edges and the diagonal hands.
            mPaint.setAntiAlias(true);
            mPaint.setDither(true);

            // Both values default to 0, which points both hands straight up.
            setTime(typedArray.getInt(R.styleable.AnalogClockView_hour, 0),
                    typedArray.getInt(R.styleable.AnalogClockView_minute, 0));
        } finally {
            typedArray.recycle();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // 计算出钟表盘的圆心
        int centerX = (int) (getWidth() * 0.5F);
        // Example: a 200 x 100 px view gives the center (100, 50) and a radius of 50.
        int centerY = (int) (getHeight() * 0.5F);
        // 半径
        int radius = Math.min(centerX, centerY);

        // 画钟面的中心点
        int centerRadius = (int) (Math.max(mHourWidth, mMinuteWidth) * 0.5F);
        // The dot's radius is half the wider hand's width, and it is painted in the frame color
        // beneath the hands drawn after it.
        mPaint.setColor(mFrameColor);
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX, centerY, centerRadius, mPaint);

        // 画边框
        mPaint.setStrokeWidth(mFrameWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        // The stroke straddles the path, so shrinking the radius by the full frame width keeps the
        // stroke inside the view; with a 4 px frame the radius of 50 becomes 46.
        radius -= mFrameWidth;
        canvas.drawCircle(centerX, centerY, radius, mPaint);

        // 画分针
        float length = radius * 0.9F;
        // The minute hand reaches 90% of the inner radius, 41.4 px in the example; screen y grows
        // downward, so larger angles turn clockwise.
        float endX = centerX + (float) Math.cos(mMinuteAngle) * length;
        float endY = centerY + (float) Math.sin(mMinuteAngle) * length;
        mPaint.setColor(mMinuteColor);
        mPaint.setStrokeWidth(mMinuteWidth);
        canvas.drawLine(centerX, centerY, endX, endY, mPaint);
        LOGGER.info("Minute angle={}, length={} Start[x={}, y={}] End[x={}, y={}]",
                mMinuteAngle, length,
                centerX, centerY,
                endX, endY);

        // 画时针
        length = radius * 0.5F;
        // The hour hand reaches half the inner radius, 23 px in the example.
        endX = centerX + (float) Math.cos(mHourAngle) * length;
        endY = centerY + (float) Math.sin(mHourAngle) * length;
        mPaint.setStrokeWidth(mHourWidth);
        mPaint.setColor(mHourColor);
        canvas.drawLine(centerX, centerY, endX, endY, mPaint);
        LOGGER.info("Hour angle={}, length={} Start[x={}, y={}] End[x={}, y={}]",
                mHourAngle, length,
                centerX, centerY,
                endX, endY);
    }

    /**
     * The hour angle moves 30 degrees per hour plus 0.5 degrees per minute, and the minute angle
     * moves 6 degrees per minute. At 3:30 the hour hand is at 3*30 + 15 - 90 = 15 degrees and the
     * minute hand at 30*6 - 90 = 90 degrees, pointing straight down. Hours wrap with % 12 and
     * minutes with % 60, but the minute term inside the hour angle is not wrapped.
     */
    public void setTime(int hour, int minute) {
        mHourAngle = (float) Math.toRadians(hour % 12 * 30 + 0.5F * minute - 90);  // 时针
        mMinuteAngle = (float) Math.toRadians(minute % 60 * 6 - 90);    // 分针, 由于笛卡尔坐标系与钟面不相同, 所以需要减90度
        invalidate();
    }
}
