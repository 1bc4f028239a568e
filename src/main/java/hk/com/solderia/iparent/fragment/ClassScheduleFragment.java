/*
 * Shows a student's class schedule under three bottom-navigation tabs (Scheduled, Unscheduled,
 * Pending) and can switch between a calendar, a half calendar-and-list, and a list layout by
 * applying ConstraintSets. On start, init refreshes local data for the selected center, selects
 * the Scheduled tab, then calls settingUI. settingUI chains getCalendar, for the calendar and half
 * modes, with getClassScheduleList, which loads the classes, updates the tab badges, builds
 * grouped ClassRecordItems for the FlexibleAdapter and finally applies the layout for the current
 * viewType. The viewType field and the selections kept in ClassScheduleService (class type, view
 * type, selected date) are the state all these steps read. Tapping an item's action runs
 * selfMakeup, which fetches timeslots, opens SelfMakeUpDialog and can reload the schedule when the
 * dialog closes.
 */
package hk.com.solderia.iparent.fragment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.transition.TransitionManager;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import dagger.android.support.AndroidSupportInjection;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.Attendance;
import hk.com.solderia.backend.data.ClassType;
import hk.com.solderia.backend.data.ColorScheme;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.iParentSubjectRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.UpdateLocalDataRequestResponse;
import hk.com.solderia.backend.date.DateFormatter;
import hk.com.solderia.backend.date.DateUtils;
import hk.com.solderia.backend.server.updatelocal.events.UpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.events.iParentUpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.helper.UpdateLocalDataResultHelper;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.services.AttendanceNatureService;
import hk.com.solderia.backend.system.services.CalendarService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.backend.system.services.SubjectService;
import hk.com.solderia.backend.util.DebugUtils;
import hk.com.solderia.backend.util.LanguageUtils;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.activity.SplashScreenActivity;
import hk.com.solderia.iparent.calendar.services.StudentCalendarService;
import hk.com.solderia.iparent.classschedule.communication.data.StudentClass;
import hk.com.solderia.iparent.classschedule.list.items.ClassRecordItem;
import hk.com.solderia.iparent.classschedule.list.items.HeaderItem;
import hk.com.solderia.iparent.classschedule.list.service.ClassScheduleService;
import hk.com.solderia.iparent.classschedule.makeup.SelfMakeUpDialog;
import hk.com.solderia.iparent.classschedule.makeup.services.SelfMakeupServerService;
import hk.com.solderia.iparent.databinding.FragmentClassScheduleSenceCalendarBinding;
import hk.com.solderia.ischool.ui.classschedule.ClassScheduleBottomNavigationView;
import hk.com.solderia.ischool.util.DialogBuilder;
import hk.com.solderia.ischool.util.Ui;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewCompleteUtils;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewProgressUtils;
import hk.com.solderia.ischool.widget.recycleview.decorations.DividerItemDecoration;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import j$.util.Objects;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.joda.time.LocalTime;

public class ClassScheduleFragment
        extends BaseFragment
        implements OnBackCallback {

    /**
     * The injected fields are set by AndroidSupportInjection.inject in onAttach, so none of them
     * can be used before the fragment is attached.
     */
    @Inject
    ILocalization localization;
    @Inject
    SystemInfoService systemInfoService;
    @Inject
    CenterService<CenterRecord> centerService;
    @Inject
    SubjectService<iParentSubjectRecord, CenterRecord> subjectService;
    @Inject
    SelfMakeupServerService selfMakeupServerService;
    @Inject
    ClassScheduleService classScheduleService;
    @Inject
    CalendarService<CenterRecord> calendarService;
    @Inject
    StudentCalendarService studentCalendarService;
    @Inject
    StudentService<ParentStudentRecord, CenterRecord> studentService;
    @Inject
    AttendanceNatureService<CenterRecord> attendanceNatureService;
    @Inject
    BackendServerHttpCommunicationService communicationService;
    /**
     * Used only by init, to run a local data update for the selected center before the first
     * schedule load.
     */
    @Inject
    UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse> resultHelper;

    /**
     * The host activity, set in onAttach and cleared in onDetach, which is why every call through
     * it is null-checked first.
     */
    private OnClassScheduleFragmentListener mListener;
    /**
     * Created on the first list load and reused afterwards; later loads replace its items through
     * RecyclerViewProgressUtils.updateItems instead of creating a new adapter.
     */
    private FlexibleAdapter<ClassRecordItem> adapter;
    /**
     * The current layout mode (Calendar, Half or List). It picks both the data path in
     * getClassScheduleList and the ConstraintSet applied afterwards. Only changeView stores it
     * back into classScheduleService. The Unscheduled and Pending tabs and calendar date taps
     * change it locally without storing it.
     */
    private ClassScheduleService.ViewType viewType;
    private FragmentClassScheduleSenceCalendarBinding binding;
    /**
     * Calendar is captured from the inflated layout, while Half and List are cloned from two other
     * layout resources. One of the three is applied to constraintLayout after each successful
     * load.
     */
    private ConstraintSet constraintSetCalendar, constraintSetList, constraintSetHalf;
    private ConstraintLayout constraintLayout;
    private Locale locale;
    /**
     * isSelfMakeup blocks a second leave/makeup flow while one is loading or its dialog is open.
     * isSelfMakeupCancel records that the dialog was cancelled, so dismissing it does not reload
     * the schedule.
     */
    private boolean isSelfMakeup = false, isSelfMakeupCancel = false;
    /**
     * Error title and message handed to SelfMakeUpDialog. A non-null message also stops the reload
     * when the dialog is dismissed.
     */
    private String title = null, message = null;
    /**
     * The view-switch menu item, assigned in onCreateMenu. The tab listener calls setVisible on
     * it, so it relies on the menu having been created before a tab is selected.
     */
    private MenuItem mActionView;

    /**
     * Shared error handler that logs the throwable; it is attached to every reload chain in the
     * fragment.
     */
    private final Consumer<Throwable> consumerThrowable = throwable ->
            LOGGER.error(throwable.getMessage(), throwable);

    @Override
    public void onCreate(
            Bundle savedInstanceState
    ) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState
    ) {
        binding = FragmentClassScheduleSenceCalendarBinding.inflate(inflater, container, false);

        constraintLayout = binding.getRoot();

        // Cloning from the inflated root records the calendar arrangement exactly as the main
        // layout defines it. This makes it the set to return to when switching back to Calendar.
        constraintSetCalendar = new ConstraintSet();
        constraintSetCalendar.clone(constraintLayout);

        constraintSetHalf = new ConstraintSet();
        constraintSetHalf.clone(activity, R.layout.fragment_class_schedule_sence_half);

        constraintSetList = new ConstraintSet();
        constraintSetList.clone(activity, R.layout.fragment_class_schedule_sence_list);

        // requireNonNull throws if no center is selected. The Pending tab is shown only when the
        // center's leave mode is Request.
        boolean isRequestLeaveMode = Objects.requireNonNull(centerService.getSelectCenterRecord()).getLeaveMode() == AbstractCenterRecord.LeaveMode.Request;

        binding.classScheduleBottomNavigationView.isShowPending(isRequestLeaveMode);

        binding.classScheduleBottomNavigationView
                .setMenuItem(
                        localization.getTitle("Scheduled"),
                        localization.getTitle("Unscheduled"),
                        localization.getTitle("Pending")
                );

        // Each tab stores its class type in classScheduleService, sets viewType, shows or hides
        // the view-switch item and then reloads. Scheduled restores the stored view type.
        // Unscheduled and Pending force List and hide the switch, so those tabs never show the
        // calendar.
        binding.classScheduleBottomNavigationView
                .setOnItemSelectListener(
                        itemType -> {
                            Completable completable = null;
                            switch (itemType) {
                                case Scheduled:
                                    viewType = classScheduleService.getSelectViewType();

                                    classScheduleService.setSelectClassType(ClassScheduleService.ClassType.Scheduled);

                                    mActionView.setVisible(true);
                                    completable = settingUI();
                                    break;
                                case Unscheduled:
                                    viewType = ClassScheduleService.ViewType.List;

                                    classScheduleService.setSelectClassType(ClassScheduleService.ClassType.Unscheduled);

                                    mActionView.setVisible(false);
                                    completable = settingUI();
                                    break;
                                case Pending:
                                    viewType = ClassScheduleService.ViewType.List;

                                    classScheduleService.setSelectClassType(ClassScheduleService.ClassType.Pending);

                                    mActionView.setVisible(false);
                                    completable = settingUI();
                                    break;
                            }

                            // The completable stays null only for an item type outside the three
                            // handled cases, in which case nothing is reloaded.
                            if (completable != null) {
                                completable
                                        .doOnError(consumerThrowable)
                                        .compose(DialogBuilder.applyCompletableProgressDialog(activity))
                                        .as(bindLifecycle())
                                        .subscribe();
                            }
                        }
                );

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(activity));

        // Starting mode comes from the value stored in classScheduleService, so the layout chosen
        // earlier through changeView is kept across fragment instances.
        viewType = classScheduleService.getSelectViewType();

        // Pull-to-refresh reloads with whatever viewType is current, so a half view reloads the
        // selected date's list together with the calendar.
        binding.swipeLayout
                .setOnRefreshListener(() -> settingUI()
                        .doOnError(consumerThrowable)
                        .compose(DialogBuilder.applyCompletableProgressDialog(activity))
                        .as(bindLifecycle())
                        .subscribe());

        binding.swipeLayout.setDistanceToTriggerSync(390);

        // The same enabled/disabled colour pair feeds the tab tint, text colour and badge colour
        // so all three match the center's colour scheme.
        ColorScheme colorScheme = systemInfoService.getColorScheme();
        ColorStateList colorStateList = Ui.getRadioColorState(colorScheme.getButtonEisabled().getColor(), colorScheme.getButtonDisabled().getColor());
        binding.classScheduleBottomNavigationView.setItemIconTintList(colorStateList);
        binding.classScheduleBottomNavigationView.setItemTextColor(colorStateList);
        binding.classScheduleBottomNavigationView.setBadgeColor(colorScheme.getButtonEisabled().getColor(), colorScheme.getButtonDisabled().getColor());
        binding.calendar.setBackgroundColor(colorScheme.getClassScheduleBackground().getColor());
        binding.calendar.setCalendarHeaderColor(colorScheme.getMainColor().getColor());
        binding.calendar.setCalendarHeaderTextColor(colorScheme.getTitleColor().getColor());

        // init has to run after the bindings and listeners above are set, because its reload
        // writes into binding.recyclerView and binding.calendar.
        init();

        return constraintLayout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The binding is released here. Any reload still running after this point would touch a
        // null binding, so the reload chains are bound to the lifecycle with bindLifecycle.
        binding = null;
    }

    /**
     * Entry point for an item's action button (passed to ClassRecordItem as this::selfMakeup). It
     * decides whether to show an error title and message, loads the available makeup timeslots,
     * then opens SelfMakeUpDialog. A second call while isSelfMakeup is set does nothing.
     */
    private void selfMakeup(StudentClass sc) {
        if(!isSelfMakeup) {
            isSelfMakeup = true;
            isSelfMakeupCancel = false;

            CenterRecord centerRecord = application.getSelectCenterRecord();
            // With leave disabled the flow stops here and clears the guard flag, so a later tap
            // can start again.
            if(centerRecord.getLeaveMode() == AbstractCenterRecord.LeaveMode.Disable) {
                isSelfMakeup = false;
                return;
            }

            // Defaults for a normal request: title "Leave" and no message. The branches below may
            // replace them with a reason the action cannot be done.
            title = localization.getTitle("Leave");
            message = null;

                LOGGER.debug("Class Type: {}", sc.getClassType().toString());
                LOGGER.debug("Class Date: {}, Time: {}", DateFormatter.format(sc.getClassDateByClassType()), sc.getClassTimeByClassType());
                LOGGER.debug("Class Subject: {}", sc.getSubject());
                LOGGER.debug("Class Classroom: {}", sc.getClassroom());
                LOGGER.debug("Class Validity: {}", DateFormatter.format(sc.getValidity()));

                // Only the first matching branch applies. Expired validity wins over everything,
                // and a TBD class clears the message. A scheduled class, or a pending request,
                // gets a past-day or max-day message. An unscheduled makeup only gets the max-day
                // check.
                if(sc.isValidityExpired()) {
                    SimpleDateFormat dateFormat = new SimpleDateFormat(getString(R.string.date_format_patten_long), locale);
                    title = localization.getTitle("Class Arrangement");
                    message = localization.getTitle("The validity has been expired on %@1", dateFormat.format(sc.getValidity()));
                } else if(sc.isTBD()) {
                    message = null;
                } else if(sc.isClass() && (!sc.isTBD() || sc.isPendingRequest())) {
                    // The center's past-day count is negated before the check. For example, a
                    // setting of 7 passes -7, and the message quotes the positive 7.
                    if(sc.isPastDayInclude(centerRecord.getNoOfPastDayIncludedInIparentClassSchedule() * -1)) {
                        message = localization.getTitle("The leave could not be arranged for class older than %@1 day(s)", String.valueOf(centerRecord.getNoOfPastDayIncludedInIparentClassSchedule()));
                    } else if(sc.isMaxDayForMakeup(centerRecord.getMaxdayformakeup())) {
                        message = localization.getTitle("The makeup class must be arranged within %@ day(s)", String.valueOf(centerRecord.getMaxdayformakeup()));
                    }
                } else if(sc.isUnScheduledMakeup()) {
                    if(sc.isMaxDayForMakeup(centerRecord.getMaxdayformakeup())) {
                        message = localization.getTitle("The makeup class must be arranged within %@ day(s)", String.valueOf(centerRecord.getMaxdayformakeup()));
                    }
                }

                // The service keeps the class so the timeslot request and the dialog's later
                // submit both work on the same record.
                selfMakeupServerService.setStudentClass(sc);
                // The progress dialog covers the timeslot request. On error the guard flag is
                // cleared so the user can retry. On success the dialog is built from the returned
                // timeslot map.
                selfMakeupServerService.getAvailableMakeupTimeslots()
                        .compose(DialogBuilder.applySingleProgressDialog(activity))
                        .doOnError(throwable -> {
                            LOGGER.error(throwable.getMessage(), throwable);
                            isSelfMakeup = false;
                        })
                        .doOnSuccess(timeSlotRecordMap -> {
                            // An empty timeslot map for a TBD class becomes an error message,
                            // which also means the dismiss handler will not reload.
                            if(timeSlotRecordMap.isEmpty() && sc.isTBDClass()) {
                                message = localization.getTitle("No timeslot is available");
                            }

                            new SelfMakeUpDialog.Builder(activity, attendanceNatureService)
                                    .setClassScheduleRecord(sc)
                                    .setTimeSlots(timeSlotRecordMap)
                                    .setCenterRecord(centerRecord)
                                    .setErrorTitleMessage(title, message)
                                    .setOnCancelListener(dialog -> {
                                        isSelfMakeup = false;
                                        isSelfMakeupCancel = true;
                                    })
                                    .setSelfMakeupServerService(selfMakeupServerService)
                                    .setSystemInfoService(systemInfoService)
                                    .setLocalization(localization)
                                    .setOnDismissListener(dialog -> {
                                        isSelfMakeup = false;
                                        if(!isSelfMakeupCancel && message == null) {
                                            settingUI()
                                                    .doOnError(consumerThrowable)
                                                    .compose(DialogBuilder.applyCompletableProgressDialog(activity))
                                                    .as(bindLifecycle())
                                                    .subscribe();
                                        }
                                    }).show();
                        })
                        .as(bindLifecycle())
                        .subscribe(timeSlotRecordMap -> {}, throwable -> {});
        }
    }

    /**
     * Filtering is handled by the host activity; nothing happens when the fragment is detached.
     */
    private void filter() {
        if(mListener != null) {
            mListener.onFilterSelectClassSchedule();
        }
    }

    /**
     * Toggles between list and calendar. Calendar or Half goes to List and clears the selected
     * date, so the list is no longer limited to one day. List goes to Calendar. The new mode is
     * stored and the screen reloads.
     */
    private void changeView() {
        if(viewType == ClassScheduleService.ViewType.Calendar || viewType == ClassScheduleService.ViewType.Half) {
            viewType = ClassScheduleService.ViewType.List;
            classScheduleService.setSelectedDate(null);
        } else if(viewType == ClassScheduleService.ViewType.List) {
            viewType = ClassScheduleService.ViewType.Calendar;
        }

        classScheduleService.setSelectViewType(viewType);

        settingUI()
                .doOnError(consumerThrowable)
                .compose(DialogBuilder.applyCompletableProgressDialog(activity))
                .as(bindLifecycle())
                .subscribe();
    }

    /**
     * In Calendar and Half modes the calendar is set up first and the list loaded after it
     * (concatArray runs them in sequence). In List mode only the list is loaded.
     */
    private Completable settingUI() {
        return (viewType == ClassScheduleService.ViewType.Calendar
                || viewType == ClassScheduleService.ViewType.Half) ?
                Completable.concatArray(getCalendar(), getClassScheduleList()) : getClassScheduleList();
    }

    /**
     * Loads the class-day map, then sets up the calendar view with the holidays, that map and the
     * stored selected date. The returned Completable of initForClassScheduleCalendar becomes the
     * result, so settingUI waits for the calendar before loading the list.
     */
    private Completable getCalendar() {
        return studentCalendarService.retrieveClassday()
                .flatMapCompletable(hashMap -> {
                    // Calendar debug output is on only for a dev build with a debugger attached.
                    binding.calendar.setDebug(systemInfoService.isDevVer() && DebugUtils.isDebuggerConnected());

                    return binding.calendar.initForClassScheduleCalendar(
                            2000,
                            2031,
                            studentCalendarService.getHoliday(),
                            hashMap,
                            classScheduleService.getSelectedDate(),
                            (date, isClick) -> {
                                // Tapping a date switches to the half layout and stores the date.
                                // Only the list is reloaded, not the calendar, and the Half mode
                                // is not saved as the stored view type.
                                viewType = ClassScheduleService.ViewType.Half;
                                classScheduleService.setSelectedDate(date);

                                getClassScheduleList()
                                        .compose(DialogBuilder.applyCompletableProgressDialog(activity))
                                        .as(bindLifecycle())
                                        .subscribe();
                            },
                            (int position) -> LOGGER.debug("Scroll to {}", position)
                    );
                });
    }

    /**
     * Builds the Completable that loads the classes for the selected tab, updates the badges and,
     * outside Calendar mode, rebuilds the list. On completion it animates to the ConstraintSet for
     * viewType. The date formats and the selected centerRecord are fixed when the Completable is
     * built, not when it runs.
     */
    private Completable getClassScheduleList() {
        CenterRecord centerRecord = centerService.getSelectCenterRecord();

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(getString(R.string.class_schedule_date_format), locale);
        SimpleDateFormat longDateDormat = new SimpleDateFormat(getString(R.string.date_format_patten_long), locale);

        // Badge counts come from classScheduleService's own counters, not from the list passed in,
        // so they reflect the service's state after the fetch.
        Consumer<List<StudentClass>> consumerToBadge = classScheduleRecords -> binding.classScheduleBottomNavigationView
                .setBadgeCount(
                        classScheduleService.getScheduledClassCount(),
                        classScheduleService.getUnscheduledClassCount(),
                        classScheduleService.getPendingClassCount()
                );

        boolean isSingle = studentService.isSingle();

        // Records are grouped by class type and the groups sorted by that type. Scheduled and
        // Pending collapse everything into one Class group. Unscheduled keeps each record's own
        // type, so makeup and other types get separate groups and headers.
        Function<List<StudentClass>, List<ClassRecordItem>> function = scheduleRecordList -> Stream.ofNullable(scheduleRecordList).groupBy(sc -> {
            if(classScheduleService.getSelectClassType() == ClassScheduleService.ClassType.Scheduled) {
                return ClassType.Class;
            } else if(classScheduleService.getSelectClassType() == ClassScheduleService.ClassType.Pending) {
                return ClassType.Class;
            } else {
                return sc.getClassType();
            }
        }).sortBy(Map.Entry::getKey).map(o -> {
            ClassType classType = o.getKey();
            List<StudentClass> classScheduleRecords = o.getValue();

            HeaderItem headerItem;

            // In list mode the Scheduled tab gets a header with no count (-1), and the other tabs
            // get one with a makeup flag and the group size. In Calendar or Half mode the header
            // shows the selected date instead.
            if(viewType == ClassScheduleService.ViewType.List) {
                if(classScheduleService.getSelectClassType() == ClassScheduleService.ClassType.Scheduled) {
                    headerItem = HeaderItem.build(localization, ClassScheduleService.ClassType.Scheduled, false, -1);
                } else {
                    headerItem = HeaderItem.build(localization, classScheduleService.getSelectClassType(), classType == ClassType.Makeup, classScheduleRecords.size());
                }
            }
            else {
                headerItem = HeaderItem.build(longDateDormat, classScheduleService.getSelectedDate());
            }

            // These labels and colours do not depend on the record, so they are looked up once per
            // group rather than once per item.
            String actionTxt = getActionTxt();
            String actionTitle = localization.getTitle(actionTxt);
            String changeTitle = localization.getTitle("Change");
            String TBD = localization.getTitle("TBD");
            String leaveTitle = localization.getTitle("Leave");

            ColorScheme colorScheme = systemInfoService.getColorScheme();

            ColorStateList actionBtnColorState = Ui.getButtonColorState(colorScheme.getButtonEisabled().getColor(), colorScheme.getButtonDisabled().getColor());

            int titleColor = colorScheme.getTitleColor().getColor();

            return Stream.ofNullable(classScheduleRecords).map(classScheduleRecord -> {
                int centerkey = classScheduleRecord.getCenterkey();
                Date date = classScheduleRecord.getClassDateByClassType();

                // Display data (center, subject, student) comes from the record's own center key.
                // The leave-mode and classroom rules below use the selected centerRecord instead.
                CenterRecord currentCenterRecord = centerService.getCenter(centerkey);
                Optional<iParentSubjectRecord> currentSubjectRecord = subjectService.getSubjectForSubjectCode(currentCenterRecord.getCenterkey(), classScheduleRecord.getSubject());

                Optional<ParentStudentRecord> currentStudentRecord = studentService.getStudent(classScheduleRecord.getStudentkey());

                boolean isMakeup = classScheduleRecord.isMakeupClass();
                // A class time counts as TBD when it is empty or the literal "TBD". That turns the
                // shown time into the localized TBD label and skips the end-time calculation.
                boolean isTBD_classtime = TextUtils.isEmpty(classScheduleRecord.getClassTimeByClassType()) || TextUtils.equals("TBD", classScheduleRecord.getClassTimeByClassType());

                String classtime = isTBD_classtime ? TBD : classScheduleRecord.getClassTimeByClassType();
                String classtype = localization.getTitle(classScheduleRecord.getClassType().toString());

                String request = "";
                // At most one request line is shown, checked in the order class request, makeup
                // request, cancel request.
                if(classScheduleRecord.isClassRequest()) {
                    request = localization.getTitle("Class requested to %@1", String.format(locale, "%s %s", longDateDormat.format(classScheduleRecord.getRequest_for_date()), classScheduleRecord.getRequest_for_time()));
                } else if(classScheduleRecord.isMakeupRequest()) {
                    request = localization.getTitle("Makeup requested to %@1", String.format(locale, "%s %s", longDateDormat.format(classScheduleRecord.getRequest_for_date()), classScheduleRecord.getRequest_for_time()));
                } else if(classScheduleRecord.isCancelRequest()) {
                    request = localization.getTitle("Cancel makeup requested");
                }
                String subject = LanguageUtils.getSubjectName(currentSubjectRecord, locale, classScheduleRecord.getSubject());

                String original = "";
                // Makeup items also show the original class date and time, taken from the start
                // date and the regular class time.
                if(isMakeup) {
                    original = String.format("(%s %s)", localization.getTitle("Original class on"), String.format(locale, "%s %s", longDateDormat.format(classScheduleRecord.getStartdate()), classScheduleRecord.getClasstime()));
                }

                // The date column is filled only in list mode, since the calendar already shows
                // the date. An invalid date shows as TBD.
                String date_day = viewType == ClassScheduleService.ViewType.List ? DateUtils.isInvalid(date) ? TBD : simpleDateFormat.format(date) : "";

                String classroom = "";
                if(isMakeup) {
                    // Makeup records use the makeup classroom, others the regular one. Empty or
                    // "TBD" becomes the TBD label, and the whole field is blanked if the center
                    // hides classrooms.
                    classroom = TextUtils.isEmpty(classScheduleRecord.getMakeupclassroom()) || TextUtils.equals("TBD", classScheduleRecord.getMakeupclassroom()) ? TBD : classScheduleRecord.getMakeupclassroom();
                } else {
                    classroom = TextUtils.isEmpty(classScheduleRecord.getClassroom()) || TextUtils.equals("TBD", classScheduleRecord.getClassroom()) ? TBD : classScheduleRecord.getClassroom();
                }

                if(!centerRecord.isIparentshowclassroom()) {
                    classroom = "";
                }

                Attendance attendance = getAttendance(classScheduleRecord, centerRecord);
                String action;
                // The action label is blank when leave is disabled, and for a TBD class whose
                // validity has expired. Any other TBD class gets the tab's action text. A makeup
                // gets "Change". Any other class loses the action if it is expired, past the day
                // limit in Request mode, or beyond the makeup day limit.
                if(centerRecord.getLeaveMode() != AbstractCenterRecord.LeaveMode.Disable) {
                    if(classScheduleRecord.isTBD()) {
                        if(classScheduleRecord.isValidityExpired()) {
                            action = "";
                        } else {
                            action = actionTitle;
                        }
                    } else if(isMakeup) {
                        action = changeTitle;
                    } else {
                        boolean isRequestLeaveMode = centerRecord.getLeaveMode() == AbstractCenterRecord.LeaveMode.Request;

                        if(classScheduleRecord.isValidityExpired() || (isRequestLeaveMode && classScheduleRecord.isPastDayInclude(centerRecord.getNoOfPastDayIncludedInIparentClassSchedule() * -1)) || classScheduleRecord.isMaxDayForMakeup(centerRecord.getMaxdayformakeup())) {
                            action = "";
                        } else {
                            action = actionTitle;
                        }
                    }
                } else {
                    action = "";
                }

                LOGGER.debug("Action: {}", action);

                int extendedMinute = classScheduleRecord.getExtendedMinute();
                // Builds a signed minutes label. For example, 15 gives "+" with the "%@1mins"
                // title for 15, and 1 gives "+" with "%@1min". Zero or less takes the "-" branch
                // with the absolute value, so -1 uses "%@1min" and 0 gives "-" with "%@1mins" for
                // 0.
                String extended = extendedMinute > 0 ? "+" + (extendedMinute == 1 ? localization.getTitle("%@1min", String.valueOf(extendedMinute)) : localization.getTitle("%@1mins", String.valueOf(extendedMinute))) : "-" + (extendedMinute == -1 ? localization.getTitle("%@1min", String.valueOf(Math.abs(extendedMinute))) : localization.getTitle("%@1mins", String.valueOf(Math.abs(extendedMinute))));

                String classEndTime = "";
                // End time is the start time plus the subject's duration for the class type:
                // Class, Makeup and Lead use the regular duration, while Assessment and Trial have
                // their own. Only positive extensions are added. For example, start "09:30",
                // duration "60" and extension 15 give 10:45. An empty duration leaves the end time
                // blank.
                if(centerRecord.isiParentShowClassEndTime() && !isTBD_classtime) {
                    ClassType classType1 = classScheduleRecord.getClassType();
                    classEndTime = currentSubjectRecord.map(
                            (com.annimon.stream.function.Function<iParentSubjectRecord, String>) subjectRecord -> {
                                if (classType1 == ClassType.Class) {
                                    return subjectRecord.getClassduration();
                                } else if (classType1 == ClassType.Makeup) {
                                    return subjectRecord.getClassduration();
                                } else if (classType1 == ClassType.Lead) {
                                    return subjectRecord.getClassduration();
                                } else if (classType1 == ClassType.Assessment) {
                                    return subjectRecord.getClassduration_assessment();
                                } else if (classType1 == ClassType.Trial) {
                                    return subjectRecord.getClassduration_trial();
                                } else {
                                    return null;
                                }
                            })
                            .filter(classDuration -> !TextUtils.isEmpty(classDuration))
                            .map(classDuration -> {
                                LocalTime startTime = LocalTime.parse(classtime);
                                LocalTime endTime = startTime.plusMinutes(Integer.parseInt(classDuration));

                                if(extendedMinute > 0) {
                                    endTime = endTime.plusMinutes(extendedMinute);
                                }

                                return endTime.toString("HH:mm");
                            })
                            .orElse("");
                }

                // Besides the display strings, each item receives this::selfMakeup for its action
                // button and this::onClickOutstanding, so user taps come back into this fragment.
                return new ClassRecordItem(
                        headerItem,
                        currentCenterRecord,
                        classScheduleRecord,
                        extended,
                        currentStudentRecord,
                        isSingle,
                        classtime,
                        classEndTime,
                        date_day,
                        classtype,
                        classroom,
                        subject,
                        classScheduleRecord.getParentnote(),
                        request,
                        original,
                        attendance,
                        action,
                        leaveTitle,
                        actionBtnColorState,
                        titleColor,
                        this::selfMakeup,
                        this::onClickOutstanding
                );
            }).toList();
        }).flatMap(Stream::of).collect(Collectors.toList());

        // The first load creates the adapter with headers visible from the start. Later loads swap
        // the items into the existing adapter. Both paths pass emptyText so the helper can handle
        // an empty result.
        Consumer<List<ClassRecordItem>> updateRecyclerView = classScheduleRecordList -> {
            if(adapter == null) {
                adapter = new FlexibleAdapter<>(classScheduleRecordList).setDisplayHeadersAtStartUp(true);
                RecyclerViewProgressUtils.initAdapter(binding.recyclerView, adapter, binding.emptyText);
            } else {
                RecyclerViewProgressUtils.updateItems(binding.recyclerView, adapter, classScheduleRecordList, binding.emptyText);
            }
        };

        // The single fetch is shared by both branches below; which one runs is chosen from
        // viewType when the Completable is built.
        Single<List<StudentClass>> listSingle = classScheduleService.getClassScheduleV3();

        // Calendar mode only updates the badges and leaves the list untouched. Half and List also
        // map the records and refresh the adapter. Both paths show loading state on the swipe
        // layout and the list while the fetch runs.
        return (viewType == ClassScheduleService.ViewType.Calendar ?
                listSingle
                        .doOnSuccess(consumerToBadge)
                        .ignoreElement() :
                            listSingle
                                    .doOnSuccess(consumerToBadge)
                                    .map(function)
                                    .doOnSuccess(updateRecyclerView)
                                    .ignoreElement()
                )
                .compose(RecyclerViewCompleteUtils.loading(binding.swipeLayout))
                .compose(RecyclerViewCompleteUtils.loading(binding.recyclerView))
                .doOnError(consumerThrowable)
                .doOnComplete(() -> {
                    LOGGER.info("Complete load data");

                    // The delayed transition must start before applyTo so the constraint change is
                    // animated rather than applied in one jump.
                    TransitionManager.beginDelayedTransition(constraintLayout);

                    ConstraintSet constraintSet;
                    switch (viewType) {
                        case Calendar:
                            constraintSet = constraintSetCalendar;
                            break;
                        case Half:
                            constraintSet = constraintSetHalf;
                            break;
                        // Anything other than Calendar or Half, including List, falls back to the
                        // list layout.
                        default:
                            constraintSet = constraintSetList;
                            break;
                    }

                    if(constraintSet != null) {
                        constraintSet.applyTo(constraintLayout);
                    }
                });
    }

    /**
     * Attendance is hidden (null) for class or makeup requests and for TBD classes. It is also
     * hidden for a future class whose PRESENT status only matches the center's default of PRESENT,
     * so a future class is not shown as already attended.
     */
    private Attendance getAttendance(StudentClass studentClass, CenterRecord centerRecord) {
        boolean isFutureClassAndDefaultPresent = studentClass.isFutureClass() && studentClass.getAttendanceByClassType() == Attendance.PRESENT && centerRecord.getDefaultAttendance() == Attendance.PRESENT;
        return (studentClass.isMakeupRequest() || studentClass.isClassRequest() || studentClass.isTBDClass() || isFutureClassAndDefaultPresent) ?  null : studentClass.getAttendanceByClassType();
    }

    /**
     * Maps the selected tab to the localization key for the action button: "Apply Leave",
     * "Schedule" or "Change", or an empty key when no tab matches.
     */
    private String getActionTxt() {
        ClassScheduleBottomNavigationView.ItemType itemType = binding.classScheduleBottomNavigationView.getItemType();
        return itemType == ClassScheduleBottomNavigationView.ItemType.Scheduled ? "Apply Leave" : itemType == ClassScheduleBottomNavigationView.ItemType.Unscheduled ? "Schedule" : itemType == ClassScheduleBottomNavigationView.ItemType.Pending ? "Change" : "";
    }

    private void onClickOutstanding(StudentClass studentClass) {
        if(mListener != null) {
            mListener.onClickOutstandingClass(studentClass);
        }
    }

    /**
     * Injection happens before super.onAttach. The host must implement
     * OnClassScheduleFragmentListener or attaching fails with a ClassCastException. The locale is
     * read only after injection because it comes from the injected localization.
     */
    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        if (context instanceof OnClassScheduleFragmentListener) {
            mListener = (OnClassScheduleFragmentListener) context;
        } else {
            throw new ClassCastException(context + " must implement OnFragmentInteractionListener");
        }

        locale = localization.getLocale();
    }

    /**
     * Runs the first load. The create block runs only on subscription, so the tab reset happens
     * after the local data update finishes. settingUI() is built right away, using the viewType
     * set in onCreateView, which is the same stored value the block assigns again.
     */
    private void init() {
        Completable completable = Completable.create(emitter -> {
            binding.classScheduleBottomNavigationView.setItemType(ClassScheduleBottomNavigationView.ItemType.Scheduled);
            viewType = classScheduleService.getSelectViewType();

            classScheduleService.setSelectClassType(ClassScheduleService.ClassType.Scheduled);
            emitter.onComplete();
        }).andThen(settingUI());

        CenterRecord centerRecord = centerService.getSelectCenterRecord();

        // Asks for attendance, center settings, calendar, subject, title and student data to be
        // refreshed, limited to the currently selected center.
        iParentUpdateLocalDataEvent updateLocalDataEvent = new iParentUpdateLocalDataEvent();
        updateLocalDataEvent.setUpdateTypes(Arrays.asList(
                UpdateLocalDataEvent.UpdateType.ATTENDANCE,
                UpdateLocalDataEvent.UpdateType.CENTER_SETTINGS,
                UpdateLocalDataEvent.UpdateType.CALENDAR,
                UpdateLocalDataEvent.UpdateType.SUBJECT,
                UpdateLocalDataEvent.UpdateType.TITLE,
                UpdateLocalDataEvent.UpdateType.STUDENT
        ));

        updateLocalDataEvent.setCenterRecords(Collections.singletonList(centerRecord));

        // The schedule is loaded only after the update result arrives (ignoreElement keeps just
        // completion or error). One progress dialog covers both steps, and an error in either is
        // logged by consumerThrowable.
        resultHelper
                .subscribe(updateLocalDataEvent, activity)
                .ignoreElement()
                .andThen(completable)
                .doOnError(consumerThrowable)
                .compose(DialogBuilder.applyCompletableProgressDialog(activity))
                .as(bindLifecycle())
                .subscribe();

        // The menu is tied to the view lifecycle and shown only while RESUMED. Filter goes to the
        // host, and the view item toggles the layout through changeView.
        requireActivity().addMenuProvider(new MenuProvider() {
            @Override
            public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
                menuInflater.inflate(R.menu.class_schedule_list, menu);
                mActionView = menu.findItem(R.id.action_view);

                Ui.setMenuColor(menu, systemInfoService.getColorScheme().getTitleColor().getColor());
            }

            @Override
            public boolean onMenuItemSelected(MenuItem item) {
                int id = item.getItemId();
                if (id == R.id.action_filter) {
                    filter();
                    return true;
                } else if (id == R.id.action_view) {
                    changeView();
                    return true;
                }
                return false;
            }
        }, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }

    /**
     * Dropping the listener here means later callbacks such as filter or back press do nothing
     * once detached.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Leaving the schedule screen is left to the host activity.
     */
    @Override
    public void onBackPress() {
        if(mListener != null) {
            mListener.onExitClassScheduleFragment();
        }
    }

    /**
     * Callbacks the host activity must implement; onAttach enforces this with a
     * ClassCastException.
     */
    public interface OnClassScheduleFragmentListener {
        void setTitle(String title);
        void onFilterSelectClassSchedule();
        void onExitClassScheduleFragment();
        void onClickOutstandingClass(StudentClass studentClass);
    }
}
