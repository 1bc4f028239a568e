/*
 * Shows a time as two linked wheels, hours and minutes, limited to a range and a minute step.
 * setTimeRange builds a map from each zero-padded hour to its allowed minutes and fills the hour
 * wheel. The hour listener then refills the minute wheel, and the minute listener reports the
 * combined time. Rebuilds keep the selected hour and minute when the new data still allows them.
 * setTime marks its change as programmatic, so the minute selection it triggers does not notify
 * the listener.
 */
package hk.com.solderia.ischool.widget;

import static j$.util.Objects.requireNonNull;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.aigestudio.wheelpicker.WheelPicker;
import com.annimon.stream.Stream;

import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.databinding.WheelTimePickerBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WheelTimePicker extends LinearLayout {
    private String startTime, endTime;
    private int stepping;
    /**
     * Keys are two-digit hours; values are the two-digit minutes allowed in that hour.
     */
    private final Map<String, List<String>> timeMap = new HashMap<>();
    private String hour, minute;
    private WheelTimePickerBinding binding;
    private OnChangeListener listener;
    /**
     * Set by setTime to suppress the one notification its own selection causes; the minute
     * listener clears it.
     */
    private boolean isSettingTime = false;

    public WheelTimePicker(Context context) {
        this(context, null);
    }

    public WheelTimePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelTimePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public WheelTimePicker(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * startTime and endTime must be set before setStepping, which rebuilds the wheels from them.
     * The default is the whole day with a 5-minute step.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        final var layoutInflater = LayoutInflater.from(context);

        binding = WheelTimePickerBinding.inflate(layoutInflater, this);

        final var typedArray =
                context.getTheme().obtainStyledAttributes(attrs, R.styleable.WheelTimePicker, defStyleAttr, defStyleRes);
        try {
            final var stepping = typedArray.getInt(R.styleable.WheelTimePicker_stepping, 5);

            startTime = "0000";
            endTime = "2359";
            setStepping(stepping);
        } finally {
            typedArray.recycle();
        }
    }

    public void setStepping(int stepping) {
        this.stepping = stepping;
        setTimeRange(startTime, endTime);
    }

    public String getSelectTime() {
        if (hour == null || minute == null)
            return null;

        return String.format("%s:%s", hour, minute);
    }

    /**
     * Accepts "H:M" anywhere in the string; e.g. "9:5" becomes hour "09" and minute "05". The
     * minute is stored before the hour listener runs, so that listener keeps it when the hour
     * allows it and otherwise falls back to that hour's first minute.
     */
    public void setTime(@NonNull String time) {
        isSettingTime = true;

        final var matcher = Pattern.compile("(\\d+):(\\d+)").matcher(time);

        if (matcher.find()) {
            hour = String.format("%02d", Integer.parseInt(requireNonNull(matcher.group(1))));
            minute = String.format("%02d", Integer.parseInt(requireNonNull(matcher.group(2))));

            final var index = binding.hourPicker.getData().indexOf(hour);

            binding.hourPicker.setSelectedItemPosition(index);
            hourListener.onItemSelected(binding.hourPicker, hour, index);
        }
    }

    /**
     * True only if the padded hour is in the current map and lists the padded minute; e.g. "9:30"
     * with a 15-minute step from 09:00 matches "09" and "30".
     */
    public boolean isRange(@NonNull String time) {
        final var matcher = Pattern.compile("(\\d+):(\\d+)").matcher(time);

        if (matcher.find()) {
            final var h = String.format("%02d", Integer.parseInt(requireNonNull(matcher.group(1))));
            final var m = String.format("%02d", Integer.parseInt(requireNonNull(matcher.group(2))));

            return Stream.ofNullable(timeMap)
                    .filter(entry -> entry.getKey().equals(h))
                    .map(Map.Entry::getValue)
                    .anyMatch(mins -> mins.contains(m));
        }

        return false;
    }

    /**
     * Swaps in the chosen hour's minutes and reselects the stored minute, or the first one if that
     * hour does not allow it. The minute listener is then run directly, so the selection and the
     * notification follow.
     */
    private final WheelPicker.OnItemSelectedListener hourListener = (WheelPicker picker, Object data, int position) -> {
        hour = (String) data;

        final var minList = timeMap.get(hour);

        if (minList != null) {
            binding.minutesPicker.setData(minList);
            binding.minutesPicker.setOnItemSelectedListener(this.minuteListener);

            final var index = minList.indexOf(minute);

            minute = minList.get(index == -1 ? 0 : index);

            final var position1 = index == -1 ? 0 : index;

            binding.minutesPicker.setSelectedItemPosition(position1);
            this.minuteListener.onItemSelected(binding.minutesPicker, minute, position1);
        }
    };

    /**
     * Reports "HH:mm" unless the change came from setTime; in that case it only clears the flag.
     */
    private final WheelPicker.OnItemSelectedListener minuteListener = (WheelPicker picker, Object data, int position) -> {
        minute = (String) data;

        if (listener != null && !isSettingTime)
            listener.onChange(getSelectTime());
        else
            isSettingTime = false;
    };

    public void setOnTimeChangeListener(OnChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Both times are HHMM strings; four digits split two and two, e.g. "0910" gives 9 and 10.
     * Input that does not match leaves the range and wheels as they were. Minutes run from 0 by
     * the step, dropping those before the start minute in the first hour and after the end minute
     * in the last. E.g. "0910" to "1020" with step 15 gives 09: 15, 30, 45 and 10: 00, 15.
     */
    public void setTimeRange(@NonNull String startTime, @NonNull String endTime) {
        final var pattern = Pattern.compile("(\\d{1,2})(\\d{1,2})");
        final var sMatcher = pattern.matcher(startTime);
        final var eMatcher = pattern.matcher(endTime);

        if (!sMatcher.find() || !eMatcher.find())
            return;

        this.startTime = startTime;
        this.endTime = endTime;
        timeMap.clear();

        final var sHour = Integer.parseInt(requireNonNull(sMatcher.group(1)));
        final var sMinute = Integer.parseInt(requireNonNull(sMatcher.group(2)));
        final var eHour = Integer.parseInt(requireNonNull(eMatcher.group(1)));
        final var eMinute = Integer.parseInt(requireNonNull(eMatcher.group(2)));

        for (int i = sHour; i <= eHour; ++i) {
            final List<String> minList = new ArrayList<>();

            for (int j = 0; j < 60; j += stepping) {
                if ((i == sHour && j < sMinute) || (i == eHour && j > eMinute))
                    continue;

                minList.add(String.format("%02d", j));
            }

            timeMap.put(String.format("%02d", i), minList);
        }

        // The HashMap has no order; the padded keys sort as strings in numeric order.
        final var hourList = Stream.ofNullable(timeMap.keySet())
                .sorted(String::compareTo)
                .toList();

        binding.hourPicker.setData(hourList);
        binding.hourPicker.setOnItemSelectedListener(hourListener);

        // Reselects the previous hour if it is still in range, otherwise the first. The hour
        // listener is called directly, so a rebuild also reports a change when a listener is set.
        final var position = hourList.indexOf(hour);

        binding.hourPicker.setSelectedItemPosition(position == -1 ? 0 : position);
        hourListener.onItemSelected(binding.hourPicker, hourList.get(position == -1 ? 0 : position), position == -1 ? 0 : position);
    }

    /**
     * Rebuilds from the stored range. The stored hour and minute are reselected where still
     * allowed, so the selection does not go back to the start.
     */
    public void resetTime() {
        setTimeRange(startTime, endTime);
    }

    public interface OnChangeListener {
        void onChange(String time);
    }
}
