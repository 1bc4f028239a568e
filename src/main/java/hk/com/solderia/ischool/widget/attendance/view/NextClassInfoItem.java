/*
 * Carries a class record with its subject, locale, room and type, and writes them into five text
 * views on each bind. Date and time both come from the record's datetime, through DateFormatter
 * and DateUtils. The subject name is picked for the stored locale. Two items count as the same row
 * when their class records are equal, whatever the other fields hold.
 */
package hk.com.solderia.ischool.widget.attendance.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import hk.com.solderia.backend.attendance.communication.data.ClassRecord;
import hk.com.solderia.backend.data.SubjectRecord;
import hk.com.solderia.backend.date.DateFormatter;
import hk.com.solderia.backend.date.DateUtils;
import hk.com.solderia.backend.util.LanguageUtils;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;

import java.util.List;
import java.util.Locale;

/**
 * One list row for an upcoming class of the scanned student: date, time, subject, room and type.
 */
public class NextClassInfoItem extends FlexibleItem<NextClassInfoItem.NextClassInfoViewHolder> {

    private final SubjectRecord subjectRecord;
    /**
     * Fixed at construction, so the subject name stays in this locale even if the configuration
     * changes later.
     */
    private final Locale locale;
    private final ClassRecord classRecord;
    private final String classroom;
    private final String classType;

    public NextClassInfoItem(SubjectRecord subjectRecord, Locale locale, ClassRecord classRecord, String classroom, String classType) {
        this.subjectRecord = subjectRecord;
        this.locale = locale;
        this.classRecord = classRecord;
        this.classroom = classroom;
        this.classType = classType;
    }

    /**
     * Identity is the class record alone.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof NextClassInfoItem) {
            // classRecord must not be null, here and in hashCode, or these calls throw
            // NullPointerException.
            return classRecord.equals(((NextClassInfoItem) obj).classRecord);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Agrees with equals, which compares only the class record.
        return classRecord.hashCode();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.attendance_next_class_info;
    }

    @Override
    public NextClassInfoViewHolder createFlexibleItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new NextClassInfoViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, NextClassInfoViewHolder holder, int position, List<Object> payloads) {
        super.bindViewHolder(adapter, holder, position, payloads);
        holder.setData(subjectRecord, locale, classRecord, classroom, classType);
    }

    static class NextClassInfoViewHolder extends FlexibleItemViewHolder {

        private final TextView dateView;
        private final TextView timeView;
        private final TextView subjectView;
        private final TextView roomView;
        private final TextView classTypeView;

        NextClassInfoViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            dateView = view.findViewById(R.id.attendance_next_class_info_date);
            timeView = view.findViewById(R.id.attendance_next_class_info_time);
            subjectView = view.findViewById(R.id.attendance_next_class_info_subject);
            roomView = view.findViewById(R.id.attendance_next_class_info_room);
            classTypeView = view.findViewById(R.id.attendance_next_class_info_class_type);
        }

        /**
         * Runs on every bind, so each view must be set on every path; otherwise a recycled holder
         * would keep the previous row's values.
         */
        void setData(SubjectRecord subjectRecord, Locale locale, ClassRecord classRecord, String classroom, String classType) {
            // The same datetime feeds both the date and the time view.
            dateView.setText(DateFormatter.format(classRecord.getDatetime()));
            timeView.setText(DateUtils.getTime(classRecord.getDatetime()));
            // Uses the locale stored in the item, not the one of the view's resources.
            subjectView.setText(LanguageUtils.getSubjectName(subjectRecord, locale));

            // INVISIBLE keeps the room's space, so rows without a room stay aligned.
            if (!TextUtils.isEmpty(classroom)) {
                roomView.setText(classroom);
                roomView.setVisibility(View.VISIBLE);
            } else {
                // The previous row's room text stays in the view but is not drawn, because the
                // view is only hidden.
                roomView.setVisibility(View.INVISIBLE);
            }

            // Set on every bind; a null or empty type leaves the view blank but still visible.
            classTypeView.setText(classType);
        }
    }
}
