/*
 * Groups notification rows under a header that shows a title, an icon and sometimes a formatted
 * count, all chosen by a message type string. The static getTitle turns a known type into an
 * English title. The view holder picks the icon from the same type strings and formats the amount
 * for every type except outstanding and messages. Two headers compare equal on message type alone,
 * so differences in title or amount do not make them distinct.
 */
package hk.com.solderia.iparent.notifications.item;

import android.text.TextUtils;
import android.view.View;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.databinding.HeaderMessageRecordBinding;
import hk.com.solderia.ischool.widget.adapter.FlexibleHeaderItem;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class NotificationSectionHeader
        extends FlexibleHeaderItem<NotificationSectionHeader.NotificationSectionHeaderViewHolder> {

    private final String messageType;
    private final String title;
    private final double amountCount;

    /**
     * amountCount is a double but is only shown as a whole number by the view holder.
     */
    public NotificationSectionHeader(String messageType, String title, double amountCount) {
        this.messageType = messageType;
        this.title = title;
        this.amountCount = amountCount;
    }

    /**
     * Matching is exact and case-sensitive: "Messages" is capitalized while the other types are
     * lowercase, so "messages" or null falls through to an empty string.
     */
    public static String getTitle(String messageType) {
        if (TextUtils.equals(messageType, "firstclass")) {
            return "First Class";
        } else if (TextUtils.equals(messageType, "nextclass")) {
            return "Next Class";
        } else if (TextUtils.equals(messageType, "lastclass")) {
            return "Last Class";
        } else if (TextUtils.equals(messageType, "outstanding")) {
            return "Outstanding Payment";
        } else if (TextUtils.equals(messageType, "pendingrenewal")) {
            return "Renew on or Before";
        } else if (TextUtils.equals(messageType, "Messages")) {
            return "Messages";
        }

        return "";
    }

    /**
     * Headers are equal when they have the same message type.
     */
    @Override
    public boolean equals(Object o) {
        // Title and amountCount are ignored, so two headers of type "outstanding" with different
        // totals are equal.
        if (o instanceof NotificationSectionHeader) {
            NotificationSectionHeader newHeader = (NotificationSectionHeader) o;
            return TextUtils.equals(messageType, newHeader.messageType);
        } else {
            return false;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.header_message_record;
    }

    @Override
    public NotificationSectionHeaderViewHolder createFlexibleItemViewHolder(View view, FlexibleAdapter adapter) {
        return new NotificationSectionHeaderViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, NotificationSectionHeaderViewHolder holder, int position, List<Object> payloads) {
        super.bindViewHolder(adapter, holder, position, payloads);

        // All three values are passed on every bind, so the holder recomputes icon and count for
        // each recycled view.
        holder.bind(messageType, title, amountCount);
    }

    static class NotificationSectionHeaderViewHolder extends FlexibleItemViewHolder {

        private final HeaderMessageRecordBinding binding;

        NotificationSectionHeaderViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            binding = HeaderMessageRecordBinding.bind(view);
        }

        void bind(String messageType, String title, double amountCount) {
            // Zero means no icon; it stays zero for any type not listed below, and the icon view
            // is then hidden.
            int iconResources = 0;
            String formattedCount = "";

            // Outstanding and message headers show no count
            if (TextUtils.equals(messageType, "outstanding")) {
                iconResources = R.drawable.ic_payment_infomation;
            } else if (TextUtils.equals(messageType, "Messages")) {
                iconResources = R.drawable.ic_message_center;
            } else {
                // Any other type, including unknown ones, reaches this branch and gets a count
                // even without an icon.
                if (TextUtils.equals(messageType, "firstclass")) {
                    iconResources = R.drawable.ic_first_class;
                } else if (TextUtils.equals(messageType, "nextclass")) {
                    iconResources = R.drawable.ic_next_class;
                } else if (TextUtils.equals(messageType, "lastclass")) {
                    iconResources = R.drawable.ic_last_class;
                } else if (TextUtils.equals(messageType, "pendingrenewal")) {
                    iconResources = R.drawable.ic_class_renewal;
                }

                // Groups by thousands with no decimals; DecimalFormat rounds half-even, so
                // 1234567.6 becomes "1,234,568".
                DecimalFormat formatter = new DecimalFormat("#,###,###");
                formattedCount = formatter.format(amountCount);
            }

            binding.text1.setText(title);

            if (iconResources != 0) {
                binding.icon.setImageResource(iconResources);
            } else {
                binding.icon.setVisibility(View.GONE);
            }

            // The outstanding and message branches leave formattedCount empty, which hides text2.
            if (!TextUtils.isEmpty(formattedCount)) {
                binding.text2.setText(formattedCount);
                binding.text2.setVisibility(View.VISIBLE);
            } else {
                binding.text2.setVisibility(View.GONE);
            }
        }
    }
}
