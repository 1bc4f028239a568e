/*
 * A badge showing how many days remain until a given date: a number with a unit, a "today" label,
 * or a dash for past or unreadable dates. setDate stores the date and redraws through setupUI,
 * which picks one of three views. The label texts come from the Present callback, which must be
 * set before setDate or the view is left unchanged.
 */
package hk.com.solderia.ischool.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import hk.com.solderia.backend.date.DateFormatter;
import hk.com.solderia.backend.date.DateTimeFormatter;
import hk.com.solderia.backend.date.DateUtils;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.databinding.RemainingDayViewBinding;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RemainingDayView extends FrameLayout {

    private static final Logger LOGGER = LoggerFactory.getLogger(RemainingDayView.class);
    /**
     * The target date set by setDate and compared against the current date.
     */
    private Date date;
    private RemainingDayViewBinding binding;
    /**
     * Supplies the label texts for the keys "DAYS" and "Today".
     */
    private Present present;

    public RemainingDayView(Context context) {
        super(context);
        init(context);
    }

    public RemainingDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RemainingDayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setDate(Date date) {
        this.date = date;
        setupUI();
    }

    public RemainingDayView setPresent(Present present) {
        this.present = present;
        return this;
    }

    private void init(Context context) {
        // Inflated without a parent and then added as this frame's child.
        binding = RemainingDayViewBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());
    }

    private void setupUI() {
        // Without a Present no labels can be filled, so nothing is updated.
        if (present == null) { return; }
        // Formatting and then parsing back through DateFormatter drops whatever the format leaves
        // out, so both dates compare at the same precision.
        Date today = DateFormatter.parse(DateFormatter.format(new Date()));
        Date date = DateFormatter.parse(DateFormatter.format(this.date));
        // A failed parse gives -1, which falls into the past view below.
        long remain = today == null || date == null
                ? -1
                : DateUtils.getDifference(today, date, TimeUnit.DAYS);
        LOGGER.debug(String.format("Today: %s Date: %s Remain: %d",
                DateTimeFormatter.format(today),
                DateTimeFormatter.format(date),
                remain));
        // A negative difference and a date that DateUtils reports as invalid both show the dash.
        if (remain < 0 || DateUtils.isInvalid(this.date)) {
            setPastView();
        } else if (remain == 0) {
            setTodayView();
        } else {
            setFutureView(remain);
        }
    }

    /**
     * Uses the same background color as the future view; only the number is replaced by "-".
     */
    private void setPastView() {
        binding.classScheduleRemainingDaysBackground.setColorFilter(
                ContextCompat.getColor(getContext(), R.color.class_schedule_remaining_days_normal));
        binding.classScheduleRemainingDaysToday.setVisibility(View.INVISIBLE);
        binding.classScheduleRemainingDaysNumberWrapper.setVisibility(View.VISIBLE);
        binding.classScheduleRemainingDaysNumber.setText("-");
        binding.classScheduleRemainingDaysUnit.setText(present.getTitle("DAYS"));
    }

    private void setTodayView() {
        binding.classScheduleRemainingDaysBackground.setColorFilter(
                ContextCompat.getColor(getContext(), R.color.class_schedule_remaining_days_today));
        binding.classScheduleRemainingDaysToday.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the hidden number in layout, so its space stays
        // reserved.
        binding.classScheduleRemainingDaysNumberWrapper.setVisibility(View.INVISIBLE);
        binding.classScheduleRemainingDaysToday.setText(present.getTitle("Today"));
    }

    private void setFutureView(long remain) {
        binding.classScheduleRemainingDaysBackground.setColorFilter(
                ContextCompat.getColor(getContext(), R.color.class_schedule_remaining_days_normal));
        binding.classScheduleRemainingDaysToday.setVisibility(View.INVISIBLE);
        binding.classScheduleRemainingDaysNumberWrapper.setVisibility(View.VISIBLE);
        binding.classScheduleRemainingDaysNumber.setText(String.valueOf(remain));
        binding.classScheduleRemainingDaysUnit.setText(present.getTitle("DAYS"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * Maps a label key to the text that is shown.
     */
    public interface Present {

        String getTitle(String key);
    }
}
