/*
 * Shows a quoted message: the sender's name in a chosen colour, the message text, an optional
 * rounded thumbnail, a tinted background with a side bar, and an optional close button. When the
 * view is inflated from XML, `init` reads the sender, colours and text from attributes. At runtime
 * `setMessage` fills the view from a `MessageContent` and loads the first photo through a Glide
 * preload provider. `setIncludedBackground` and `setReplyBackground` both restyle the same two
 * views, so the later call wins.
 */
package hk.com.solderia.ischool.widget.message;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.drawable.DrawableCompat;

import com.annimon.stream.Stream;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import hk.com.solderia.backend.message.data.AbstractMessage;
import hk.com.solderia.backend.message.data.MessageContent;
import hk.com.solderia.backend.message.data.MessageContentAttachment;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.databinding.IncludedMessageViewBinding;
import hk.com.solderia.ischool.util.Ui;
import hk.com.solderia.ischool.widget.recycleview.glide.GlidePreloadModelProvider;

public class IncludedMessageView extends ConstraintLayout {

    // region Binding settings

    private final IncludedMessageViewBinding binding;

    // endregion

    public IncludedMessageView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    public IncludedMessageView(final Context context, final AttributeSet attrs,
                               final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Passing `this` as parent attaches the layout's children directly to this view, and the
        // binding must exist before `init`, because every setter goes through it.
        this.binding = IncludedMessageViewBinding.inflate(LayoutInflater.from(context), this);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(final Context context, final AttributeSet attrs,
                      final int defStyleAttr, final int defStyleRes) {
        // With no attributes, the inflated layout defaults stay as they are and no background is
        // applied.
        if (attrs == null) {
            return;
        }
        final TypedArray typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.IncludedMessageView,
                defStyleAttr,
                defStyleRes
        );
        final String sender = typedArray.getString(R.styleable.IncludedMessageView_sender);
        // Attribute defaults are a black sender name and a transparent background and bar.
        final int senderColor = typedArray.getColor(R.styleable.IncludedMessageView_senderTxtColor, Color.BLACK);
        final int bgColor = typedArray.getColor(R.styleable.IncludedMessageView_bgColor, Color.TRANSPARENT);
        final int barColor = typedArray.getColor(R.styleable.IncludedMessageView_barColor, Color.TRANSPARENT);
        final String text = typedArray.getString(R.styleable.IncludedMessageView_android_text);
        setSender(sender, senderColor);
        setIncludedBackground(bgColor, barColor);
        setMessageText(text);
        // The array is returned to its pool only after every value has been read and applied.
        typedArray.recycle();
    }

    public void setIncludedBackground(final int bgColor, final int barColor) {
        // The drawable resource is reloaded on each call, so tinting always starts from the
        // resource rather than from a previously tinted background.
        setBackgroundResource(R.drawable.reply_message_bg);
        final Drawable bgDrawable = getBackground();
        final Drawable wrappedBgDrawable = DrawableCompat.wrap(bgDrawable);
        DrawableCompat.setTint(bgDrawable, bgColor);
        setBackground(wrappedBgDrawable);

        // The bar goes through the same reload, wrap and tint steps as the background, using its
        // own resource.
        binding.replyBar.setBackgroundResource(R.drawable.reply_message_bar_bg);
        Drawable barDrawable = DrawableCompat.wrap(binding.replyBar.getBackground());
        DrawableCompat.setTint(barDrawable, barColor);
        binding.replyBar.setBackground(barDrawable);
    }

    /**
     * Solid colours replace the drawable resources, so any shape they gave is lost until
     * `setIncludedBackground` is called again.
     */
    public void setReplyBackground(final int bgColor, final int barColor) {
        setBackgroundColor(bgColor);
        binding.replyBar.setBackgroundColor(barColor);
    }

    public void setSender(final String sender, final int senderColor) {
        binding.replyMessageSender.setText(sender);
        binding.replyMessageSender.setTextColor(senderColor);
    }

    public void setMessageText(final String message) {
        binding.replyMessageText.setText(message);
    }

    /**
     * A null builder hides the thumbnail. Otherwise the image is centre-cropped first, so the
     * corner radius is applied to the final cropped bitmap.
     */
    public void setPhoto(final RequestBuilder<?> requestBuilder) {
        if (requestBuilder != null) {
            binding.replyMessagePhotoView.setVisibility(VISIBLE);
            // The corner radius comes from a dimension resource converted to pixels.
            final int radius = Ui.convertDimensionToPixel(getContext(), R.dimen.reply_message_photo_radius);
            final MultiTransformation<Bitmap> transformations = new MultiTransformation<>(
                    new CenterCrop(),
                    new RoundedCorners(radius));
            final RequestOptions options = new RequestOptions();
            options.transform(transformations);
            requestBuilder.apply(options).into(binding.replyMessagePhotoView);
        } else {
            binding.replyMessagePhotoView.setVisibility(GONE);
        }
    }

    /**
     * Only the first photo is shown, and a message without photos hides the thumbnail. The
     * provider is used only when a photo exists.
     */
    public <M extends AbstractMessage> void setMessage(
            final MessageContent<M> main,
            final GlidePreloadModelProvider<MessageContentAttachment> provider) {
        setVisibility(VISIBLE);
        setMessageText(main.getMessage());
        setSender(main.getSender(), main.getSenderColor());
        Stream.of(main.getPhotos())
                .findFirst()
                .ifPresentOrElse(
                        photo -> setPhoto(provider.getPreloadRequestBuilder(photo)),
                        () -> setPhoto(null)
                );
    }

    /**
     * A null listener both detaches the click handler and hides the close icon, so the icon
     * appears only when it can act.
     */
    public void setOnCloseListener(final OnClickListener onCloseListener) {
        if (onCloseListener != null) {
            binding.imgClose.setOnClickListener(onCloseListener);
            binding.imgClose.setVisibility(VISIBLE);
        } else {
            binding.imgClose.setOnClickListener(null);
            binding.imgClose.setVisibility(GONE);
        }
    }
}
