/*
 * Paints two concentric ring charts of time slots on a 24-hour dial: the outer ring shows the
 * first list, the inner ring the second, and a filled hole sits in the middle. draw renders each
 * ring in its own offscreen layer. It paints a full base disc, then one pie wedge per slot, then a
 * cleared disc that cuts the wedges back to a ring, and restoring the layer composites it onto the
 * canvas. The constructor builds the Paint and rectangle objects once, and draw resets their
 * colours and sizes on every call.
 */
package hk.com.solderia.ischool.widget.timeslot;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;

import java.util.List;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TimeSlotDrawable extends Drawable {

  private static final Logger LOGGER = LoggerFactory.getLogger(TimeSlotDrawable.class);

  private final boolean isShowLabel;
  private final int baseColor;
  private final int arcColor;
  private final int base2Color;
  private final int arc2Color;
  private final int holeColor;
  /**
   * Held by reference and iterated on every draw, so both lists must be non-null, and changes made
   * by their owner show at the next redraw.
   */
  private final List<TimeSlot> timeSlots;
  private final List<TimeSlot> timeSlots2;

  private Rect bounds;
  private RectF boundRectF;
  private RectF arcRectF;
  private RectF arc2RectF;
  private Paint basePaint;
  private Paint arcPaint;
  private Paint arc2Paint;
  private Paint holePaint;
  private Xfermode clearHoleXfermode;
  private Xfermode holeXfermode;

  public TimeSlotDrawable(boolean isShowLabel, int baseColor, int base2Color,
                          int arcColor, int arc2Color, int holeColor,
                          List<TimeSlot> timeSlots, List<TimeSlot> timeSlots2) {
    this.isShowLabel = isShowLabel;
    this.baseColor = baseColor;
    this.base2Color = base2Color;
    this.arcColor = arcColor;
    this.arc2Color = arc2Color;
    this.holeColor = holeColor;
    this.timeSlots = timeSlots;
    this.timeSlots2 = timeSlots2;

    init();
  }

  private void init() {
    bounds = new Rect();
    boundRectF = new RectF();
    arcRectF = new RectF();
    arc2RectF = new RectF();

    basePaint = new Paint();
    basePaint.setAntiAlias(true);
    basePaint.setStyle(Paint.Style.FILL_AND_STROKE);
    basePaint.setColor(baseColor);

    arcPaint = new Paint();
    arcPaint.setAntiAlias(true);
    arcPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    arcPaint.setColor(arcColor);

    arc2Paint = new Paint();
    arc2Paint.setAntiAlias(true);
    arc2Paint.setStyle(Paint.Style.FILL_AND_STROKE);
    arc2Paint.setColor(arcColor);

    holePaint = new Paint();
    holePaint.setAntiAlias(true);
    holePaint.setStyle(Paint.Style.FILL);
    holePaint.setColor(holeColor);

    // CLEAR erases layer pixels under the drawn shape, which is how the ring centres are punched
    // out; SRC_OVER paints normally on top.
    clearHoleXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    holeXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER);
  }

  @Override
  public void draw(Canvas canvas) {
    float radius;
    float cx;
    float cy;
    int layerId;

    // Sizes come from the canvas clip, and the radius follows only its width.
    canvas.getClipBounds(bounds);

    cx = bounds.centerX();
    cy = bounds.centerY();

    // With a label, the dial keeps to 75% of the half-width, leaving a margin; e.g. a 200-pixel
    // width gives radius 75 instead of 100.
    if (isShowLabel)
      radius = bounds.width() * 0.75F / 2;
    else
      radius = bounds.width() / 2;

    // The dial splits into thirds: the outer ring spans radius down to two thirds, the inner ring
    // two thirds down to one third, and the hole fills the rest; e.g. radius 90 gives 60 and 30.
    float radius2 = radius / 3 * 2;
    float radius3 = radius / 3;

    boundRectF.set(bounds);

    basePaint.setColor(baseColor);

    // A separate layer lets the CLEAR circle below erase only this ring's pixels, not whatever is
    // already on the canvas.
    layerId = canvas.saveLayerAlpha(boundRectF, 255, Canvas.ALL_SAVE_FLAG);

    canvas.drawCircle(cx, cy, radius, basePaint);

    arcRectF.set(cx - radius,
        cy - radius,
        cx + radius,
        cy + radius);

    arcPaint.setColor(arcColor);

    for (TimeSlot timeSlot : timeSlots) {
      TimeSlot.Arc arc = timeSlot.getArc();

      LOGGER.debug("TimeSlot Time[{}-{}] Angle[{}-{}]",
          String.format(Locale.US, "%d:%d",
              timeSlot.getStartHour(),
              timeSlot.getStartMinute()),
          String.format(Locale.US, "%d:%d",
              timeSlot.getEndHour(),
              timeSlot.getEndMinute()),
          arc.getStartAngle(),
          arc.getSweepAngle());

      // Android measures angles from three o'clock, so subtracting 90 puts midnight at twelve;
      // e.g. 06:00 gives 90 - 90 = 0, at three o'clock. The wedges reach the centre and are
      // trimmed to the ring by the cleared circle.
      canvas.drawArc(arcRectF, arc.getStartAngle() - 90,
          arc.getSweepAngle(), true, arcPaint);
    }

    basePaint.setXfermode(clearHoleXfermode);
    basePaint.setColor(baseColor);

    // Erases the layer inside radius2, removing the base disc and wedge tips there so the inner
    // ring drawn next shows through.
    canvas.drawCircle(cx, cy, radius2, basePaint);

    // Reset so later draws with basePaint paint instead of erasing.
    basePaint.setXfermode(null);

    canvas.restoreToCount(layerId);

    basePaint.setColor(base2Color);

    layerId = canvas.saveLayerAlpha(boundRectF, 255, Canvas.ALL_SAVE_FLAG);

    canvas.drawCircle(cx, cy, radius2, basePaint);

    arc2RectF.set(cx - radius2,
        cy - radius2,
        cx + radius2,
        cy + radius2);

    arc2Paint.setColor(arc2Color);

    for (TimeSlot timeSlot : timeSlots2) {
      TimeSlot.Arc arc = timeSlot.getArc();

      LOGGER.debug("TimeSlot Time[{}-{}] Angle[{}-{}]",
          String.format(Locale.US, "%d:%d",
              timeSlot.getStartHour(),
              timeSlot.getStartMinute()),
          String.format(Locale.US, "%d:%d",
              timeSlot.getEndHour(),
              timeSlot.getEndMinute()),
          arc.getStartAngle(),
          arc.getSweepAngle());

      canvas.drawArc(arc2RectF, arc.getStartAngle() - 90,
          arc.getSweepAngle(), true, arc2Paint);
    }

    basePaint.setXfermode(clearHoleXfermode);
    basePaint.setColor(baseColor);

    // Cuts the inner ring's centre back to transparent before this layer is composited.
    canvas.drawCircle(cx, cy, radius3, basePaint);

    basePaint.setXfermode(null);

    canvas.restoreToCount(layerId);

    holePaint.setColor(holeColor);
    holePaint.setXfermode(holeXfermode);

    // Fills the centre on the main canvas, outside both layers, so it is not erased.
    canvas.drawCircle(cx, cy, radius3, holePaint);
  }

  @Override
  public void setAlpha(int i) {
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
  }

  /**
   * Pixels outside the dial and in the cleared centres are left unpainted, so the result is not
   * opaque.
   */
  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }
}
