/*
 * A selectable subject row in a filter list, grouped under an EnrollmentFilterHeaderItem, with the
 * full name on the first line and the short name on the second. The first line is also the
 * checkable view, and its check mark follows the adapter's selection. That mark is updated on bind
 * and on each activation toggle. Items are identified by their subject record only.
 */
package hk.com.solderia.iparent.enrollment.views;

import android.view.View;

import com.annimon.stream.Objects;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import hk.com.solderia.backend.data.iparent.iParentSubjectRecord;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.databinding.SimpleListItemMultipleChoiceTwoBinding;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;
import hk.com.solderia.ischool.widget.adapter.FlexibleSectionItem;

import java.util.List;

public class EnrollmentSubjectItem extends FlexibleSectionItem<EnrollmentSubjectItem.EnrollmentSubjectItemViewHolder, EnrollmentFilterHeaderItem> {

    private final iParentSubjectRecord subjectRecord;
    private final String subjectFullName;
    private final String subjectShortName;

    public EnrollmentSubjectItem(EnrollmentFilterHeaderItem filterHeaderItem, iParentSubjectRecord subjectRecord, String subjectFullName, String subjectShortName) {

        super(filterHeaderItem);

        // Lets the adapter include this row in its selection.
        setSelectable(true);

        this.subjectRecord = subjectRecord;
        this.subjectFullName = subjectFullName;
        this.subjectShortName = subjectShortName;
    }

    public iParentSubjectRecord getSubjectRecord() {

        return subjectRecord;
    }

    @Override
    public int getLayoutRes() {

        return R.layout.simple_list_item_multiple_choice_two;
    }

    @Override
    public EnrollmentSubjectItemViewHolder createFlexibleItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {

        return new EnrollmentSubjectItemViewHolder(view, adapter);
    }

    /**
     * Only the subject record is compared, so items with the same record but different display
     * names are equal; two null records also match.
     */
    @Override
    public boolean equals(Object o) {

        if (o instanceof EnrollmentSubjectItem) {

            return Objects.equals(((EnrollmentSubjectItem) o).subjectRecord, subjectRecord);
        }

        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(subjectRecord);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, EnrollmentSubjectItemViewHolder holder, int position, List<Object> payloads) {

        super.bindViewHolder(adapter, holder, position, payloads);

        // Text and check state are bound separately, and the check state is read from the adapter
        // for this position on every bind.
        holder.bind(subjectFullName, subjectShortName);

        holder.bind(adapter.isSelected(position));
    }

    static class EnrollmentSubjectItemViewHolder extends FlexibleItemViewHolder {

        private final SimpleListItemMultipleChoiceTwoBinding binding;

        EnrollmentSubjectItemViewHolder(View view, FlexibleAdapter adapter) {

            super(view, adapter);

            binding = SimpleListItemMultipleChoiceTwoBinding.bind(view);
        }

        void bind(String subjectFullName, String subjectShortName) {

            binding.text1.setText(subjectFullName);
            binding.text2.setText(subjectShortName);
        }

        void bind (boolean isChecked) {

            // Only text1 carries the check mark; text2 has no checked state.
            binding.text1.setChecked(isChecked);
        }

        /**
         * After the default toggle, re-reads the selection at the holder's current binding
         * position so the mark reflects the new state at once.
         */
        @Override
        public void toggleActivation() {

            super.toggleActivation();

            bind(mAdapter.isSelected(getBindingAdapterPosition()));
        }
    }
}
