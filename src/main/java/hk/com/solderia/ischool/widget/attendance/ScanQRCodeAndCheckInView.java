/*
 * A custom layout that switches between a barcode scanner and a list of check-in result cards.
 * init inflates the layout and builds one result handler, which passes each decoded text to the
 * Listener: the center callback gets texts containing "CTR", and the student callback gets all
 * others. Callers start scanning with scanBarcode and then show an outcome through
 * showErrorMessage, checkInSuccess, showTodayClassDetails or noYetTimeForNextClass. Each of these
 * plays a sound and hands a list of items to setClassRecordView, which hides the scanner and shows
 * the list. The two class-detail methods call the Listener without a null check, so setListener
 * must run before them.
 */
package hk.com.solderia.ischool.widget.attendance;

import android.content.Context;
import android.hardware.Camera;
import android.media.AsyncPlayer;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import hk.com.solderia.backend.attendance.communication.data.CheckInResponse;
import hk.com.solderia.backend.attendance.communication.data.ClassRecord;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.SubjectRecord;
import hk.com.solderia.backend.util.ActivityUtils;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.databinding.AttendanceViewBinding;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;
import hk.com.solderia.ischool.widget.attendance.view.AttendanceItemDecoration;
import hk.com.solderia.ischool.widget.attendance.view.CurrentClassInfoItem;
import hk.com.solderia.ischool.widget.attendance.view.MessageItem;
import hk.com.solderia.ischool.widget.attendance.view.NextClassInfoItem;
import hk.com.solderia.ischool.widget.attendance.view.NextClassTitleItem;
import hk.com.solderia.ischool.widget.attendance.view.OutstandingPaymentItem;
import hk.com.solderia.ischool.widget.attendance.view.StudentInfoItem;
import hk.com.solderia.ischool.widget.barcode.iSchoolZXingScannerView;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import me.dm7.barcodescanner.core.CameraUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ScanQRCodeAndCheckInView extends ConstraintLayout {

    private static final Logger LOGGER = LoggerFactory.getLogger(ScanQRCodeAndCheckInView.class);

    private AttendanceViewBinding binding;
    private Listener listener;
    private AttendanceItemDecoration itemDecoration;

    /**
     * One player is shared by every result method, so a new result sound replaces one that is
     * still playing, and stopPlaySound silences whichever is current.
     */
    private AsyncPlayer asyncPlayer;

    /**
     * Built once in init and reused by scanBarcode and resumeCamera, so both register the same
     * routing.
     */
    private iSchoolZXingScannerView.ResultHandler resultHandler;
    /**
     * Only showScanButton sets this, and nothing resets it, so from then on every result display
     * also shows the next-scan button.
     */
    private boolean isShowNextScan = false;
    /**
     * Camera index read by scanBarcode. It starts as the library default, and setCamera replaces
     * it.
     */
    private int cameraID = CameraUtils.getDefaultCameraId();

    public ScanQRCodeAndCheckInView(
            Context context,
            AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ScanQRCodeAndCheckInView(
            Context context,
            AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates the layout with this view as the parent, so the binding's views live inside this
     * layout. It then prepares the player and the scan handler that later calls depend on.
     */
    private void init(Context context) {
        binding = AttendanceViewBinding.inflate(LayoutInflater.from(context), this);

        asyncPlayer = new AsyncPlayer("asyncPlayer");

        // A decoded text containing "CTR" anywhere, for example "CTR-12", goes to
        // onScanCenterQRCode. Any other text goes to onScanStudentQRCode. If no listener is set
        // yet, the scan is only logged and dropped.
        resultHandler = result -> {
            String barcode = result.getText();
            LOGGER.debug("Barcode: {}", barcode);
            if (listener != null) {
                if (barcode.contains("CTR")) {
                    listener.onScanCenterQRCode(barcode);
                } else {
                    listener.onScanStudentQRCode(barcode);
                }
            }
        };
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        binding.scanner.setAutoFocus(true);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Picks the first camera whose facing equals whichSide, a Camera.CameraInfo facing constant.
     * If none matches, for example when the front camera is asked for on a device with only a back
     * camera, it falls back to the default id. The choice takes effect at the next scanBarcode,
     * because that is where cameraID is passed to startCamera.
     */
    public void setCamera(int whichSide) {
        int numberOfCameras = Camera.getNumberOfCameras();
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == whichSide) {
                cameraID = i;
                return;
            }
        }
        cameraID = CameraUtils.getDefaultCameraId();
    }

    public void setCameraTips(String tips) {
        binding.scanner.setTips(tips);
    }

    /**
     * Re-attaches the handler, so any later scan is routed again, and opens the camera chosen by
     * cameraID. It hides the result list and the next-scan button while scanning.
     */
    public void scanBarcode() {
        binding.scanner.setVisibility(View.VISIBLE);
        binding.scanner.setResultHandler(resultHandler);
        binding.scanner.startCamera(cameraID);
        binding.classView.setVisibility(View.GONE);
        binding.btnNextScan.setVisibility(View.GONE);
    }

    public void stopCamera(){
        binding.scanner.stopCamera();
    }

    /**
     * Resumes decoding through the same handler without touching visibility, so the result list
     * stays hidden or shown as it was.
     */
    public void resumeCamera() {
        binding.scanner.resumeCameraPreview(resultHandler);
    }

    public void stopPlaySound(){
        asyncPlayer.stop();
    }

    /**
     * The sound and the single error card only run when the returned Completable is subscribed,
     * not when this method is called. Because it changes views, it must be subscribed on the main
     * thread.
     */
    public Completable showErrorMessage(String message) {
        return Completable.create(emitter -> {
            asyncPlayer.play(getContext(), ActivityUtils.getUriByResId(getContext(),
                            R.raw.failedbeep), false,
                    AudioManager.STREAM_NOTIFICATION);

            setClassRecordView(Collections.singletonList(
                    new MessageItem(R.drawable.attendance_error_bg,
                            R.drawable.ic_attendance_no_bg_absent, message)));
            emitter.onComplete();
        });
    }

    /**
     * Same deferred pattern as showErrorMessage, but with the success sound and the present icon.
     */
    public Completable checkInSuccess(String message) {
        return Completable.create(emitter -> {
            asyncPlayer.play(getContext(), ActivityUtils.getUriByResId(getContext(),
                            R.raw.success), false,
                    AudioManager.STREAM_NOTIFICATION);

            setClassRecordView(Collections.singletonList(
                    new MessageItem(R.drawable.attendance_success_bg,
                            R.drawable.ic_attendance_no_bg_present, message)));
            emitter.onComplete();
        });
    }

    /**
     * The scanner becomes INVISIBLE rather than GONE, so it keeps its layout space. A new layout
     * manager and adapter are made on every call, so the previous list is fully replaced.
     */
    private void setClassRecordView(List<FlexibleItem<?>> items) {
        binding.scanner.setVisibility(View.INVISIBLE);
        binding.classView.setVisibility(View.VISIBLE);
        if (isShowNextScan) {
            binding.btnNextScan.setVisibility(View.VISIBLE);
        }

        binding.classView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));

        FlexibleAdapter<FlexibleItem<?>> adapter = new FlexibleAdapter<>(items);

        binding.classView.setAdapter(adapter);

        // The decoration is added only once, because each addItemDecoration call would stack
        // another copy.
        if (itemDecoration == null) {
            itemDecoration = new AttendanceItemDecoration(getContext());
            binding.classView.addItemDecoration(itemDecoration);
        }
    }

    /**
     * Unlike the two message methods, this one does its work at call time and returns an already
     * completed Completable. Sound choice: a check-in with a due payment above zero plays
     * duepayment, a check-in with zero due plays success, and a failed check-in plays failedbeep
     * whatever the payment.
     */
    public <S extends ParentStudentRecord> Completable showTodayClassDetails(
            AbstractCenterRecord centerRecord, S studentRecord, CheckInResponse response) {

        if (response.isSuccessfullyCheckedIn()) {
            if (response.getDuePayment() > 0) {
                asyncPlayer.play(getContext(), ActivityUtils.getUriByResId(getContext(),
                        R.raw.duepayment), false,
                        AudioManager.STREAM_NOTIFICATION);
            } else {
                asyncPlayer.play(getContext(), ActivityUtils.getUriByResId(getContext(),
                        R.raw.success), false,
                        AudioManager.STREAM_NOTIFICATION);
            }
        } else {
            asyncPlayer.play(getContext(), ActivityUtils.getUriByResId(getContext(),
                            R.raw.failedbeep), false,
                    AudioManager.STREAM_NOTIFICATION);
        }

        final Locale locale = listener.getLocale();

        final List<FlexibleItem<?>> items = new ArrayList<>();

        // The list always begins with the student card, titled from the response reason. For
        // example, a check-in with 200 due, two current classes and no next classes gives four
        // items: student, payment and two class cards.
        items.add(new StudentInfoItem(centerRecord, studentRecord,
                listener.getTitleWithStudentName(response.getReason(), studentRecord)));

        // The payment card depends only on the amount due, so it also appears after a failed
        // check-in.
        if (response.getDuePayment() > 0) {
            items.add(new OutstandingPaymentItem(listener.getTitle("Outstanding Payment"),
                    response.getDuePayment()));
        }

        List<ClassRecord> currClassRecords = response.getCurrentclassrecords();
        for (ClassRecord classRecord : currClassRecords) {
            items.add(new CurrentClassInfoItem(
                    listener.getSubject(classRecord.getCenterkey(), classRecord.getSubject()),
                    locale,
                    classRecord,
                    listener.getClassroom(classRecord.getClassroom()),
                    listener.getTitle(classRecord.getClasstype()),
                    listener.getTitle("Already checked in"),
                    listener.getTitle("Just checked in")));
        }

        // The "Next Class" heading is added only when at least one next class exists, so no empty
        // heading appears.
        if (!response.getNextclassrecords().isEmpty()) {
            items.add(new NextClassTitleItem(listener.getTitle("Next Class")));

            List<ClassRecord> nextClassRecords = response.getNextclassrecords();
            for (ClassRecord classRecord : nextClassRecords) {
                items.add(new NextClassInfoItem(
                        listener.getSubject(classRecord.getCenterkey(), classRecord.getSubject()),
                        locale,
                        classRecord,
                        listener.getClassroom(classRecord.getClassroom()),
                        listener.getTitle(classRecord.getClasstype())));
            }
        }

        setClassRecordView(items);
        return Completable.complete();
    }

    /**
     * Always plays the failure beep and shows only the student card plus any next classes. It
     * shows no current classes and no payment card. It runs at call time and returns nothing.
     */
    public <C extends AbstractCenterRecord, S extends ParentStudentRecord> void noYetTimeForNextClass(
            C centerRecord, S studentRecord, CheckInResponse response) {

        asyncPlayer.play(getContext(), ActivityUtils.getUriByResId(getContext(),
                        R.raw.failedbeep), false,
                AudioManager.STREAM_NOTIFICATION);

        final Locale locale = listener.getLocale();

        final List<FlexibleItem<?>> items = new ArrayList<>();

        items.add(
                new StudentInfoItem(centerRecord, studentRecord,
                        listener.getTitle("Not yet time for next class")));

        if (!response.getNextclassrecords().isEmpty()) {
            items.add(new NextClassTitleItem(listener.getTitle("Next Class")));

            List<ClassRecord> classRecords = response.getNextclassrecords();
            for (ClassRecord classRecord : classRecords) {
                items.add(new NextClassInfoItem(
                        listener.getSubject(classRecord.getCenterkey(), classRecord.getSubject()),
                        locale,
                        classRecord,
                        listener.getClassroom(classRecord.getClassroom()),
                        listener.getTitle(classRecord.getClasstype())));
            }
        }

        setClassRecordView(items);
    }

    /**
     * The button stays hidden until the next setClassRecordView shows it. A click calls
     * scanBarcode, which hides the button again until the next result.
     */
    public void showScanButton(String title) {
        isShowNextScan = true;
        binding.btnNextScan.setText(title);
        binding.btnNextScan.setOnClickListener(v -> {
            scanBarcode();
        });
    }

    /**
     * Supplies localized texts and receives scan results. getTitle is passed English keys such as
     * "Next Class", and also raw class type codes.
     */
    public interface Listener {

        Locale getLocale();

        String getTitle(String title);

        String getClassroom(String classroomCode);

        SubjectRecord getSubject(int centerKey, String subject);

        void onScanStudentQRCode(String qrCode);

        void onScanCenterQRCode(String qrCode);

        <S extends ParentStudentRecord> String getTitleWithStudentName(String title,
                S studentRecord);
    }
}
