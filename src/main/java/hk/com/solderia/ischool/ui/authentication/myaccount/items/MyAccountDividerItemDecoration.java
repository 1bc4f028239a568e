package hk.com.solderia.ischool.ui.authentication.myaccount.items;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import hk.com.solderia.ischool.widget.recycleview.decorations.DividerItemDecoration;

/**
 * Divider between the action rows of My Account; the info row and the group gaps get none.
 */
public class MyAccountDividerItemDecoration extends DividerItemDecoration {

    public MyAccountDividerItemDecoration(Context context) {
        super(context);
    }

    @Override
    protected boolean shouldDrawDivider(RecyclerView.ViewHolder viewHolder) {
        return viewHolder instanceof MyAccountTextItem.MyAccountTextItemViewHolder;
    }
}
