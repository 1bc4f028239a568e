/*
 * Wraps one class record and its ready-to-show display values as a list item for a FlexibleAdapter
 * list. The constructor only stores what it is given and formats nothing, so callers must pass
 * strings that are already localised. When the adapter binds a row, bindViewHolder hands every
 * stored value to the view holder, which pushes them section by section into the row's
 * ClassScheduleRecordView. For the adapter, an item's identity comes only from its ClassRecord,
 * not from any of the display fields.
 */
package hk.com.solderia.iparent.enrollment.views;

import android.content.res.ColorStateList;
import android.view.View;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import hk.com.solderia.backend.classschedule.list.data.ClassRecord;
import hk.com.solderia.backend.data.Attendance;
import hk.com.solderia.backend.data.ClassType;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.classschedule.views.ClassScheduleRecordView;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;

import j$.util.Objects;

import java.util.List;

public class ClassScheduleItem extends FlexibleItem<ClassScheduleItem.ClassScheduleItemViewHolder> {

    /**
     * This is the only source of identity: equals and hashCode look at this record alone.
     */
    private final ClassRecord classRecord;

    private final boolean isSingleStudent;
    private final String startTime;
    private final String duration;
    private final int extendedMinute;
    private final String extendedMinuteTitle;
    private final String durationUnitTitle;
    private final ClassType classType;
    private final String classTypeLabel;
    private final String endTime;
    private final String classDate;
    private final String subject;
    private final String classroom;
    private final String remark;
    private final String classRequest;
    private final float outstanding;
    private final Attendance attendance;
    private final String parentNote;

    /**
     * The colour state list and text colour below are passed to the row's action button on every
     * bind.
     */
    private final ColorStateList colorStateList;
    private final int textColor;

    public ClassScheduleItem(ClassRecord classRecord, boolean isSingleStudent, String startTime, String duration,
                             int extendedMinute, String extendedMinuteTitle, String durationUnitTitle, ClassType classType, String classTypeLabel,
                             String endTime, String classDate, String subject, String classroom, String remark, String classRequest,
                             float outstanding, Attendance attendance, String parentNote, ColorStateList colorStateList, int textColor) {

        this.classRecord = classRecord;

        this.isSingleStudent = isSingleStudent;
        this.startTime = startTime;
        this.duration = duration;
        this.extendedMinute = extendedMinute;
        this.extendedMinuteTitle = extendedMinuteTitle;
        this.durationUnitTitle = durationUnitTitle;
        this.classType = classType;
        this.classTypeLabel = classTypeLabel;
        this.endTime = endTime;
        this.classDate = classDate;
        this.subject = subject;
        this.classroom = classroom;
        this.remark = remark;
        this.classRequest = classRequest;
        this.outstanding = outstanding;
        this.attendance = attendance;
        this.parentNote = parentNote;

        this.colorStateList = colorStateList;
        this.textColor = textColor;
    }

    /**
     * Two items wrapping equal ClassRecords count as the same item even when their display strings
     * differ, so a re-created item with changed text is treated as the same entry. Two items with
     * null records also compare equal.
     */
    @Override
    public boolean equals(Object o) {

        if (o instanceof ClassScheduleItem) {

            ClassScheduleItem item = (ClassScheduleItem) o;
            return Objects.equals(classRecord, item.classRecord);
        }

        return false;
    }

    /**
     * Stays consistent with equals by hashing only the record; a null record hashes without
     * throwing.
     */
    @Override
    public int hashCode() {

        return Objects.hash(classRecord);
    }

    @Override
    public int getLayoutRes() {

        return R.layout.class_record_list_item;
    }

    @Override
    public ClassScheduleItemViewHolder createFlexibleItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {

        return new ClassScheduleItemViewHolder(view, adapter);
    }

    /**
     * Runs every time the adapter shows this item in a holder, including a recycled holder. Every
     * section of the row is therefore rebound on each call.
     */
    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ClassScheduleItemViewHolder holder, int position, List<Object> payloads) {

        super.bindViewHolder(adapter, holder, position, payloads);

        holder.bind(isSingleStudent, startTime, duration, extendedMinute, extendedMinuteTitle,
                durationUnitTitle, classType, classTypeLabel, endTime, classDate, subject, classroom,
                remark, classRequest, outstanding, attendance, parentNote, colorStateList, textColor);
    }

    static class ClassScheduleItemViewHolder extends FlexibleItemViewHolder {

        ClassScheduleRecordView classRecordView;

        /**
         * The layout from getLayoutRes must have a ClassScheduleRecordView as its root, because
         * the view is cast directly and any other root type throws ClassCastException here.
         */
        ClassScheduleItemViewHolder(View view, FlexibleAdapter adapter) {

            super(view, adapter);

            classRecordView = (ClassScheduleRecordView) view;
        }

        void bind(boolean isSingleStudent, String startTime, String duration, int extendedMinute,
                  String extendedMinuteTitle, String durationUnitTitle, ClassType classType, String classTypeLabel, String endTime,
                  String classDate, String subject, String classroom, String remark, String classRequest, float outstanding,
                  Attendance attendance, String parentNote, ColorStateList colorStateList, int textColor) {

            // Student info gets null for both leading arguments and only the single-student flag,
            // since this item holds no student fields.
            classRecordView.bindStudentInfo(null, null, isSingleStudent);
            classRecordView.bindLeftPanel(startTime, endTime, duration, extendedMinute, extendedMinuteTitle,
                    durationUnitTitle, classType, classTypeLabel);
            classRecordView.bindClassInfo(classDate, subject, classroom);
            classRecordView.bindRemark(remark);
            classRecordView.bindRequestInfo(classRequest);
            classRecordView.bindOutstanding(outstanding, null);
            classRecordView.bindAttendance(attendance);
            classRecordView.bindParentNote(parentNote);
            // The action button gets an empty label, the item's colours and null as its last
            // argument. The outstanding section above likewise gets null as its second argument.
            classRecordView.bindActionBtn("", colorStateList, textColor, null);
        }
    }
}
