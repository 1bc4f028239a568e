/*
 * Contract for the makeup class screen. The caller registers callbacks for user actions: postpone,
 * reset, time chosen, instructor, classroom, reason, request receiver and confirm with parent. It
 * also registers pull callbacks that the view calls to get a day's color, a month's title and a
 * date's times. Every label is set as text from outside, and the chosen values are read back
 * through the getters.
 */
package hk.com.solderia.ischool.ui.classschedule.makeup;

import hk.com.solderia.ischool.widget.dialog.iSchoolDateTimePicker;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Screen for arranging a makeup class: date and time, instructor, classroom, reason and the
 * request to the receiver.
 */
public interface ClassScheduleMakeupView {

    interface PostponeClicked {
        void onPostponeClicked();
    }

    interface ResetClicked {
        void onResetClicked();
    }

    interface TimeSelected {
        /**
         * Reports the chosen date together with the chosen time text.
         */
        void onMakeupTimeSelected(Date date, String time);
    }

    interface InstructorClicked {
        void onInstructorClicked();
    }

    interface ClassroomClicked {
        void onClassroomClicked();
    }

    interface ReasonChanged {
        void onReasonChanged(String reason);
    }

    interface RequestReceiverClicked {
        void onRequestReceiverClicked();
    }

    interface ConfirmWithParentCheckedChanged {
        /**
         * Reports the new state of the confirm with parent check box.
         */
        void onConfirmWithParentCheckedChanged(boolean isChecked);
    }

    interface CalendarDayClicked {
        void onCalendarDayClicked(Date date);
    }

    interface GetCalendarDayColor {
        /**
         * Returns the color to draw for the given calendar day.
         */
        int onGetCalendarDayColor(Date date);
    }

    interface GetCalendarTitle {
        /**
         * Called with a month and returns the title to show for it.
         */
        String onGetCalendarTitle(Date month);
    }

    interface GetTime {
        /**
         * Returns the times that can be offered on the given date.
         */
        List<String> onGetTime(Date date);
    }

    /**
     * Switches the postpone action on or off.
     */
    ClassScheduleMakeupView enabledPostpone(boolean isEnabled);

    ClassScheduleMakeupView postponedClicked(PostponeClicked postponeClicked);

    ClassScheduleMakeupView resetClicked(ResetClicked resetClicked);

    ClassScheduleMakeupView timeSelected(TimeSelected timeSelected);

    ClassScheduleMakeupView instructorClicked(InstructorClicked instructorClicked);

    ClassScheduleMakeupView classroomClicked(ClassroomClicked classroomClicked);

    ClassScheduleMakeupView reasonChanged(ReasonChanged reasonChanged);

    ClassScheduleMakeupView requestReceiverClicked(RequestReceiverClicked requestReceiverClicked);

    ClassScheduleMakeupView confirmWithParentCheckedChanged(ConfirmWithParentCheckedChanged confirmWithParentCheckedChanged);

    ClassScheduleMakeupView setMakeupInfoTitle(String title);

    ClassScheduleMakeupView setDateTimeTitle(String title);

    ClassScheduleMakeupView setInstructorTitle(String title);

    ClassScheduleMakeupView setClassroomTitle(String title);

    ClassScheduleMakeupView setReasonTitle(String title);

    ClassScheduleMakeupView setRequestTitle(String title);

    ClassScheduleMakeupView setConfirmWithParentTitle(String title);

    /**
     * Shows or hides the request section, which holds the receiver and the confirm with parent
     * option.
     */
    ClassScheduleMakeupView setRequestSectionVisible(boolean isVisible);

    /**
     * The selected date and the text shown for it are passed separately, so the displayed format
     * is chosen by the caller.
     */
    ClassScheduleMakeupView setSelectedTime(Date date, String formattedDate);

    ClassScheduleMakeupView setInstructor(String instructor);

    ClassScheduleMakeupView setClassroom(String classroom);

    ClassScheduleMakeupView setReason(String reason);

    ClassScheduleMakeupView setRequestReceiver(String receiver);

    ClassScheduleMakeupView setConfirmWithParent(boolean shouldConfirm);

    /**
     * Supplies the picker's select date label and its AM and PM labels as text.
     */
    ClassScheduleMakeupView setDateTimePickerTranslation(String selectDate, String timeAm, String timePm);

    ClassScheduleMakeupView showContent();

    ClassScheduleMakeupView hideContent();

    ClassScheduleMakeupView showLoading();

    ClassScheduleMakeupView hideLoading();

    /**
     * Returns the selected date as a Date, apart from the formatted text that is shown.
     */
    Date getSelectedTime();

    String getInstructor();

    String getClassroom();

    String getReason();

    String getRequestReceiver();

    /**
     * Returns the current state of the confirm with parent option.
     */
    boolean shouldConfirmWithParent();

    /**
     * Each date maps to the time strings offered on it.
     */
    ClassScheduleMakeupView setTimeslots(Map<Date, List<String>> slots);

    /**
     * Dates passed here are marked as holidays in the picker.
     */
    ClassScheduleMakeupView setHoliday(List<Date> holidays);

    /**
     * The listener type comes from iSchoolDateTimePicker and is notified when the picker's select
     * mode changes.
     */
    ClassScheduleMakeupView setOnSelectModeChangeListener(iSchoolDateTimePicker.OnSelectModeChangeListener listener);

    ClassScheduleMakeupView collapseDatePicker();

    /**
     * Start and end times are passed as text.
     */
    ClassScheduleMakeupView setTimeRange(String startTime, String endTime);

    ClassScheduleMakeupView calendarDayClicked(CalendarDayClicked calendarDayClicked);

    /**
     * Despite the get prefix, this registers the day color callback and returns the view; it does
     * not return a color.
     */
    ClassScheduleMakeupView getCalendarDayColor(GetCalendarDayColor getCalendarDayColor);

    ClassScheduleMakeupView getCalendarTitle(GetCalendarTitle getCalendarTitle);

    /**
     * Registers the callback that supplies the times for a date, in the same way as the other
     * get-prefixed registration methods.
     */
    ClassScheduleMakeupView getTime(GetTime getTime);
}
