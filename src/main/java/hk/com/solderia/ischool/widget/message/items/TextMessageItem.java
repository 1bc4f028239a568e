/*
 * Binds one chat message in a FlexibleAdapter list to its row: sender, body text with tappable
 * links, date, type label, swipe-to-delete, selection check mark, search highlighting, a quoted
 * reply preview and a "more" button. The item holds the listeners and the preload provider. Its
 * bindViewHolder hands them, together with the MessageContent, to a series of abstract bind
 * overloads in TextMessageItemViewHolder. Concrete holders implement those overloads with their
 * own views, and can delegate to the helper overloads here that take the views as arguments.
 * Search also matches sender, date and message type, and selection depends on an optional
 * per-message listener.
 */
package hk.com.solderia.ischool.widget.message.items;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.annimon.stream.Stream;
import com.daimajia.swipe.SwipeLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;
import com.google.android.material.chip.ChipGroup;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.utils.FlexibleUtils;

import hk.com.solderia.backend.message.data.AbstractMessage;
import hk.com.solderia.backend.message.data.MessageContent;
import hk.com.solderia.backend.message.data.MessageContentAttachment;
import hk.com.solderia.backend.message.data.MessageContentTag;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.widget.ActionButton;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;
import hk.com.solderia.ischool.widget.message.IncludedMessageView;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewProgressUtils;
import hk.com.solderia.ischool.widget.recycleview.glide.GlidePreloadModelProvider;

import java.util.List;

public abstract class TextMessageItem<I extends TextMessageItem.TextMessageItemViewHolder, M extends AbstractMessage> extends MessageItem<I, M> {

    /**
     * Passed on only to the reply preview, which uses it to load the quoted message's attachments.
     */
    private final GlidePreloadModelProvider<MessageContentAttachment> urlPreloadProvider;
    private final OnClickViewMoreListener<M> onClickViewMoreListener;
    /**
     * Nullable; the holder's delete binding receives it together with the row position and the
     * wrapped message.
     */
    private final OnDeleteListener<M> onDeleteListener;
    private final OnClickReplyMessageListener<M> onClickReplyMessageListener;
    private final OnSelectableListener<M> onSelectableListener;

    /**
     * Stores the listeners for use at every bind; messageContent goes to the superclass, which
     * getMessageContent reads back.
     */
    TextMessageItem(@NonNull final MessageContent<M> messageContent
            , @NonNull final GlidePreloadModelProvider<MessageContentAttachment> urlPreloadProvider
            , @Nullable final OnDeleteListener<M> onDeleteListener
            , @NonNull final OnClickViewMoreListener<M> onClickViewMoreListener
            , @Nullable final OnClickReplyMessageListener<M> onClickReplyMessageListener
            , @Nullable final OnSelectableListener<M> onSelectableListener) {
        super(messageContent);
        this.urlPreloadProvider = urlPreloadProvider;
        this.onClickViewMoreListener = onClickViewMoreListener;
        this.onClickReplyMessageListener = onClickReplyMessageListener;
        this.onSelectableListener = onSelectableListener;
        this.setSelectable(true);
        this.onDeleteListener = onDeleteListener;
    }

    @Override
    public boolean filter(String constraint) {
        if (super.filter(constraint)) return true;
        if (RecyclerViewProgressUtils.contain(this.getMessageContent().getSender(), constraint))
            return true;
        if (RecyclerViewProgressUtils.contain(this.getMessageContent().getDate(), constraint))
            return true;
        return RecyclerViewProgressUtils.contain(this.getMessageContent().getMessageType(), constraint);
    }

    @Override
    public void bindViewHolder(final FlexibleAdapter<IFlexible> adapter, final I holder, final int position, final List<Object> payloads) {
        super.bindViewHolder(adapter, holder, position, payloads);
        final MessageContent<M> messageContent = this.getMessageContent();
        holder.bind(messageContent.getBgColor(), messageContent.getSender(), messageContent.getSenderColor(), messageContent.getMessage(), position, messageContent.getDate(), messageContent.getMessageType(), messageContent.getMessageTypeColor());
        holder.bind(position, messageContent.getMessageItem(), this.onDeleteListener);
        // The adapter's mode decides whether the check mark is shown; selection state is read per
        // position.
        final int mode = adapter.getMode();
        final boolean selected = adapter.isSelected(position);
        // mode 0 is the adapter's idle mode
        LOGGER.debug("Mode:{} #{} isChecked={}", mode == 0 ? "IDLE" : "MULTI", position, selected);
        holder.bind(mode, selected);
        if (adapter.hasFilter())
            holder.highlight(adapter.getFilter(String.class), messageContent);
        holder.bind(messageContent.getReplyMessage(), this.urlPreloadProvider, this.onClickReplyMessageListener);
        holder.bind(this.onClickViewMoreListener, messageContent);
    }

    @Override
    public boolean isSelectable() {
        return this.onSelectableListener != null && this.onSelectableListener.isSelectable(this.getMessageContent().getMessageItem());
    }

    /**
     * The abstract overloads are what the item's bindViewHolder calls; subclasses implement them
     * with their own view references.
     */
    abstract static class TextMessageItemViewHolder extends FlexibleItemViewHolder {

        TextMessageItemViewHolder(final View view, final FlexibleAdapter adapter) {
            super(view, adapter);
        }

        abstract void bind(int bgColor, String sender, int senderColor, String message, int position, String date, String messageType, int messageTypeColor);

        abstract <M extends AbstractMessage> void bind(int position, M messageContent, OnDeleteListener<M> onDeleteListener);

        abstract void bind(int mode, boolean isChecked);

        abstract <M extends AbstractMessage> void highlight(String constraint, MessageContent<M> messageContent);

        /**
         * Dragging from the right reveals deleteContainer, while the left edge is given no view.
         * PullOut moves the container in beside the row, and isSwipeEnabled can turn swiping off
         * altogether.
         */
        void bind(final SwipeLayout swipeLayout, final LinearLayout deleteContainer, boolean isSwipeEnabled) {
            swipeLayout.addDrag(SwipeLayout.DragEdge.Right, deleteContainer);
            swipeLayout.addDrag(SwipeLayout.DragEdge.Left, null);
            swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
            swipeLayout.setSwipeEnabled(isSwipeEnabled);
        }

        @Override
        public void toggleActivation() {
            super.toggleActivation();
            // Refresh the check mark for the new selection state
            final boolean selected = mAdapter.isSelected(getAbsoluteAdapterPosition());
            this.bind(mAdapter.getMode(), selected);
        }

        void bind(final FlexboxLayout bgLayout, final int bgColor, final TextView senderView, final AppCompatTextView messageView, final TextView dateView, final TextView messageTypeView, final FlexboxLayout senderLayout, final String sender, final int senderColor, final String message, final int position, final String date, final String messageType, final int messageTypeColor) {
            // Tints the layout's existing background drawable, so bgLayout must have a background
            // set in its layout.
            bgLayout.getBackground().setTint(bgColor);
            senderView.setText(sender);
            senderView.setTextColor(senderColor);
            // TextUtils.isEmpty treats null as empty, so a null or empty sender hides both the
            // sender text and its surrounding layout.
            senderLayout.setVisibility(TextUtils.isEmpty(sender) ? View.GONE : View.VISIBLE);
            senderView.setVisibility(TextUtils.isEmpty(sender) ? View.GONE : View.VISIBLE);
            messageView.setText(message);
            messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
            // Turns web addresses, email addresses and phone numbers in the body into links; the
            // LinkMovementMethod makes those links respond to taps.
            messageView.setAutoLinkMask(Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS);
            messageView.setLinksClickable(true);
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
            // Setting this listener makes the text view keep the tap for itself, so the lambda
            // passes it on to the adapter's item click listener, using the position captured at
            // bind time.
            messageView.setOnClickListener(v -> {
                LOGGER.debug("OnClick");
                //noinspection rawtypes
                mAdapter.mItemClickListener.onItemClick(this.getContentView(), position);
            });
            dateView.setText(date);
            dateView.setVisibility(TextUtils.isEmpty(date) ? View.GONE : View.VISIBLE);
            messageTypeView.setText(messageType);
            messageTypeView.setTextColor(messageTypeColor);
            messageTypeView.setVisibility(TextUtils.isEmpty(messageType) ? View.GONE : View.VISIBLE);
        }

        <M extends AbstractMessage> void bind(final ActionButton actionButton, final int position, final M message, final OnDeleteListener<M> onDeleteListener) {
            // Position and message are captured at bind time, so a recycled holder needs this
            // called again to point at its new row.
            actionButton.setOnClickListener(v -> onDeleteListener.onDelete(position, message));
        }

        /**
         * Mode 0 hides the mark entirely; any other mode shows it, for example a selected row in
         * mode 1 gets ic_check_circle and an unselected one ic_uncheck_circle.
         */
        void bind(final AppCompatImageView imageView, final int mode, final boolean selected) {
            // mode 0 is the adapter's idle mode
            if (mode == 0) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(selected ? R.drawable.ic_check_circle : R.drawable.ic_uncheck_circle);
            }
        }

        <M extends AbstractMessage> void highlight(final TextView senderView, final AppCompatTextView messageView, final TextView dateView, final TextView messageTypeView, final String constraint, final MessageContent<M> messageContent) {
            // FlexibleUtils.highlightText sets each view's text from the message field with the
            // constraint's matches marked, replacing the text bound earlier.
            FlexibleUtils.highlightText(messageView, messageContent.getMessage(), constraint);
            FlexibleUtils.highlightText(senderView, messageContent.getSender(), constraint);
            FlexibleUtils.highlightText(dateView, messageContent.getDate(), constraint);
            FlexibleUtils.highlightText(messageTypeView, messageContent.getMessageType(),
                    constraint);
        }

        /**
         * Gravity is END when messageChannelText is non-empty and START otherwise. The layout is
         * hidden only when both strings are empty; for example channel "SMS" with empty text hides
         * the text view but keeps the layout visible.
         */
        void bindMessageChannelTextView(final TextView messageChannelTextView, final String messageChannelText, final String text, final FlexboxLayout messageChannelLayout) {
            messageChannelTextView.setText(text);
            messageChannelTextView.setGravity(TextUtils.isEmpty(messageChannelText) ? Gravity.START : Gravity.END);
            messageChannelTextView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            messageChannelLayout.setVisibility(TextUtils.isEmpty(messageChannelText) && TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }

        void bindReadStatusImageView(final ImageView readStatusImageView, @DrawableRes final int readImageResId) {
            // -1 is the value meaning no read-status icon for this message.
            if (readImageResId == -1) {
                readStatusImageView.setVisibility(View.GONE);
            } else {
                readStatusImageView.setVisibility(View.VISIBLE);
                readStatusImageView.setImageResource(readImageResId);
            }
        }

        /**
         * Only toggles visibility; the name's text itself is not set here.
         */
        void bindCenterNameTextView(final TextView centerNameTextView, final String centerName) {
            if (!TextUtils.isEmpty(centerName)) {
                centerNameTextView.setVisibility(View.VISIBLE);
            } else {
                centerNameTextView.setVisibility(View.GONE);
            }
        }

        void bindChipGroup(final ChipGroup chipGroup, final List<MessageContentTag> tags) {
            final View itemView = this.getContentView();
            final Context context = itemView.getContext();
            // A null or empty tag list hides the group. Otherwise the old chips are removed first,
            // so a recycled row does not keep the previous message's tags.
            if (tags != null && !tags.isEmpty()) {
                chipGroup.setVisibility(View.VISIBLE);
                chipGroup.removeAllViews();
                Stream.ofNullable(tags)
                        .map(tag -> {
                            // Each tag becomes a chip styled from msg_tag, with its background and
                            // text colours taken from the tag as colour resources.
                            final Chip chip = new Chip(context);
                            chip.setChipDrawable(ChipDrawable.createFromAttributes(context, null, 0, R.style.msg_tag));
                            chip.setChipBackgroundColorResource(tag.getBgColor());
                            chip.setTextColor(ContextCompat.getColor(context, tag.getTxtColor()));
                            chip.setText(tag.getText());
                            return chip;
                        }).forEach(chipGroup::addView);
            } else {
                chipGroup.setVisibility(View.GONE);
            }
        }

        <M extends AbstractMessage> void bind(@NonNull final OnClickViewMoreListener<M> onClickViewMoreListener, @NonNull final MessageContent<M> messageContent) {
            // Looks up message_more in the row on every bind, so every concrete layout must
            // contain that view.
            final ImageView imageView = this.itemView.findViewById(R.id.message_more);
            imageView.setVisibility(View.VISIBLE);
            imageView.setOnClickListener(v -> {
                // Pauses whatever the shared GSYVideoManager is playing before opening the menu.
                // The position is read at click time rather than at bind time.
                GSYVideoManager.instance().pause();
                onClickViewMoreListener.onClickViewMore(this.getAbsoluteAdapterPosition(), messageContent);
            });
        }

        <M extends AbstractMessage> void bind(@Nullable final MessageContent<M> replyMessage, @NonNull final GlidePreloadModelProvider<MessageContentAttachment> urlPreloadProvider, @Nullable final OnClickReplyMessageListener<M> onClickReplyMessageListener) {
            // The reply preview is looked up by id, so the row layout must include message_reply.
            final IncludedMessageView includedMessageView = this.itemView.findViewById(R.id.message_reply);
            // With a reply, the preview shows the quoted message with its own colours, and the
            // close button is given no listener. Without one, the preview is hidden and its click
            // listener cleared, so a recycled row keeps no earlier reply's handler.
            if (replyMessage != null) {
                includedMessageView.setVisibility(View.VISIBLE);
                includedMessageView.setMessage(replyMessage, urlPreloadProvider);
                includedMessageView.setIncludedBackground(replyMessage.getIncludedBgColor(), replyMessage.getIncludedBarColor());
                includedMessageView.setOnCloseListener(null);
                includedMessageView.setOnClickListener(v -> onClickReplyMessageListener.onClick(replyMessage));
            } else {
                includedMessageView.setVisibility(View.GONE);
                includedMessageView.setOnClickListener(null);
            }
        }

    }

    /**
     * Called when the quoted reply preview in a row is tapped, with the quoted message.
     */
    public interface OnClickReplyMessageListener<M extends AbstractMessage> {

        void onClick(final MessageContent<M> replyMessage);
    }

    /**
     * Called from a row's delete button with that row's position and message as captured at bind
     * time.
     */
    public interface OnDeleteListener<M extends AbstractMessage> {

        void onDelete(final int position, final M messageItem);
    }

    /**
     * Decides per message whether its row may be selected.
     */
    public interface OnSelectableListener<M extends AbstractMessage> {

        boolean isSelectable(final M messageItem);
    }
}
