/*
 * Renders one date cell of the class schedule: a date text and a day text over a drawable
 * background, with text sizes following selection and current-year state and colours following
 * holiday state. The caller wires behaviour through fluent setters that store Display, Clicked,
 * ViewAttached and ViewDetached callbacks. The package-visible display, viewAttached and
 * viewDetached methods then forward to those callbacks. Text changes go through Ui.runOnUiThread.
 */
package hk.com.solderia.ischool.ui.impl.classschedule.date;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.classschedule.date.ClassScheduleDateListView.ClassScheduleDateItemView;
import hk.com.solderia.ischool.util.Ui;

import me.grantland.widget.AutofitHelper;

public class ClassScheduleDateItemViewImpl extends FrameLayout implements ClassScheduleDateItemView {

    private TextView mDateView, mDayView;

    /**
     * Each callback stays null until its setter is called, and every hook below checks for null
     * before using it.
     */
    private Display mDisplay;
    private Clicked mClicked;
    private ViewDetached mViewDetached;
    private ViewAttached mViewAttached;

    public ClassScheduleDateItemViewImpl(Context context) {
        super(context);
        init(context);
    }

    public ClassScheduleDateItemViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ClassScheduleDateItemViewImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ClassScheduleDateItemViewImpl(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Sets the background and inflates the layout into this frame before looking up the two text
     * views, then wires the click forwarding and autofit sizing.
     */
    private void init(Context context) {
        setBackgroundResource(R.drawable.ic_class_schedule_date_item_bg);
        LayoutInflater.from(context).inflate(R.layout.class_schedule_date_item, this, true);
        mDateView = findViewById(R.id.class_schedule_date_item_date);
        mDayView = findViewById(R.id.class_schedule_date_item_day);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read on every tap, so a Clicked callback registered or replaced
                // after init still takes effect; with none set, a tap does nothing.
                if (mClicked != null)
                    mClicked.onClicked();
            }
        });
        // Attaches AutofitHelper to the date text so that long dates can shrink to fit the cell.
        AutofitHelper.create(mDateView);
    }

    @Override
    public ClassScheduleDateItemView display(Display display) {
        mDisplay = display;
        return this;
    }

    @Override
    public ClassScheduleDateItemView clicked(Clicked clicked) {
        mClicked = clicked;
        return this;
    }

    @Override
    public ClassScheduleDateItemView viewAttached(ViewAttached viewAttached) {
        mViewAttached = viewAttached;
        return this;
    }

    @Override
    public ClassScheduleDateItemView viewDetached(ViewDetached viewDetached) {
        mViewDetached = viewDetached;
        return this;
    }

    @Override
    public ClassScheduleDateItemView setDate(String date) {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mDateView.setText(date);
            }
        });
        return this;
    }

    @Override
    public ClassScheduleDateItemView setDay(String day) {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mDayView.setText(day);
            }
        });
        return this;
    }

    @Override
    public ClassScheduleDateItemView setIsSelected(boolean isSelected, boolean isThisYear) {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Sets the view's selected state, which the background drawable can react to.
                setSelected(isSelected);
                // Selected this year gives 14sp, selected another year 12sp, unselected this year
                // 12sp, and unselected another year 10sp.
                mDateView.setTextSize(TypedValue.COMPLEX_UNIT_SP, isSelected ? (isThisYear ? 14 : 12) : (isThisYear ? 12 : 10));
                // The day text ignores the year and only steps between 14sp when selected and 12sp
                // when not.
                mDayView.setTextSize(TypedValue.COMPLEX_UNIT_SP, isSelected ? 14 : 12);
            }
        });
        return this;
    }

    @Override
    public ClassScheduleDateItemView setIsHoliday(boolean isHoliday) {
        Ui.runOnUiThread(() -> {
            // Both texts use the same colour state list, the holiday one or the normal one, so the
            // two lines always match.
            if(isHoliday){
                mDateView.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.class_schedule_date_holiday_item_text));
                mDayView.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.class_schedule_date_holiday_item_text));
            }else {
                mDateView.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.class_schedule_date_item_text));
                mDayView.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.class_schedule_date_item_text));
            }
        });
        return this;
    }

    /**
     * Hands the bound position to the Display callback; without one it does nothing.
     */
    void display(int position) {
        if (mDisplay != null)
            mDisplay.onDisplay(position);
    }

    /**
     * Forwards an attach event to the ViewAttached callback if one is set.
     */
    void viewAttached() {
        if (mViewAttached != null)
            mViewAttached.onViewAttached();
    }

    /**
     * Forwards a detach event to the ViewDetached callback if one is set.
     */
    void viewDetached() {
        if (mViewDetached != null)
            mViewDetached.onViewDetached();
    }

}
