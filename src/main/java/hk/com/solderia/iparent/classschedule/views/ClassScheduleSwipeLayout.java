/*
 * Wraps a ClassScheduleRecordView in a swipe layout whose right-edge drag reveals a makeup action
 * button. The display bind methods forward their values unchanged to the inner record view.
 * bindStudentClass stores the record that the makeup, outstanding and action-button callbacks
 * receive. Listeners are stored by setters and called without a null check when a tap happens, so
 * they and the student class must be set before the user can tap.
 */
package hk.com.solderia.iparent.classschedule.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.daimajia.swipe.SwipeLayout;

import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.Attendance;
import hk.com.solderia.backend.data.ClassType;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.iparent.classschedule.communication.data.StudentClass;
import hk.com.solderia.iparent.databinding.ClassScheduleSwipeLayoutBinding;

public class ClassScheduleSwipeLayout extends SwipeLayout {

    public interface OnSelectListener {
        void onMakeup(StudentClass studentClass);
    }

    public interface OnClickOutstandingListener {
        void onClickOutstanding(StudentClass studentClass);
    }

    /**
     * Called by the swipe-revealed makeup button.
     */
    private OnSelectListener onSelectListener;
    /**
     * Read at click time by every callback, so rebinding changes which record later taps report.
     */
    private StudentClass studentClass;
    private OnClickOutstandingListener onClickOutstandingListener;

    private ClassScheduleSwipeLayoutBinding binding;

    public ClassScheduleSwipeLayout(Context context) {
        super(context);
        init(context);
    }

    public ClassScheduleSwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ClassScheduleSwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        // inflate the layout
        LayoutInflater inflater = LayoutInflater.from(context);
        // The binding holds both the inner record view and the swipe-revealed button layout.
        binding = ClassScheduleSwipeLayoutBinding.inflate(inflater, this);

        // add action for buttons
        binding.actionButtonMakeup.setOnClickListener(v -> {
            // close the swipe layout
            close();
            onSelectListener.onMakeup(studentClass);
        });

        // the drag direction is right to left
        // set the bottom view, so can make it works when it shows up
        addDrag(SwipeLayout.DragEdge.Right, binding.layoutActionButton);
        addDrag(SwipeLayout.DragEdge.Left, null);

        // the mode for dragging
        setShowMode(ShowMode.PullOut);

    }

    /**
     * Must be called for each row before taps, since every callback passes this field.
     */
    public void bindStudentClass(StudentClass studentClass){
        this.studentClass = studentClass;
    }

    // set left panel data - start time, duration, class type & end time
    public void bindLeftPanel(String classStartTime, String classEndTime, String classDuration, int extendedDuration, String extendedMinuteText, String classDurationText, ClassType classType, String classTypeText) {
        binding.classRecordView.bindLeftPanel(classStartTime, classEndTime, classDuration, extendedDuration, extendedMinuteText, classDurationText, classType, classTypeText);
    }

    // set student data - contain image & student name
    public void bindStudentInfo(AbstractCenterRecord centerRecord, ParentStudentRecord student, boolean isProductBasedWorkflow) {
        binding.classRecordView.bindStudentInfo(centerRecord, student, isProductBasedWorkflow);
    }

    // set content data - contain date & subject & classroom data
    public void bindClassInfo(String classDate, String classSubjectName, String classroom) {
        binding.classRecordView.bindClassInfo(classDate, classSubjectName, classroom);
    }

    // set content data - remarks
    public void bindRemark(String remark) {
        binding.classRecordView.bindRemark(remark);
    }

    // set content data - service request
    public void bindRequestInfo(String serviceRequest) {
        binding.classRecordView.bindRequestInfo(serviceRequest);
    }

    // set outstanding data
    public void bindOutstanding(float outstanding){
        // The lambda reads the stored listener and studentClass when clicked, not when bound.
        binding.classRecordView.bindOutstanding(outstanding, view -> onClickOutstandingListener.onClickOutstanding(studentClass));
    }

    // set attendance data
    public void bindAttendance(Attendance attendance) {
        binding.classRecordView.bindAttendance(attendance);
    }

    // set parent note data
    public void bindParentNote(String remark) {
        binding.classRecordView.bindParentNote(remark);
    }

    // set action button data
    public void bindActionBtn(String btnTextStr, ColorStateList colorStateList, int btnBGColorId, OnSelectListener listener) {
        // Uses the listener passed here rather than the stored onSelectListener. Both report
        // through onMakeup with the current studentClass.
        binding.classRecordView.bindActionBtn(btnTextStr, colorStateList, btnBGColorId, view -> listener.onMakeup(studentClass));
    }

    public void setActionButton(String actionButtonStr){
        // An empty title disables swiping and hides the button, so a row without an action cannot
        // be dragged open.
        if(TextUtils.isEmpty(actionButtonStr)) {
            setSwipeEnabled(false);
            binding.actionButtonMakeup.setTitle("");
            binding.actionButtonMakeup.setVisibility(GONE);
        }
        else {
            setSwipeEnabled(true);
            binding.actionButtonMakeup.setTitle(actionButtonStr);
            binding.actionButtonMakeup.setVisibility(VISIBLE);
        }
    }

    public LinearLayout getActionButtonLayout(){
        return binding.layoutActionButton;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    public void setOnClickOutstandingListener(OnClickOutstandingListener clickOutstandingListener){
        this.onClickOutstandingListener = clickOutstandingListener;
    }

    /**
     * Delegates to the inner view so its student image is released.
     */
    public void unbind(){
        binding.classRecordView.unbind();
    }

}
