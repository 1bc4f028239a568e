/*
 * Renders one class-schedule record as a padded ConstraintLayout, filling a view-binding layout
 * from plain values passed to separate bind methods. Each bind method shows or hides its own rows
 * based on whether its input is empty, null or zero. The outstanding, attendance and action-button
 * binders each end by calling updateLayout, which hides the shared action area when all three of
 * its children are gone. unbind releases the student image view that bindStudentInfo loads.
 */
package hk.com.solderia.iparent.classschedule.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.Attendance;
import hk.com.solderia.backend.data.ClassType;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.util.LanguageUtils;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.databinding.ClassScheduleViewBinding;
import hk.com.solderia.ischool.util.Ui;

import java.text.DecimalFormat;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClassScheduleRecordView extends ConstraintLayout {

    private static final Logger LOGGER = LoggerFactory.getLogger(ClassScheduleRecordView.class);

    /**
     * Set once by init in the constructor, so it is non-null by the time any bind method runs.
     */
    private ClassScheduleViewBinding binding;

    public ClassScheduleRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as the parent attaches the inflated children directly to this layout.
        binding = ClassScheduleViewBinding.inflate(inflater, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        Context context = getContext();
        // Background and padding are applied after inflation; 5dp vertical and 10dp horizontal are
        // converted to pixels for the device density.
        setBackgroundColor(ContextCompat.getColor(context, R.color.backgroundContent));
        int verticalPadding = Ui.convertDpToPixel(context, 5);
        int horizontalPadding = Ui.convertDpToPixel(context, 10);
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    }

    // set left panel data - start time, duration, class type & end time
    public void bindLeftPanel(String classStartTime, String classEndTime, String classDuration, int extendedDuration, String extendedMinuteText, String classDurationText, ClassType classType, String classTypeText) {

        // bind start time
        binding.txtClassStartTime.setText(classStartTime);

        // bind duration
        if(!TextUtils.isEmpty(classDuration) && !TextUtils.isEmpty(classDurationText)){
            // Any nonzero extension counts as extended here. For example, classDuration "60",
            // extendedDuration 15 and classDurationText "min" give "60+15min" in the extended
            // colour, while extendedDuration 0 gives "60min" in the normal colour.
            boolean isExtended = extendedDuration != 0;
            String durationText = (isExtended)? String.format("%s+%s", classDuration, extendedDuration) : classDuration;
            binding.txtClassDuration.setText(String.format("%s%s", durationText, classDurationText));
            int durationTextColor = (isExtended)? R.color.class_record_duration_extended : R.color.class_record_duration_normal;
            binding.txtClassDuration.setTextColor(ContextCompat.getColor(getContext(), durationTextColor));
            binding.txtClassDuration.setVisibility(VISIBLE);
        }else{
            binding.txtClassDuration.setVisibility(GONE);
        }

        // bind extended minute
        if(extendedDuration > 0){
            binding.txtExtendedMinute.setText(extendedMinuteText);
            binding.txtExtendedMinute.setVisibility(VISIBLE);
        }
        else {
            binding.txtExtendedMinute.setVisibility(GONE);
        }

        // bind class type
        binding.txtClassType.setText(classTypeText);
        // Any class type other than Makeup, including null, gets the regular class colour.
        int classTypeTextColor = (classType == ClassType.Makeup)? R.color.class_record_class_type_makeup : R.color.class_record_class_type_class;
        binding.txtClassType.setTextColor(ContextCompat.getColor(getContext(), classTypeTextColor));

        // set end time
        if(!TextUtils.isEmpty(classEndTime)){
            binding.txtClassEndTime.setText(classEndTime);
            binding.txtClassEndTime.setVisibility(VISIBLE);
        }
        else{
            binding.txtClassEndTime.setVisibility(GONE);
        }

    }

    // set student data - contain image & student name
    public <T extends AbstractCenterRecord> void bindStudentInfo(T center, ParentStudentRecord student, boolean isProductBasedWorkflow) {
        // The student row is hidden when either record is null or the product-based workflow is
        // on, so the image load only runs with both records present.
        if(student != null && center != null && !isProductBasedWorkflow){
            binding.imgClassStudent.load(center, student);
            String studentName = LanguageUtils.getStudentName(student);
            binding.txtClassStudentName.setText(studentName);
            binding.tblStudentName.setVisibility(VISIBLE);
        }
        else {
            binding.tblStudentName.setVisibility(GONE);
        }
    }

    // set content data - contain date & subject & classroom data
    public void bindClassInfo(String classDate, String classSubjectName, String classroom) {

        // Date, subject and classroom rows are toggled independently, so any subset can be shown.
        if(TextUtils.isEmpty(classDate)){
            binding.tblClassDate.setVisibility(GONE);
        }else{
            binding.tblClassDate.setVisibility(VISIBLE);
            binding.txtClassDate.setText(classDate);
        }

        if(TextUtils.isEmpty(classSubjectName)){
            binding.tblClassSubjectName.setVisibility(GONE);
        }else{
            binding.tblClassSubjectName.setVisibility(VISIBLE);
            binding.txtClassSubjectName.setText(classSubjectName);
        }

        if(TextUtils.isEmpty(classroom)){
            binding.tblClassClassroom.setVisibility(GONE);
        }else{
            binding.tblClassClassroom.setVisibility(VISIBLE);
            binding.txtClassClassroom.setText(classroom);
        }

    }

    // set content data - remarks
    public void bindRemark(String remark) {
        LOGGER.debug("Remark: {}", remark);
        if(TextUtils.isEmpty(remark)){
            binding.txtClassInfo.setVisibility(GONE);
        }
        else {
            binding.txtClassInfo.setVisibility(VISIBLE);
            binding.txtClassInfo.setText(remark);
        }
    }

    // set content data - class request
    public void bindRequestInfo(String serviceRequest) {
        LOGGER.debug("ClassRequest: {}", serviceRequest);
        // The request icon and its text are shown or hidden together.
        if (TextUtils.isEmpty(serviceRequest)) {
            binding.imgClassRequest.setVisibility(GONE);
            binding.txtClassRequest.setVisibility(GONE);
        }
        else {
            binding.imgClassRequest.setVisibility(VISIBLE);
            binding.txtClassRequest.setVisibility(VISIBLE);
            binding.txtClassRequest.setText(serviceRequest);
        }
    }

    // set outstanding data - positive is due, negative is credit
    public void bindOutstanding(float outstanding, View.OnClickListener onClickListener){
        LOGGER.debug("Outstanding: {}", outstanding);
        // An exact zero hides the amount. Any other value shows its absolute value with a suffix
        // naming the sign, and its colour reflects due versus credit.
        if(outstanding == 0){
            binding.txtClassOutstanding.setVisibility(GONE);
        }
        else if (outstanding > 0) {
            // The pattern keeps at most two decimals and drops trailing zeros. For example, 1234.5
            // becomes "$1,234.5 (due)" and -20 becomes "$20 (credit)".
            DecimalFormat formatter = new DecimalFormat("'$'#,###.##' (due)'");
            binding.txtClassOutstanding.setText(formatter.format(Math.abs(outstanding)));
            binding.txtClassOutstanding.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
            binding.txtClassOutstanding.setVisibility(VISIBLE);
            binding.txtClassOutstanding.setOnClickListener(onClickListener);
        }
        else{
            DecimalFormat formatter = new DecimalFormat("'$'#,###.##' (credit)'");
            binding.txtClassOutstanding.setText(formatter.format(Math.abs(outstanding)));
            binding.txtClassOutstanding.setTextColor(ContextCompat.getColor(getContext(), R.color.nav_bar_bar_tint));
            binding.txtClassOutstanding.setVisibility(VISIBLE);
            binding.txtClassOutstanding.setOnClickListener(onClickListener);
        }
        // The amount's visibility must be settled before updateLayout reads it.
        updateLayout();
    }

    // set attendance data
    public void bindAttendance(Attendance attendance) {
        LOGGER.debug("Attendance: {}", attendance);
        // getNoBGIcon throws for constants without an icon, and switching on a null attendance
        // throws too. Both are caught below and hide the icon instead of failing the bind.
        try{
            int iconResId = getNoBGIcon(attendance);
            LOGGER.debug("Attendance: {}, icon={}", attendance, iconResId);
            binding.imgAttendance.setImageResource(iconResId);
            binding.imgAttendance.setVisibility(VISIBLE);
        }catch (Exception e){
            binding.imgAttendance.setVisibility(GONE);
        }
        // Runs after the icon's visibility is decided, so the action area reflects the new state.
        updateLayout();
    }

    // set parent note data
    public void bindParentNote(String remark) {
        if(TextUtils.isEmpty(remark)){
            binding.tblClassParentNote.setVisibility(GONE);
        }
        else {
            binding.tblClassParentNote.setVisibility(VISIBLE);
            binding.txtClassParentNote.setText(remark);
        }
    }

    // set action button data
    public void bindActionBtn(String btnTextStr, ColorStateList colorStateList, int btnBGColorId, View.OnClickListener onClickListener) {
        // Empty text hides the button. Otherwise the button is styled, re-enabled, labelled and
        // wired to the given listener.
        if(TextUtils.isEmpty(btnTextStr)){
            binding.btnClassAction.setVisibility(GONE);
        }
        else {
            Ui.setBtnConfirmStyle(binding.btnClassAction, colorStateList, btnBGColorId);
            binding.btnClassAction.setEnabled(true);
            binding.btnClassAction.setVisibility(VISIBLE);
            binding.btnClassAction.setText(btnTextStr);
            binding.btnClassAction.setTextColor(btnBGColorId);
            binding.btnClassAction.setOnClickListener(onClickListener);
        }
        updateLayout();
    }

    /**
     * Releases what bindStudentInfo loaded into the student image view.
     */
    public void unbind() {
        binding.imgClassStudent.release();
    }

    // hide the action area when outstanding, attendance and action button are all hidden
    private void updateLayout(){
        LOGGER.debug("txtClassOutstanding: {}, imgAttendance: {}, btnAction: {}", binding.txtClassOutstanding.getVisibility(), binding.imgAttendance.getVisibility(), binding.btnClassAction.getVisibility());
        // The action area hides only when all three children are GONE; an INVISIBLE child keeps it
        // visible.
        if(binding.txtClassOutstanding.getVisibility() == GONE && binding.imgAttendance.getVisibility() == GONE && binding.btnClassAction.getVisibility() == GONE){
            binding.layoutAction.setVisibility(GONE);
        }
        else{
            binding.layoutAction.setVisibility(VISIBLE);
        }
    }

    /**
     * Maps PRESENT, ABSENT and EXTEND to their no-background icons. Any other constant throws, so
     * bindAttendance can hide the icon.
     */
    private int getNoBGIcon(Attendance attendance) throws Exception {
        switch (attendance) {
            case PRESENT: {
                return R.drawable.ic_attendance_no_bg_present;
            }
            case ABSENT: {
                return R.drawable.ic_attendance_no_bg_absent;
            }
            case EXTEND: {
                return R.drawable.ic_attendance_no_bg_extend;
            }
            default: {
                throw new Exception("No icon found");
            }
        }
    }

}
