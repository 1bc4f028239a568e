/*
 * A selectable student row in a filter list, grouped under an EnrollmentFilterHeaderItem. It shows
 * the student's name in a checkable text view whose check mark mirrors the adapter's selection
 * state. That mark is refreshed on bind and again whenever the holder toggles activation. Items
 * are identified by their ParentStudentRecord.
 */
package hk.com.solderia.iparent.enrollment.views;

import android.view.View;

import com.annimon.stream.Objects;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.databinding.SimpleListItemMultipleChoiceBinding;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;
import hk.com.solderia.ischool.widget.adapter.FlexibleSectionItem;

import java.util.List;

public class EnrollmentStudentItem extends FlexibleSectionItem<EnrollmentStudentItem.EnrollmentStudentItemViewHolder, EnrollmentFilterHeaderItem> {

    private final ParentStudentRecord parentStudentRecord;
    private final String studentName;

    public EnrollmentStudentItem(EnrollmentFilterHeaderItem filterHeaderItem, ParentStudentRecord parentStudentRecord, String studentName) {

        super(filterHeaderItem);

        // Marks the item as selectable so the adapter may include it in its selection.
        setSelectable(true);

        this.parentStudentRecord = parentStudentRecord;
        this.studentName = studentName;
    }

    public ParentStudentRecord getParentStudentRecord() {

        return parentStudentRecord;
    }

    @Override
    public int getLayoutRes() {

        return R.layout.simple_list_item_multiple_choice;
    }

    @Override
    public EnrollmentStudentItemViewHolder createFlexibleItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {

        return new EnrollmentStudentItemViewHolder(view, adapter);
    }

    /**
     * Equal when the wrapped records are equal; two items with null records also match.
     */
    @Override
    public boolean equals(Object o) {

        if (o instanceof EnrollmentStudentItem) {

            EnrollmentStudentItem item = (EnrollmentStudentItem) o;
            return Objects.equals(parentStudentRecord, item.parentStudentRecord);
        }

        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(parentStudentRecord);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, EnrollmentStudentItemViewHolder holder, int position, List<Object> payloads) {

        super.bindViewHolder(adapter, holder, position, payloads);

        holder.bind(studentName);
        // The check state comes from the adapter's selection at this position, not from the item,
        // so a recycled holder always shows the current selection.
        holder.bind(adapter.isSelected(position));
    }

    static class EnrollmentStudentItemViewHolder extends FlexibleItemViewHolder {

        private final SimpleListItemMultipleChoiceBinding binding;

        EnrollmentStudentItemViewHolder(View view, FlexibleAdapter adapter) {

            super(view, adapter);

            binding = SimpleListItemMultipleChoiceBinding.bind(view);
        }

        void bind(String studentName) {

            binding.text1.setText(studentName);
        }

        void bind (boolean isChecked) {

            binding.text1.setChecked(isChecked);
        }

        /**
         * After the holder's default activation toggle, re-reads the selection for the holder's
         * current position. The check mark then updates at once without a full rebind.
         */
        @Override
        public void toggleActivation() {

            super.toggleActivation();

            bind(mAdapter.isSelected(getBindingAdapterPosition()));
        }
    }
}
