/*
 * Builds one header row for a FlexibleAdapter list. The item holds a title string and inflates the
 * next-class title layout. Its view holder finds the single text view, and bind writes the title
 * into it.
 */
package hk.com.solderia.ischool.widget.attendance.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;

import java.util.List;

/**
 * Header row above the next classes of the scanned student.
 */
public class NextClassTitleItem extends FlexibleItem<NextClassTitleItem.NextClassTitleViewHolder> {

    /**
     * Shown exactly as given, and may be null.
     */
    private final String title;

    public NextClassTitleItem(String title) {
        this.title = title;
    }

    @Override
    public boolean equals(Object o) {
        // Two title rows are equal when their titles are equal, compared null-safely through
        // TextUtils, so a new item with the same heading compares equal to an old one.
        return o instanceof NextClassTitleItem && TextUtils.equals(((NextClassTitleItem) o).title, title);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.attendance_next_class_title;
    }

    @Override
    public NextClassTitleViewHolder createFlexibleItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new NextClassTitleViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, NextClassTitleViewHolder holder, int position, List<Object> payloads) {
        super.bindViewHolder(adapter, holder, position, payloads);
        // The holder may have shown another title before, so the text is set on every bind.
        holder.titleView.setText(title);
    }

    static class NextClassTitleViewHolder extends FlexibleItemViewHolder {

        private final TextView titleView;

        NextClassTitleViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            // Looked up once when the holder is created, then reused for every item bound to it.
            titleView = view.findViewById(R.id.attendance_next_class_title_text);
        }
    }
}
