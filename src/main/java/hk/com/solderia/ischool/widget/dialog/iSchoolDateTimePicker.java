/*
 * Compound date-and-time picker with two modes chosen by radio buttons. Manual mode offers a
 * working-day calendar and a bounded time wheel. Auto mode offers only the dates keyed in the
 * time-slot map, with a wheel of that date's slots. Both modes write the shared selectedDate and
 * selectedTime and report through OnTimeChangedListener, while mode switches report through
 * OnSelectModeChangeListener. Holidays must be set before either calendar gets its listeners, and
 * auto mode also needs the slot map, so setAvailableTimeSlots should come before a switch to auto.
 */
package hk.com.solderia.ischool.widget.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import com.aigestudio.wheelpicker.WheelPicker;
import com.annimon.stream.Stream;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import hk.com.solderia.backend.date.DateFormatter;
import hk.com.solderia.ischool.ui.databinding.IschoolDateTimePickerBinding;
import hk.com.solderia.ischool.widget.WheelTimePicker;

import j$.util.Objects;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class iSchoolDateTimePicker extends RelativeLayout {

    /**
     * AutoCalendar picks from offered slots; ManualCalendar picks a working day and a time within
     * the manual range.
     */
    public enum SelectionMode {
        AutoCalendar,
        ManualCalendar
    }

    private static final Logger LOGGER = LoggerFactory.getLogger(iSchoolDateTimePicker.class);

    private IschoolDateTimePickerBinding binding;

    /**
     * Passed to both calendars. While it is null, neither calendar is configured or given its date
     * listener.
     */
    private List<Date> holidays;

    private SelectionMode selectionMode;

    /**
     * Raised by a switch to auto mode and cleared by the next auto-mode date pick. That pick then
     * leaves an unoffered time unmatched instead of falling back to the first slot.
     */
    private boolean isChangeToAutoCalendar = false;

    /**
     * Offered times per date. The keys become auto mode's selectable dates and are matched to
     * picked days by their formatted string.
     */
    private Map<Date, List<String>> timeSlots;
    private Date selectedDate;
    private String selectedTime;

    private OnSelectModeChangeListener onSelectModeChangeListener;

    private OnTimeChangedListener onTimeChangedListener;

    public iSchoolDateTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        binding = IschoolDateTimePickerBinding.inflate(LayoutInflater.from(context), this);
        // Both buttons share one handler, which acts only on the button that becomes checked.
        binding.radioBtnManualCalendar.setOnCheckedChangeListener(this::onChangeSelectDateTimeMode);
        binding.radioBtnAutoCalendar.setOnCheckedChangeListener(this::onChangeSelectDateTimeMode);
    }

    /**
     * Also forces manual mode. If the manual radio button was not already checked, checking it
     * fires onChangeSelectDateTimeMode, which runs selectSelectionMode and notifies the mode
     * listener.
     */
    public void setHolidays(List<Date> holidays) {
        this.holidays = holidays;
        setManualCalendar();
    }

    public void setAvailableTimeSlots(Map<Date, List<String>> timeSlots) {
        this.timeSlots = timeSlots;
    }

    /**
     * There are four cases. A date with an in-range time sets both. No date with an in-range time
     * clears the date and keeps the time. A date with a missing or out-of-range time keeps the
     * date, nulls the time and hides the wheel. Anything else clears both and hides the wheel. The
     * date is round-tripped through DateFormatter, the same normalization the manual date listener
     * applies.
     */
    public void setSelectedDateTime(Date date, String time) {
        if (date != null && time != null && binding.manualTimePicker.isRange(time)) {
            selectedDate = DateFormatter.parse(DateFormatter.format(date));
            binding.manualDatePicker.setCurrentDate(selectedDate.getTime());
            binding.manualDatePicker.setSelectedDate(selectedDate.getTime());
            selectedTime = time;
            binding.manualTimePicker.setTime(time);
        } else if (date == null && time != null && binding.manualTimePicker.isRange(time)) {
            selectedDate = null;
            binding.manualDatePicker.clearSelection();
            selectedTime = time;
            binding.manualTimePicker.setTime(time);
        } else if (date != null && (time == null || !binding.manualTimePicker.isRange(time))) {
            selectedDate = DateFormatter.parse(DateFormatter.format(date));
            binding.manualDatePicker.setCurrentDate(selectedDate.getTime());
            binding.manualDatePicker.setSelectedDate(selectedDate.getTime());
            selectedTime = null;
            binding.manualTimePicker.setVisibility(GONE);
        } else {
            selectedDate = null;
            binding.manualDatePicker.clearSelection();
            selectedTime = null;
            binding.manualTimePicker.setVisibility(GONE);
        }
    }

    public void setTranslation(String manualCalendar, String autoCalendar, String timePlaceholder) {
        binding.radioBtnManualCalendar.setText(manualCalendar);
        binding.radioBtnAutoCalendar.setText(autoCalendar);
        binding.txtTimePlaceholder.setText(timePlaceholder);
    }

    public void setOnSelectModeChangeListener(OnSelectModeChangeListener onSelectModeChangeListener) {
        this.onSelectModeChangeListener = onSelectModeChangeListener;
    }

    public void setOnTimeChangedListener(OnTimeChangedListener onTimeChangedListener) {
        this.onTimeChangedListener = onTimeChangedListener;
    }

    public void onChangeSelectDateTimeMode(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if (buttonView.getId() == binding.radioBtnManualCalendar.getId()) {
                selectSelectionMode(SelectionMode.ManualCalendar);
            } else if (buttonView.getId() == binding.radioBtnAutoCalendar.getId()) {
                selectSelectionMode(SelectionMode.AutoCalendar);
            }
        }
    }

    private void setManualCalendar() {
        this.selectionMode = SelectionMode.ManualCalendar;
        binding.radioBtnManualCalendar.setChecked(true);
        binding.layoutAutoCalendar.setVisibility(GONE);
        binding.layoutManualCalendar.setVisibility(VISIBLE);
        setManualCalendarDatePicker();
    }

    private void setManualCalendarDatePicker() {
        if (holidays != null) {
            binding.manualDatePicker.setHoliday(holidays);
            binding.manualDatePicker.showWorkingDay();
            binding.manualDatePicker.setOnDateChangedListener(manualOnDateSelectedListener);
            binding.manualTimePicker.setOnTimeChangeListener(manualOnTimeChangeListener);
        }
    }

    private void setAutoCalendar() {
        this.selectionMode = SelectionMode.AutoCalendar;
        binding.radioBtnAutoCalendar.setChecked(true);
        binding.layoutAutoCalendar.setVisibility(VISIBLE);
        binding.layoutManualCalendar.setVisibility(GONE);

        binding.txtTimePlaceholder.setVisibility(VISIBLE);
        binding.makeupTimePicker.setVisibility(INVISIBLE);

        setAutoCalendarDatePicker();
    }

    /**
     * Needs both timeSlots and holidays. It rebuilds the selectable dates from the map keys and
     * clears the calendar, then reapplies selectedDate if one is held.
     */
    private void setAutoCalendarDatePicker() {
        if (timeSlots != null && holidays != null) {
            List<Date> availableDateList = Stream.ofNullable(timeSlots).map(Map.Entry::getKey).toList();
            binding.makeupDatePicker.setAvailableDate(availableDateList);
            binding.makeupDatePicker.setHoliday(holidays);
            binding.makeupDatePicker.setOnDateChangedListener(makeupOnDateChangeListener);
            binding.makeupDatePicker.clearSelection();
            if (selectedDate != null) {
                binding.makeupDatePicker.setSelectedDate(selectedDate.getTime());
            }
        }
    }

    /**
     * Only the AutoCalendar path raises isChangeToAutoCalendar. The mode listener is notified on
     * every call, even when the mode is unchanged.
     */
    public void selectSelectionMode(SelectionMode selectionMode) {
        if (selectionMode == SelectionMode.AutoCalendar) {
            isChangeToAutoCalendar = true;
            setAutoCalendar();
        } else if (selectionMode == SelectionMode.ManualCalendar) {
            setManualCalendar();
        }

        if (onSelectModeChangeListener != null) {
            onSelectModeChangeListener.onChangeSelectMode(getSelectionMode());
        }
    }

    public SelectionMode getSelectionMode() {
        return selectionMode;
    }

    public Date getSelectedDate() {
        return selectedDate;
    }

    public String getSelectedTime() {
        return selectedTime;
    }

    public void setManualTimeRange(String minimum, String maximum) {
        binding.manualTimePicker.setTimeRange(minimum, maximum);
    }

    /**
     * selectedTime is read before resetTime(), so the time reported with the new date is what the
     * wheel showed before the reset.
     */
    private final OnDateSelectedListener manualOnDateSelectedListener = (widget, date, selected) -> {
        if (selected) {
            selectedDate = DateFormatter.parse(DateFormatter.format(date.getDate()));
            selectedTime = binding.manualTimePicker.getSelectTime();
            binding.manualTimePicker.setVisibility(VISIBLE);
            binding.manualTimePicker.resetTime();

            if (onTimeChangedListener != null) {
                onTimeChangedListener.onTimeChange(selectedDate, selectedTime);
            }
        }
    };

    /**
     * Reports only real changes; Objects.equals treats two nulls as equal, so a null-to-null
     * change stays silent.
     */
    private final WheelTimePicker.OnChangeListener manualOnTimeChangeListener = time -> {
        if (!Objects.equals(selectedTime, time)) {
            selectedTime = time;

            if (onTimeChangedListener != null) {
                onTimeChangedListener.onTimeChange(selectedDate, selectedTime);
            }
        }
    };

    /**
     * Registered by the auto date listener once a date with slots is picked; data is one entry of
     * that date's slot list.
     */
    private final WheelPicker.OnItemSelectedListener makeupOnTimeChangeListener = (picker, data, position) -> {
        selectedTime = (String) data;

        if (onTimeChangedListener != null) {
            onTimeChangedListener.onTimeChange(selectedDate, selectedTime);
        }
    };

    /**
     * Adopts the first map key that formats the same as the picked day, so selectedDate becomes
     * the map's own Date. A day with no entry clears the date, sets the time to an empty string
     * and shows the placeholder, without notifying the time listener.
     */
    private final OnDateSelectedListener makeupOnDateChangeListener = (widget, date, selected) -> {
        if (selected) {
            String selectedDateFormat = DateFormatter.format(date.getDate());
            Stream.ofNullable(timeSlots)
                    .filter(it -> selectedDateFormat.equals(DateFormatter.format(it.getKey())))
                    .findFirst()
                    .ifPresentOrElse(it -> {
                        selectedDate = it.getKey();
                        List<String> availableTimeSlots = it.getValue();
                        binding.makeupTimePicker.setData(availableTimeSlots);
                        binding.makeupTimePicker.setVisibility(VISIBLE);
                        binding.makeupTimePicker.setOnItemSelectedListener(makeupOnTimeChangeListener);
                        binding.txtTimePlaceholder.setVisibility(GONE);

                        // With slots [10:00, 14:00], a held 14:00 gives index 1. A held 09:00 or
                        // null gives -1, which becomes 0 and selects 10:00, unless this is the
                        // first pick after switching to auto, where -1 stays.
                        int selectedTimeIndex = availableTimeSlots.indexOf(selectedTime);

                        // Outside a switch to auto mode, fall back to the first slot when the time is unavailable.
                        if (!isChangeToAutoCalendar && !availableTimeSlots.contains(selectedTime)) {
                            selectedTimeIndex = 0;
                        }

                        isChangeToAutoCalendar = false;

                        if (selectedTimeIndex != -1) {
                            LOGGER.debug("Selected Time:{}, Position: {}",
                                    selectedTime, selectedTimeIndex);
                            selectedTime = availableTimeSlots.get(selectedTimeIndex);
                            binding.makeupTimePicker.setSelectedItemPosition(selectedTimeIndex);
                            if (onTimeChangedListener != null) {
                                onTimeChangedListener.onTimeChange(selectedDate, selectedTime);
                            }
                        } else {
                            // Reached only when the held time is not offered on the first pick
                            // after a switch. Like the no-entry branch, it leaves the time as an
                            // empty string and sends no notification.
                            selectedDate = null;
                            selectedTime = "";
                            binding.makeupDatePicker.clearSelection();
                            binding.makeupTimePicker.setVisibility(INVISIBLE);
                            binding.txtTimePlaceholder.setVisibility(VISIBLE);
                        }
                    }, () -> {
                        selectedDate = null;
                        selectedTime = "";
                        binding.makeupDatePicker.clearSelection();
                        binding.makeupTimePicker.setVisibility(INVISIBLE);
                        binding.txtTimePlaceholder.setVisibility(VISIBLE);
                    });
        }
    };

    /**
     * Called with the current mode after each selectSelectionMode call.
     */
    public interface OnSelectModeChangeListener {

        void onChangeSelectMode(SelectionMode selectionMode);
    }

    /**
     * Called with the shared date and time after picks in either mode. In manual mode the date may
     * be null when a time changes before any day is picked.
     */
    public interface OnTimeChangedListener {

        void onTimeChange(Date date, String time);
    }
}
