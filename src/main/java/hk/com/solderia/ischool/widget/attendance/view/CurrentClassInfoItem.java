/*
 * A result-list item showing one class the student is checked into now. It holds the
 * already-resolved subject, locale, room and labels, and copies them into its view holder on every
 * bind. Equality and hash depend only on the ClassRecord, so two items for the same class are
 * equal even when their labels differ. The holder formats the time, picks the subject name for the
 * locale, hides the room when it is empty and chooses the status label from the record's
 * checked-in flag.
 */
package hk.com.solderia.ischool.widget.attendance.view;

import android.text.TextUtils;
import android.view.View;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import hk.com.solderia.backend.attendance.communication.data.ClassRecord;
import hk.com.solderia.backend.data.SubjectRecord;
import hk.com.solderia.backend.date.DateUtils;
import hk.com.solderia.backend.util.LanguageUtils;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.databinding.AttendanceCurrentClassInfoBinding;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;

import java.util.List;
import java.util.Locale;

public class CurrentClassInfoItem extends FlexibleItem<CurrentClassInfoItem.CurrentClassInfoViewHolder> {

    private final SubjectRecord subjectRecord;
    private final Locale locale;
    private final ClassRecord classRecord;
    private final String classroom;
    private final String classType;
    private final String alreadyCheckedIn;
    private final String justCheckedIn;

    public CurrentClassInfoItem(SubjectRecord subjectRecord, Locale locale, ClassRecord classRecord, String classroom, String classType, String alreadyCheckedIn, String justCheckedIn) {
        this.subjectRecord = subjectRecord;
        this.locale = locale;
        this.classRecord = classRecord;
        this.classroom = classroom;
        this.classType = classType;
        this.alreadyCheckedIn = alreadyCheckedIn;
        this.justCheckedIn = justCheckedIn;
    }

    @Override
    public CurrentClassInfoViewHolder createFlexibleItemViewHolder(View view, FlexibleAdapter<IFlexible> flexibleAdapter) {
        return new CurrentClassInfoViewHolder(view, flexibleAdapter);
    }

    /**
     * Only classRecord is compared, which keeps equals consistent with hashCode.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof CurrentClassInfoItem) {
            CurrentClassInfoItem item = (CurrentClassInfoItem) obj;
            return classRecord.equals(item.classRecord);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return classRecord.hashCode();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.attendance_current_class_info;
    }

    /**
     * Holders are recycled, so every bind sets all fields, including room visibility in both
     * directions, to clear values left by an earlier item.
     */
    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, CurrentClassInfoViewHolder holder, int position, List<Object> payloads) {
        super.bindViewHolder(adapter, holder, position, payloads);

        holder.setData(subjectRecord,
                locale,
                classRecord,
                classroom,
                classType,
                alreadyCheckedIn,
                justCheckedIn);
    }

    @Override
    public void unbindViewHolder(FlexibleAdapter<IFlexible> adapter, CurrentClassInfoViewHolder holder, int position) {
        super.unbindViewHolder(adapter, holder, position);
    }

    /**
     * Wraps the row's view binding and writes one class's values into it.
     */
    static class CurrentClassInfoViewHolder extends FlexibleItemViewHolder {

        private final AttendanceCurrentClassInfoBinding binding;

        CurrentClassInfoViewHolder(View itemView, FlexibleAdapter adapter) {
            super(itemView, adapter);
            binding = AttendanceCurrentClassInfoBinding.bind(itemView);
        }

        void setData(SubjectRecord subjectRecord,
                     Locale locale,
                     ClassRecord classRecord,
                     String classroom,
                     String classType,
                     String alreadyCheckedIn,
                     String justCheckedIn) {
            // The time text comes from the class record's datetime through DateUtils.getTime.
            final String time = DateUtils.getTime(classRecord.getDatetime());
            binding.txtTime.setText(time);

            binding.txtSubject.setText(LanguageUtils.getSubjectName(subjectRecord, locale));

            // A null or empty classroom hides the room view. INVISIBLE keeps its space, so the
            // neighbouring views do not shift between rows.
            if (!TextUtils.isEmpty(classroom)) {
                binding.txtRoom.setText(classroom);
                binding.txtRoom.setVisibility(View.VISIBLE);
            } else {
                binding.txtRoom.setVisibility(View.INVISIBLE);
            }

            binding.txtClassType.setText(classType);

            // A record flagged as already checked in shows the alreadyCheckedIn label. Any other
            // record shows the justCheckedIn label.
            if (classRecord.isAlreadyCheckedIn()) {
                binding.txtCheckInStatus.setText(alreadyCheckedIn);
            } else {
                binding.txtCheckInStatus.setText(justCheckedIn);
            }
        }
    }
}
