/*
 * Displays one recipient row in a message's read-status list: an avatar, a relationship, an
 * optional country flag, a username, and a read-status label with a tinted icon. Whoever creates
 * the item works out every displayed value, and the item holds them in final fields. Binding only
 * copies those values into views through two holder bind calls. The MessageReadStatusDetails and
 * the relation string stay readable through getters.
 */
package hk.com.solderia.ischool.widget.message.items;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.core.widget.ImageViewCompat;

import com.bumptech.glide.RequestBuilder;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import hk.com.solderia.backend.message.data.MessageReadStatusDetails;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.databinding.ReadStatusDetailItemBinding;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;

import java.util.List;

public class ReadStatusDetailItem extends FlexibleItem<ReadStatusDetailItem.ReadStatusDetailItemViewHolder> {

    /**
     * Prepared image request for the avatar. It must be non-null, because the holder calls into on
     * it without a check.
     */
    private final RequestBuilder<?> requestBuilder;
    private final MessageReadStatusDetails messageReadStatus;
    private final String relationString;
    /**
     * Drawable resource id for the country flag, or -1 to hide the flag.
     */
    private final int countryImgRes;
    private final String usernameStr;
    /**
     * A resolved color value, not a color resource id, because it is passed straight to
     * ColorStateList.valueOf.
     */
    private final int readStatusTintColor;
    private final String readStatusStr;

    public ReadStatusDetailItem(RequestBuilder<?> requestBuilder, MessageReadStatusDetails messageReadStatus,
                                String relationString, int countryImgRes, String usernameStr,
                                int readStatusTintColor, String readStatusStr) {

        this.requestBuilder = requestBuilder;
        this.messageReadStatus = messageReadStatus;
        this.relationString = relationString;
        this.countryImgRes = countryImgRes;
        this.usernameStr = usernameStr;
        this.readStatusTintColor = readStatusTintColor;
        this.readStatusStr = readStatusStr;
    }

    public MessageReadStatusDetails getMessageReadStatus() {
        return messageReadStatus;
    }

    public String getRelationString() {
        return relationString;
    }

    @Override
    public ReadStatusDetailItemViewHolder createFlexibleItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new ReadStatusDetailItemViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ReadStatusDetailItemViewHolder holder,
                               int position, List<Object> payloads) {
        super.bindViewHolder(adapter, holder, position, payloads);
        // The two bind calls do not depend on each other. The first fills the avatar,
        // relationship, flag and username, and the second fills the read-status label and the icon
        // tint.
        holder.bind(requestBuilder, relationString, countryImgRes, usernameStr);
        holder.bind(readStatusStr, readStatusTintColor);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.read_status_detail_item;
    }

    @Override
    public boolean equals(Object o) {
        return false;
    }

    static class ReadStatusDetailItemViewHolder extends FlexibleItemViewHolder {

        private final ReadStatusDetailItemBinding binding;

        ReadStatusDetailItemViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            binding = ReadStatusDetailItemBinding.bind(view);
        }

        void bind(RequestBuilder<?> requestBuilder, String relationString, int countryImgRes, String usernameStr) {
            requestBuilder.into(binding.imgStatusAvatar);
            binding.txtStatusRelationship.setText(relationString);

            // Both branches set visibility, so a recycled holder that hid the flag for an earlier
            // row shows it again for a row that has one.
            if (countryImgRes == -1) {
                binding.imgStatusCountry.setVisibility(View.GONE);
            } else {
                binding.imgStatusCountry.setVisibility(View.VISIBLE);
                binding.imgStatusCountry.setImageResource(countryImgRes);
            }

            binding.txtStatusUsername.setText(usernameStr);
        }

        void bind(String readStatusStr, int readStatusTintColor) {
            binding.txtStatusRead.setText(readStatusStr);
            // valueOf builds a list holding that one color for every state, so the icon's tint
            // stays the same in pressed or selected states.
            ImageViewCompat.setImageTintList(binding.imgStatusRead,
                    ColorStateList.valueOf(readStatusTintColor));
        }
    }
}
