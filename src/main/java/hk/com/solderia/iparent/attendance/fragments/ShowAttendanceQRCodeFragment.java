/*
 * Shows a student's attendance code as either a QR image or a CODE_128 barcode image. When the
 * view is created, the fragment picks a student from the key in its arguments, or else the first
 * stored student. selectStudent then encodes both formats in parallel on two background handler
 * threads and posts each result back to the view's UI thread. A result is dropped if another
 * student has been selected since, and it is only displayed if the view is currently showing that
 * format. The loaded flags let onSwitchCodeType show the other format once it is ready, and
 * onDestroy stops both threads.
 */
package hk.com.solderia.iparent.attendance.fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.annimon.stream.Stream;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import dagger.android.support.AndroidSupportInjection;

import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.StorageService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.mvpc.attendance.AttendanceView;
import hk.com.solderia.iparent.mvpc.attendance.StudentListController;
import hk.com.solderia.iparent.mvpc.impl.attendance.StudentListControllerImpl;

import j$.util.Objects;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

public class ShowAttendanceQRCodeFragment extends TabFragment implements AttendanceView.OnSwitchCodeType {

    /**
     * Each handler has its own HandlerThread, started in the constructor, so the barcode and the
     * QR code are encoded at the same time and off the main thread.
     */
    private final Handler mBarcodeHandler;
    private final Handler mQrCodeHandler;
    /**
     * These are reset to false at the start of selectStudent and set to true on the UI thread once
     * the current student's bitmap has arrived, even if that bitmap is null. onSwitchCodeType
     * reads them to ignore a switch to a code that is not ready.
     */
    private final AtomicBoolean mIsBarcodeLoaded = new AtomicBoolean(false);
    private final AtomicBoolean mIsQrCodeLoaded = new AtomicBoolean(false);
    private static final String SHOW_STUDENT_LIST = "showStudentList";
    private static final String STUDENT = "student";
    @Inject
    LanguageService languageService;

    /**
     * These are written on the worker threads and read on the UI thread in setCodeType. Each is
     * null when encoding threw a WriterException.
     */
    private Bitmap mBarcode;
    private Bitmap mQrCode;

    /**
     * This holds the key of the latest selection, and the UI-thread callbacks compare against it
     * to discard results from earlier selections.
     */
    private String mStudentKey;

    @Inject
    StudentService<ParentStudentRecord,CenterRecord> studentService;

    /**
     * This shows the student list with no preselected student.
     */
    public ShowAttendanceQRCodeFragment(){
        this(true,null);
    }

    /**
     * The arguments always carry the list flag, and they carry the student key only when a student
     * is given. Without a key, onViewCreated falls back to the first stored student.
     */
    public ShowAttendanceQRCodeFragment(boolean showStudentList, ParentStudentRecord selected) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(SHOW_STUDENT_LIST,showStudentList);
        if(selected != null){
            bundle.putString(STUDENT,selected.getStudentkey());
        }
        setArguments(bundle);
        // The instance initializer starts the thread before getLooper is called, because getLooper
        // needs a running thread to return its looper.
        mBarcodeHandler = new Handler(new HandlerThread("ShowAttendanceQRCodeFragment"){
            {
                start();
            }
        }.getLooper());
        mQrCodeHandler = new Handler(new HandlerThread("ShowAttendanceQRCodeFragment"){
            {
                start();
            }
        }.getLooper());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.attendance, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The inflated layout's root must be an AttendanceView, or this cast throws a
        // ClassCastException.
        AttendanceView attendanceView = (AttendanceView) view;
        attendanceView.onSwitchCodeType(this);
        final Bundle bundle = getArguments();
        if(bundle != null){
            final String studentKey = bundle.getString(STUDENT);
            boolean showStudentList = bundle.getBoolean(SHOW_STUDENT_LIST);
            // The controller calls selectStudent whenever the user picks a student from the list.
            StudentListController studentListController = new StudentListControllerImpl(attendanceView.getStudentListView(), getContext(),showStudentList).studentSelected(this::selectStudent);
            // This finds the student whose key matches the argument key, and if none matches it
            // takes the first element of studentService.list(). For example, key "A" with stored
            // students [B, C] yields B, and an empty list yields null, so no code is rendered.
            final ParentStudentRecord record = studentService.get(s -> TextUtils.equals(studentKey,s.getStudentkey())).orElseGet(() -> Stream.ofNullable(studentService).map(StorageService::list).map(list -> Stream.of(list).findFirstOrElse(null)).findFirstOrElse(null));
            if(record != null){
                // When the list is shown, the selection goes through the list controller;
                // otherwise selectStudent renders the code directly.
                if(showStudentList){
                    studentListController.selectStudent(record);
                }else{
                    selectStudent(record);
                }
            }
        }else{
            // Without arguments no code is rendered here. If a student is selected and the service
            // reports isSingle, the selection is replaced by the first listed student.
            final ParentStudentRecord selected = studentService.getSelectedStudent();
            Objects.nonNull(selected);
            if(selected != null && studentService.isSingle()){
                studentService.setSelectedStudent(studentService.list().get(0));
            }
        }
        // 1 = QR code, 0 = barcode
        setCodeType(!"barcode".equals(application.getSelectCenterRecord().getScantype()) ? 1 : 0 );
    }

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    /**
     * A codeType of 1 shows the QR bitmap and any other value shows the barcode. The loading
     * indicator is hidden even when that bitmap is null. The method does nothing once the view is
     * gone.
     */
    private void setCodeType(int codeType){
        AttendanceView attendanceView = (AttendanceView) getView();
        if(attendanceView == null){
            return;
        }
        attendanceView.hideLoadingCode()
                      .setCodeType(codeType)
                      .setCode(codeType == 1 ? mQrCode : mBarcode);
    }


    /**
     * CODE_SIZE is the width of both images and also the height of the QR code, so the barcode is
     * 200x100 and the QR code is 200x200.
     */
    private static final int CODE_SIZE = 200;
    private static final int BARCODE_HEIGHT = 100;

    /**
     * The flags are cleared before anything else so a switch cannot show the previous student's
     * bitmaps. If the view is gone, the method returns after updating mStudentKey, and it neither
     * renders nor updates the service's selected student.
     */
    private void selectStudent(ParentStudentRecord item) {
        mIsBarcodeLoaded.set(false);
        mIsQrCodeLoaded.set(false);
        final String parentstudentkey = item.getStudentkey();
        mStudentKey = parentstudentkey;
        AttendanceView attendanceView = (AttendanceView) getView();
        if(attendanceView == null){
            return;
        }
        attendanceView.resetCode().showLoadingCode();
        // Encoding runs on the barcode thread, and View.post brings the result back to the UI
        // thread.
        mBarcodeHandler.post(() -> {
            try{
                mBarcode = encodeAsBitmap(parentstudentkey, BarcodeFormat.CODE_128);
            }catch (WriterException ex){
                mBarcode = null;
            }
            ((View) attendanceView).post(() -> {
                // A mismatch means a newer selection happened during encoding, so the flag stays
                // false and nothing is shown.
                if(!mStudentKey.equals(parentstudentkey)){
                    return;
                }
                int codeType = attendanceView.getCodeType();
                // The flag is set even when the barcode is not on screen, so a later switch to the
                // barcode shows it at once.
                mIsBarcodeLoaded.set(true);

                if (codeType != 0) {
                    return;
                }
                setCodeType(codeType);
            });
        });
        // This mirrors the barcode path, and the result is displayed only when the view reports
        // type 1.
        mQrCodeHandler.post(() -> {
            try{
                mQrCode = encodeAsBitmap(parentstudentkey, BarcodeFormat.QR_CODE);


            }catch (WriterException ex){
                mQrCode = null;
            }
            ((View) attendanceView).post(() -> {
                if(!mStudentKey.equals(parentstudentkey)){
                    return;
                }
                int codeType = attendanceView.getCodeType();
                mIsQrCodeLoaded.set(true);
                if (codeType != 1) {
                    return;
                }
                setCodeType(codeType);
            });
        });
        // This runs right after both tasks are posted, before either encoding has finished.
        studentService.setSelectedStudent(item);
    }

    /**
     * ZXing fills a BitMatrix of the requested size, and each cell is then copied to one RGB_565
     * pixel, black when set and white otherwise. The method throws a WriterException when the
     * content cannot be encoded in the given format, and callers turn that into a null bitmap.
     */
    private Bitmap encodeAsBitmap(String result, BarcodeFormat format) throws WriterException {
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        int height = format.equals(BarcodeFormat.CODE_128) ? BARCODE_HEIGHT : CODE_SIZE;
        BitMatrix matrix = multiFormatWriter.encode(result,format, CODE_SIZE, height);

        // below for mapping your QR code result to bitmap
        Bitmap bitmap = Bitmap.createBitmap(CODE_SIZE, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint();
        // These loops draw 20000 points for the barcode and 40000 for the QR code, all on the
        // worker thread.
        for (int y = 0; y < height; y++) {//h = height of barcode
            for (int x = 0; x < CODE_SIZE; x++) {//w = width of bar code
                paint.setColor(matrix.get(x,y) ? Color.BLACK : Color.WHITE);
                canvas.drawPoint(x, y, paint);
            }
        }
        return bitmap;
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        activity.setTitle(this.languageService.getTitle(application.getSelectCenterKey(),"Scan Code"));
    }

    @Override
    public void onSwitchCodeType(int currentCodeType) {
        // Switching to a code that is not loaded does not update the display here. The pending
        // callback displays it on arrival if the view then reports that type.
        boolean loaded = currentCodeType == 1 ? mIsQrCodeLoaded.get() : mIsBarcodeLoaded.get();
        if(!loaded){
            return;
        }
        setCodeType(currentCodeType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Quitting the loopers ends both threads, and any encoding tasks still queued are
        // discarded.
        mBarcodeHandler.getLooper().quit();
        mQrCodeHandler.getLooper().quit();
    }

    /**
     * The tab callbacks only log.
     */
    @Override
    public void onTabSelect() {
        LOGGER.debug("onTabSelect");
    }

    @Override
    public void onTabUnSelect() {
        LOGGER.debug("onTabUnSelect");
    }

    @Override
    public void onTabReSelect() {
        LOGGER.debug("onTabReSelect");
    }
}
