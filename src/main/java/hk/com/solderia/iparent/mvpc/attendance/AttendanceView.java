package hk.com.solderia.iparent.mvpc.attendance;

import android.graphics.Bitmap;

/**
 * The attendance code screen: a code image (type 1 = QR code, 0 = barcode) with its loading
 * indicator, a switch between the two code types, and the student list. The setters return the
 * view so calls can be chained.
 */
public interface AttendanceView {

    AttendanceView onSwitchCodeType(OnSwitchCodeType listener);

    AttendanceView showLoadingCode();

    AttendanceView hideLoadingCode();

    AttendanceView resetCode();

    AttendanceView setCode(Bitmap code);

    AttendanceView setCodeType(int type);

    int getCodeType();

    StudentListView getStudentListView();

    /**
     * Told the new code type whenever it changes.
     */
    interface OnSwitchCodeType {
        void onSwitchCodeType(int currentCodeType);
    }
}
