/*
 * Customises the shared divider decoration for the notification list: the constructor swaps in the
 * notification divider drawable and sets the section-gap options, and shouldDrawDivider limits
 * dividers to notification rows that ask for one.
 */
package hk.com.solderia.ischool.widget.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.widget.adapter.views.NotificationCenterItemViewHolder;
import hk.com.solderia.ischool.widget.recycleview.decorations.DividerItemDecoration;

public class NotificationCenterDividerItemDecoration extends DividerItemDecoration {

    public NotificationCenterDividerItemDecoration(Context context) {
        super(context);
        mDivider = ContextCompat.getDrawable(context, R.drawable.notification_divider);
        withSectionGapOnLastItem(true);
        withDrawDividerOnLastItem(false);
        withSectionGapOffset(15);
    }

    /**
     * Holders of any other type get no divider; a notification row gets one only if it shows
     * dividers and is not the last item, which agrees with withDrawDividerOnLastItem(false) set
     * above.
     */
    @Override
    protected boolean shouldDrawDivider(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof NotificationCenterItemViewHolder) {
            NotificationCenterItemViewHolder item = ((NotificationCenterItemViewHolder) viewHolder);
            return item.isShowDivider() && !item.isLastItem();
        }
        return false;
    }
}
