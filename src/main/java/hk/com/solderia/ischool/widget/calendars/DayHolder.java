/*
 * Builds one calendar day cell in code as a FrameLayout with three stacked children. At the back
 * is a full-size view whose background is the time-slot drawing. In the middle is a centred 32dp
 * text view with the day number. On top is a 4dp dot at the bottom centre. Bind asks the
 * DayHolderCallback about the date and sets text, colour, backgrounds and the dot; clear blanks
 * the same children. The caller owns the click listener: it attaches one after bind and removes it
 * before clear.
 */
package hk.com.solderia.ischool.widget.calendars;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import hk.com.solderia.ischool.util.Ui;
import hk.com.solderia.ischool.widget.timeslot.TimeSlot;
import hk.com.solderia.ischool.widget.timeslot.TimeSlotDrawable;

import java.util.Date;
import java.util.List;

/**
 * One day cell of a month in iSchoolCalendarView: the day number over an optional time-slot ring,
 * a selection background and a class dot. What to show is asked from the callback.
 */
public class DayHolder {

    /**
     * Answers the questions a day cell asks about its date.
     */
    public interface DayHolderCallback {

        String getMonthName(int month);

        boolean isToday(Date date);

        boolean isCurrentMonth(Date date);

        boolean isSelected(Date date);

        List<TimeSlot> getTimeSlots(Date date);

        List<TimeSlot> getClassTimeSlot(Date date);

        boolean isHoliday(Date date);

        boolean hasClassDot(Date date);
    }

    /**
     * These colours are passed to TimeSlotDrawable, and the base grey fills both of its first two
     * colour slots.
     */
    private static final int SLOT_BASE_COLOR = 0xFFEEEEEE;
    private static final int SLOT_ARC_COLOR = 0xFF8BC34A;
    private static final int CLASS_ARC_COLOR = 0xFF2196F3;

    /**
     * Returned by getView; the caller adds it to a row and attaches click listeners to it.
     */
    private final FrameLayout view;
    private final View slotView;
    private final TextView dayView;
    private final View dotView;

    public DayHolder(ViewGroup parent) {
        final android.content.Context context = parent.getContext();
        view = new FrameLayout(context);

        slotView = new View(context);
        // Added first, so the time-slot drawing sits beneath the day number and the dot.
        view.addView(slotView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // 32dp converted to pixels for this screen. The day number sits in a square of that size
        // at the cell's centre, and that square is the area the selection background fills.
        final int size = Ui.convertDpToPixel(context, 32);
        dayView = new TextView(context);
        dayView.setGravity(Gravity.CENTER);
        view.addView(dayView, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));

        final int dotSize = Ui.convertDpToPixel(context, 4);
        dotView = new View(context);
        // The dot shares its colour with the class arcs passed to the time-slot drawing.
        dotView.setBackgroundColor(CLASS_ARC_COLOR);
        view.addView(dotView, new FrameLayout.LayoutParams(dotSize, dotSize, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public View getView() {
        return view;
    }

    /**
     * Shows an empty cell; days of other months are left blank.
     */
    public void clear() {
        dayView.setText("");
        dayView.setBackground(null);
        slotView.setBackground(null);
        dotView.setVisibility(View.INVISIBLE);
        // The caller runs setOnClickListener(null) before this call. Setting a click listener,
        // even a null one, makes a view clickable, so this line must come last for an empty cell
        // to stay unclickable.
        view.setClickable(false);
    }

    public void bind(Date date, int day, DayHolderCallback callback,
                     boolean isShowTimeSlot, boolean isShowToday, boolean isShowClassDot,
                     int currentDayColor, int otherDateColor, Drawable dateBackground) {
        dayView.setText(String.valueOf(day));

        // A holiday is always highlighted; today is highlighted only when isShowToday is set.
        final boolean highlighted = (isShowToday && callback.isToday(date)) || callback.isHoliday(date);
        final boolean selected = callback.isSelected(date);
        // Selection takes precedence over highlighting. For example, a selected holiday gets white
        // text on the selection background. Without a drawable that has a constant state, a
        // selected cell falls back to the unselected look.
        if (selected && dateBackground != null && dateBackground.getConstantState() != null) {
            // Each cell gets its own mutated copy, so changing one cell's background cannot alter
            // the shared drawable or any other cell.
            dayView.setBackground(dateBackground.getConstantState().newDrawable().mutate());
            dayView.setTextColor(Color.WHITE);
        } else {
            dayView.setBackground(null);
            dayView.setTextColor(highlighted ? currentDayColor : otherDateColor);
        }

        if (isShowTimeSlot) {
            // A new drawing is built on every bind from the callback's two slot lists for this
            // date.
            slotView.setBackground(new TimeSlotDrawable(false, SLOT_BASE_COLOR, SLOT_BASE_COLOR,
                    SLOT_ARC_COLOR, CLASS_ARC_COLOR, Color.WHITE,
                    callback.getTimeSlots(date), callback.getClassTimeSlot(date)));
        } else {
            slotView.setBackground(null);
        }

        // The dot needs both the isShowClassDot flag and the callback's answer for this date.
        dotView.setVisibility(isShowClassDot && callback.hasClassDot(date) ? View.VISIBLE : View.INVISIBLE);
        // Restores clickability after an earlier clear; the caller attaches the listener after
        // this call.
        view.setClickable(true);
    }
}
