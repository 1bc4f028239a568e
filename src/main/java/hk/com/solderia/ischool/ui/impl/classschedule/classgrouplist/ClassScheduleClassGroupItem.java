/*
 * Wraps one class group, a list of schedule records plus its center, as a FlexibleAdapter row.
 * Binding passes the records, the server string and the Display strategy to the row's view, which
 * renders them. Binding also wires a click that reports the records back through
 * ClassGroupClicked. Filtering hands the records, the center and the query to the Filter callback,
 * so the matching rule lives outside this class.
 */
package hk.com.solderia.ischool.ui.impl.classschedule.classgrouplist;

import android.view.View;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFilterable;
import eu.davidea.flexibleadapter.items.IFlexible;

import hk.com.solderia.backend.data.istaff.CenterRecord;
import hk.com.solderia.backend.data.istaff.ClassScheduleRecord;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.classschedule.classgrouplist.ClassScheduleClassGroupItemView;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;

import java.util.List;

public class ClassScheduleClassGroupItem extends FlexibleItem<ClassScheduleClassGroupItem.ClassScheduleClassGroupItemViewHolder> implements IFilterable<String> {

    /**
     * View type id returned by getItemViewType, which the adapter uses to tell this kind of row
     * apart from others.
     */
    final static int CLASS_GROUP = 1;

    private final List<ClassScheduleRecord> classScheduleRecords;
    private final CenterRecord centerRecord;
    private final String server;
    private final ClassScheduleClassGroupItemView.Display display;
    private final ClassScheduleClassGroupItemView.ClassGroupClicked mClassGroupClicked;
    private final ClassScheduleClassGroupItemView.Filter filter;

    ClassScheduleClassGroupItem(
            List<ClassScheduleRecord> classScheduleRecords,
            CenterRecord centerRecord,
            String server,
            ClassScheduleClassGroupItemView.Display display,
            ClassScheduleClassGroupItemView.ClassGroupClicked classGroupClicked,
            ClassScheduleClassGroupItemView.Filter filter) {
        super();

        this.classScheduleRecords = classScheduleRecords;
        this.centerRecord = centerRecord;
        this.server = server;
        this.display = display;
        mClassGroupClicked = classGroupClicked;
        this.filter = filter;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_class_schedule_class_group_item;
    }

    @Override
    public ClassScheduleClassGroupItemViewHolder createFlexibleItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new ClassScheduleClassGroupItemViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ClassScheduleClassGroupItemViewHolder holder, int position, List<Object> payloads) {
        // Base binding runs first; then content and click are rebound for this item, because a
        // recycled holder may still show an earlier item.
        super.bindViewHolder(adapter, holder, position, payloads);

        holder.bind(display, classScheduleRecords, mClassGroupClicked);
    }

    @Override
    public boolean filter(String filterString) {
        return filter.isFilter(classScheduleRecords, centerRecord, filterString);
    }

    @Override
    public boolean equals(Object object) {
        // Items are equal only to themselves, never to one another
        return this == object;
    }

    @Override
    public int getItemViewType() {
        return CLASS_GROUP;
    }

    /**
     * A non-static inner class, so bind can read the enclosing item's server field.
     */
    class ClassScheduleClassGroupItemViewHolder extends FlexibleItemViewHolder {
        ClassScheduleClassGroupItemViewImpl view;

        ClassScheduleClassGroupItemViewHolder(View itemView, FlexibleAdapter adapter) {
            super(itemView, adapter);

            // The row layout's root must be a ClassScheduleClassGroupItemViewImpl, or this cast
            // throws ClassCastException.
            view = (ClassScheduleClassGroupItemViewImpl) itemView;
        }

        void bind(
                ClassScheduleClassGroupItemView.Display display,
                List<ClassScheduleRecord> classScheduleRecords,
                ClassScheduleClassGroupItemView.ClassGroupClicked classGroupClicked) {
            view.display(display).display(classScheduleRecords, server);

            // The listener is replaced on every bind, so a recycled view reports the records of
            // its current item and not those of one bound earlier.
            view.setOnClickListener(v -> classGroupClicked.onClickedClassGroup(classScheduleRecords));
        }
    }
}
