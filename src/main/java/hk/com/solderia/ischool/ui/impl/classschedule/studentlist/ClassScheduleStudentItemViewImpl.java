/*
 * Renders one student's row in a class-schedule list as a swipeable item, whose front shows
 * center, class time, duration, student, class, remarks and contact controls, and whose hidden
 * side holds attendance buttons. The public setters store values and hand the view work to
 * Ui.runOnUiThread, then return the view for chaining. Several setters feed shared fields into
 * updateDuration, updateClass, updateRemark or updateBackground, which rebuild the text from all
 * stored parts, so those values can arrive in any order. Listeners set through the fluent methods
 * are fired from click handlers built in init or from the package-private forwarding methods.
 * Highlight, selection and contactability together decide the background, the tick and the phone
 * icon.
 */
package hk.com.solderia.ischool.ui.impl.classschedule.studentlist;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import hk.com.solderia.backend.data.Attendance;
import hk.com.solderia.backend.data.istaff.CenterRecord;
import hk.com.solderia.backend.data.istaff.ClassScheduleRecord;
import hk.com.solderia.backend.data.istaff.Lead;
import hk.com.solderia.backend.data.istaff.iStaffParentStudentRecord;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.classschedule.studentlist.ClassScheduleStudentItemView;
import hk.com.solderia.ischool.util.Ui;
import hk.com.solderia.ischool.widget.IconTitleView;
import hk.com.solderia.ischool.widget.SwipeRevealLayout;
import hk.com.solderia.ischool.widget.attendance.AttendanceUtils;
import hk.com.solderia.ischool.widget.iSchoolImageAvatarView;

import j$.util.Objects;

import java.util.HashMap;
import java.util.Map;

/**
 * Extends SwipeRevealLayout, so the front view and the attendance buttons are handed to the base
 * class through addFront, newItem and clearItems rather than added as children directly.
 */
public class ClassScheduleStudentItemViewImpl extends SwipeRevealLayout implements ClassScheduleStudentItemView {

    /**
     * Indices into the remarks array built in updateRemark. The array order must match them, and
     * only MAKEUP changes the separator used there.
     */
    private static final int FIRST_LAST_CLASS = 0;
    private static final int MAKEUP = 1;
    private static final int REMARK = 2;
    private static final int ALL_CLASS = 3;

    @Nullable
    private ViewAttached mViewAttached;
    @Nullable
    private ViewDetached mViewDetached;
    @Nullable
    private Display mDisplay;
    @Nullable
    private Clicked mClicked;
    @Nullable
    private LongClicked mLongClicked;
    @Nullable
    private ContactNumberClicked mContactNumberClicked;
    @Nullable
    private StudentAvatarClicked mStudentAvatarClicked;
    @Nullable
    private ParentAppClicked mParentAppClicked;
    @Nullable
    private AttendanceButtonClicked mAttendanceButtonClicked;

    private View mCenterInfoWrapper;
    private iSchoolImageAvatarView mCenterAvatarView;
    private TextView mCenterNameView;
    private TextView mClassTimeView;
    private TextView mDurationView;
    /**
     * Suffix appended after the minutes in updateDuration.
     */
    private String mClassDurationUnit;
    private TextView mStudentNameView;
    private TextView mClassTypeView;
    private TextView mInstructorNameView;
    private ImageView mAttendanceIconView;
    private TextView mExtendableTimeView;
    private TextView mClassView;
    private TextView mLevelView;
    private AppCompatTextView class_schedule_student_item_front_extra_field;
    private ImageView mRemarkImgView;
    private TextView mRemarkView;
    private ImageView mParentNoteImgView;
    private TextView mParentNoteView;
    private iSchoolImageAvatarView mStudentAvatarView;
    private TextView mAssessmentCountView;
    private ImageView mTickView;
    private ImageView mPhoneView;
    private ImageView mParentAppView;

    /**
     * Background used when the row is neither highlighted nor selected. It stays 0 until
     * setBgColorResId is called.
     */
    private int mBgColorResId;

    private String mSubjectName;
    private int mClassDuration;
    /**
     * A null or non-positive value means no extension is shown and the duration is drawn in black.
     */
    private Integer mExtendedDuration;
    private String mClassroom;
    private String mFirstLastClassRemark;
    private String mMakeupRemark;
    private String mRemark;
    private String mAllClassRemark;
    private String mAbsentMakeupReason;
    /**
     * Last number passed to setContactNumber, handed unchanged to the phone tap listener.
     */
    private String contactNumber;
    /**
     * True when the last contact number was non-empty. updateBackground reuses it to restore the
     * phone icon after a selection ends.
     */
    private boolean isContactable;
    private boolean mIsHighlighted;
    /**
     * Holds one button for each Attendance value, built once in init and reused each time buttons
     * are cleared and added again.
     */
    private final Map<Attendance, IconTitleView> mAttendanceButtonViewMap = new HashMap<>();

    public ClassScheduleStudentItemViewImpl(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ClassScheduleStudentItemViewImpl(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ClassScheduleStudentItemViewImpl(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ClassScheduleStudentItemViewImpl(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Every constructor calls this after super, so all views and attendance buttons exist before
     * any setter or forwarding method runs.
     */
    private void init(@NonNull Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflated without attaching. The finished front is passed to addFront at the end of this
        // method.
        View front = inflater.inflate(R.layout.view_class_schedule_student_item_front, this, false);
        mCenterInfoWrapper = front.findViewById(R.id.class_schedule_student_item_front_center_info);
        mCenterAvatarView = front.findViewById(R.id.class_schedule_student_item_front_center_avatar);
        mCenterNameView = front.findViewById(R.id.class_schedule_student_item_front_center_title);
        mClassTimeView = front.findViewById(R.id.class_schedule_student_item_front_class_time);
        mDurationView = front.findViewById(R.id.class_schedule_student_item_front_class_duration);
        mStudentNameView = front.findViewById(R.id.class_schedule_student_item_front_student_name);
        mClassTypeView = front.findViewById(R.id.class_schedule_student_item_front_class_type);
        mInstructorNameView = front.findViewById(R.id.class_schedule_student_item_front_instructor_name);
        mAttendanceIconView = front.findViewById(R.id.class_schedule_student_item_front_attendance_icon);
        mExtendableTimeView = front.findViewById(R.id.class_schedule_student_item_front_extendable_time);
        mClassView = front.findViewById(R.id.class_schedule_student_item_front_class);
        mLevelView = front.findViewById(R.id.class_schedule_student_item_front_level);
        class_schedule_student_item_front_extra_field = front.findViewById(R.id.class_schedule_student_item_front_extra_field);
        mRemarkImgView = front.findViewById(R.id.class_schedule_student_item_front_img_remark);
        mRemarkView = front.findViewById(R.id.class_schedule_student_item_front_remark);
        mParentNoteImgView = front.findViewById(R.id.class_schedule_student_item_front_img_parent_note);
        mParentNoteView = front.findViewById(R.id.class_schedule_student_item_front_parent_note);
        mStudentAvatarView = front.findViewById(R.id.class_schedule_student_item_front_student_avatar);
        mAssessmentCountView = front.findViewById(R.id.class_schedule_student_item_front_assessment);
        mTickView = front.findViewById(R.id.class_schedule_student_item_front_tick);
        mPhoneView = front.findViewById(R.id.class_schedule_student_item_front_phone);
        mParentAppView = front.findViewById(R.id.class_schedule_student_item_front_parent_app);

        mCenterAvatarView.setRoundCornerRadius(5);

        // Buttons are created for all values up front but inflated unattached, so none appears
        // until addAttendanceButton passes it to newItem.
        for (Attendance a : Attendance.values()) {
            IconTitleView button = (IconTitleView) inflater.inflate(R.layout.view_class_schedule_student_item_back_button, this, false);

            button.setBackgroundResource(AttendanceUtils.getColor(a));
            // The button's view id is the attendance value, which keeps the ids distinct as long
            // as the values are.
            button.setId(a.getValue());
            button.icon(AttendanceUtils.getBGIcon(a));

            mAttendanceButtonViewMap.put(a, button);
        }

        // Taps are ignored while the row is disabled, as set by setIsOpenable, and while the row
        // is swiped open, so a swipe does not also dial.
        mPhoneView.setOnClickListener(view -> {

            if (!isEnabled()) {
                return;
            }

            // click
            if (!isOpened() && mContactNumberClicked != null) {
                mContactNumberClicked.onContactNumberClicked(contactNumber);
            }
        });

        // Follows the same gating as the phone icon: it does nothing when disabled or opened.
        mStudentAvatarView.setOnClickListener(view -> {

            if (!isEnabled()) {
                return;
            }

            // click
            if (!isOpened() && mStudentAvatarClicked != null) {
                mStudentAvatarClicked.onStudentAvatarClicked();
            }
        });

        // Unlike the phone and avatar handlers, this one fires regardless of the enabled or opened
        // state.
        mParentAppView.setOnClickListener(view -> {
            if (mParentAppClicked != null) {
                mParentAppClicked.onParentAppClicked();
            }
        });

        addFront(front);
        // Passes one less than the number of Attendance values to the base layout.
        itemWeightCount(Attendance.values().length - 1);
        // The base layout reports a position, which Attendance.getAttendance maps back to an
        // attendance value before the listener is called.
        itemClicked(position -> {
            if (mAttendanceButtonClicked != null) {
                Attendance a = Attendance.getAttendance(position);
                mAttendanceButtonClicked.onAttendanceButtonClicked(a);
            }

            // Closes the row after every button tap, even when no attendance listener is
            // registered.
            close();
        });
    }

    @NonNull
    @Override
    public ClassScheduleStudentItemView display(@Nullable Display display) {
        mDisplay = display;
        return this;
    }

    @NonNull
    @Override
    public ClassScheduleStudentItemView viewAttached(@Nullable ViewAttached viewAttached) {
        mViewAttached = viewAttached;
        return this;
    }

    @NonNull
    @Override
    public ClassScheduleStudentItemView viewDetached(@Nullable ViewDetached viewDetached) {
        mViewDetached = viewDetached;
        return this;
    }

    @NonNull
    @Override
    public ClassScheduleStudentItemView clicked(@Nullable Clicked clicked) {
        mClicked = clicked;
        return this;
    }

    @NonNull
    @Override
    public ClassScheduleStudentItemView longClicked(@Nullable LongClicked longClicked) {
        mLongClicked = longClicked;
        return this;
    }

    @NonNull
    @Override
    public ClassScheduleStudentItemView contactNumberClicked(@Nullable ContactNumberClicked contactNumberClicked) {
        mContactNumberClicked = contactNumberClicked;
        return this;
    }

    @NonNull
    @Override
    public ClassScheduleStudentItemView studentAvatarClicked(@Nullable StudentAvatarClicked studentAvatarClicked) {
        mStudentAvatarClicked = studentAvatarClicked;
        return this;
    }

    @NonNull
    @Override
    public ClassScheduleStudentItemView parentAppClicked(@Nullable ParentAppClicked parentAppClicked) {
        mParentAppClicked = parentAppClicked;
        return this;
    }

    @NonNull
    @Override
    public ClassScheduleStudentItemView attendanceButtonClicked(@Nullable AttendanceButtonClicked attendanceButtonClicked) {
        mAttendanceButtonClicked = attendanceButtonClicked;
        return this;
    }

    @NonNull
    @Override
    public ClassScheduleStudentItemView setClassDurationUnitTitle(@Nullable String title) {
        // Stores the unit and rebuilds the whole duration text, so the unit and the minutes can be
        // set in either order.
        Ui.runOnUiThread(() -> {
            mClassDurationUnit = title;
            updateDuration();
        });

        return this;
    }

    @NonNull
    @Override
    public ClassScheduleStudentItemView setAttendanceTitle(@Nullable Attendance attendance, @Nullable String title) {
        // Every Attendance value has an entry in the map, so the lookup misses only for a null
        // attendance, and requireNonNull then throws inside the posted task.
        Ui.runOnUiThread(() -> Objects.requireNonNull(mAttendanceButtonViewMap.get(attendance)).title(title));
        return this;
    }

    @NonNull
    @Override
    public ClassScheduleStudentItemView setCenterAvatar(@Nullable String limit, CenterRecord centerRecord) {
        // The avatar is loaded from the center record alone.
        Ui.runOnUiThread(() -> mCenterAvatarView.load(centerRecord));
        return this;
    }

    @NonNull
    @Override
    public ClassScheduleStudentItemView setCenterName(@Nullable String centerName) {
        Ui.runOnUiThread(() -> mCenterNameView.setText(centerName));
        return this;
    }

    @NonNull
    @Override
    public ClassScheduleStudentItemView setClassTime(@NonNull String classTime) {
        Ui.runOnUiThread(() -> mClassTimeView.setText(classTime));
        return this;
    }

    @NonNull
    @Override
    public ClassScheduleStudentItemView setStudentName(@Nullable String studentName) {
        Ui.runOnUiThread(() -> mStudentNameView.setText(studentName));
        return this;
    }

    @NonNull
    @Override
    public ClassScheduleStudentItemView setStudentAvatar(int resId) {
        Ui.runOnUiThread(() -> mStudentAvatarView.setImageResource(resId));
        return this;
    }

    @NonNull
    @Override
    public ClassScheduleStudentItemView setStudentAvatar(@Nullable String url, CenterRecord centerRecord, iStaffParentStudentRecord parentStudentRecord) {
        Ui.runOnUiThread(() -> {
            mStudentAvatarView.load(centerRecord,parentStudentRecord);
            // Clears any multiply filter left by setActiveError, so a recycled row does not keep
            // the tinted look.
            mStudentAvatarView.clearColorFilter();
        });
        return this;
    }

    @NonNull
    @Override
    public ClassScheduleStudentItemView setStudentAvatar(@Nullable String url, CenterRecord centerRecord,Lead leadRecord) {
        Ui.runOnUiThread(() -> {
            mStudentAvatarView.load(centerRecord,leadRecord);
            mStudentAvatarView.clearColorFilter();
        });
        return this;
    }

    @NonNull
    @Override
    public ClassScheduleStudentItemView setContactNumber(@Nullable String contactNumber) {
        // Like the other setters, this posts its work with Ui.runOnUiThread. A selected row that
        // is not highlighted keeps the phone icon hidden. The number is kept for the phone tap
        // handler.
        Ui.runOnUiThread(() -> {
            isContactable = !TextUtils.isEmpty(contactNumber);
            this.contactNumber = contactNumber;
            contact(isContactable && (mIsHighlighted || !isSelected()));
        });
        return this;
    }

    @NonNull
    @Override
    public ClassScheduleStudentItemView setClassType(@Nullable String classType) {
        Ui.runOnUiThread(() -> mClassTypeView.setText(classType));
        return this;
    }

    @NonNull
    @Override
    public ClassScheduleStudentItemView setClassTypeColor(int color) {
        Ui.runOnUiThread(() -> mClassTypeView.setTextColor(color));
        return this;
    }

    @NonNull
    @Override
    public ClassScheduleStudentItemView setInstructorName(@Nullable String instructorName) {
        Ui.runOnUiThread(() -> mInstructorNameView.setText(instructorName));
        return this;
    }

    @NonNull
    @Override
    public ClassScheduleStudentItemView setAttendance(@NonNull Attendance attendance) {
        // The same background icon that the matching attendance button uses is reused for the
        // front indicator.
        Ui.runOnUiThread(() -> mAttendanceIconView.setImageResource(AttendanceUtils.getBGIcon(attendance)));
        return this;
    }

    @NonNull
    @Override
    public ClassScheduleStudentItemView setClassExtendableTime(@Nullable Integer classTime) {
        Ui.runOnUiThread(() -> {

            TextView view = mExtendableTimeView;
            // A null or 0 value hides the view entirely. Any other value, including a negative
            // one, is shown as plain digits.
            if (classTime == null || classTime == 0) {
                view.setVisibility(GONE);
            } else {
                view.setVisibility(VISIBLE);
                view.setText(String.valueOf(classTime));
            }
        });

        return this;
    }

    @NonNull
    @Override
    public ClassScheduleStudentItemView setSubjectName(@NonNull String subjectName) {
        Ui.runOnUiThread(() -> {
            // Stored so that updateClass can combine the subject with whatever classroom is
            // already known.
            mSubjectName = subjectName;
            updateClass();
        });

        return this;
    }

    @NonNull
    @Override
    public ClassScheduleStudentItemView setClassDuration(int classDuration) {
        Ui.runOnUiThread(() -> {
            // Minutes without extension. updateDuration appends the extension and the unit.
            mClassDuration = classDuration;
            updateDuration();
        });

        return this;
    }

    @NonNull
    @Override
    public ClassScheduleStudentItemView setClassExtendedDuration(@Nullable Integer classExtendedDuration) {
        Ui.runOnUiThread(() -> {
            // Stored separately so that setting or clearing the extension rebuilds the text and
            // its colour from the current base duration.
            mExtendedDuration = classExtendedDuration;
            updateDuration();
        });

        return this;
    }

    @NonNull
    @Override
    public ClassScheduleStudentItemView setClassroom(@Nullable String classroom) {
        Ui.runOnUiThread(() -> {
            // An empty classroom makes updateClass show the subject alone.
            mClassroom = classroom;
            updateClass();
        });

        return this;
    }

    @NonNull
    @Override
    public ClassScheduleStudentItemView setFirstLastClassRemark(@Nullable String firstLastClassRemark) {
        Ui.runOnUiThread(() -> {
            // Each remark setter only replaces its own slot, then updateRemark joins all five
            // slots again.
            mFirstLastClassRemark = firstLastClassRemark;
            updateRemark();
        });

        return this;
    }

    @NonNull
    @Override
    public ClassScheduleStudentItemView setMakeupRemarks(@Nullable String makeupRemarks) {
        Ui.runOnUiThread(() -> {
            mMakeupRemark = makeupRemarks;
            updateRemark();
        });

        return this;
    }

    @NonNull
    @Override
    public ClassScheduleStudentItemView setRemarks(@Nullable String remarks) {
        Ui.runOnUiThread(() -> {
            mRemark = remarks;
            updateRemark();
        });

        return this;
    }


    @Override
    public ClassScheduleStudentItemView setExtraField1(boolean isDisplayed, String text1, String text2) {
        Ui.runOnUiThread(() -> {
            // Delegates to setExtraField, which decides visibility from both the flag and the
            // joined text.
            ClassScheduleStudentItemViewImpl.this.setExtraField(isDisplayed, text1, text2);
        });
        return this;
    }

    @NonNull
    @Override
    public ClassScheduleStudentItemView setAllClassRemarks(@Nullable String allClassRemark) {
        Ui.runOnUiThread(() -> {
            mAllClassRemark = allClassRemark;
            updateRemark();
        });

        return this;
    }

    @NonNull
    @Override
    public ClassScheduleStudentItemView setAbsentMakeupReason(@Nullable String makeUpReason) {
        Ui.runOnUiThread(() -> {
            mAbsentMakeupReason = makeUpReason;
            updateRemark();
        });

        return this;
    }

    @Override
    public ClassScheduleStudentItemView setParentNode(@Nullable String parentNode) {
        Ui.runOnUiThread(() -> {
            // An empty or null note hides both the text and its icon.
            boolean isEmpty = TextUtils.isEmpty(parentNode);
            mParentNoteView.setText(parentNode);
            mParentNoteView.setVisibility(isEmpty ? GONE : VISIBLE);
            mParentNoteImgView.setVisibility(isEmpty ? GONE : VISIBLE);
        });

        return this;
    }

    @NonNull
    @Override
    public ClassScheduleStudentItemView setLevel(@Nullable String newLevel) {
        Ui.runOnUiThread(() -> mLevelView.setText(newLevel));
        return this;
    }

    @NonNull
    @Override
    public ClassScheduleStudentItemView setIsOpenable(boolean isOpenable) {
        // The enabled flag is what the phone and avatar tap handlers in init check. setError turns
        // it back on.
        Ui.runOnUiThread(() -> setEnabled(isOpenable));
        return this;
    }

    @NonNull
    @Override
    public ClassScheduleStudentItemView setIsCenterInfoVisible(boolean isVisible) {
        Ui.runOnUiThread(() -> mCenterInfoWrapper.setVisibility(isVisible ? View.VISIBLE : View.GONE));
        return this;
    }

    @NonNull
    @Override
    public ClassScheduleStudentItemView setAssessmentCount(int count) {
        Ui.runOnUiThread(() -> {
            TextView view = mAssessmentCountView;

            // A count of 0 or less uses INVISIBLE rather than GONE, so the badge keeps its space
            // and the row layout does not shift.
            view.setVisibility(count > 0 ? VISIBLE : INVISIBLE);
            view.setText(String.valueOf(count));
        });

        return this;
    }

    @NonNull
    @Override
    public ClassScheduleStudentItemView setIsSelected(boolean selected) {
        Ui.runOnUiThread(() -> {
            // The selected state is stored on the View itself and read back by updateBackground
            // and setContactNumber.
            setSelected(selected);
            updateBackground();
        });

        return this;
    }

    @NonNull
    @Override
    public ClassScheduleStudentItemView setIsHighlighted(boolean highlighted) {
        Ui.runOnUiThread(() -> {
            // Highlight outranks selection in updateBackground, so a highlighted row never shows
            // the tick.
            mIsHighlighted = highlighted;
            updateBackground();
        });

        return this;
    }

    @NonNull
    @Override
    public ClassScheduleStudentItemView clearAttendanceButton() {
        // Removes the buttons from the swipe area only. The map still holds them for later
        // addAttendanceButton calls.
        Ui.runOnUiThread(this::clearItems);
        return this;
    }

    @NonNull
    @Override
    public ClassScheduleStudentItemView addAttendanceButton(@Nullable Attendance attendance) {
        // The lookup misses only for a null attendance, as in setAttendanceTitle, and adding the
        // same value twice passes the same button instance again.
        Ui.runOnUiThread(() -> newItem(Objects.requireNonNull(mAttendanceButtonViewMap.get(attendance))));
        return this;
    }


    @NonNull
    @Override
    public ClassScheduleStudentItemView setParentAppIcon(@Nullable String iconUrl) {
        Ui.runOnUiThread(() -> {

            // An empty or null URL leaves whatever icon is already shown.
            if (TextUtils.isEmpty(iconUrl)) {
                return;
            }

            // Glide.with(this) binds the request to this view, and CircleCrop renders the icon as
            // a circle.
            Glide.with(this)
                    .load(iconUrl)
                    .transform(new CircleCrop())
                    .into(mParentAppView);
        });

        return this;
    }

    /**
     * Unlike the setters, this touches views directly, so it must be called on the UI thread. It
     * makes the row interactive again and shows an untinted warning avatar.
     */
    @Override
    public void setError() {

        // interactive
        setEnabled(true);

        // avatar
        mStudentAvatarView.setImageResource(R.drawable.ic_warning);
        mStudentAvatarView.clearColorFilter();
    }

    @Override
    public void setActiveError() {
        mStudentAvatarView.setImageResource(R.drawable.ic_warning);
        // The same warning icon as setError, but with a multiply colour filter. The avatar setters
        // and setError clear this filter.
        mStudentAvatarView.setColorFilter(Integer.MAX_VALUE, PorterDuff.Mode.MULTIPLY);
    }

    /**
     * Picks one of three states in priority order. A highlighted row gets the highlight colour and
     * no tick. A selected row gets the blue colour and the tick, with the phone hidden. Any other
     * row gets mBgColorResId. The phone reappears in the first and last cases only if a number was
     * set.
     */
    private void updateBackground() {
        if (mIsHighlighted) {
            getFront().setBackgroundResource(R.color.class_schedule_student_item_front_highlight);
            mTickView.setVisibility(GONE);
            contact(isContactable);
        } else if (isSelected()) {
            getFront().setBackgroundResource(R.color.colorPrimaryHighlightBlue);
            mTickView.setVisibility(VISIBLE);
            contact(false);
        } else {
            getFront().setBackgroundResource(mBgColorResId);
            mTickView.setVisibility(GONE);
            contact(isContactable);
        }
    }

    private void updateClass() {
        // For example, subject "Math" with classroom "R1" gives "Math (R1)", and an empty
        // classroom gives "Math".
        String formatted = TextUtils.isEmpty(mClassroom) ? mSubjectName : String.format("%1$s (%2$s)", mSubjectName, mClassroom);
        // SPANNABLE lets spans be applied to the text after it has been set.
        mClassView.setText(formatted, TextView.BufferType.SPANNABLE);
    }

    private void updateDuration() {
        // For example, 60 minutes with an extension of 15 and unit "min" gives "60+15min" in red.
        // An extension that is null or 0 gives "60min" in black.
        String duration = mClassDuration + "";
        if (mExtendedDuration != null && mExtendedDuration > 0) {
            duration += "+" + mExtendedDuration;
            mDurationView.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
        } else {
            mDurationView.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        }

        duration += mClassDurationUnit;
        mDurationView.setText(duration);
    }


    private void updateRemark() {
        StringBuilder builder = new StringBuilder(256);
        // Empty or null slots are skipped and count tracks only appended remarks, so no separator
        // ever comes before the first remark shown.
        String[] remarks = { mFirstLastClassRemark, mMakeupRemark, mRemark, mAllClassRemark, mAbsentMakeupReason };

        // the makeup remark follows the previous remark with a space, the others with "; "
        for (int i = 0, count = 0, length = remarks.length; i < length; i++) {
            // For example, the slots {"First", "MU", null, "All", ""} join to "First MU; All".
            // "MU" gets a space because it sits at the MAKEUP index, and "All" gets "; ".
            String remark = remarks[i];
            if (!TextUtils.isEmpty(remark)) {
                if(count != 0) {
                    switch (i) {
                        case MAKEUP: {
                            builder.append(" ");
                            break;
                        }
                        default: {
                            builder.append("; ");
                        }
                    }
                }

                builder.append(remark);
                count++;
            }
        }

        // When all slots are empty the text is empty, so both the remark and its icon are hidden.
        String remark = builder.toString();
        boolean empty = TextUtils.isEmpty(remark);
        mRemarkView.setText(remark);
        mRemarkView.setVisibility(empty ? GONE : VISIBLE);
        mRemarkImgView.setVisibility(empty ? GONE : VISIBLE);
    }

    /**
     * For example, text1 "A" and text2 "B" show "A/B". An empty text2 shows just "A". Passing
     * false for isDisplayed, or producing empty text, hides the field.
     */
    void setExtraField(boolean isDisplayed, String text1, String text2){
        String displayText = "";
        if(!TextUtils.isEmpty(text2)){
            displayText = String.format("%s/%s", text1, text2);
        } else {
            displayText = text1;
        }

        if(isDisplayed && !TextUtils.isEmpty(displayText)) {
            class_schedule_student_item_front_extra_field.setText(displayText);
            class_schedule_student_item_front_extra_field.setVisibility(VISIBLE);
        } else {
            class_schedule_student_item_front_extra_field.setVisibility(GONE);
        }
    }

    /**
     * Uses INVISIBLE rather than GONE, so the phone slot keeps its space whether or not a number
     * exists.
     */
    void contact(boolean isContactable) {
        if(isContactable){
            mPhoneView.setVisibility(VISIBLE);
        } else {
            mPhoneView.setVisibility(INVISIBLE);
        }
    }

    /**
     * Passes the record, the app id and this view to the display listener, which can then fill the
     * row through the setters. It does nothing when no listener is set.
     */
    void display(ClassScheduleRecord classScheduleRecord, String appId) {
        if(mDisplay != null) {
            mDisplay.onDisplay(classScheduleRecord, appId, this);
        }
    }

    void viewAttached() {
        if(mViewAttached != null) {
            mViewAttached.onViewAttached();
        }
    }

    void viewDetached() {
        if(mViewDetached != null) {
            mViewDetached.onViewDetached();
        }
    }

    /**
     * Releases both avatar views. The row should not show avatars again until they are reloaded.
     */
    void releaseResources() {
        mCenterAvatarView.release();
        mStudentAvatarView.release();
    }

    void clicked() {
        if(mClicked != null) {
            mClicked.onClicked();
        }

    }

    void longClicked() {
        if(mLongClicked != null) {
            mLongClicked.onLongClicked();
        }
    }

    /**
     * Applied directly rather than through Ui.runOnUiThread. It overwrites any highlight or
     * selection colour until updateBackground next runs.
     */
    void setBgColorResId(int resid) {
        mBgColorResId = resid;
        getFront().setBackgroundResource(mBgColorResId);
    }
}
