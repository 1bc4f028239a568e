/*
 * Shows a vertical, scrollable list of month grids, twelve per year across a year range, and
 * tracks which days are selected, holidays or class days, or have time slots. A public init method
 * fixes the display flags and data. The private init then builds the month items inside a Single,
 * hands them to a FlexibleAdapter and scrolls to the earliest month that is current or selected.
 * Each month item calls back into this view through the DayHolder and month-item callbacks, to ask
 * how a date should look and to report taps. onSelect turns those taps into selection changes,
 * adapter refreshes and Listener calls, and a scroll listener reports year changes.
 */
package hk.com.solderia.ischool.widget.calendars;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Collectors;
import com.annimon.stream.IntPair;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.date.DateFormatter;
import hk.com.solderia.backend.date.DateUtils;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.databinding.IschoolCalendarViewBinding;
import hk.com.solderia.ischool.widget.calendars.views.iSchoolCalendarMonthItem;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewProgressUtils;
import hk.com.solderia.ischool.widget.timeslot.TimeSlot;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class iSchoolCalendarView extends RelativeLayout
        implements DayHolder.DayHolderCallback, iSchoolCalendarMonthItem.Listener {

    private static final Logger LOGGER = LoggerFactory.getLogger(iSchoolCalendarView.class);

    /**
     * The view adds only start-of-day dates here, so contains and remove in onSelect match whole
     * days.
     */
    private final List<Date> selectedDates = new ArrayList<>();
    private final IschoolCalendarViewBinding binding;
    /**
     * Computed once when the view is created, so isCurrentMonth keeps using that day's month even
     * after midnight, while isToday reads the clock on every call.
     */
    private final Date today = DateUtils.getStartOfDate(new Date());
    private String[] month_names;
    private Map<Date, List<TimeSlot>> scheduleTimeSlots;
    private Map<Date, List<TimeSlot>> classTimeSlots;
    private OnYearChangeListener onYearChangeListener;
    private Listener onClickListener;
    private LinearLayoutManager layoutManager;
    private FlexibleAdapter<iSchoolCalendarMonthItem> adapter;
    /**
     * The last year passed to the scroll listener's year callback; -1 means none yet, so the first
     * scroll that finds a visible item always reports.
     */
    private int currentYear = -1;

    private boolean isShowTimeSlot;
    private boolean isShowToday;
    private boolean isShowClassDot;
    private boolean isMultipleMode;
    private boolean isSelectMode;
    private boolean isDebug = false;
    /**
     * Start-of-day timestamps in milliseconds, built by init from the caller's Date collections.
     */
    private Set<Long> holidays;
    private Set<Long> classDays;


    public iSchoolCalendarView(final Context context) {
        this(context, null);
    }

    public iSchoolCalendarView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.binding = IschoolCalendarViewBinding.inflate(LayoutInflater.from(context), this);
    }

    /**
     * layoutManager and month_names are assigned only here, so the view must be inflated from a
     * layout before init, getMonthName or onSelect is used.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.month_names = getResources().getStringArray(R.array.month_names);
        this.layoutManager = new LinearLayoutManager(getContext());
        this.layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.layoutManager.setSmoothScrollbarEnabled(true);
        this.binding.list.setLayoutManager(this.layoutManager);
    }

    /**
     * month is a zero-based index into month_names, matching the months 0 to 11 that init gives
     * the items; a value outside the array throws.
     */
    @Override
    public String getMonthName(final int month) {
        return this.month_names[month];
    }

    @Override
    public boolean isToday(final Date date) {
        final String date1 = DateFormatter.format(date);
        final String date2 = DateFormatter.format(new Date());
        return date2.equals(date1);
    }

    @Override
    public boolean isCurrentMonth(final Date date) {
        // True when DateUtils reports zero days between the first day of the date's month and the
        // first day of today's month.
        return DateUtils.getDifference(DateUtils.getStartOfMonth(date), DateUtils.getStartOfMonth(this.today), TimeUnit.DAYS) == 0;
    }

    /**
     * Only the first selected date decides the selected month; in multiple mode that is the
     * earliest-added date still selected.
     */
    public boolean isSelectMonth(Date date) {
        return this.selectedDates != null
                && !this.selectedDates.isEmpty()
                && DateUtils.getDifference(DateUtils.getStartOfMonth(date), DateUtils.getStartOfMonth(this.selectedDates.get(0)), TimeUnit.DAYS) == 0;
    }

    @Override
    public boolean isSelected(final Date date) {
        final String date1 = DateFormatter.format(date);
        // Matching uses equal DateFormatter output, not Date equality.
        return Stream.ofNullable(this.selectedDates).anyMatch(selectDate -> DateFormatter.format(selectDate).equals(date1));
    }

    /**
     * Scans every schedule entry for a key whose formatted string equals the date's, and returns
     * the slots of the first such entry; with no match it returns Collections.emptyList(), which
     * cannot be modified.
     */
    @Override
    public List<TimeSlot> getTimeSlots(final Date date) {
        String day = DateFormatter.format(date);
        return this.scheduleTimeSlots == null ? new ArrayList<>() : Stream.ofNullable(this.scheduleTimeSlots)
                .filter(entry -> DateFormatter.format(entry.getKey()).equals(day))
                .map(Map.Entry::getValue)
                .findFirst()
                .orElse(Collections.emptyList());
    }

    @Override
    public List<TimeSlot> getClassTimeSlot(Date date) {
        return this.classTimeSlots == null ? new ArrayList<>() : Stream.ofNullable(this.classTimeSlots)
                .filter(entry -> DateUtils.getDifference(DateUtils.getStartOfDate(date), entry.getKey(), TimeUnit.DAYS) == 0)
                .map(Map.Entry::getValue)
                .findFirst()
                .orElse(Collections.emptyList());
    }

    /**
     * Callers must pass a start-of-day date: the raw timestamp is compared with start-of-day
     * values, whereas hasClassDot normalizes its argument first.
     */
    @Override
    public boolean isHoliday(final Date date) {
        long time = date.getTime();
        boolean result = Stream.ofNullable(this.holidays).anyMatch(value -> value == time);
        if (this.isDebug && result) {
            LOGGER.debug("Check {} is Holiday", DateFormatter.format(date));
        }
        return result;
    }

    @Override
    public boolean hasClassDot(Date date) {
        long time = DateUtils.getStartOfDate(date).getTime();
        return Stream.ofNullable(this.classDays).anyMatch(value -> value == time);
    }

    /**
     * Colors the month list instead of this layout, so the week header keeps its own background.
     */
    @Override
    public void setBackgroundColor(@ColorInt int color) {
        this.binding.list.setBackgroundColor(color);
    }

    public void setCalendarHeaderColor(int color) {
        binding.week.setBackgroundColor(color);
    }

    /**
     * Every child of the week header must be a TextView, or the cast throws ClassCastException.
     */
    public void setCalendarHeaderTextColor(int color) {
        for (int i = 0; i < binding.week.getChildCount(); i++) {
            ((TextView) binding.week.getChildAt(i)).setTextColor(color);
        }
    }

    public boolean isShowTimeSlot() {
        return this.isShowTimeSlot;
    }

    public boolean isMultipleSelectMode() {
        return this.isMultipleMode;
    }

    public boolean isShowToday() {
        return this.isShowToday;
    }

    public boolean isShowClassDot() {
        return this.isShowClassDot;
    }

    public void setDebug(boolean debug) {
        this.isDebug = debug;
    }

    /**
     * The boolean argument goes to init as the select-mode flag. Today highlighting is always on,
     * time slots and class dots are off, and the current selection is kept, not cleared.
     */
    public Completable initWithCalendar(
            final int startYear, final int endYear,
            final boolean isShowToday,
            final Set<Date> holidays,
            final Listener onClickListener,
            final OnYearChangeListener onYearChangeListener
    ) {
        return init(
                startYear, endYear,
                true, false, false, isShowToday,
                holidays, null, null, null,
                onClickListener, onYearChangeListener);
    }

    public Completable initForSelectSingleDate(
            final int startYear, final int endYear,
            final Set<Date> holidays,
            final Date selectDate,
            final Listener onClickListener,
            final OnYearChangeListener onYearChangeListener
    ) {
        // The selection is replaced when this method is called, before the returned Completable is
        // subscribed; an invalid date leaves the selection empty.
        this.selectedDates.clear();
        if (!DateUtils.isInvalid(selectDate)) {
            this.selectedDates.add(DateUtils.getStartOfDate(selectDate));
        }
        return init(startYear, endYear, false, false, false, true, holidays, null, null, null, onClickListener, onYearChangeListener);
    }

    public Completable initForClassScheduleCalendar(
            final int startYear, final int endYear,
            final Set<Date> holidays,
            final List<Date> classDays,
            final Date selectDate,
            final Listener onClickListener,
            final OnYearChangeListener onYearChangeListener
    ) {
        this.selectedDates.clear();
        if (!DateUtils.isInvalid(selectDate)) {
            this.selectedDates.add(DateUtils.getStartOfDate(selectDate));
        }
        // Same as the single-date setup, but with class dots on and the class days passed through.
        return init(startYear, endYear, false, false, true, true, holidays, null, null, classDays, onClickListener, onYearChangeListener);
    }

    public Completable initWithScheduleCalendar(
            final int startYear, final int endYear,
            final Set<Date> holidays,
            final Map<Date, List<TimeSlot>> scheduleTimeSlots,
            final Map<Date, List<TimeSlot>> classTimeSlots,
            final Listener onClickListener,
            final OnYearChangeListener onYearChangeListener
    ) {
        // Shows today and time slots with selection enabled; like initWithCalendar, it keeps any
        // earlier selection.
        return init(startYear, endYear,
                true, true, false, true,
                holidays, scheduleTimeSlots, classTimeSlots, null, onClickListener, onYearChangeListener);
    }

    /**
     * Must be called after an init has completed, because it refreshes the adapter that init
     * creates; it also clears the selection and replaces the tap listener.
     */
    public void singleSelect(final Listener onClickListener) {
        this.isMultipleMode = false;
        this.isShowTimeSlot = true;
        this.isShowToday = true;
        this.isShowClassDot = false;
        this.onClickListener = onClickListener;
        this.selectedDates.clear();
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Unlike singleSelect, it keeps the current selection and listener and only resets the display
     * flags for toggle mode; the adapter must already exist.
     */
    public void multipleSelect() {
        this.isMultipleMode = true;
        this.isShowTimeSlot = true;
        this.isShowToday = true;
        this.isShowClassDot = false;
        this.adapter.notifyDataSetChanged();
    }

    private Completable init(
            final int startYear, final int endYear,
            final boolean isShowToday, final boolean isShowTimeSlot, final boolean isShowClassDot, final boolean isSelectMode,
            final Set<Date> holidays,
            final Map<Date, List<TimeSlot>> timeSlots,
            final Map<Date, List<TimeSlot>> classTimeSlots,
            final List<Date> classDays,
            final Listener onClickListener,
            final OnYearChangeListener onYearChangeListener) {
        // Nothing here runs until the Completable is subscribed. The flags, listeners and lookup
        // sets are then replaced before any item is built, because each month item takes the flags
        // from the getters when it is constructed.
        return Single.<List<iSchoolCalendarMonthItem>>create(emitter -> {
                    this.isMultipleMode = false;
                    this.isShowTimeSlot = isShowTimeSlot;
                    this.isShowToday = isShowToday;
                    this.isShowClassDot = isShowClassDot;
                    this.isSelectMode = isSelectMode;

                    this.onClickListener = onClickListener;
                    this.onYearChangeListener = onYearChangeListener;

                    // Null collections become empty sets, and each date is cut to the start of its
                    // day and stored as milliseconds, the form that isHoliday and hasClassDot
                    // compare against.
                    this.holidays = Stream.ofNullable(Optional.ofNullable(holidays).orElse(new HashSet<>()))
                            .map(DateUtils::getStartOfDate)
                            .map(Date::getTime)
                            .collect(Collectors.toSet());
                    this.scheduleTimeSlots = Optional.ofNullable(timeSlots).orElse(new HashMap<>());
                    this.classTimeSlots = Optional.ofNullable(classTimeSlots).orElse(new HashMap<>());
                    this.classDays = Stream.ofNullable(Optional.ofNullable(classDays).orElse(new ArrayList<>()))
                            .map(DateUtils::getStartOfDate)
                            .map(Date::getTime)
                            .collect(Collectors.toSet());

                    final int currentDayColor = ContextCompat.getColor(getContext(), R.color.red);
                    final int otherDateColor = ContextCompat.getColor(getContext(), R.color.black);
                    final Drawable dateBackground = ContextCompat.getDrawable(getContext(), R.drawable.calendar_day_bg);
                    final List<iSchoolCalendarMonthItem> items = new ArrayList<>();
                    // Both ends are inclusive, with months 0 to 11 per year: startYear equal to
                    // endYear gives 12 items, endYear two above startYear gives 36, and endYear
                    // below startYear gives none.
                    for (int year = startYear; year <= endYear; year++) {
                        for (int month = 0; month < 12; month++) {
                            final iSchoolCalendarMonthItem item = new iSchoolCalendarMonthItem(
                                    year, month,
                                    isShowTimeSlot(), isMultipleSelectMode(), isShowToday(), isShowClassDot(),
                                    currentDayColor,
                                    otherDateColor,
                                    dateBackground,
                                    this, this);
                            items.add(item);
                        }
                    }
                    emitter.onSuccess(items);
                })
                .compose(RxUtils.applySingleSchedulers())
                .flatMapCompletable(items -> {
                    // The adapter and scroll listener are created only on the first call. Later
                    // calls just swap items, and the listener reads the onYearChangeListener
                    // field set by the latest call.
                    if (this.adapter != null) {
                        RecyclerViewProgressUtils.updateItems(this.binding.list, this.adapter, items, this.binding.empty.empty);
                    } else {
                        this.adapter = new FlexibleAdapter<>(items);
                        RecyclerViewProgressUtils.updateItems(this.binding.list, this.adapter, items, this.binding.empty.empty);
                        this.binding.list.setHasFixedSize(true);
                        // On first creation the list stays hidden until the scroll step below
                        // finds a month to show; if no month matches, it stays hidden.
                        this.binding.list.setVisibility(INVISIBLE);
                        this.binding.list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                super.onScrollStateChanged(recyclerView, newState);
                                // Only a non-null item whose year differs from currentYear is
                                // reported, and currentYear is updated before the callback.
                                final int currentPos = layoutManager.findFirstCompletelyVisibleItemPosition();
                                final iSchoolCalendarMonthItem adapterItem = adapter.getItem(currentPos);
                                final OnYearChangeListener changeListener = iSchoolCalendarView.this.onYearChangeListener;
                                if (adapterItem != null && changeListener != null && currentYear != adapterItem.getYear()) {
                                    currentYear = adapterItem.getYear();
                                    changeListener.onYearChange(currentYear);
                                }
                            }
                        });
                    }
                    // Scroll to the current or selected month, then show the list
                    return Completable.create(emitter -> this.binding.list.post(() ->
                            Maybe.<IntPair<iSchoolCalendarMonthItem>>create(emitter2 -> Stream.ofNullable(items)
                                            .findIndexed((i, item) -> {
                                                // The first month in list order that is either
                                                // today's month or the first selected date's month
                                                // wins; with the selection two months before today's
                                                // month, the selected month is chosen.
                                                final Date firstDayOFMonth = item.getFirstDayOFMonth();
                                                return isCurrentMonth(firstDayOFMonth) || isSelectMonth(firstDayOFMonth);
                                            }).ifPresentOrElse(emitter2::onSuccess, emitter2::onComplete)
                                    )
                                    .compose(RxUtils.applyMaybeSchedulers())
                                    .doOnSuccess(action -> {
                                        // The outer Completable completes whether or not a month
                                        // was found, because both paths end in doOnComplete.
                                        final int position = action.getFirst();
                                        final iSchoolCalendarMonthItem item = action.getSecond();
                                        if (this.isDebug) {
                                            LOGGER.debug("Scroll to {}", DateFormatter.format(item.getFirstDayOFMonth()));
                                        }
                                        // Offset 0 puts the chosen month at the top of the list;
                                        // the year callback then fires directly and leaves
                                        // currentYear unchanged.
                                        this.layoutManager.scrollToPositionWithOffset(position, 0);
                                        this.binding.list.setVisibility(VISIBLE);
                                        final OnYearChangeListener changeListener = this.onYearChangeListener;
                                        if (changeListener != null) {
                                            changeListener.onYearChange(item.getYear());
                                        }
                                    })
                                    .ignoreElement()
                                    .doOnComplete(emitter::onComplete)
                                    .subscribe()));
                });
    }

    @Override
    public void onSelect(final Date newSelectDate, final int position) {
        // Taps are ignored unless the last init turned selection mode on.
        if (!this.isSelectMode) {
            return;
        }
        final Date selectDate = DateUtils.getStartOfDate(newSelectDate);
        if (!this.isMultipleMode) {
            // Calendar.getInstance starts at the current time, so with no selection the current
            // month is refreshed instead of a selected one.
            final Calendar calendar = Calendar.getInstance();
            if (this.selectedDates != null && !this.selectedDates.isEmpty()) {
                final Date date = this.selectedDates.get(0);
                calendar.setTime(date);
            }
            // A local variable, not the currentYear field that the scroll listener uses.
            final int currentYear = calendar.get(Calendar.YEAR);
            final int currentMonth = calendar.get(Calendar.MONTH);
            // Each month item for the previous selection's year and month is refreshed so its old
            // highlight is redrawn; moving from a day in month index 2 to one in month index 4
            // refreshes the first item here and the second at the end.
            Stream.ofNullable(this.adapter.getCurrentItems())
                    .indexed()
                    .filter(pair -> {
                        final iSchoolCalendarMonthItem calendarMonthItem = pair.getSecond();
                        return calendarMonthItem.getYear() == currentYear
                                && calendarMonthItem.getMonth() == currentMonth;
                    })
                    .map(IntPair::getFirst)
                    .forEach(this.adapter::notifyItemChanged);
            if (this.selectedDates != null) {
                this.selectedDates.clear();
                this.selectedDates.add(selectDate);
            }
        } else {
            // Toggles the date; contains and remove use Date.equals, which matches because every
            // date the view adds is at the start of its day.
            if (!this.selectedDates.contains(selectDate)) {
                this.selectedDates.add(selectDate);
            } else {
                this.selectedDates.remove(selectDate);
            }
        }
        // onClickListener must be non-null here. It gets the normalized date, and then the tapped
        // month is refreshed and scrolled into view.
        this.onClickListener.onSelect(selectDate, this.isMultipleMode);
        this.adapter.notifyItemChanged(position);
        this.layoutManager.scrollToPosition(position);
    }

    /**
     * Returns the internal list itself, so changes the caller makes alter the view's selection.
     */
    public List<Date> getSelectedDates() {
        return this.selectedDates;
    }

    public interface Listener {

        void onSelect(Date date, boolean isMultipleMode);

    }

    public interface OnYearChangeListener {

        void onYearChange(int year);
    }

}
