/*
 * Builds the attendance screen from the internal_attendance layout: a code-type switch button, a
 * code image with a loading indicator, and a student list view handed out to callers. A code-type
 * change goes through setCodeType, which swaps the switch icon and reports the new type to the
 * registered listener. The loading indicator and code image are changed inside
 * Runner.runOnUiThread, so presenters can call these methods from other threads. Every mutator
 * returns this, so calls can be chained.
 */
package hk.com.solderia.iparent.mvpc.impl.attendance;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import hk.com.solderia.backend.util.runner.Runner;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.mvpc.attendance.AttendanceView;
import hk.com.solderia.iparent.mvpc.attendance.StudentListView;

public class AttendanceViewImpl extends LinearLayout implements AttendanceView {

    /**
     * Copied into a local in setCodeType before the null check; while it is null, type changes are
     * not reported.
     */
    private OnSwitchCodeType mOnSwitchCodeType;

    private ImageView mSwtichType;
    private ImageView mCodeView;
    private View mCodeLoadingView;
    /**
     * Starts at -1, so the first setCodeType call with 0 or 1 always passes the equality check and
     * notifies the listener; a first tap on the switch from -1 selects type 1.
     */
    private int mCodeType = -1;

    private StudentListViewImpl mStudentListView;

    public AttendanceViewImpl(Context context) {
        super(context);
        init(context);
    }

    public AttendanceViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AttendanceViewImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public AttendanceViewImpl(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {

        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.internal_attendance, this, true);

        mSwtichType = findViewById(R.id.attendance_switch_type);
        mCodeView = findViewById(R.id.attendance_code);
        mCodeLoadingView = findViewById(R.id.attendance_code_loading);
        mStudentListView = findViewById(R.id.attendance_student_list);

        // Toggle between code type 1 and code type 0
        mSwtichType.setOnClickListener(view -> {
            // Goes through setCodeType, so a tap updates the icon and notifies the listener the
            // same way a presenter-driven change does.
            setCodeType(mCodeType == 1 ? 0 : 1);
        });
    }

    @Override
    public AttendanceView onSwitchCodeType(OnSwitchCodeType listener) {
        mOnSwitchCodeType = listener;
        return this;
    }

    @Override
    public AttendanceView showLoadingCode() {
        Runner.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mCodeLoadingView.setVisibility(VISIBLE);
            }
        });
        return this;
    }

    @Override
    public AttendanceView hideLoadingCode() {
        Runner.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // INVISIBLE rather than GONE keeps the indicator's space in the layout.
                mCodeLoadingView.setVisibility(INVISIBLE);
            }
        });
        return this;
    }

    @Override
    public AttendanceView resetCode() {
        Runner.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Resource id 0 sets no drawable, which clears any barcode shown before.
                mCodeView.setImageResource(0);
            }
        });
        return this;
    }

    @Override
    public AttendanceView setCode(Bitmap barcode) {
        Runner.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mCodeView.setImageBitmap(barcode);
            }
        });
        return this;
    }

    @Override
    public AttendanceView setCodeType(int type) {
        // An unchanged type returns early, so the listener hears only real switches and the icon
        // is not reloaded.
        if (mCodeType == type) {return this;}

        mCodeType = type;
        // Type 1 shows the barcode icon; any other value, including 0, shows the QR code icon.
        mSwtichType.setImageResource(type == 1 ?
                R.drawable.ic_barcode_black_32dp_4dp : R.drawable.ic_qr_code_black_32dp_4dp);
        OnSwitchCodeType listener = mOnSwitchCodeType;
        if (listener != null) {
            listener.onSwitchCodeType(type);
        }
        return this;
    }

    @Override
    public int getCodeType() {
        return mCodeType;
    }

    @Override
    public StudentListView getStudentListView() {
        return mStudentListView;
    }
}
