/*
 * A FlexibleAdapter section header that shows one title, reusing the
 * class_schedule_list_item_header row with its second text hidden. The adapter creates the view
 * holder for the layout, then bindViewHolder writes the title into it. Equality and hash depend
 * only on the title, so two headers with the same title count as the same item to the adapter.
 */
package hk.com.solderia.iparent.enrollment.views;

import android.text.TextUtils;
import android.view.View;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.databinding.ClassScheduleListItemHeaderBinding;
import hk.com.solderia.ischool.widget.adapter.FlexibleHeaderItem;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;

import java.util.List;

/**
 * Section header of the enrollment filter list (Student, Subject) with its title; the order list
 * (Enrollment, Sales) uses it too, as OrderHeaderItem.
 */
public class EnrollmentFilterHeaderItem extends FlexibleHeaderItem<EnrollmentFilterHeaderItem.EnrollmentFilterHeaderItemViewHolder> {

    /**
     * Final and the sole input to equals and hashCode, so a header's identity cannot change once
     * it is in the adapter.
     */
    private final String title;

    public EnrollmentFilterHeaderItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object o) {
        // TextUtils.equals treats two null titles as equal, which agrees with hashCode giving 0
        // for a null title.
        return o instanceof EnrollmentFilterHeaderItem && TextUtils.equals(((EnrollmentFilterHeaderItem) o).title, title);
    }

    @Override
    public int hashCode() {
        return title != null ? title.hashCode() : 0;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.class_schedule_list_item_header;
    }

    @Override
    public EnrollmentFilterHeaderItemViewHolder createFlexibleItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new EnrollmentFilterHeaderItemViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, EnrollmentFilterHeaderItemViewHolder holder, int position, List<Object> payloads) {
        // The base binding runs first, then the title is written over the reused row.
        super.bindViewHolder(adapter, holder, position, payloads);
        holder.bind(title);
    }

    static class EnrollmentFilterHeaderItemViewHolder extends FlexibleItemViewHolder {

        private final ClassScheduleListItemHeaderBinding binding;

        EnrollmentFilterHeaderItemViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter, true);
            binding = ClassScheduleListItemHeaderBinding.bind(view);
        }

        /**
         * Sets the title and hides text2 with INVISIBLE, which, unlike GONE, keeps the space it
         * takes in the row.
         */
        void bind(String title) {
            binding.text1.setText(title);
            // No count is shown for these sections.
            binding.text2.setVisibility(View.INVISIBLE);
        }
    }
}
