/*
 * Runs the camera page that scans a center QR code, sends it to checkInService.selfCheckIn and
 * shows the outcome in a ScanQRCodeAndCheckInView. The host must implement Listener, which is
 * checked in onAttach; the fragment uses it to send the pager back to its first page. Scanning
 * starts once the view exists and is stopped on pause and on tab unselect. It restarts on resume,
 * tab select or visibility if it had been opened before; the first time it becomes visible, a
 * permission request comes first. The fragment also answers the view's callbacks with localized
 * text, classroom, subject and locale.
 */
package hk.com.solderia.iparent.attendance.fragments;

import android.content.Context;
import android.media.AsyncPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dagger.android.support.AndroidSupportInjection;

import hk.com.solderia.backend.attendance.communication.data.CheckInResponse;
import hk.com.solderia.backend.attendance.services.CheckInService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.SubjectRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.iParentSubjectRecord;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.backend.system.services.SubjectService;
import hk.com.solderia.backend.util.ActivityUtils;
import hk.com.solderia.backend.util.DebugUtils;
import hk.com.solderia.backend.util.LanguageUtils;
import hk.com.solderia.backend.util.Permission;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.databinding.CameraScanCodeBinding;
import hk.com.solderia.ischool.util.DialogBuilder;
import hk.com.solderia.ischool.widget.attendance.ScanQRCodeAndCheckInView;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class CameraScanCodeFragment extends TabFragment implements ScanQRCodeAndCheckInView.Listener {

    private Listener listener;

    @Inject
    ILocalization localization;

    @Inject
    SubjectService<iParentSubjectRecord, CenterRecord> subjectService;

    @Inject
    BackendServerHttpCommunicationService communicationService;

    private CenterRecord centerRecord;

    @Inject
    DebugUtils debugUtils;

    @Inject
    StudentService<ParentStudentRecord, CenterRecord> studentService;

    @Inject
    CenterService<CenterRecord> centerService;

    @Inject
    CheckInService<CenterRecord, ParentStudentRecord> checkInService;

    /**
     * Last value passed to setUserVisibleHint, and false until then; onResume uses it to decide
     * whether to restart scanning.
     */
    private boolean mIsVisibleToUser;

    /**
     * Set to true by the first scanBarcode that finds a binding and never reset here, so
     * stopCamera leaves it true; it means the camera has been started at least once.
     */
    private boolean mIsCameraOpen = false;

    private CameraScanCodeBinding binding;

    private AsyncPlayer asyncPlayer;

    public interface Listener {

        void goToShowAttendanceQRCodeFragment();

        ParentStudentRecord getStudentRecord();
    }

    @Override
    public void onAttach(Context context) {
        // Injection comes before super.onAttach and before the centerService call two lines down,
        // which needs the field already set.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        try {
            this.listener = (Listener) context;
            // The center is cached once at attach time, and getClassroom reads this cached copy.
            // The check-in result views fetch the current center again.
            centerRecord = centerService.getSelectCenterRecord();
        } catch (ClassCastException e) {
            // A host that does not implement Listener fails here at attach, with a message naming
            // the host, instead of failing later at the first callback.
            throw new ClassCastException(activity.toString() + " must implement Listener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LOGGER.debug("onCreate");
        // The player is used only to play the failure beep in the no-class dialogs and is stopped
        // when those dialogs are dismissed.
        asyncPlayer = new AsyncPlayer("asyncPlayer");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CameraScanCodeBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.scannerCheckInView.setListener(this);
        binding.scannerCheckInView.setCameraTips(localization.getTitle("Align your center QR code within the frame to scan"));
        // Scanning starts as soon as the view is ready, whether or not the page is visible.
        this.scanBarcode();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
        // There are three cases: already opened and visible means scanning resumes; visible but
        // never opened means permission first, then scanning, or a return to the first page on
        // refusal; not visible means nothing is done, and the camera is not stopped here.
        if (mIsCameraOpen && isVisibleToUser) {
            scanBarcode();
        } else if (!mIsCameraOpen && isVisibleToUser) {
            Permission.requestPermissions(this, localization, Permission.ACTION_SCAN_CODE)
                    .doOnComplete(this::scanBarcode)
                    .doOnError(e -> listener.goToShowAttendanceQRCodeFragment())
                    .as(this.bindLifecycle())
                    .subscribe();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The camera is restarted only if it had been opened before and the page was last reported
        // visible.
        if (mIsCameraOpen && mIsVisibleToUser) {
            scanBarcode();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The camera stops on every pause, whatever the visibility state.
        this.stopCamera();
    }

    private void stopCamera() {
        binding.scannerCheckInView.stopCamera();
    }

    private void scanBarcode() {
        // setUserVisibleHint or a tab callback can come before onCreateView. Then nothing starts
        // and mIsCameraOpen stays false, so the next visible call asks for permission again.
        if (binding != null) {
            mIsCameraOpen = true;
            binding.scannerCheckInView.scanBarcode();
        }
    }

    private void showTodayClassDetail(CheckInResponse checkInResponse) {
        CenterRecord centerRecord = centerService.getSelectCenterRecord();
        ParentStudentRecord studentRecord = studentService.getSelectedStudent();
        binding.scannerCheckInView.showTodayClassDetails(centerRecord, studentRecord, checkInResponse)
                .as(this.bindLifecycle())
                .subscribe();
    }

    /**
     * The returned stream is delayed two seconds and tied to the fragment lifecycle.
     */
    private void invalidQRCode() {
        binding.scannerCheckInView.showErrorMessage(this.getTitle("Invalid QR code"))
                .delay(2, TimeUnit.SECONDS)
                .as(this.bindLifecycle())
                .subscribe();
    }

    private void noClassToday() {
        asyncPlayer.play(this.getContext(), ActivityUtils.getUriByResId(activity, R.raw.failedbeep), false, 5);
        // The dialog cannot be cancelled, so OK is the only way out. OK returns the pager to its
        // first page, and dismissal stops the beep.
        DialogBuilder.build(this.getContext(), R.style.ischool_dialog_theme)
                .setTitle(this.getTitle("Self Check in"))
                .setMessage(localization.getTitle("%@1 has no class today", LanguageUtils.getStudentName(studentService.getSelectedStudent())))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> listener.goToShowAttendanceQRCodeFragment())
                .setOnDismissListener(dialog -> asyncPlayer.stop())
                .setCancelable(false)
                .show();
    }

    private void noMoreClassToday() {
        asyncPlayer.play(this.getContext(), ActivityUtils.getUriByResId(activity, R.raw.failedbeep), false, 5);
        DialogBuilder.build(this.getContext(), R.style.ischool_dialog_theme)
                .setTitle(this.getTitle("Self Check in"))
                .setMessage(localization.getTitle("%@1 has no more class today", LanguageUtils.getStudentName(studentService.getSelectedStudent())))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> listener.goToShowAttendanceQRCodeFragment())
                .setOnDismissListener(dialog -> asyncPlayer.stop())
                .setCancelable(false)
                .show();
    }

    /**
     * Unlike the no-class cases, this outcome plays no sound and shows no dialog; the view shows
     * the next-class details.
     */
    private void noYetClassToday(CheckInResponse checkInResponse) {
        CenterRecord centerRecord = centerService.getSelectCenterRecord();
        ParentStudentRecord studentRecord = studentService.getSelectedStudent();
        binding.scannerCheckInView.noYetTimeForNextClass(centerRecord, studentRecord, checkInResponse);
    }

    @Override
    public void onTabSelect() {
        LOGGER.debug("onTabSelect");
        this.scanBarcode();
    }

    @Override
    public void onTabUnSelect() {
        LOGGER.debug("onTabUnSelect");
        this.stopCamera();
    }

    @Override
    public void onTabReSelect() {
        LOGGER.debug("onTabReSelect");
        this.scanBarcode();
    }

    @Override
    public void onScanStudentQRCode(String qrCode) {
        // Student QR codes are rejected on this page; only center codes reach the check-in
        // service.
        this.invalidQRCode();
    }

    @Override
    public void onScanCenterQRCode(String qrCode) {
        // The checks run in a fixed order, and the first match wins. An invalid code beats
        // everything else, and the no-class cases beat not-yet-time. For example, a response
        // flagged both no class today and not yet time shows the no-class dialog. A response with
        // no flag set shows the class details.
        checkInService.selfCheckIn(qrCode).as(this.bindLifecycle()).subscribe(
                response -> {
                    LOGGER.info("onSuccess");
                    if (response.isInvalidQRCode()) {
                        this.invalidQRCode();
                    } else if (response.isNoClassForThisStudentToday() || response.isNoClassToday()) {
                        noClassToday();
                    } else if (response.isNoMoreClassForThisStudentToday()) {
                        noMoreClassToday();
                    } else if (response.isNotYetTimeForNextClass()) {
                        noYetClassToday(response);
                    } else {
                        showTodayClassDetail(response);
                    }
                },
                e -> {
                    // On failure the error is logged and a non-cancellable dialog is shown; its OK
                    // button resumes the camera so the user can scan again.
                    LOGGER.error(e.getMessage(), e);
                    DialogBuilder.build(getContext(), R.style.ischool_dialog_theme)
                            .setMessage(getTitle("Server Error"))
                            .setPositiveButton(android.R.string.ok, (dialog, which) -> binding.scannerCheckInView.resumeCamera())
                            .setCancelable(false)
                            .show();
                }
        );
    }

    @Override
    public String getTitle(String key) {
        return localization.getTitle(key);
    }

    @Override
    public <P extends ParentStudentRecord> String getTitleWithStudentName(String key, P student) {
        return localization.getTitle(key, LanguageUtils.getStudentName(student));
    }

    @Override
    public String getClassroom(String classroom) {
        // Returns an empty string unless the center cached at attach allows showing classrooms.
        return centerRecord.isIparentshowclassroom() ? classroom : "";
    }

    @Override
    public SubjectRecord getSubject(int subjectType, String subjectCode) {
        // Returns null when no subject matches the type and code.
        return subjectService.getSubjectForSubjectCode(subjectType, subjectCode).orElse(null);
    }

    @Override
    public Locale getLocale() {
        return localization.getLocale();
    }
}
