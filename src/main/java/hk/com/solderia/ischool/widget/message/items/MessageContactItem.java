package hk.com.solderia.ischool.widget.message.items;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.bumptech.glide.RequestManager;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFilterable;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.utils.FlexibleUtils;

import hk.com.solderia.backend.message.data.AttachmentType;
import hk.com.solderia.backend.message.data.MessageContactContent;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.databinding.MessageContactItemBinding;
import hk.com.solderia.ischool.util.Ui;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewProgressUtils;

import java.util.List;

/**
 * List row for one conversation contact. Views are filled from MessageContactContent on each bind,
 * and search goes through filter() and highlight().
 */
public class MessageContactItem extends FlexibleItem<MessageContactItem.MessageContactItemViewHolder>
        implements IFilterable<String> {

    private final MessageContactContent messageContactContent;
    private final RequestManager requestManager;
    private final int colorAccent;

    public MessageContactItem(MessageContactContent messageContactContent, RequestManager requestManager,
                              int colorAccent) {
        this.messageContactContent = messageContactContent;
        this.requestManager = requestManager;
        this.colorAccent = colorAccent;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.message_contact_item;
    }

    @Override
    public MessageContactItemViewHolder createFlexibleItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new MessageContactItemViewHolder(view, adapter);
    }

    /**
     * Each call below sets every view it touches, because a holder is recycled between contacts
     * and must not keep values from the previous one.
     */
    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter,
                               MessageContactItemViewHolder holder, int position, List<Object> payloads) {

        super.bindViewHolder(adapter, holder, position, payloads);

        holder.bind(requestManager, messageContactContent.getContactAvatarUrl(),
                messageContactContent.getDefaultContactAvatar());

        holder.bind(messageContactContent.getContactName(), messageContactContent.getRecipientName(),
                messageContactContent.getReceiptNameColorColor());

        holder.bind(messageContactContent.getContactType(), messageContactContent.getContactCenter());

        holder.bind(messageContactContent.getAttachmentTypes());

        holder.bind(messageContactContent.getReadImg(),
                messageContactContent.getMessage(), messageContactContent.getMessageDate(),
                messageContactContent.getUnReadCount());


        // Highlighting runs after all the binds. The plain setText calls in them would wipe any
        // highlight spans applied earlier.
        if (adapter.hasFilter()) {
            holder.highlight(adapter.getFilter(String.class), messageContactContent, colorAccent);
        }
    }

    /**
     * Releases the avatar load through the same RequestManager that started it in bind.
     */
    @Override
    public void unbindViewHolder(FlexibleAdapter<IFlexible> adapter, MessageContactItemViewHolder holder, int position) {
        super.unbindViewHolder(adapter, holder, position);
        holder.unbind(requestManager);
    }

    @Override
    public boolean equals(Object o) {
        return false;
    }

    public MessageContactContent getMessageContactContent() {
        return messageContactContent;
    }

    /**
     * Matches if any field contains the constraint, checking in this order and stopping at the
     * first hit. The contact ID and staff fields can match a row even though highlight() has no
     * view showing them, so a hit there shows no highlight.
     */
    @Override
    public boolean filter(String constraint) {
        if (RecyclerViewProgressUtils.contain(messageContactContent.getContactName(), constraint)) return true;
        if (RecyclerViewProgressUtils.contain(messageContactContent.getRecipientName(), constraint)) return true;
        if (RecyclerViewProgressUtils.contain(messageContactContent.getMessage(), constraint)) return true;
        if (RecyclerViewProgressUtils.contain(messageContactContent.getContactID(), constraint)) return true;
        if (RecyclerViewProgressUtils.contain(messageContactContent.getStaffId(), constraint)) return true;
        if (RecyclerViewProgressUtils.contain(messageContactContent.getStaffName(), constraint)) return true;
        return RecyclerViewProgressUtils.contain(messageContactContent.getMessageDate(), constraint);
    }

    static class MessageContactItemViewHolder extends FlexibleItemViewHolder {

        private final MessageContactItemBinding binding;

        MessageContactItemViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            binding = MessageContactItemBinding.bind(view);
        }

        void bind(RequestManager requestManager, String contactAvatarUrl, int defaultAvatarResId) {
            LOGGER.info("contactAvatarUrl={}, defaultAvatarResId={}", contactAvatarUrl, defaultAvatarResId);
            binding.imgContactAvatar.load(requestManager, contactAvatarUrl, defaultAvatarResId);
        }

        void bind(String contactName, String recipientName, int receipentNameColor) {
            LOGGER.info("contactName={}, recipientName={}, receipentNameColor={}", contactName,
                    recipientName, receipentNameColor);

            binding.txtContactName.setText(contactName);

            // A null or empty recipient hides the label. Its colour is applied only when it is
            // shown.
            if (TextUtils.isEmpty(recipientName)) {
                binding.txtContactRecipient.setVisibility(View.GONE);
            } else {
                binding.txtContactRecipient.setTextColor(receipentNameColor);
                binding.txtContactRecipient.setText(recipientName);
                binding.txtContactRecipient.setVisibility(View.VISIBLE);
            }
        }

        void bind(String contactType, String contactCenter) {
            LOGGER.info("contactType={}, contactCenter={}", contactType, contactCenter);

            // When both are empty, the type and center labels are hidden together.
            if (TextUtils.isEmpty(contactType) && TextUtils.isEmpty(contactCenter)) {
                binding.txtContactType.setText("");
                binding.txtContactType.setVisibility(View.GONE);
                binding.txtContactCenter.setVisibility(View.GONE);
            } else {
                binding.txtContactType.setText(contactType);

                if (TextUtils.isEmpty(contactCenter)) {
                    binding.txtContactCenter.setVisibility(View.GONE);
                    LOGGER.info("txt_contact_center.visibility={}, isGONE={}",
                            binding.txtContactCenter.getVisibility(),
                            binding.txtContactCenter.getVisibility() == View.GONE);
                } else {
                    binding.txtContactCenter.setText(contactCenter);
                    binding.txtContactCenter.setVisibility(View.VISIBLE);
                }
            }
        }

        /**
         * attachmentTypes must not be null, and an empty list hides the strip. Icons are rebuilt
         * on every bind, so the icons left from a recycled row are removed first.
         */
        void bind(List<AttachmentType> attachmentTypes) {
            Context context = getContentView().getContext();
            binding.layoutContactAttachment.removeAllViews();
            binding.layoutContactAttachment.setVisibility(attachmentTypes.isEmpty() ? View.GONE : View.VISIBLE);

            for (int i = 0; i < attachmentTypes.size(); i++) {
                AttachmentType attachmentType = attachmentTypes.get(i);
                AppCompatImageView imgAttachment = new AppCompatImageView(context);
                final int imgAttachRes;

                switch (attachmentType) {
                    case Image:
                        imgAttachRes = R.drawable.ic_photo_icon;
                        break;
                    case Video:
                        imgAttachRes = R.drawable.ic_video_icon;
                        break;
                    case Voice:
                        imgAttachRes = R.drawable.ic_audio_icon;
                        break;
                    // Any other type falls back to the generic attachment icon.
                    default:
                        imgAttachRes = R.drawable.ic_attachment_icon;
                        break;
                }

                imgAttachment.setImageResource(imgAttachRes);
                binding.layoutContactAttachment.addView(imgAttachment);

                // A 26dp square with 4dp padding on each side leaves 18dp for the icon itself.
                final int width = Ui.convertDpToPixel(context, 26);
                final int padding = Ui.convertDpToPixel(context, 4);

                // Layout params are read only after addView, because that is where the parent
                // assigns its LinearLayoutCompat params. Before that call the view has none.
                LinearLayoutCompat.LayoutParams lp =
                        (LinearLayoutCompat.LayoutParams) imgAttachment.getLayoutParams();
                lp.width = width;
                lp.height = width;
                imgAttachment.setPadding(padding, padding, padding, padding);
                imgAttachment.setLayoutParams(lp);
                imgAttachment.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
        }

        void bind(int readImgRes, String message, String messageDate, int unreadCount) {
            LOGGER.info("readImgRes={}, message={}, messageDate={}, unreadCount={}",
                    readImgRes, message, messageDate, unreadCount);

            // -1 means no read-status icon. The placeholder replaces whatever icon a recycled row
            // still holds.
            if (readImgRes != -1) {
                binding.imgContactReadStatus.setImageResource(readImgRes);
                binding.imgContactReadStatus.setVisibility(View.VISIBLE);
            } else {
                binding.imgContactReadStatus.setImageResource(R.drawable.ic_read_status_none);
                binding.imgContactReadStatus.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(messageDate)) {
                // INVISIBLE rather than GONE keeps the date's space, so the row layout does not
                // shift when a date is missing.
                binding.txtContactDate.setVisibility(View.INVISIBLE);
            } else {
                binding.txtContactDate.setText(messageDate);
                binding.txtContactDate.setVisibility(View.VISIBLE);
            }

            // Zero hides the badge. Counts above 99 are capped, so 150 shows "99+" and 42 shows
            // "42". A count of -1 shows the badge with no number.
            if (unreadCount == 0) {
                binding.btnContactUnread.setVisibility(View.GONE);
            } else {
                binding.btnContactUnread.setVisibility(View.VISIBLE);

                if (unreadCount > 99) {
                    binding.btnContactUnread.setText("99+");
                } else if (unreadCount == -1) {
                    binding.btnContactUnread.setText("");
                } else {
                    binding.btnContactUnread.setText(String.valueOf(unreadCount));
                }
            }

            binding.txtContactMessage.setText(message);
        }

        void unbind(RequestManager requestManager) {
            binding.imgContactAvatar.release(requestManager);
        }

        void highlight(String constraint, MessageContactContent content, int highlightColor) {
            FlexibleUtils.highlightText(binding.txtContactName, content.getContactName(), constraint, highlightColor);
            FlexibleUtils.highlightText(binding.txtContactType, content.getContactType(), constraint, highlightColor);
            FlexibleUtils.highlightText(binding.txtContactCenter, content.getContactCenter(), constraint, highlightColor);
            FlexibleUtils.highlightText(binding.txtContactMessage, content.getMessage(), constraint, highlightColor);
            FlexibleUtils.highlightText(binding.txtContactRecipient, content.getRecipientName(), constraint, highlightColor);
            FlexibleUtils.highlightText(binding.txtContactDate, content.getMessageDate(), constraint, highlightColor);
        }
    }
}
