/*
 * Shows a full-screen panel where a parent turns one scheduled class into an absence, a makeup or
 * a class request, or cancels such an arrangement, depending on the center's leave mode, the
 * makeup quota and the available time slots. Builder gathers the inputs, loads attendance natures,
 * builds the dialog and shows it; the constructor works out the date range for the calendar,
 * onCreate inflates and wires the views, and onStart calls setupUI, which picks one screen method
 * to set the title, info lines, button actions and pickers. A button tap goes through
 * onShowConfirmAlert to onActionClick, which turns the action string into a
 * SelfMakeupServerService call that subscribe runs and reports. The screen methods, click handlers
 * and result handler share leftAction, rightAction, selectedAction, attendanceKey, selectTimeSlot
 * and isSelectingDate, and setAttendanceNatures must be called before the dialog starts.
 */
package hk.com.solderia.iparent.classschedule.makeup;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.IntPair;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import hk.com.solderia.backend.classschedule.makeup.data.TimeSlot;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.Attendance;
import hk.com.solderia.backend.data.AttendanceNature;
import hk.com.solderia.backend.data.ClassType;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.iParentSubjectRecord;
import hk.com.solderia.backend.date.DateFormatter;
import hk.com.solderia.backend.date.DateUtils;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.services.AttendanceNatureService;
import hk.com.solderia.iparent.IParentApplication;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.classschedule.communication.data.StudentClass;
import hk.com.solderia.iparent.classschedule.makeup.services.SelfMakeupServerService;
import hk.com.solderia.iparent.classschedule.makeup.services.SelfMakeupServerService.AttendanceChangeResponseStatus;
import hk.com.solderia.iparent.databinding.SelfMakeUpDialogLayoutBinding;
import hk.com.solderia.ischool.util.DialogBuilder;
import hk.com.solderia.ischool.util.Ui;

import io.reactivex.Single;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import static hk.com.solderia.backend.RxUtils.applySingleSchedulers;
import static hk.com.solderia.ischool.util.DialogBuilder.applySingleProgressDialog;
import static java.lang.Boolean.TRUE;
import static java.lang.String.format;
import static java.util.Arrays.asList;

/**
 * The dialog fixes its inputs at construction; everything a screen shows is rebuilt from these
 * fields, so a screen method can replace another one's output by calling the same setters again.
 */
public class SelfMakeUpDialog extends Dialog {
    private static final Logger LOGGER = LoggerFactory.getLogger(SelfMakeUpDialog.class);

    /**
     * Each action string does three jobs: it is the key passed to localization for the button and
     * alert text, the case label in onActionClick and getConfirmAlertMessage, and the entry
     * matched in redBtnActionList. Changing the text changes all three together.
     */
    private final String L_CONFIRM_ABSENT = "Confirm Absent";
    private final String L_ARRANGE_MAKEUP = "Arrange Makeup";
    private final String L_APPLY_MAKEUP = "Apply Makeup";
    private final String L_R_REQUEST_MAKEUP = "Request Makeup";
    private final String L_UPDATE_REQUEST = "Update Request";
    private final String L_CONFIRM_CLASS = "Confirm Class";
    private final String L_REQUEST_CLASS = "Request Class";
    private final String L_RESCHEDULE_MAKEUP = "Reschedule Makeup";
    private final String R_CANCEL_ABSENT = "Cancel Absent";
    private final String R_CANCEL_MAKEUP = "Cancel Makeup";
    private final String R_CANCEL_REQUEST = "Cancel Request";
    private final String R_CONFIRM_MAKEUP = "Confirm Makeup";

    /**
     * setBtnStyle paints a button red when its action appears here and orange otherwise, so
     * Confirm Absent and the cancel actions stand out from the actions that arrange a class.
     */
    private final List<String> redBtnActionList = asList(
            R_CANCEL_ABSENT,
            R_CANCEL_MAKEUP,
            R_CANCEL_REQUEST,
            R_CANCEL_ABSENT,
            L_CONFIRM_ABSENT
    );

    private final ILocalization localization;

    /**
     * The class being arranged; its attendance, quota flag, makeup date and time, and pending
     * request fields drive both the screen choice and the picker defaults.
     */
    private final StudentClass classScheduleRecord;

    /**
     * Available slots keyed by date. An empty map sends setupUI to the no-slot screen and makes
     * the cancel actions stop before calling the server; the keys become the selectable days on
     * the calendar.
     */
    private final Map<Date, List<TimeSlot>> timeSlots;
    private final CenterRecord centerRecord;
    private final Date classDate;
    /**
     * Built from the application's calendar map keys, each turned into a Date, and handed to the
     * calendar to mark holidays.
     */
    private final List<Date> holidays;
    private final SystemInfoService systemInfoService;
    @NonNull
    private final SelfMakeupServerService selfMakeupServerService;
    private List<AttendanceNature> attendanceNatures;
    /**
     * Nature key sent with every server call except cancelRequest; set either by the spinner's
     * selection listener or, when the spinner is hidden, by disabledAttendanceSpinner from the
     * default nature.
     */
    private int attendanceKey;
    /**
     * Username from the application, sent as the updater on every server call.
     */
    private String updatedby;

    private Optional<iParentSubjectRecord> subjectRecord;
    private String leftAction;
    private String rightAction;
    /**
     * Remembered when a button is tapped so the result handler can tell a cancel action from a
     * booking action when the server rejects the slot.
     */
    private String selectedAction;

    /**
     * Set to true by showDatePicker. While it is false, the makeup and update actions open the
     * picker instead of submitting, and Reschedule Makeup skips the confirmation alert.
     */
    private boolean isSelectingDate = false;
    /**
     * The slot chosen on the time wheel; null means no slot, which makes the makeup actions call
     * makeupTBD.
     */
    private TimeSlot selectTimeSlot = null;
    /**
     * Bounds passed to the calendar, worked out once in the constructor.
     */
    private Date datePickerStartDate;
    private Date datePickerEndDate;

    private SelfMakeUpDialogLayoutBinding binding;

    private DateFormat dateFormat;

    /**
     * Derives the calendar range in three steps, each able to override the last. The start
     * defaults to now, and the end to the class date plus the center's maximum makeup days. When
     * the center sets a delay after the original class, the start moves to the class date plus
     * that delay. When any slots exist, both ends are replaced by the months that hold slots:
     * slots in two consecutive months give a range from the first day of the earlier month to the
     * last day of the later one.
     */
    private SelfMakeUpDialog(@NonNull Context context,
                             @NonNull StudentClass classScheduleRecord,
                             @NonNull Map<Date, List<TimeSlot>> timeSlots,
                             @NonNull CenterRecord centerRecord,
                             @NonNull SelfMakeupServerService selfMakeupServerService,
                             @NonNull SystemInfoService systemInfoService,
                             @NonNull ILocalization localization) {
        super(context, R.style.fullscreen_dialog_theme);
        this.classScheduleRecord = classScheduleRecord;
        this.timeSlots = timeSlots;
        this.centerRecord = centerRecord;
        this.selfMakeupServerService = selfMakeupServerService;
        this.systemInfoService = systemInfoService;
        this.localization = localization;

        // The context's application must be IParentApplication; it supplies the calendar map, the
        // username and the subject lookup.
        IParentApplication app = (IParentApplication) context.getApplicationContext();

        classDate = classScheduleRecord.getStartdate();
        // Example: a center allowing 30 makeup days on a class dated D gives maxDate D plus 30
        // days, used as the calendar end only when no slots exist.
        Date maxDate = DateUtils.addDay(classDate, centerRecord.getMaxdayformakeup());
        holidays = Stream.ofNullable(app.getCalendarMap().keySet())
                .map(Date::new)
                .toList();
        updatedby = app.getUsername();
        subjectRecord = app.getSubject(classScheduleRecord.getSubject());

        // Start of the calendar when the center sets no delay after the original class and there
        // are no slots.
        datePickerStartDate = new Date();

        // A null delay keeps the start at today; a value of 0 starts the range on the class date
        // itself.
        if (centerRecord.getNoofdayafteroriginalclassformakeup() != null) {
            datePickerStartDate = DateUtils.addDay(classDate, centerRecord.getNoofdayafteroriginalclassformakeup());
        }
        datePickerEndDate = maxDate;

        // Slot dates win over the center limits, so the calendar always covers every day that has
        // a slot.
        if (!timeSlots.isEmpty()) {
            List<Date> validDates = Stream.ofNullable(timeSlots.keySet())
                    .distinct()
                    .toList();

            // min and max always find a value here because the map was checked to be non-empty;
            // widening to whole months lets the calendar show full month pages.
            datePickerStartDate = DateUtils.getStartOfMonth(Stream.ofNullable(validDates).min(Date::compareTo).get());
            datePickerEndDate = DateUtils.getEndOfMonth(Stream.ofNullable(validDates).max(Date::compareTo).get());
        }

        // Debug logging only; it reads the leave mode with toString, so a center record without a
        // leave mode would fail here.
        LOGGER.debug(format("CenterRecord[centerKey=%d, leaveMode=%s]", centerRecord.getCenterkey(), centerRecord.getLeaveMode().toString()));

        LOGGER.debug(format("ClassScheduleRecord[classKey=%s, makeupQuotaAvailable=%s, classDate=%s, classTime=%s, attendance=%s]",
                classScheduleRecord.getClasskey(),
                classScheduleRecord.isMakeupquotaavailable(),
                DateFormatter.format(classScheduleRecord.getStartdate()),
                classScheduleRecord.getClasstime(),
                classScheduleRecord.getAttendance()));
        LOGGER.debug(subjectRecord.isPresent() ?
                format("SubjectRecord[chinese=%s, english=%s]", subjectRecord.get().getSubject_chinesename(), subjectRecord.get().getSubject_englishname())
                : "");
        LOGGER.debug(format("Size of Holidays=%d", holidays.size()));
    }

    /**
     * Runs once before onStart. Inflating the binding and building dateFormat here matters because
     * every screen method called later from onStart writes into these views and formats dates with
     * this pattern.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SelfMakeUpDialogLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String format = getContext().getString(R.string.date_format_patten_long);
        // Locale.US keeps the month and day names from the resource pattern in English whatever
        // the device language.
        dateFormat = new SimpleDateFormat(format, Locale.US);

        // The close button's first layer is recolored to the scheme's disabled-button color;
        // mutate gives this drawable its own state so the color change does not spread to other
        // views sharing the same resource.
        LayerDrawable layerDrawable = (LayerDrawable) binding.dialogCloseBtn.getDrawable();
        if (layerDrawable != null) {
            GradientDrawable inner = (GradientDrawable) layerDrawable.getDrawable(0);
            if (inner != null) {
                inner.mutate();
                int color = systemInfoService.getColorScheme().getButtonEisabled().getColor();
                inner.setColor(color);
            }
            binding.dialogCloseBtn.setImageDrawable(layerDrawable);
        }
        binding.dialogCloseBtn.setOnClickListener(view -> cancelDialog());
        // The listeners read rightAction and leftAction when tapped, not when wired, so each tap
        // uses whatever action the latest screen method stored.
        binding.dialogRightBtn.setOnClickListener(view -> onShowConfirmAlert(rightAction));
        binding.dialogLeftBtn.setOnClickListener(view -> onShowConfirmAlert(leftAction));
    }

    /**
     * Called by Builder before show; the screen methods index into this list, so it must be set
     * before onStart runs.
     */
    private void setAttendanceNatures(List<AttendanceNature> attendanceNatures) {
        this.attendanceNatures = attendanceNatures;
    }

    /**
     * Every visible string, including action names and alert messages, passes through here, so the
     * literals in this class are lookup keys rather than final text.
     */
    protected String getTitle(String id) {
        return localization.getTitle(id);
    }

    /**
     * Chooses exactly one screen, and the order of checks decides which rule wins. A TBD class is
     * handled first; then a used-up quota, then a class too close for makeup, then no slots, and
     * only then attendance and leave mode. Example: an absent class with no quota left shows the
     * full-quota screen, not an absent screen. In each three-way branch, auto-approve comes first,
     * then a new request (request mode with nothing pending), and the last branch takes pending
     * requests and any other leave mode.
     */
    private void setupUI() {
        if (classScheduleRecord.isTBD()) {
            if (isAutoApprove()) {
                setUnScheduleClassArrangeConfirmClassScreen();
            } else if (isNewRequest()) {
                setUnScheduleClassRequestClassScreen();
            } else {
                setUnScheduleClassRequestClassWithRequestInfoScreen();
            }
        } else if (isQuotaFull()) {
            setFullQuotaScreen();
        } else if (classScheduleRecord.isBeforeCenterMinApplyLeave(centerRecord.getMindaytoapplyleave())) {
            setRequestAbsentScreen();
        } else if (!isMakeupTimeSlotAvailable()) {
            setNoTimeSlotAvailable();
        } else if (classScheduleRecord.getAttendance() == Attendance.ABSENT) {
            if (isAutoApprove()) {
                setAbsentClassArrangeMakeupOrCancelAbsentScreen();
            } else if (isNewRequest()) {
                setAbsentClassRequestMakeupRequestOrCancelAbsentScreen();
            } else {
                setAbsentClassUpdateMakeupRequestOrAbsentScreen();
            }
        } else if (classScheduleRecord.getAttendance() == Attendance.MAKEUP) {
            if (isAutoApprove()) {
                setMakeupClassRescheduleMakeupOrCancelMakeupScreen();
            } else if (isNewRequest()) {
                // A new request on a class already marked as makeup shows the same
                // reschedule-or-cancel screen as auto-approve.
                setMakeupClassRescheduleMakeupOrCancelMakeupScreen();
            } else {
                setMakeupClassUpdateMakeupRequestOrCancelRequestScreen();
            }
        } else if (!classScheduleRecord.isAllowMakeup(centerRecord.getMindaytoapplyleave())) {
            setRequestAbsentScreen();
        } else if (isAutoApprove()) {
            setClassConfirmMakeupScreen();
        } else if (isNewRequest()) {
            setClassRequestMakeupRequestScreen();
        } else {
            setClassUpdateMakeupRequestOrCancelRequestScreen();
        }
    }

    /**
     * Without quota, no screen books a new makeup: an absent class can only cancel the absence, a
     * makeup class can be turned into an absence or cancelled, and another kind of class can only
     * be confirmed absent. The quota message replaces the action result line.
     */
    private void setFullQuotaScreen() {
        setAttendanceSpinner();
        setOriginalClassInfo();
        setFullQuotaMessage();
        if (classScheduleRecord.getAttendance() == Attendance.ABSENT) {
            setTitle("Absent Arrangement");
            setTargetClassInfo(null);
            setRequestInfo(null);
            setLeftBtn(null);
            setRightBtn(R_CANCEL_ABSENT);
        } else if (classScheduleRecord.getAttendance() == Attendance.MAKEUP) {
            setTitle("Makeup Arrangement");
            setTargetClassInfo(getMakeupClassInfo());
            setRequestInfo(null);
            setLeftBtn(L_CONFIRM_ABSENT);
            setRightBtn(R_CANCEL_MAKEUP);
        } else if (classScheduleRecord.isOther()) {
            setTitle("Absent Arrangement");
            setTargetClassInfo(null);
            setRequestInfo(null);
            setLeftBtn(L_CONFIRM_ABSENT);
            setRightBtn(null);
        }
        setDialogBtnSpace();
        hideDateAndTimePicker();
    }

    /**
     * Same layout as the full-quota screen but with the result line hidden. For a class of another
     * kind that is not a TBD class, the subject's flag can offer Apply Makeup, which onActionClick
     * turns into a makeupTBD call with no slot.
     */
    private void setNoTimeSlotAvailable() {
        setAttendanceSpinner();
        setOriginalClassInfo();
        hideActionResult();
        if (classScheduleRecord.getAttendance() == Attendance.ABSENT) {
            setTitle("Absent Arrangement");
            setTargetClassInfo(null);
            setRequestInfo(null);
            setLeftBtn(null);
            setRightBtn(R_CANCEL_ABSENT);
        } else if (classScheduleRecord.getAttendance() == Attendance.MAKEUP) {
            setTitle("Makeup Arrangement");
            setTargetClassInfo(getMakeupClassInfo());
            setRequestInfo(null);
            setLeftBtn(L_CONFIRM_ABSENT);
            setRightBtn(R_CANCEL_MAKEUP);
        } else if (classScheduleRecord.isOther() &&
                !classScheduleRecord.isTBDClass() &&
                TRUE.equals(subjectRecord.map(iParentSubjectRecord::isShowMakeupButtonIfNoTimeslot).orElse(false))
        ) {
            setTitle("Leave Arrangement");
            setTargetClassInfo(null);
            setRequestInfo(null);
            setLeftBtn(L_APPLY_MAKEUP);
            setRightBtn(null);
        } else if (classScheduleRecord.isOther()) {
            setTitle("Absent Arrangement");
            setTargetClassInfo(null);
            setRequestInfo(null);
            setLeftBtn(L_CONFIRM_ABSENT);
            setRightBtn(null);
        }
        setDialogBtnSpace();
        hideDateAndTimePicker();
    }

    /**
     * The attendance choice is hidden and the default nature is used. The message fills the %@
     * placeholder with the center's minimum days, for example 3 gives "a minimum of 3 day(s) in
     * advance".
     */
    private void setRequestAbsentScreen() {
        setTitle("Absent Arrangement");
        disabledAttendanceSpinner();
        setOriginalClassInfo();
        setTargetClassInfo(null);
        setRequestInfo(null);
        setActionResult(localization.getTitle("The makeup should be arranged in a minimum of %@ day(s) in advance", String.valueOf(centerRecord.getMindaytoapplyleave())));
        setLeftBtn(L_CONFIRM_ABSENT);
        setRightBtn(null);
        hideDateAndTimePicker();
    }

    /**
     * Auto-approve screen for a TBD class: the picker opens at once, so isSelectingDate is already
     * true and Confirm Class submits the chosen slot on its first tap.
     */
    private void setUnScheduleClassArrangeConfirmClassScreen() {
        setTitle("Class Arrangement");
        disabledAttendanceSpinner();
        setOriginalClassInfo();
        setTargetClassInfo(getTBDClassInfo());
        setRequestInfo(null);
        hideActionResult();
        setLeftBtn(L_CONFIRM_CLASS);
        setRightBtn(null);
        setDialogBtnSpace();
        showDatePicker();

    }

    /**
     * Request-mode version of the TBD screen; showDatePicker later writes the chosen slot into the
     * request line, since this mode does not use the target line.
     */
    private void setUnScheduleClassRequestClassScreen() {
        setTitle("Class Request");
        disabledAttendanceSpinner();
        setOriginalClassInfo();
        setTargetClassInfo(null);
        setRequestInfo(null);
        hideActionResult();
        setLeftBtn(L_REQUEST_CLASS);
        setRightBtn(null);
        setDialogBtnSpace();
        showDatePicker();
    }

    /**
     * A TBD class that already has a pending request shows that request and offers only update or
     * cancel, with no picker until an update action opens it.
     */
    private void setUnScheduleClassRequestClassWithRequestInfoScreen() {
        setTitle("Class Request");
        disabledAttendanceSpinner();
        setOriginalClassInfo();
        setTargetClassInfo(null);
        setRequestInfo(getRequestInfo());
        hideActionResult();
        setLeftBtn(L_UPDATE_REQUEST);
        setRightBtn(R_CANCEL_REQUEST);
        hideDateAndTimePicker();
    }

    /**
     * The pickers stay hidden; Arrange Makeup first opens the picker through onActionClick and
     * submits on a second tap.
     */
    private void setAbsentClassArrangeMakeupOrCancelAbsentScreen() {
        setTitle("Absent Arrangement");
        setAttendanceSpinner();
        setOriginalClassInfo();
        setTargetClassInfo(null);
        setRequestInfo(null);
        hideActionResult();
        setLeftBtn(L_ARRANGE_MAKEUP);
        setRightBtn(R_CANCEL_ABSENT);
        hideDateAndTimePicker();
    }

    private void setAbsentClassRequestMakeupRequestOrCancelAbsentScreen() {
        setTitle("Absent Arrangement");
        setAttendanceSpinner();
        setOriginalClassInfo();
        setTargetClassInfo(null);
        setRequestInfo(null);
        hideActionResult();
        setLeftBtn(L_R_REQUEST_MAKEUP);
        setRightBtn(R_CANCEL_ABSENT);
        hideDateAndTimePicker();
    }

    /**
     * Shows the stored request; Update Request reopens the picker, and Cancel Request withdraws
     * the pending request.
     */
    private void setAbsentClassUpdateMakeupRequestOrAbsentScreen() {
        setTitle("Absent Arrangement");
        setAttendanceSpinner();
        setOriginalClassInfo();
        setTargetClassInfo(null);
        setRequestInfo(getRequestInfo());
        hideActionResult();
        setLeftBtn(L_UPDATE_REQUEST);
        setRightBtn(R_CANCEL_REQUEST);
        hideDateAndTimePicker();
    }

    /**
     * The current makeup is shown as the target; Reschedule Makeup swaps to the reschedule screen
     * instead of calling the server.
     */
    private void setMakeupClassRescheduleMakeupOrCancelMakeupScreen() {
        setTitle("Makeup Arrangement");
        setAttendanceSpinner();
        setOriginalClassInfo();
        setTargetClassInfo(getMakeupClassInfo());
        setRequestInfo(null);
        hideActionResult();
        setLeftBtn(L_RESCHEDULE_MAKEUP);
        setRightBtn(R_CANCEL_MAKEUP);
        hideDateAndTimePicker();
    }

    private void setMakeupClassUpdateMakeupRequestOrCancelRequestScreen() {
        setTitle("Makeup Request");
        setAttendanceSpinner();
        setOriginalClassInfo();
        setTargetClassInfo(getMakeupClassInfo());
        setRequestInfo(getRequestInfo());
        hideActionResult();
        setLeftBtn(L_UPDATE_REQUEST);
        setRightBtn(R_CANCEL_REQUEST);
        hideDateAndTimePicker();
    }

    /**
     * Auto-approve screen for a normal class: the picker opens at once, with Confirm Absent on the
     * left and Confirm Makeup on the right.
     */
    private void setClassConfirmMakeupScreen() {
        setTitle("Makeup Arrangement");
        setAttendanceSpinner();
        setOriginalClassInfo();
        setTargetClassInfo(getMakeupClassInfo());
        setRequestInfo(null);
        hideActionResult();
        setLeftBtn(L_CONFIRM_ABSENT);
        setRightBtn(R_CONFIRM_MAKEUP);
        setDialogBtnSpace();
        showDatePicker();
    }

    /**
     * Request-mode counterpart of the confirm screen; the chosen slot appears in the request line
     * rather than the target line.
     */
    private void setClassRequestMakeupRequestScreen() {
        setTitle("Makeup Request");
        setAttendanceSpinner();
        setOriginalClassInfo();
        setTargetClassInfo(null);
        setRequestInfo(getRequestInfo());
        hideActionResult();
        setLeftBtn(L_CONFIRM_ABSENT);
        setRightBtn(L_R_REQUEST_MAKEUP);
        setDialogBtnSpace();
        showDatePicker();
    }

    /**
     * Called only from the L_RESCHEDULE_MAKEUP case in onActionClick. It keeps the current makeup
     * visible as the target while the picker offers a new slot as a request.
     */
    private void setRescheuleClassRequestMakeupRequestScreen() {
        setTitle("Makeup Request");
        setAttendanceSpinner();
        setOriginalClassInfo();
        setTargetClassInfo(getMakeupClassInfo());
        setRequestInfo(getRequestInfo());
        hideActionResult();
        setLeftBtn(L_CONFIRM_ABSENT);
        setRightBtn(L_R_REQUEST_MAKEUP);
        setDialogBtnSpace();
        showDatePicker();
    }

    /**
     * A pending request on a normal class shows the request and offers update or cancel, with the
     * pickers hidden until an update opens them.
     */
    private void setClassUpdateMakeupRequestOrCancelRequestScreen() {
        setTitle("Makeup Request");
        setAttendanceSpinner();
        setOriginalClassInfo();
        setTargetClassInfo(null);
        setRequestInfo(getRequestInfo());
        hideActionResult();
        setLeftBtn(L_UPDATE_REQUEST);
        setRightBtn(R_CANCEL_REQUEST);
        hideDateAndTimePicker();
    }

    /**
     * A null or empty action hides the button; the action also sets the button's color. Screens
     * call setDialogBtnSpace after setting both buttons, because the spacer depends on both
     * visibilities.
     */
    private void setLeftBtn(String action) {
        this.leftAction = action;
        if (TextUtils.isEmpty(this.leftAction)) {
            binding.dialogLeftBtn.setVisibility(View.GONE);
        } else {
            String leftActionMsg = getTitle(this.leftAction);
            binding.dialogLeftBtn.setVisibility(View.VISIBLE);
            binding.dialogLeftBtn.setText(leftActionMsg);
        }

        setBtnStyle(this.leftAction, binding.dialogLeftBtn);
    }

    private void setRightBtn(String action) {
        this.rightAction = action;
        if (TextUtils.isEmpty(this.rightAction)) {
            binding.dialogRightBtn.setVisibility(View.GONE);
        } else {
            String rightActionMsg = getTitle(this.rightAction);
            binding.dialogRightBtn.setVisibility(View.VISIBLE);
            binding.dialogRightBtn.setText(rightActionMsg);
        }

        setBtnStyle(this.rightAction, binding.dialogRightBtn);
    }

    /**
     * An action that is null or not in redBtnActionList, such as a hidden button's action, gets
     * the orange background.
     */
    private void setBtnStyle(String action, Button btn) {
        boolean isRedBtn = Stream.of(redBtnActionList)
                .anyMatch(item -> TextUtils.equals(item, action));
        if (isRedBtn) {
            btn.setBackgroundResource(R.drawable.btn_red);
        } else {
            btn.setBackgroundResource(R.drawable.btn_orange);
        }
    }

    /**
     * This private String overload is chosen over Dialog.setTitle(CharSequence) for String
     * arguments, so screen titles go to the layout's own title view after localization and never
     * to the window title.
     */
    private void setTitle(String action) {
        String actionMsg = getTitle(action);

        LOGGER.debug(format("Set Title: %s", actionMsg));

        binding.dialogTitle.setText(actionMsg);
    }

    /**
     * Builds a fresh adapter each time a screen calls it. The listener copies the selected
     * nature's key into attendanceKey, so the key sent to the server follows the spinner; the
     * spinner then starts at the default nature.
     */
    private void setAttendanceSpinner() {
        int attendanceNatureIndex = getDefaultAttendanceNaturePosition();
        AttendanceNatureAdapter adapter = new AttendanceNatureAdapter(this, getContext(), attendanceNatures);
        binding.dialogAttendancePicker.setAdapter(adapter);
        binding.dialogAttendancePicker.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                AttendanceNature nature = attendanceNatures.get(position);

                LOGGER.debug(format("Set attendanceNature to %s", nature.toString()));

                attendanceKey = nature.getAttendancenaturekey();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        binding.dialogAttendancePicker.setSelection(attendanceNatureIndex);
    }

    /**
     * Used where the user must not change attendance: the spinner is removed and attendanceKey is
     * set directly from the default nature. The list needs at least one nature, since index 0 is
     * used when none is marked default.
     */
    private void disabledAttendanceSpinner() {
        int attendanceNatureIndex = getDefaultAttendanceNaturePosition();
        AttendanceNature nature = attendanceNatures.get(attendanceNatureIndex);
        attendanceKey = nature.getAttendancenaturekey();
        binding.dialogAttendancePicker.setVisibility(View.GONE);
    }

    /**
     * Index of the first nature flagged as default, else 0; a null list also gives 0. Example:
     * natures A, B marked default, C give 1.
     */
    private int getDefaultAttendanceNaturePosition() {
        return Stream.ofNullable(attendanceNatures)
                .findIndexed((i, nature) -> nature.is_default_nature_for_attendance())
                .mapToInt(IntPair::getFirst)
                .orElse(0);
    }

    /**
     * An empty string makes setActionResult hide the result line.
     */
    private void hideActionResult() {
        LOGGER.debug("Hide Action Result");
        setActionResult("");
    }

    /**
     * A TBD class shows the localized TBD word; otherwise the class date in the long pattern
     * followed by the class time string.
     */
    private void setOriginalClassInfo() {
        String classTimeMsg = classScheduleRecord.isTBD() ?
                getTitle("TBD") :
                format("%s %s", dateFormat.format(classDate), classScheduleRecord.getClasstime());

        String classInfoMsg = format("%s %s", getTitle("Original class on"), classTimeMsg);

        LOGGER.debug(format("Set OriginalClassInfo: %s", classInfoMsg));

        binding.dialogOriginalClassInfo.setVisibility(View.VISIBLE);
        binding.dialogOriginalClassInfo.setText(classInfoMsg);
    }

    private boolean isQuotaFull() {
        return !classScheduleRecord.isMakeupquotaavailable();
    }

    private void setFullQuotaMessage() {
        setActionResult(getTitle("Makeup quota all used up"));
    }

    private boolean isMakeupTimeSlotAvailable() {
        return timeSlots != null && !timeSlots.isEmpty();
    }

    /**
     * The gap between the buttons is shown only when both are visible, so a single button is not
     * pushed off-center.
     */
    private void setDialogBtnSpace() {
        if (binding.dialogLeftBtn.getVisibility() != View.GONE && binding.dialogRightBtn.getVisibility() != View.GONE) {
            binding.dialogBtnSpace.setVisibility(View.VISIBLE);
        } else {
            binding.dialogBtnSpace.setVisibility(View.GONE);
        }
    }

    /**
     * True only in request mode with no pending request; a pending request in request mode falls
     * to the update screens in setupUI.
     */
    private boolean isNewRequest() {
        return centerRecord.getLeaveMode() == AbstractCenterRecord.LeaveMode.Request &&
                !classScheduleRecord.isPendingRequest();
    }

    private boolean isAutoApprove() {
        return centerRecord.getLeaveMode() == AbstractCenterRecord.LeaveMode.AutoApprove;
    }

    /**
     * Both a request date and a non-empty request time are needed; if either is missing the line
     * reads as requested to TBD.
     */
    private String getRequestInfo() {
        String tbd = getTitle("TBD");
        String time = (classScheduleRecord.getRequest_for_date() != null && !TextUtils.isEmpty(classScheduleRecord.getRequest_for_time())) ?
                format("%s %s", dateFormat.format(classScheduleRecord.getRequest_for_date()), classScheduleRecord.getRequest_for_time()) :
                tbd;
        return format("%s %s", getTitle("Requested to"), time);
    }

    /**
     * An empty text hides the request line instead of showing a blank row.
     */
    private void setRequestInfo(String info) {
        if (TextUtils.isEmpty(info)) {
            binding.dialogTargetClassRequestInfo.setVisibility(View.GONE);
        } else {
            LOGGER.debug(format("Set TargetClassRequestInfo: %s", info));

            binding.dialogTargetClassRequestInfo.setVisibility(View.VISIBLE);
            binding.dialogTargetClassRequestInfo.setText(info);
        }
    }

    private void setActionResult(String info) {
        if (TextUtils.isEmpty(info)) {
            binding.dialogActionResult.setVisibility(View.GONE);
        } else {
            LOGGER.debug(format("Set ActionResult: %s", info));
            binding.dialogActionResult.setVisibility(View.VISIBLE);
            binding.dialogActionResult.setText(info);
        }
    }

    /**
     * Like getRequestInfo, a missing makeup date or an empty makeup time shows TBD.
     */
    private String getMakeupClassInfo() {
        String tbd = getTitle("TBD");
        String time = (classScheduleRecord.getMakeupdate() != null && !TextUtils.isEmpty(classScheduleRecord.getMakeuptime())) ?
                format("%s %s", dateFormat.format(classScheduleRecord.getMakeupdate()), classScheduleRecord.getMakeuptime()) :
                tbd;
        return format("%s %s", getTitle("Makeup class on"), time);
    }

    private String getTBDClassInfo() {
        String tbd = getTitle("TBD");
        return format("%s %s", getTitle("Arrange class on"), tbd);
    }

    private void setTargetClassInfo(String info) {
        if (TextUtils.isEmpty(info)) {
            binding.dialogTargetClassInfo.setVisibility(View.GONE);
        } else {
            LOGGER.debug(format("Set TargetClassInfo: %s", info));

            binding.dialogTargetClassInfo.setVisibility(View.VISIBLE);
            binding.dialogTargetClassInfo.setText(info);
        }
    }

    /**
     * The prefix follows the leave mode: auto-approve says the class is arranged or made up on the
     * slot, request mode says it is requested. A null slot shows TBD.
     */
    private String getSelectTargetTimeInfo(TimeSlot timeSlot) {
        String tbd = getTitle("TBD");
        String time = (timeSlot != null) ? format("%s %s", dateFormat.format(timeSlot.getDate()), timeSlot.getTime()) : tbd;

        return format("%s %s", isAutoApprove() ? (
                classScheduleRecord.isTBDClass() ? getTitle("Arrange class on") : getTitle("Makeup class on")
        ) : getTitle("Requested to"), time);
    }

    /**
     * Opens the calendar and chooses an initial slot. The class's own slot wins when it is in its
     * date's list; if only its date exists, just the date is selected. Otherwise a makeup class
     * preselects its makeup date and time, a pending makeup with a valid request date uses the
     * request, a class request uses its request, and anything else starts with no slot. Class
     * requests then get a single Request Class button.
     */
    private void showDatePicker() {
        isSelectingDate = true;

        binding.dialogDatePicker.setVisibility(View.VISIBLE);
        binding.dialogDatePicker.setStartAndEndDate(datePickerStartDate, datePickerEndDate);

        List<Date> availableDates = Stream.ofNullable(timeSlots.keySet())
                .toList();
        // Only dates that are map keys become selectable on the calendar.
        binding.dialogDatePicker.setAvailableDate(availableDates);

        binding.dialogDatePicker.setHoliday(holidays);

        // Picking a day loads that day's slots and makes the first one the default, which also
        // refreshes the target or request line and the left button state.
        binding.dialogDatePicker.setOnDateChangedListener((widget, date, selected) -> {
            if (selected) {
                List<TimeSlot> timeSlotList = getTimeSlotList(date.getDate());

                TimeSlot firstTimeSlot = Stream.ofNullable(timeSlotList.get(0))
                        .findFirst()
                        .orElse(null);

                setTimePicker(timeSlotList, firstTimeSlot);
            }
        });

        TimeSlot actualTimeSlot = classScheduleRecord.getTimeSlot();
        int actualTimeSlotIndex = getTimeSlotIndex(actualTimeSlot);

        // Index 0 or more means the class's slot is still offered on its date, so both the date
        // and the exact slot can be preselected.
        if (actualTimeSlot != null && actualTimeSlotIndex >= 0) {
            selectDate(actualTimeSlot.getDate());
            setTimePicker(timeSlots.get(actualTimeSlot.getDate()), actualTimeSlot);
        } else if (actualTimeSlot != null && timeSlots.containsKey(actualTimeSlot.getDate())) {
            selectDate(actualTimeSlot.getDate());
        } else {
            if (classScheduleRecord.getClassType() == ClassType.Makeup) {
                Date classDate = classScheduleRecord.getMakeupdate();
                selectDate(classDate);

                List<TimeSlot> timeSlots = getTimeSlotList(classDate);

                // Matches the stored makeup time against slot times by text; no match leaves the
                // wheel hidden and the selection empty.
                TimeSlot defaultItem = Stream.ofNullable(timeSlots)
                        .filter(item -> TextUtils.equals(item.getTime(), classScheduleRecord.getMakeuptime()))
                        .findFirst()
                        .orElse(null);

                setTimePicker(timeSlots, defaultItem);
            } else if (classScheduleRecord.isPendingMakeup() && !DateUtils.isInvalid(classScheduleRecord.getRequest_for_date())) {
                Date classDate = classScheduleRecord.getRequest_for_date();
                selectDate(classDate);

                List<TimeSlot> timeSlots = getTimeSlotList(classDate);

                TimeSlot defaultItem = Stream.ofNullable(timeSlots)
                        .filter(item -> TextUtils.equals(item.getTime(), classScheduleRecord.getRequest_for_time()))
                        .findFirst()
                        .orElse(null);

                setTimePicker(timeSlots, defaultItem);
            } else if (classScheduleRecord.isClassRequest()) {
                Date classDate = classScheduleRecord.getRequest_for_date();
                selectDate(classDate);

                List<TimeSlot> timeSlots = getTimeSlotList(classDate);

                TimeSlot defaultItem = Stream.ofNullable(timeSlots)
                        .filter(item -> TextUtils.equals(item.getTime(), classScheduleRecord.getRequest_for_time()))
                        .findFirst()
                        .orElse(null);

                setTimePicker(timeSlots, defaultItem);
            } else {
                setSelectTimeSlot(null);
            }
        }


        if (classScheduleRecord.isClassRequest()) {
            setLeftBtn(L_REQUEST_CLASS);
            setRightBtn(null);
            setDialogBtnSpace();
        }
    }

    /**
     * Selects the day and moves the calendar page to it; the date is used as epoch milliseconds.
     */
    private void selectDate(Date date) {
        binding.dialogDatePicker.setSelectedDate(date.getTime());
        binding.dialogDatePicker.setCurrentDate(date.getTime());
    }

    /**
     * Loads the wheel and sizes it from the longest label. Labels over 20 characters shrink the
     * text: a 45-character label gives 45/20 = 2, so 14 sp; a 21-character label gives 15 sp; 20
     * or fewer keep 16 sp. The wheel is shown only when a default slot exists, and the default is
     * then applied through setSelectTimeSlot.
     */
    private void setTimePicker(List<TimeSlot> timeSlots, TimeSlot defaultItem) {
        if (timeSlots != null) {
            binding.timePicker.setData(timeSlots);
            Stream.of(timeSlots).indexed()
                    .max(Comparator.comparingInt(item -> item.getSecond().toString().length()))
                    .ifPresent(entry -> {
                        int index = entry.getFirst();
                        String maxString = entry.getSecond().toString();
                        binding.timePicker.setMaximumWidthText(maxString);
                        binding.timePicker.setMaximumWidthTextPosition(index);

                        // Shrink the text size for long time slot labels
                        float textSize;
                        if (maxString.length() > 20) {
                            int subtrahend = 16 - maxString.length() / 20;
                            textSize = Ui.convertSpToPixel(getContext(), subtrahend);
                        } else {
                            textSize = Ui.convertSpToPixel(getContext(), 16);
                        }
                        binding.timePicker.setItemTextSize((int) textSize);
                    });
            // Each wheel change replaces selectTimeSlot and redraws the info line and button
            // state.
            binding.timePicker.setOnItemSelectedListener((picker, data, position) -> {
                setSelectTimeSlot((TimeSlot) data);
            });

            if (defaultItem != null) {
                binding.timePicker.setVisibility(View.VISIBLE);
            } else {
                binding.timePicker.setVisibility(View.GONE);
            }
        } else {
            binding.timePicker.setVisibility(View.GONE);
        }

        setSelectTimeSlot(defaultItem);
    }

    /**
     * Stores the slot, writes it to the target line in auto-approve mode or the request line
     * otherwise, and moves the wheel to it. The left button is disabled when the slot equals the
     * class's current slot, because nothing would change. With no slot, the button is disabled for
     * a makeup class, and always for a TBD class, since Confirm Class needs a slot.
     */
    private void setSelectTimeSlot(TimeSlot timeSlot) {
        this.selectTimeSlot = timeSlot;

        if (isAutoApprove()) {
            setTargetClassInfo(getSelectTargetTimeInfo(timeSlot));
        } else {
            setRequestInfo(getSelectTargetTimeInfo(timeSlot));
        }

        if (timeSlot != null) {
            int timeSlotIndex = getTimeSlotIndex(timeSlot);
            binding.timePicker.setSelectedItemPosition(timeSlotIndex);

            TimeSlot actualTimeSlot = classScheduleRecord.getTimeSlot();

            if (actualTimeSlot != null) {
                binding.dialogLeftBtn.setEnabled(!timeSlot.equals(actualTimeSlot));
            } else {
                binding.dialogLeftBtn.setEnabled(true);
            }
        } else {
            binding.dialogLeftBtn.setEnabled(classScheduleRecord.getAttendance() != Attendance.MAKEUP);
        }

        if (classScheduleRecord.isTBD() && timeSlot == null) {
            binding.dialogLeftBtn.setEnabled(false);
        }
    }

    // Position of the slot within the list of its date, or -1 if not found
    private int getTimeSlotIndex(TimeSlot actualTimeSlot) {
        // Looks only at map entries whose key equals the slot's date exactly, keeps the lists that
        // contain the slot, and returns its position there. Example: a date holding s0, s1, s2
        // with the slot equal to s2 gives 2. Unlike getTimeSlotList, keys are compared with
        // Date.equals, not by formatted day.
        return Optional.ofNullable(actualTimeSlot).map(timeSlot -> {
            return Stream.ofNullable(timeSlots)
                    .filter(item -> item.getKey().equals(actualTimeSlot.getDate()))
                    .map(item -> item.getValue())
                    .indexed()
                    .filter(item -> item.getSecond().contains(actualTimeSlot))
                    .mapToInt(item ->
                            Stream.ofNullable(item.getSecond())
                                    .indexed()
                                    .filter(item2 -> item2.getSecond().equals(actualTimeSlot))
                                    .map(IntPair::getFirst)
                                    .findFirst()
                                    .orElse(-1)
                    )
                    .findFirst()
                    .orElse(-1);
        }).orElse(-1);
    }

    /**
     * Hides both pickers without touching isSelectingDate or selectTimeSlot.
     */
    private void hideDateAndTimePicker() {
        binding.dialogDatePicker.setVisibility(View.GONE);
        binding.timePicker.setVisibility(View.GONE);
    }

    /**
     * Slides the panel down and cancels only when the animation ends, so the cancel listener fires
     * after the panel has left the screen; fill-after keeps it off-screen until then.
     */
    private void cancelDialog() {
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);
        anim.setFillAfter(true);

        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                cancel();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.dialog.startAnimation(anim);
    }

    /**
     * Finds the day by comparing formatted date strings, so keys with different times on the same
     * formatted day match. If several keys match, the last one iterated wins. No match returns an
     * empty list, and duplicate slots are removed by equality.
     */
    private List<TimeSlot> getTimeSlotList(Date selectedDate) {
        List<TimeSlot> timeSlots1;

        String selectedStringDate = DateFormatter.format(selectedDate);
        timeSlots1 = new ArrayList<>();

        for (Date date : timeSlots.keySet()) {
            if (DateFormatter.format(date).equals(selectedStringDate)) {
                timeSlots1 = timeSlots.get(date);
            }
        }

        return Stream.ofNullable(timeSlots1)
                .distinct()
                .toList();
    }

    /**
     * Returns a message key that the caller localizes. In both leave modes only Confirm Absent
     * gets the warning that no makeup will be arranged; every other action gets the generic
     * question.
     */
    private String getConfirmAlertMessage(String action) {
        if (centerRecord.getLeaveMode() == AbstractCenterRecord.LeaveMode.Request) {
            switch (action) {
                case L_CONFIRM_ABSENT:
                    return "There will be no makeup class arrangement for this class. Are you sure to proceed?";
                default:
            }
        } else {
            switch (action) {
                case L_CONFIRM_ABSENT:
                    return "There will be no makeup class arrangement for this class. Are you sure to proceed?";
                default:
            }
        }
        return "Are you sure to proceed?";
    }

    /**
     * Records the action for the result handler. Reschedule Makeup before the picker is open
     * changes the screen without asking, because nothing is sent to the server. Every other action
     * asks first, using the localized action as the alert title, and runs only on OK.
     */
    private void onShowConfirmAlert(String action) {
        selectedAction = action;
        if (action.equals(L_RESCHEDULE_MAKEUP) && !isSelectingDate) {
            onActionClick(action);
        } else {

            String confirmMessage = getTitle(action);

            String message = getTitle(getConfirmAlertMessage(action));

            DialogBuilder
                    .build(getContext(), R.style.ischool_dialog_theme)
                    .setTitle(confirmMessage)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, (dialog, i) -> {
                        onActionClick(action);
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .setCancelable(true)
                    .show();
        }
    }

    /**
     * Maps the action to one server call. Actions that only change the screen leave result null,
     * and subscribe then does nothing. Cancel Absent and Cancel Makeup show a no-slot alert when
     * the map is empty. The makeup and update actions need two taps: the first opens the picker,
     * the second submits the chosen slot, or makeupTBD when none is chosen.
     */
    private void onActionClick(String action) {
        Single<AttendanceChangeResponseStatus> result = null;
        switch (action) {
            case L_CONFIRM_ABSENT:
                result = selfMakeupServerService.confirmAbsent(attendanceKey, updatedby);
                break;

            case R_CANCEL_ABSENT:
                if (this.timeSlots == null || this.timeSlots.isEmpty()) {
                    showNoTimeSlotisAvailable();
                    return;
                }
                result = selfMakeupServerService.cancelAbsent(attendanceKey, updatedby);
                break;

            case L_CONFIRM_CLASS:
            case L_REQUEST_CLASS:
                // Uses selectTimeSlot's date, time, room and instructors; setSelectTimeSlot keeps
                // the left button disabled for TBD classes until a slot is chosen.
                result = selfMakeupServerService.confirmClass(selectTimeSlot.getDate(), selectTimeSlot.getTime(), selectTimeSlot.getClassroom(), selectTimeSlot.getInstructor(), selectTimeSlot.getSinstructor(), attendanceKey, updatedby);
                break;

            case L_APPLY_MAKEUP:
                result = selfMakeupServerService.makeupTBD(attendanceKey, updatedby);
                break;

            case L_ARRANGE_MAKEUP:
            case L_R_REQUEST_MAKEUP:
            case L_UPDATE_REQUEST:
            case R_CONFIRM_MAKEUP:
                if (!isSelectingDate) {
                    showDatePicker();
                    break;
                }
                if (selectTimeSlot == null) {
                    result = selfMakeupServerService.makeupTBD(attendanceKey, updatedby);
                    break;
                }
                result = selfMakeupServerService.makeup(selectTimeSlot.getDate(), selectTimeSlot.getTime(), selectTimeSlot.getClassroom(), selectTimeSlot.getInstructor(), selectTimeSlot.getSinstructor(), attendanceKey, updatedby);
                break;

            case L_RESCHEDULE_MAKEUP: {
                setRescheuleClassRequestMakeupRequestScreen();
                break;
            }

            case R_CANCEL_MAKEUP:
                if (this.timeSlots == null || this.timeSlots.isEmpty()) {
                    showNoTimeSlotisAvailable();
                    return;
                }
                result = selfMakeupServerService.cancelMakeup(attendanceKey, updatedby);
                break;
            case R_CANCEL_REQUEST:
                // Cancelling a request sends only the updater, without the attendance key.
                result = selfMakeupServerService.cancelRequest(updatedby);
                break;
        }
        subscribe(result);
    }

    private void showNoTimeSlotisAvailable() {
        DialogBuilder
                .build(getContext(), R.style.ischool_dialog_theme)
                .setTitle(getTitle("Leave"))
                .setMessage(getTitle("No timeslot is available"))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Runs the call off the main thread with a progress dialog; errors are only logged. Success,
     * review-pending and quota-full each show an alert whose OK starts the success sequence in
     * dismissDialog. No response shows a toast and keeps the dialog open. A rejected slot explains
     * why and reopens the picker unless the action was a cancel. A status not listed here shows
     * nothing.
     */
    private void subscribe(Single<AttendanceChangeResponseStatus> responseStatusSingle) {
        if (responseStatusSingle != null) {
            responseStatusSingle
                    .compose(applySingleSchedulers())
                    .compose(applySingleProgressDialog(getContext()))
                    .doOnError(e -> LOGGER.error(e.getMessage(), e))
                    .doOnSuccess(s -> {
                        // Class requests are titled as class arrangements; every other action uses
                        // the leave title.
                        String title = getTitle(classScheduleRecord.isClassRequest() ? "Class Arrangement" : "Leave");
                        switch (s) {
                            case Success:
                                DialogBuilder
                                        .build(getContext(), R.style.ischool_dialog_theme)
                                        .setTitle(title)
                                        .setMessage(getTitle("Successfully arranged"))
                                        .setPositiveButton(android.R.string.ok, (dialog, widget) -> dismissDialog())
                                        .show();
                                break;
                            case WaitForReview:
                                DialogBuilder
                                        .build(getContext(), R.style.ischool_dialog_theme)
                                        .setTitle(title)
                                        .setMessage(getTitle("Request is being sent to center's staff for review and approval"))
                                        .setPositiveButton(android.R.string.ok, (dialog, widget) -> dismissDialog())
                                        .show();
                                break;
                            case QuotaFull:
                                DialogBuilder
                                        .build(getContext(), R.style.ischool_dialog_theme)
                                        .setTitle(title)
                                        .setMessage(getTitle("Makeup quota all used up. You can only apply leave"))
                                        .setPositiveButton(android.R.string.ok, (dialog, widget) -> dismissDialog())
                                        .show();
                                break;
                            case NoResponse:
                                Toast.makeText(getContext(), getTitle("No Server Response"), Toast.LENGTH_LONG).show();
                                return;
                            case SelectedTimeSlotNoAvailable: {
                                // For a cancel action the rejected slot is the original one being
                                // restored; otherwise it is the slot the user just chose.
                                String msg = (selectedAction.equals(R_CANCEL_MAKEUP) || selectedAction.equals(R_CANCEL_ABSENT)) ?
                                        "The original timeslot is no longer available" :
                                        "The requested timeslot is not available, please select another";
                                DialogBuilder
                                        .build(getContext(), R.style.ischool_dialog_theme)
                                        .setTitle(title)
                                        .setMessage(getTitle(msg))
                                        .setPositiveButton(android.R.string.ok, (dialog, widget) -> {
                                            dialog.dismiss();
                                            if (!R_CANCEL_ABSENT.equals(selectedAction) &&
                                                    !R_CANCEL_MAKEUP.equals(selectedAction)) {
                                                showDatePicker();
                                            }
                                        })
                                        .show();
                                break;
                            }
                        }
                    })
                    .subscribe();
        }
    }

    /**
     * Runs each time the dialog starts: it resets the overlay, progress and success views, then
     * setupUI builds the screen and the slide-up reveals it. Tapping the outer layout cancels with
     * the slide-down. The null listener on the panel still marks it clickable, so taps inside the
     * panel are consumed instead of reaching the outer layout's cancel listener.
     */
    @Override
    public void onStart() {
        binding.dialogOverlayView.setBackgroundResource(R.color.transparent);
        binding.dialogOverlayView.setVisibility(View.VISIBLE);
        binding.dialogLayout.setOnClickListener(v -> cancelDialog());
        binding.dialog.setOnClickListener(null);
        binding.progress.setVisibility(View.VISIBLE);
        binding.dialogSuccessLayout.setVisibility(View.GONE);
        binding.dialog.setVisibility(View.GONE);
        setupUI();
        setStartDialogAnimation();
    }

    /**
     * setAnimation attaches the slide-up to run when the panel is next drawn; the overlay is
     * removed only when it ends, so taps during the slide reach the overlay rather than the panel.
     */
    private void setStartDialogAnimation() {
        binding.dialog.setVisibility(View.VISIBLE);
        final Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.slide_up);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                LOGGER.debug("SlideUpAnimation {}", "onAnimationStart");
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                LOGGER.debug("SlideUpAnimation {}", "onAnimationEnd");
                binding.dialogOverlayView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                LOGGER.debug("SlideUpAnimation {}", "onAnimationRepeat");
            }
        });
        binding.dialog.setAnimation(anim);
        // The success text is set now so it is ready when dismissDialog reveals the success
        // layout.
        binding.dialogSuccessTxt.setText(getTitle("Successfully arranged"));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Plays the success sequence: the panel slides down, then the success layout appears and the
     * overlay fades while a beep plays. The player is stopped and released when the fade ends, and
     * only then is the dialog dismissed, so the dismiss listener fires last.
     */
    private void dismissDialog() {
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);
        anim.setFillAfter(true);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.progress.setVisibility(View.GONE);
                binding.dialogSuccessLayout.setVisibility(View.VISIBLE);
                binding.dialogOverlayView.setBackgroundResource(android.R.color.transparent);
                binding.dialogOverlayView.setVisibility(View.VISIBLE);
                final Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.fade);
                anim.setAnimationListener(new Animation.AnimationListener() {
                    // The player is created when the listener is built, before the fade starts, so
                    // the sound is ready at onAnimationStart.
                    private final MediaPlayer mediaPlayer = MediaPlayer.create(getContext(), R.raw.beep);

                    @Override
                    public void onAnimationStart(Animation animation) {
                        mediaPlayer.start();
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        dismiss();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                binding.dialogOverlayView.startAnimation(anim);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.dialog.startAnimation(anim);

    }

    /**
     * Back uses the same animated cancel as the close button.
     */
    @Override
    public void onBackPressed() {
        cancelDialog();
    }

    /**
     * Collects the inputs and, in show, displays either an error alert or the dialog. When no
     * error message is set, the class record, slots, center record, services, localization and the
     * attendance nature service must all be present, because the constructor and nature lookup use
     * them.
     */
    public static class Builder {
        @NonNull
        private final Context context;
        @Nullable
        private final AttendanceNatureService<CenterRecord> attendanceNatureService;
        @Nullable
        private StudentClass classScheduleRecord;
        @Nullable
        private String errorTitle;
        @Nullable
        private String errorMessage;
        @Nullable
        private DialogInterface.OnCancelListener onCancelListener;
        @Nullable
        private DialogInterface.OnDismissListener onDismissListener;

        @Nullable
        private Map<Date, List<TimeSlot>> timeSlots;

        @Nullable
        private CenterRecord centerRecord;

        @Nullable
        private SelfMakeupServerService selfMakeupServerService;
        @Nullable
        private SystemInfoService systemInfoService;

        @Nullable
        private ILocalization localization;

        public Builder(@NonNull Context context, @Nullable AttendanceNatureService<CenterRecord> attendanceNatureService) {
            this.context = context;
            this.attendanceNatureService = attendanceNatureService;
        }

        public Builder setClassScheduleRecord(StudentClass classScheduleRecord) {
            this.classScheduleRecord = classScheduleRecord;
            return this;
        }

        public Builder setErrorTitleMessage(@Nullable String errorTitle, @Nullable String errorMessage) {
            this.errorTitle = errorTitle;
            this.errorMessage = errorMessage;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
            this.onCancelListener = onCancelListener;
            return this;
        }

        public Builder setOnDismissListener(@Nullable DialogInterface.OnDismissListener onDismissListener) {
            this.onDismissListener = onDismissListener;
            return this;
        }

        public Builder setTimeSlots(@NonNull Map<Date, List<TimeSlot>> timeSlots) {
            this.timeSlots = timeSlots;
            return this;
        }

        public Builder setCenterRecord(@NonNull CenterRecord centerRecord) {
            this.centerRecord = centerRecord;
            return this;
        }

        public Builder setSelfMakeupServerService(@NonNull SelfMakeupServerService selfMakeupServerService) {
            this.selfMakeupServerService = selfMakeupServerService;
            return this;
        }

        public Builder setSystemInfoService(@NonNull SystemInfoService systemInfoService) {
            this.systemInfoService = systemInfoService;
            return this;
        }

        public Builder setLocalization(@NonNull ILocalization localization) {
            this.localization = localization;
            return this;
        }

        public void show() {
            // A non-empty error message replaces the whole dialog with a plain alert that can only
            // be closed with OK, still passing the cancel and dismiss listeners.
            if (!TextUtils.isEmpty(errorMessage)) {
                DialogBuilder.build(context, R.style.ischool_dialog_theme)
                        .setTitle(errorTitle)
                        .setMessage(errorMessage)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                        .setOnCancelListener(onCancelListener)
                        .setOnDismissListener(onDismissListener)
                        .show();
            } else {
                SelfMakeUpDialog dialog = new SelfMakeUpDialog(context,
                        classScheduleRecord,
                        timeSlots,
                        centerRecord,
                        selfMakeupServerService,
                        systemInfoService,
                        localization);

                // Classes with quota left load the makeup natures, the others load the absent
                // natures, so the spinner only offers choices that fit the quota.
                String natureMode = classScheduleRecord.isMakeupquotaavailable() ? "Makeup" : "Absent";
                List<AttendanceNature> attendanceNatures = attendanceNatureService.getAttendanceNatures(classScheduleRecord.getCenterkey(), natureMode);

                // Natures are set before show because onStart, triggered by show, runs setupUI,
                // which indexes into them.
                dialog.setAttendanceNatures(attendanceNatures);
                dialog.setOnDismissListener(onDismissListener);
                // Window-level outside-touch cancelling is turned off; the layout's own listener
                // handles outside taps so they run the slide-down before cancelling.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(true);
                dialog.setOnCancelListener(onCancelListener);

                dialog.show();
            }
        }
    }
}
