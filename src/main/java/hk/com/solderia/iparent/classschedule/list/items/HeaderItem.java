/*
 * Provides section headers for the class schedule list, each showing a title and an optional
 * count. One build overload titles the header with a formatted date and hides the count. The other
 * titles it with a localized label for a class category and shows the item count. bindViewHolder
 * passes the title and count to the holder, which writes them into two text views.
 */
package hk.com.solderia.iparent.classschedule.list.items;

import android.text.TextUtils;
import android.view.View;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.classschedule.list.service.ClassScheduleService;
import hk.com.solderia.iparent.databinding.ClassScheduleListItemHeaderBinding;
import hk.com.solderia.ischool.widget.adapter.FlexibleHeaderItem;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

public class HeaderItem extends FlexibleHeaderItem<HeaderItem.HeaderItemViewHolder> {

    private final String title;
    /**
     * -1 is the marker for "no count". It makes the count view invisible instead of showing a
     * number.
     */
    private final int count;
    private final ClassScheduleService.ClassType type;

    /**
     * Private, so headers are created only through the two build overloads.
     */
    private HeaderItem(final ClassScheduleService.ClassType type, final String title, final int count) {
        this.type = type;
        this.title = title;
        this.count = count;
    }

    /**
     * Always typed Scheduled with count -1. For example, a date formatted as a day heading shows
     * only that text, and no count.
     */
    public static HeaderItem build(
            final DateFormat dateFormat,
            final Date date) {
        String title = dateFormat.format(date);
        return new HeaderItem(ClassScheduleService.ClassType.Scheduled, title, -1);
    }

    /**
     * Maps the category to a localization key and keeps itemCount as the displayed count. A null
     * classType throws NullPointerException at the switch, because switching on an enum
     * dereferences it.
     */
    public static HeaderItem build(
            final ILocalization localization,
            final ClassScheduleService.ClassType classType,
            final boolean isMakeup,
            final int itemCount) {
        // Stays null, and is returned as null, if classType matches none of the three cases.
        HeaderItem headerItem = null;

        switch (classType) {
            case Pending:
                headerItem = new HeaderItem(
                        classType,
                        localization.getTitle("Pending Request"),
                        itemCount);
                break;

            case Scheduled:
                headerItem = new HeaderItem(
                        classType,
                        localization.getTitle("Scheduled Class"),
                        itemCount);
                break;

            case Unscheduled:
                headerItem = new HeaderItem(
                        classType,
                        localization.getTitle(isMakeup
                                ? "Unscheduled Makeup Class"
                                : "Unscheduled Class"),
                        itemCount);
                break;
        }

        return headerItem;
    }

    @Override
    public boolean equals(final Object other) {
        // Headers are equal only when type, title and count all match, so a changed count makes a
        // different header. TextUtils.equals treats two null titles as equal.
        return other instanceof HeaderItem &&
                ((HeaderItem) other).type == this.type &&
                TextUtils.equals(((HeaderItem) other).title, this.title) &&
                ((HeaderItem) other).count == this.count;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.class_schedule_list_item_header;
    }

    @Override
    public HeaderItemViewHolder createFlexibleItemViewHolder(
            final View view,
            final FlexibleAdapter<IFlexible> adapter) {
        return new HeaderItemViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(
            final FlexibleAdapter<IFlexible> adapter,
            final HeaderItemViewHolder holder,
            final int position,
            final List<Object> payloads) {
        super.bindViewHolder(adapter, holder, position, payloads);
        holder.bind(title, count);
    }

    static class HeaderItemViewHolder extends FlexibleItemViewHolder {

        private final ClassScheduleListItemHeaderBinding binding;

        HeaderItemViewHolder(final View view, final FlexibleAdapter adapter) {
            super(view, adapter);
            binding = ClassScheduleListItemHeaderBinding.bind(view);
        }

        void bind(
                final String title,
                final int count) {
            binding.text1.setText(title);
            binding.text2.setText(String.valueOf(count));
            // INVISIBLE keeps the count view's space in the layout. A count of 0 is still shown as
            // "0".
            binding.text2.setVisibility(count == -1 ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
