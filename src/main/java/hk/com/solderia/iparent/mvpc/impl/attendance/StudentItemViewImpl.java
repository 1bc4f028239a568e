/*
 * Builds one cell of the student list in code: a 64 dp square avatar above a centred name, with no
 * layout XML. The fluent setters store the Display, ReleaseResources and StudentClicked callbacks
 * in fields and return this, so a controller can chain them. The package-private display(int)
 * records the position and then calls Display. releaseResources() resets the position to -1 and
 * then calls ReleaseResources. A tap reports the stored position to StudentClicked, but only while
 * a student is bound.
 */
package hk.com.solderia.iparent.mvpc.impl.attendance;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.mvpc.attendance.StudentListView;
import hk.com.solderia.ischool.widget.iSchoolImageAvatarView;
import hk.com.solderia.ischool.util.Ui;

/**
 * One student cell of the attendance student list: the avatar above the name. The list adapter
 * calls display(int) and releaseResources(), which are passed on to the registered callbacks.
 */
public class StudentItemViewImpl extends LinearLayout implements StudentListView.StudentItemView {

    /**
     * Applies to both width and height. It is turned into pixels once per cell in init through
     * Ui.convertDpToPixel, so the avatar keeps the same physical size on every screen density.
     */
    private static final int AVATAR_SIZE_DP = 64;

    private iSchoolImageAvatarView mAvatar;
    private TextView mName;
    /**
     * -1 means no student is bound. The click listener checks for a value of 0 or more, so a tap
     * on a cell that was never displayed, or was already released, is ignored.
     */
    private int mPosition = -1;

    private Display mDisplay;
    private ReleaseResources mReleaseResources;
    private StudentClicked mStudentClicked;

    public StudentItemViewImpl(Context context) {
        super(context);
        init(context);
    }

    public StudentItemViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Both constructors come here, so a cell inflated from XML and one built in code get the same
     * children and click handling.
     */
    private void init(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        final int size = Ui.convertDpToPixel(context, AVATAR_SIZE_DP);
        mAvatar = new iSchoolImageAvatarView(context);
        addView(mAvatar, new LayoutParams(size, size));

        mName = new TextView(context);
        mName.setGravity(Gravity.CENTER);
        addView(mName, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // The listener is copied into a local first, so the null check and the call use the same
        // reference even if studentClicked is called again in between.
        setOnClickListener(v -> {
            StudentClicked listener = mStudentClicked;
            if (listener != null && mPosition >= 0) {
                listener.onStudentClicked(mPosition);
            }
        });
    }

    /**
     * Shows the student at this index through the Display callback.
     */
    void display(int position) {
        // The position is stored before the callback runs, so a tap during or after Display
        // reports this student's index.
        mPosition = position;
        Display display = mDisplay;
        if (display != null) {
            display.onDisplay(position);
        }
    }

    void releaseResources() {
        // The position is cleared before the callback, so no tap on a recycled cell can reach
        // StudentClicked with an old index.
        mPosition = -1;
        ReleaseResources releaseResources = mReleaseResources;
        if (releaseResources != null) {
            releaseResources.onReleaseResources();
        }
    }

    @Override
    public StudentListView.StudentItemView display(Display display) {
        mDisplay = display;
        return this;
    }

    @Override
    public StudentListView.StudentItemView releaseResources(ReleaseResources releaseResources) {
        mReleaseResources = releaseResources;
        return this;
    }

    @Override
    public StudentListView.StudentItemView studentClicked(StudentClicked studentClicked) {
        mStudentClicked = studentClicked;
        return this;
    }

    @Override
    public StudentListView.StudentItemView setStudentName(String name) {
        mName.setText(name);
        return this;
    }

    @Override
    public StudentListView.StudentItemView load(AbstractCenterRecord center, ParentStudentRecord student) {
        // The Glide request is tied to this view's context. The avatar view itself decides the
        // image from the center and student.
        mAvatar.load(Glide.with(getContext()), center, student);
        return this;
    }

    @Override
    public StudentListView.StudentItemView resetStudentAvatar() {
        // Puts back the default avatar drawable, so a recycled cell does not go on showing the
        // previous student's photo.
        mAvatar.load(R.drawable.ic_boyimage);
        return this;
    }
}
