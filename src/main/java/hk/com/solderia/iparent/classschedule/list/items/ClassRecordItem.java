/*
 * Represents one student's class as a row in the class schedule list, placed under a HeaderItem
 * section. The item holds a StudentClass together with display strings, colours and listeners that
 * its creator has already prepared. bindViewHolder hands all of them to the view holder, which
 * pushes them into the ClassScheduleSwipeLayout from the inflated binding. unbindViewHolder calls
 * that layout's unbind. Whether the row can be swiped is decided again on every bind from the
 * center's leave mode.
 */
package hk.com.solderia.iparent.classschedule.list.items;

import android.content.res.ColorStateList;
import android.view.View;

import com.annimon.stream.Optional;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.Attendance;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.classschedule.communication.data.StudentClass;
import hk.com.solderia.iparent.classschedule.views.ClassScheduleSwipeLayout;
import hk.com.solderia.iparent.databinding.ClassScheduleListItemBinding;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;
import hk.com.solderia.ischool.widget.adapter.FlexibleSectionItem;

import java.util.List;

public class ClassRecordItem extends FlexibleSectionItem<ClassRecordItem.ClassRecordItemViewHolder, HeaderItem> {

    private final StudentClass record;
    private final String startTime;
    private final String endTime;
    private final String dateStr;
    private final String subjectName;
    private final String classroom;
    private final String classType;
    private final String remark;
    private final String requestInfo;
    private final String parentNote;
    private final String extendedMinuteTitle;
    private final Attendance attendance;
    private final String actionBtnTxt;
    private final ColorStateList colorStateList;
    /**
     * Must hold a value by the time the row is bound, because the holder calls get() on it, and
     * get() on an empty annimon Optional throws NoSuchElementException.
     */
    private final Optional<ParentStudentRecord> studentRecord;
    private final boolean isSingleStudent;
    private final CenterRecord centerRecord;
    private final String leaveTitle;
    private final int textColor;
    /**
     * Both listeners go to the swipe layout on every bind. The select listener is passed twice:
     * once to the action button and once to the layout itself.
     */
    private final ClassScheduleSwipeLayout.OnSelectListener onSelectListener;
    private final ClassScheduleSwipeLayout.OnClickOutstandingListener onClickOutstandingListener;

    /**
     * Stores every argument as given, with no null checks or copying. The header goes to the
     * section superclass, and everything else is only read later in bindViewHolder.
     */
    public ClassRecordItem(
            final HeaderItem header,
            final CenterRecord centerRecord,
            final StudentClass record,
            final String extendedMinuteTitle,
            final Optional<ParentStudentRecord> studentRecord,
            final boolean isSingleStudent,
            final String startTime,
            final String endTime,
            final String dateStr,
            final String classType,
            final String classroom,
            final String subjectName,
            final String parentNote,
            final String requestInfo,
            final String remark,
            final Attendance attendance,
            final String actionBtnTxt,
            final String leaveTitle,
            final ColorStateList colorStateList,
            final int textColor,
            final ClassScheduleSwipeLayout.OnSelectListener selectListener,
            final ClassScheduleSwipeLayout.OnClickOutstandingListener onClickOutstandingListener) {
        super(header);
        this.centerRecord = centerRecord;
        this.leaveTitle = leaveTitle;
        this.studentRecord = studentRecord;
        this.isSingleStudent = isSingleStudent;
        this.record = record;
        this.extendedMinuteTitle = extendedMinuteTitle;
        this.actionBtnTxt = actionBtnTxt;
        this.onSelectListener = selectListener;
        this.parentNote = parentNote;
        this.requestInfo = requestInfo;
        this.remark = remark;
        this.dateStr = dateStr;
        this.classroom = classroom;
        this.startTime = startTime;
        this.classType = classType;
        this.subjectName = subjectName;
        this.attendance = attendance;
        this.colorStateList = colorStateList;
        this.endTime = endTime;
        this.onClickOutstandingListener = onClickOutstandingListener;
        this.textColor = textColor;
    }

    /**
     * Only record is compared. Two items built from the same StudentClass count as equal even if
     * their attendance, action text or colours differ. A null record here or in other would throw
     * when equals is called on it.
     */
    @Override
    public boolean equals(final Object other) {
        if (other instanceof ClassRecordItem) {
            return ((ClassRecordItem) other).record.equals(this.record);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Derived from record alone so that items equal under equals always share a hash code.
        return record.hashCode();
    }

    @Override
    public int getLayoutRes() {
        // The inflated layout must contain the swipeLayout view that
        // ClassScheduleListItemBinding.bind expects in the holder's constructor.
        return R.layout.class_schedule_list_item;
    }

    @Override
    public ClassRecordItemViewHolder createFlexibleItemViewHolder(
            final View view,
            final FlexibleAdapter<IFlexible> adapter) {
        return new ClassRecordItemViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(
            final FlexibleAdapter<IFlexible> adapter,
            final ClassRecordItemViewHolder holder,
            final int position,
            final List<Object> payloads) {
        // The superclass binds first. The holder then overwrites every field of the swipe layout
        // with this item's values.
        super.bindViewHolder(adapter, holder, position, payloads);
        holder.bind(
                centerRecord,
                record,
                extendedMinuteTitle,
                studentRecord,
                isSingleStudent,
                startTime,
                endTime,
                dateStr,
                classType,
                classroom,
                subjectName,
                attendance,
                requestInfo,
                remark,
                parentNote,
                actionBtnTxt,
                colorStateList,
                textColor,
                onSelectListener,
                onClickOutstandingListener);
    }

    @Override
    public void unbindViewHolder(
            final FlexibleAdapter<IFlexible> adapter,
            final ClassRecordItemViewHolder holder,
            final int position) {
        super.unbindViewHolder(adapter, holder, position);
        // Runs after the superclass's own unbinding and hands cleanup to the swipe layout.
        holder.unbind();
    }

    static class ClassRecordItemViewHolder extends FlexibleItemViewHolder {

        ClassScheduleListItemBinding binding;

        ClassRecordItemViewHolder(final View view, final FlexibleAdapter adapter) {
            super(view, adapter);
            // The binding is created once per holder and reused by every later bind of a recycled
            // row.
            binding = ClassScheduleListItemBinding.bind(view);
        }

        public void bind(
                final CenterRecord centerRecord,
                final StudentClass studentClass,
                final String extendedMinuteTitle,
                final Optional<ParentStudentRecord> studentRecord,
                final boolean isSingleStudent,
                final String startTime,
                final String endTime,
                final String dateStr,
                final String classType,
                final String classroom,
                final String subjectName,
                final Attendance attendance,
                final String requestInfo,
                final String remark,
                final String parentNote,
                final String actionBtnTxt,
                final ColorStateList colorStateList,
                final int textColor,
                final ClassScheduleSwipeLayout.OnSelectListener selectListener,
                final ClassScheduleSwipeLayout.OnClickOutstandingListener onClickOutstandingListener
        ) {
            // Every bind call below runs on each bind, because holders are reused for different
            // rows. Skipping one would leave the previous row's value in that part of the layout.
            binding.swipeLayout.bindStudentClass(studentClass);
            // Passes the raw extended minute and class type from StudentClass together with their
            // prepared title and label strings. Two string slots are filled with empty strings.
            binding.swipeLayout.bindLeftPanel(
                    startTime,
                    endTime,
                    "",
                    studentClass.getExtendedMinute(),
                    extendedMinuteTitle,
                    "",
                    studentClass.getClassType(),
                    classType);
            // Precondition: studentRecord must be present, or get() throws before the remaining
            // fields are bound.
            binding.swipeLayout.bindStudentInfo(centerRecord, studentRecord.get(), isSingleStudent);
            binding.swipeLayout.bindClassInfo(dateStr, subjectName, classroom);
            binding.swipeLayout.bindRemark(remark);
            binding.swipeLayout.bindRequestInfo(requestInfo);
            // The outstanding value is read directly from the StudentClass rather than from a
            // prepared string.
            binding.swipeLayout.bindOutstanding(studentClass.getOutstanding());
            binding.swipeLayout.bindAttendance(attendance);

            binding.swipeLayout.bindParentNote(parentNote);
            // The action text reaches the layout twice, through bindActionBtn and through
            // setActionButton.
            binding.swipeLayout.bindActionBtn(actionBtnTxt, colorStateList, textColor, selectListener);
            binding.swipeLayout.setOnSelectListener(selectListener);
            binding.swipeLayout.setOnClickOutstandingListener(onClickOutstandingListener);
            binding.swipeLayout.setActionButton(actionBtnTxt);

            // Only LeaveMode.Disable turns swiping off. For example, with Disable the result is
            // false and the row stays fixed, while any other mode gives true. centerRecord must be
            // non-null here.
            boolean isSwipeEnabled = centerRecord.getLeaveMode() != AbstractCenterRecord.LeaveMode.Disable;

            binding.swipeLayout.setSwipeEnabled(isSwipeEnabled);
        }

        public void unbind() {
            binding.swipeLayout.unbind();
        }

        @Override
        public View getFrontView() {
            // Supplies the surface view as the front view that moves during a swipe.
            return binding.swipeLayout.getSurfaceView();
        }

        @Override
        public View getRearLeftView() {
            // Supplies the action button layout as the rear-left view behind the surface.
            return binding.swipeLayout.getActionButtonLayout();
        }
    }
}
