/*
 * Shows a scanned student's avatar, display name and a result message in one row. The constructor
 * keeps the center record, the student record and the message. Bind hands both records to the
 * avatar view to load, takes the name from LanguageUtils and sets the message. Unbind releases the
 * avatar view, so each load is paired with a release as holders are reused.
 */
package hk.com.solderia.ischool.widget.attendance.view;

import android.view.View;
import android.widget.TextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.util.LanguageUtils;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;
import hk.com.solderia.ischool.widget.iSchoolImageAvatarView;

import java.util.List;

/**
 * First row of a scan result: the student's avatar and name with the result message.
 */
public class StudentInfoItem extends FlexibleItem<StudentInfoItem.StudentInfoViewHolder> {

    /**
     * Passed to the avatar view together with the student, because the avatar load takes both
     * records.
     */
    private final AbstractCenterRecord centerRecord;
    private final ParentStudentRecord studentRecord;
    private final String message;

    public StudentInfoItem(AbstractCenterRecord centerRecord, ParentStudentRecord studentRecord, String message) {
        this.centerRecord = centerRecord;
        this.studentRecord = studentRecord;
        this.message = message;
    }

    @Override
    public boolean equals(Object o) {
        // Returns false for any argument, itself included, so no item ever compares equal to this
        // one.
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.attendance_student_info;
    }

    @Override
    public StudentInfoViewHolder createFlexibleItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new StudentInfoViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, StudentInfoViewHolder holder, int position, List<Object> payloads) {
        super.bindViewHolder(adapter, holder, position, payloads);
        // Every bind starts a new avatar load; unbindViewHolder below undoes it.
        holder.avatarView.load(centerRecord, studentRecord);
        holder.nameView.setText(LanguageUtils.getStudentName(studentRecord));
        holder.messageView.setText(message);
    }

    @Override
    public void unbindViewHolder(FlexibleAdapter<IFlexible> adapter, StudentInfoViewHolder holder, int position) {
        super.unbindViewHolder(adapter, holder, position);
        // Pairs with the load in bindViewHolder and runs when the row is unbound, before the
        // holder serves another item.
        holder.avatarView.release();
    }

    static class StudentInfoViewHolder extends FlexibleItemViewHolder {

        private final iSchoolImageAvatarView avatarView;
        private final TextView nameView;
        private final TextView messageView;

        StudentInfoViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            avatarView = view.findViewById(R.id.attendance_student_info_avatar);
            nameView = view.findViewById(R.id.attendance_student_info_name);
            messageView = view.findViewById(R.id.attendance_student_info_message);
        }
    }
}
