/*
 * Draws one day cell of the make-up calendar: a selection marker image and a day-number label
 * inflated from a layout. Every constructor calls init, so both child fields are filled before any
 * setter runs. setSelected drives the marker, setDay sets the label text, and setDayType picks a
 * text colour and weight through the private style helpers.
 */
package hk.com.solderia.ischool.ui.impl.classschedule.makeup;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.widget.CenterCalendarDatePicker;

public class ClassScheduleMakeupCalendarDayView extends FrameLayout {

    private ImageView mSelectedView;
    private TextView mDayView;

    public ClassScheduleMakeupCalendarDayView(Context context) {
        super(context);
        init(context);
    }

    public ClassScheduleMakeupCalendarDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ClassScheduleMakeupCalendarDayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ClassScheduleMakeupCalendarDayView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Inflating with this as the root attaches the layout as children of this FrameLayout, so the
     * two lookups below search inside it.
     */
    private void init(Context context) {
        inflate(context, R.layout.class_schedule_makeup_calendar_day, this);
        mSelectedView = findViewById(R.id.class_schedule_makeup_calendar_day_selected);
        mDayView = findViewById(R.id.class_schedule_makeup_calendar_day_day);
    }

    /**
     * Overridden so the marker follows the view's own selected state, which the framework also
     * keeps through super.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // INVISIBLE rather than GONE keeps the marker's space, so toggling selection leaves the
        // measured layout the same.
        mSelectedView.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }

    public void setDay(String day) {
        mDayView.setText(day);
    }

    private void setDayColor(int colorRes) {
        mDayView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /**
     * The two-argument setTypeface with NORMAL keeps a typeface that is already bold. The non-bold
     * branch therefore builds a NORMAL typeface from the current one.
     */
    private void setBoldDay(boolean isBold) {
        if (isBold) {
            mDayView.setTypeface(mDayView.getTypeface(), Typeface.BOLD);
        } else {
            mDayView.setTypeface(Typeface.create(mDayView.getTypeface(), Typeface.NORMAL));
        }
    }

    /**
     * Normal is the only bold style; the other three differ only by colour. A null type throws
     * NullPointerException from the switch.
     */
    public void setDayType(CenterCalendarDatePicker.DayType type) {
        switch (type) {
            case Holiday:
                setHolidayStyle();
                break;
            case Reserved:
                setReservedDayStyle();
                break;
            case Disabled:
                setDisabledStyle();
                break;
            case Normal:
                setNormalStyle();
                break;
        }
    }

    private void setNormalStyle() {
        setDayColor(R.color.calendar_normal);
        setBoldDay(true);
    }

    private void setDisabledStyle() {
        setDayColor(R.color.calendar_disabled);
        setBoldDay(false);
    }

    private void setReservedDayStyle() {
        setDayColor(R.color.calendar_reserved);
        setBoldDay(false);
    }

    private void setHolidayStyle() {
        setDayColor(R.color.calendar_holiday);
        setBoldDay(false);
    }
}
