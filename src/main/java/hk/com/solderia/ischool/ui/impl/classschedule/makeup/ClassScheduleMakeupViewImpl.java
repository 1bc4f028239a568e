/*
 * Implements the make-up lesson form as a FrameLayout behind the ClassScheduleMakeupView
 * interface. init inflates the layout, caches the child views and routes clicks, reason edits and
 * picker changes to callback fields that callers register through fluent setters. Most content
 * setters hand their widget updates to Ui.runOnUiThread and return this for chaining, while
 * getters read widgets or fields directly on the calling thread. Two values are kept here rather
 * than in widgets: mSelectedTime, written by setSelectedTime and by the picker listener, and
 * mShouldConfirmWithParent, which setConfirmWithParent updates and reports. Tapping the time row
 * expands or collapses the panel holding the date-time picker.
 */
package hk.com.solderia.ischool.ui.impl.classschedule.makeup;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import hk.com.solderia.backend.date.DateFormatter;
import hk.com.solderia.backend.date.DateTimeFormatter;
import hk.com.solderia.backend.date.DateUtils;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.classschedule.makeup.ClassScheduleMakeupView;
import hk.com.solderia.ischool.util.Ui;
import hk.com.solderia.ischool.widget.dialog.iSchoolDateTimePicker;

import java.util.Date;
import java.util.List;
import java.util.Map;

import net.cachapa.expandablelayout.ExpandableLayout;

public class ClassScheduleMakeupViewImpl extends FrameLayout implements ClassScheduleMakeupView {

    private View mContentView;
    private TextView mMakeupInfoTitleView;
    private TextView mReasonTitleView;
    private TextView mRequestTitleView;
    private TextView mTimeTitleView;
    private TextView mTimeView;
    private TextView mInstructorView;
    private TextView mInstructorTitleView;
    private TextView mClassroomView;
    private TextView mClassroomTitleView;
    private EditText mReasonView;
    private TextView mRequestReceiverView;
    private iSchoolDateTimePicker mDateTimePicker;
    private View mRequestWrapper;
    private View mConfirmWithParentTickView;
    private ImageView mPostponeView;
    private TextView mConfirmWithParentTitleView;

    private ExpandableLayout mExpandableLayout;

    /**
     * Callbacks stored by the fluent registration methods. Each may be null, and every handler in
     * init checks for null before calling, so an unregistered event is ignored.
     */
    private ClassScheduleMakeupView.PostponeClicked mPostponeClicked;
    private ClassScheduleMakeupView.ResetClicked mResetClicked;
    private ClassScheduleMakeupView.InstructorClicked mInstructorClicked;
    private ClassScheduleMakeupView.ClassroomClicked mClassroomClicked;
    private ClassScheduleMakeupView.ConfirmWithParentCheckedChanged mConfirmWithParentCheckedChanged;
    private ClassScheduleMakeupView.RequestReceiverClicked mRequestReceiverClicked;
    private ClassScheduleMakeupView.ReasonChanged mReasonChanged;
    private ClassScheduleMakeupView.TimeSelected mTimeSelected;

    /**
     * The only record of the confirm-with-parent choice. The tick view shows it just through its
     * alpha, and shouldConfirmWithParent returns this field.
     */
    private boolean mShouldConfirmWithParent;
    private View mLoadingView;

    /**
     * Latest make-up moment. It stays null until setSelectedTime runs or the picker reports both a
     * date and a time.
     */
    private Date mSelectedTime;

    public ClassScheduleMakeupViewImpl(Context context) {
        super(context);
        init(context);
    }

    public ClassScheduleMakeupViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ClassScheduleMakeupViewImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ClassScheduleMakeupViewImpl(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        setFocusable(true);
        setFocusableInTouchMode(true);

        setBackgroundResource(R.color.backgroundBehind);

        // attachToRoot is true, so the inflated layout becomes a child of this view and the
        // findViewById calls below resolve inside it.
        LayoutInflater.from(context).inflate(R.layout.class_schedule_makeup, this, true);

        mContentView = findViewById(R.id.class_schedule_makeup_content);
        mMakeupInfoTitleView = findViewById(R.id.class_schedule_makeup_makeup_info_title);
        mPostponeView = findViewById(R.id.class_schedule_makeup_postpone);
        // resetView and the other wrapper views stay local because nothing after init needs them
        // beyond their click listeners.
        View resetView = findViewById(R.id.class_schedule_makeup_reset);

        View timeWrapperView = findViewById(R.id.class_schedule_makeup_time_wrapper);
        mExpandableLayout = findViewById(R.id.expandable_layout);
        mDateTimePicker = findViewById(R.id.date_time_picker);
        mTimeTitleView = findViewById(R.id.class_schedule_makeup_time_title);
        mTimeView = findViewById(R.id.class_schedule_makeup_time);

        View instructorWrapperView = findViewById(R.id.class_schedule_makeup_instructor_wrapper);
        mInstructorTitleView = findViewById(R.id.class_schedule_makeup_instructor_title);
        mInstructorView = findViewById(R.id.class_schedule_makeup_instructor);

        View classroomWrapperView = findViewById(R.id.class_schedule_makeup_classroom_wrapper);
        mClassroomTitleView = findViewById(R.id.class_schedule_makeup_classroom_title);
        mClassroomView = findViewById(R.id.class_schedule_makeup_classroom);

        mReasonTitleView = findViewById(R.id.class_schedule_makeup_reason_title);
        mReasonView = findViewById(R.id.class_schedule_makeup_reason);

        mRequestWrapper = findViewById(R.id.class_schedule_makeup_request_wrapper);
        mRequestTitleView = findViewById(R.id.class_schedule_makeup_request_title);
        mRequestReceiverView = findViewById(R.id.class_schedule_makeup_request_receiver);

        View confirmWithParentWrapperView = findViewById(R.id.class_schedule_makeup_confirm_with_parent_wrapper);
        mConfirmWithParentTitleView = findViewById(R.id.class_schedule_makeup_confirm_with_parent_title);
        mConfirmWithParentTickView = findViewById(R.id.class_schedule_makeup_confirm_with_parent_tick);

        mLoadingView = findViewById(R.id.class_schedule_makeup_loading);

        mPostponeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPostponeClicked != null) {
                    mPostponeClicked.onPostponeClicked();
                }
            }
        });

        resetView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mResetClicked != null) {
                    mResetClicked.onResetClicked();
                }
            }
        });

        // Tapping the time row only toggles the picker panel, with animation; it does not notify
        // any callback.
        timeWrapperView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mExpandableLayout.isExpanded()) {
                    mExpandableLayout.collapse(true);
                } else {
                    mExpandableLayout.expand(true);
                }
            }
        });

        // The picker can report a partial choice. Only when both date and time are non-null is
        // their combined string parsed into mSelectedTime and the listener told. A half-made
        // choice leaves the previous time in place and sends no event.
        mDateTimePicker.setOnTimeChangedListener((date, time) -> {
            if (date != null && time != null) {
                mSelectedTime = DateTimeFormatter.parse(DateUtils.getFullDateTime(date, time));
                if (mTimeSelected != null) {
                    mTimeSelected.onMakeupTimeSelected(date, time);
                }
            }
        });

        instructorWrapperView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInstructorClicked != null) {
                    mInstructorClicked.onInstructorClicked();
                }
            }
        });

        classroomWrapperView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClassroomClicked != null) {
                    mClassroomClicked.onClassroomClicked();
                }
            }
        });

        // onTextChanged fires on every edit, including the setText call in setReason. The reason
        // listener therefore also hears text pushed in by the caller, not just typing.
        mReasonView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (mReasonChanged != null) {
                    mReasonChanged.onReasonChanged(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mRequestReceiverView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mRequestReceiverClicked != null) {
                    mRequestReceiverClicked.onRequestReceiverClicked();
                }
            }
        });

        // The row flips the stored value through setConfirmWithParent, so a tap updates the tick
        // and notifies the listener the same way a caller-driven change does.
        confirmWithParentWrapperView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setConfirmWithParent(!mShouldConfirmWithParent);
            }
        });
    }

    @Override
    public ClassScheduleMakeupView enabledPostpone(boolean isEnabled) {
        // Runs on the calling thread, unlike the content setters below. GONE also removes the
        // button's space from the layout.
        mPostponeView.setVisibility(isEnabled ? VISIBLE : GONE);
        return this;
    }

    /**
     * Each registration method replaces any earlier callback of its kind, and passing null turns
     * that event off. They return this so calls can be chained.
     */
    @Override
    public ClassScheduleMakeupView postponedClicked(ClassScheduleMakeupView.PostponeClicked postponeClicked) {
        mPostponeClicked = postponeClicked;
        return this;
    }

    @Override
    public ClassScheduleMakeupView resetClicked(ClassScheduleMakeupView.ResetClicked resetClicked) {
        mResetClicked = resetClicked;
        return this;
    }

    @Override
    public ClassScheduleMakeupView timeSelected(ClassScheduleMakeupView.TimeSelected timeSelected) {
        mTimeSelected = timeSelected;
        return this;
    }

    @Override
    public ClassScheduleMakeupView instructorClicked(ClassScheduleMakeupView.InstructorClicked instructorClicked) {
        mInstructorClicked = instructorClicked;
        return this;
    }

    @Override
    public ClassScheduleMakeupView classroomClicked(ClassScheduleMakeupView.ClassroomClicked classroomClicked) {
        mClassroomClicked = classroomClicked;
        return this;
    }

    @Override
    public ClassScheduleMakeupView reasonChanged(ClassScheduleMakeupView.ReasonChanged reasonChanged) {
        mReasonChanged = reasonChanged;
        return this;
    }

    @Override
    public ClassScheduleMakeupView requestReceiverClicked(ClassScheduleMakeupView.RequestReceiverClicked receiverClicked) {
        mRequestReceiverClicked = receiverClicked;
        return this;
    }

    @Override
    public ClassScheduleMakeupView confirmWithParentCheckedChanged(ClassScheduleMakeupView.ConfirmWithParentCheckedChanged checkedChanged) {
        mConfirmWithParentCheckedChanged = checkedChanged;
        return this;
    }

    /**
     * Each title and value setter below wraps its widget update in a runnable for
     * Ui.runOnUiThread. The final parameters are captured by that runnable and applied when it
     * runs.
     */
    @Override
    public ClassScheduleMakeupView setMakeupInfoTitle(String title) {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mMakeupInfoTitleView.setText(title);
            }
        });
        return this;
    }

    @Override
    public ClassScheduleMakeupView setDateTimeTitle(String title) {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTimeTitleView.setText(title);
            }
        });
        return this;
    }

    @Override
    public ClassScheduleMakeupView setInstructorTitle(String title) {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mInstructorTitleView.setText(title);
            }
        });
        return this;
    }

    @Override
    public ClassScheduleMakeupView setClassroomTitle(String title) {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mClassroomTitleView.setText(title);
            }
        });
        return this;
    }

    @Override
    public ClassScheduleMakeupView setReasonTitle(String title) {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mReasonTitleView.setText(title);
            }
        });
        return this;
    }

    @Override
    public ClassScheduleMakeupView setRequestTitle(String title) {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mRequestTitleView.setText(title);
            }
        });
        return this;
    }

    @Override
    public ClassScheduleMakeupView setConfirmWithParentTitle(String title) {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mConfirmWithParentTitleView.setText(title);
            }
        });
        return this;
    }

    /**
     * GONE hides the whole request section and frees its space; true brings it back.
     */
    @Override
    public ClassScheduleMakeupView setRequestSectionVisible(boolean isVisible) {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mRequestWrapper.setVisibility(isVisible ? VISIBLE : GONE);
            }
        });
        return this;
    }

    @Override
    public ClassScheduleMakeupView setSelectedTime(Date date, String formattedDate) {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // mSelectedTime is assigned inside the runnable, so getSelectedTime returns the
                // new value only after the runnable has run.
                mSelectedTime = date;
                mTimeView.setText(formattedDate);
                // Date part only; the time of day is passed separately
                Date d = DateFormatter.parse(DateFormatter.format(date));
                // The time of day comes from DateUtils.getTime on the full date, matching the
                // date-plus-time pair that setSelectedDateTime takes.
                String t = DateUtils.getTime(date);
                mDateTimePicker.setSelectedDateTime(d, t);
            }
        });
        return this;
    }

    @Override
    public ClassScheduleMakeupView setInstructor(String instructor) {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mInstructorView.setText(instructor);
            }
        });
        return this;
    }

    @Override
    public ClassScheduleMakeupView setClassroom(String classroom) {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mClassroomView.setText(classroom);
            }
        });
        return this;
    }

    @Override
    public ClassScheduleMakeupView setReason(String reason) {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mReasonView.setText(reason);
            }
        });
        return this;
    }

    @Override
    public ClassScheduleMakeupView setRequestReceiver(String receiver) {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mRequestReceiverView.setText(receiver);
            }
        });
        return this;
    }

    @Override
    public ClassScheduleMakeupView setConfirmWithParent(boolean shouldConfirm) {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mShouldConfirmWithParent = shouldConfirm;
                // Checked shows the tick fully opaque at alpha 1; unchecked dims it to 0.26
                // instead of hiding it, so the row keeps its layout.
                mConfirmWithParentTickView.setAlpha(mShouldConfirmWithParent ? 1 : 0.26f);
                if (mConfirmWithParentCheckedChanged != null) {
                    mConfirmWithParentCheckedChanged.onConfirmWithParentCheckedChanged(shouldConfirm);
                }
            }
        });
        return this;
    }

    @Override
    public ClassScheduleMakeupView setDateTimePickerTranslation(String selectDate, String timeAm, String timePm) {
        // The three labels, for choosing a date and for the AM and PM parts of the time list, are
        // passed to the picker unchanged.
        Ui.runOnUiThread(() -> mDateTimePicker.setTranslation(selectDate, timeAm, timePm));
        return this;
    }

    @Override
    public ClassScheduleMakeupView showContent() {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Together with hideContent, this toggles between VISIBLE and INVISIBLE. The
                // content keeps its place in the layout while hidden.
                mContentView.setVisibility(VISIBLE);
            }
        });
        return this;
    }

    @Override
    public ClassScheduleMakeupView hideContent() {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mContentView.setVisibility(INVISIBLE);
            }
        });
        return this;
    }

    @Override
    public ClassScheduleMakeupView showLoading() {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The loading view is also toggled between VISIBLE and INVISIBLE, independently of
                // the content. A caller can show both at once, so the order of showLoading,
                // hideContent and their opposites is up to the caller.
                mLoadingView.setVisibility(VISIBLE);
            }
        });
        return this;
    }

    @Override
    public ClassScheduleMakeupView hideLoading() {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLoadingView.setVisibility(INVISIBLE);
            }
        });
        return this;
    }

    @Override
    public Date getSelectedTime() {
        return mSelectedTime;
    }

    @Override
    public String getInstructor() {
        return mInstructorView.getText().toString();
    }

    @Override
    public String getClassroom() {
        return mClassroomView.getText().toString();
    }

    @Override
    public String getReason() {
        return mReasonView.getText().toString();
    }

    @Override
    public String getRequestReceiver() {
        return mRequestReceiverView.getText().toString();
    }

    @Override
    public boolean shouldConfirmWithParent() {
        return mShouldConfirmWithParent;
    }

    @Override
    public ClassScheduleMakeupView setTimeslots(Map<Date, List<String>> slots) {
        Ui.runOnUiThread(() -> mDateTimePicker.setAvailableTimeSlots(slots));
        return this;
    }

    @Override
    public ClassScheduleMakeupView setHoliday(List<Date> holidays) {
        Ui.runOnUiThread(() -> mDateTimePicker.setHolidays(holidays));
        return this;
    }

    @Override
    public ClassScheduleMakeupView setOnSelectModeChangeListener(iSchoolDateTimePicker.OnSelectModeChangeListener listener) {
        Ui.runOnUiThread(() -> mDateTimePicker.setOnSelectModeChangeListener(listener));
        return this;
    }

    @Override
    public ClassScheduleMakeupView collapseDatePicker() {
        mExpandableLayout.collapse(false);
        return this;
    }

    @Override
    public ClassScheduleMakeupView setTimeRange(String startTime, String endTime) {
        mDateTimePicker.setManualTimeRange(startTime, endTime);
        return this;
    }

    @Override
    public ClassScheduleMakeupView calendarDayClicked(CalendarDayClicked calendarDayClicked) {
        return this;
    }

    @Override
    public ClassScheduleMakeupView getCalendarDayColor(GetCalendarDayColor getCalendarDayColor) {
        return this;
    }

    @Override
    public ClassScheduleMakeupView getCalendarTitle(GetCalendarTitle getCalendarTitle) {
        return this;
    }

    @Override
    public ClassScheduleMakeupView getTime(GetTime getTime) {
        return this;
    }


}
