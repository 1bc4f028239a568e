/*
 * Action row in My Account, placed under a header through ISectionable. Binding sets the title and
 * attaches a click handler that passes the row's SelectItem to the screen's listener. Equality
 * goes by SelectItem alone, so the adapter treats two rows with the same SelectItem as the same
 * row, whatever their titles or headers.
 */
package hk.com.solderia.ischool.ui.authentication.myaccount.items;

import android.view.View;
import android.widget.TextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.ISectionable;

import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.authentication.myaccount.MyAccountView;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;

import java.util.List;

/**
 * Action row of My Account under a MyAccountHeaderItem. A tap reports its SelectItem to the
 * listener.
 */
public class MyAccountTextItem extends FlexibleItem<MyAccountTextItem.MyAccountTextItemViewHolder>
        implements ISectionable<MyAccountTextItem.MyAccountTextItemViewHolder, MyAccountHeaderItem> {

    /**
     * Not final because setHeader lets the adapter move the row under another header.
     */
    private MyAccountHeaderItem header;
    private final String title;
    private final MyAccountView.Listener<?> listener;
    /**
     * Identifies the action this row stands for; it is passed to the listener on a tap and is also
     * the row's identity.
     */
    private final MyAccountView.SelectItem selectItem;

    public MyAccountTextItem(MyAccountHeaderItem header, String title, MyAccountView.Listener<?> listener, MyAccountView.SelectItem selectItem) {
        this.header = header;
        this.title = title;
        this.listener = listener;
        this.selectItem = selectItem;
    }

    @Override
    public MyAccountHeaderItem getHeader() {
        return header;
    }

    @Override
    public void setHeader(MyAccountHeaderItem header) {
        this.header = header;
    }

    @Override
    public boolean equals(Object o) {
        // The SelectItem values are compared by reference. Title, header and listener are ignored,
        // so changing only the title does not make a different row.
        return o instanceof MyAccountTextItem && ((MyAccountTextItem) o).selectItem == selectItem;
    }

    @Override
    public int hashCode() {
        // Hashes the same field that equals compares, so equal rows share a hash; a null
        // selectItem would throw here.
        return selectItem.hashCode();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.my_account_text_item;
    }

    @Override
    public MyAccountTextItemViewHolder createFlexibleItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new MyAccountTextItemViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, MyAccountTextItemViewHolder holder, int position, List<Object> payloads) {
        // The base binding runs first, before this row's own title and click handler are applied.
        super.bindViewHolder(adapter, holder, position, payloads);
        holder.titleView.setText(title);
        // Holders are recycled, so the click handler is set again on every bind; otherwise a
        // reused holder would report the SelectItem of the row it showed before.
        holder.itemView.setOnClickListener(v -> listener.onSelectItem(selectItem));
    }

    static class MyAccountTextItemViewHolder extends FlexibleItemViewHolder {

        private final TextView titleView;

        MyAccountTextItemViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            // The title view is looked up once per holder and reused on every bind.
            titleView = view.findViewById(R.id.my_account_text_item_title);
        }
    }
}
