/*
 * Wraps a background, an icon and a message as a FlexibleAdapter row and copies all three onto the
 * holder on each bind.
 */
package hk.com.solderia.ischool.widget.attendance.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;

import java.util.List;

/**
 * Result row of a scan: an icon and a message on a success or error background.
 */
public class MessageItem extends FlexibleItem<MessageItem.MessageItemViewHolder> {

    /**
     * Both are drawable resource ids, applied on each bind; the message is shown as given.
     */
    private final @DrawableRes int backgroundRes;
    private final @DrawableRes int iconRes;
    private final String message;

    public MessageItem(@DrawableRes int backgroundRes, @DrawableRes int iconRes, String message) {
        this.backgroundRes = backgroundRes;
        this.iconRes = iconRes;
        this.message = message;
    }

    @Override
    public boolean equals(Object o) {
        // Returns false for every object, this item included, so no two MessageItems ever compare
        // equal.
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.attendance_message_item;
    }

    @Override
    public MessageItemViewHolder createFlexibleItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new MessageItemViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, MessageItemViewHolder holder, int position, List<Object> payloads) {
        super.bindViewHolder(adapter, holder, position, payloads);
        holder.bind(backgroundRes, iconRes, message);
    }

    static class MessageItemViewHolder extends FlexibleItemViewHolder {

        private final ImageView iconView;
        private final TextView messageView;

        MessageItemViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            iconView = view.findViewById(R.id.attendance_message_item_icon);
            messageView = view.findViewById(R.id.attendance_message_item_message);
        }

        void bind(@DrawableRes int backgroundRes, @DrawableRes int iconRes, String message) {
            // Applied to the whole row, so the background fills behind both the icon and the
            // message.
            itemView.setBackgroundResource(backgroundRes);
            iconView.setImageResource(iconRes);
            messageView.setText(message);
        }
    }
}
