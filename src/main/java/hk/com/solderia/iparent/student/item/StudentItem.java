/*
 * Shows one of a parent's students as a row in a FlexibleAdapter list, pairing the student record
 * with the center record that the image view needs. The adapter asks the item for a view holder
 * built on the student_list_item layout. On each bind the holder fills the name, the optional
 * student ID and the picture. Two items are equal when their student records are equal, whatever
 * their center records are.
 */
package hk.com.solderia.iparent.student.item;

import android.text.TextUtils;
import android.view.View;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.util.LanguageUtils;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.databinding.StudentListItemBinding;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;

import java.util.List;

public class StudentItem extends FlexibleItem<StudentItem.StudentItemViewHolder> {

    private final CenterRecord centerRecord;
    private final ParentStudentRecord parentStudentRecord;

    public StudentItem(CenterRecord centerRecord, ParentStudentRecord parentStudentRecord) {
        this.centerRecord = centerRecord;
        this.parentStudentRecord = parentStudentRecord;
    }

    public ParentStudentRecord getParentStudentRecord() {
        return parentStudentRecord;
    }

    @Override
    public boolean equals(Object obj) {
        // Only parentStudentRecord takes part in the comparison, so items built with different
        // CenterRecords but equal student records are treated as the same item. A null
        // parentStudentRecord would throw a NullPointerException here.
        if (obj instanceof StudentItem) {
            StudentItem target = (StudentItem) obj;
            return parentStudentRecord.equals(target.parentStudentRecord);
        } else {
            return false;
        }
    }

    @Override
    public StudentItemViewHolder createFlexibleItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new StudentItemViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, StudentItemViewHolder holder, int position,
            List<Object> payloads) {
        // The superclass binding runs first, and then the row content is filled from this item's
        // two records.
        super.bindViewHolder(adapter, holder, position, payloads);
        holder.bind(centerRecord, parentStudentRecord);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.student_list_item;
    }

    static class StudentItemViewHolder extends FlexibleItemViewHolder {

        /**
         * The binding is created once per holder from the inflated view, so the child views are
         * not looked up again on every bind.
         */
        private final StudentListItemBinding binding;

        /**
         * The adapter is passed on to FlexibleItemViewHolder, and the view is bound to the
         * layout's generated binding class.
         */
        StudentItemViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            binding = StudentListItemBinding.bind(view);
        }

        void bind(CenterRecord centerRecord, ParentStudentRecord record) {
            binding.txtStudentName.setText(LanguageUtils.getStudentName(record));
            // A null or empty student ID hides the ID view with GONE, which also removes its space
            // from the layout. The else branch sets VISIBLE again because a recycled holder may
            // still be hidden from an earlier student who had no ID.
            if (TextUtils.isEmpty(record.getStudentid())) {
                binding.txtStudentId.setVisibility(View.GONE);
            } else {
                binding.txtStudentId.setVisibility(View.VISIBLE);
                binding.txtStudentId.setText(record.getStudentid());
            }
            // The image view gets both the center and the student record, and what it loads from
            // them is decided by its own load method.
            binding.imgStudent.load(centerRecord, record);
        }

    }

}
