/*
 * Shows one message attachment as a cropped, round-cornered image with an optional caption and a
 * video marker, all set through a single bind call. The caller supplies the photo request, which
 * is loaded into the inflated image view. When the view is recycled or discarded, clear must be
 * called with a RequestManager to cancel that load. Each part's visibility is set again on every
 * bind, so a reused instance keeps nothing from an earlier bind.
 */
package hk.com.solderia.ischool.widget.message.items;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.databinding.MessagePhotoViewBinding;
import hk.com.solderia.ischool.util.Ui;

public class MessagePhotoView extends FrameLayout {

    /**
     * Set by init from every constructor, so it is non-null before bind or clear can run.
     */
    private MessagePhotoViewBinding binding;

    public MessagePhotoView(Context context) {
        super(context);
        init(context);
    }

    public MessagePhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MessagePhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflates the generated layout with this frame as its parent, so the image, caption and
        // icon views become children of this view.
        binding = MessagePhotoViewBinding.inflate(inflater, this);
    }

    public void bind(RequestBuilder<?> requestBuilder, String desc, String fileType,
                     OnClickListener onClickListener) {
        setPhoto(requestBuilder);
        setDesc(desc);
        setFileType(fileType);
        setOnClickListener(onClickListener);
    }

    private void setPhoto(RequestBuilder<?> requestBuilder) {
        // A null builder hides the image instead of leaving an earlier picture visible in a reused
        // view.
        if (requestBuilder != null) {
            binding.messagePhoto.setVisibility(View.VISIBLE);

            int radius = Ui.convertDimensionToPixel(getContext(), R.dimen.message_photo_radius);
            // MultiTransformation applies its parts in order. The image is first center-cropped to
            // the view's bounds and then given rounded corners of the pixel radius, so the crop
            // does not cut the rounded corners off.
            requestBuilder.transform(
                            new MultiTransformation<>(
                                    new CenterCrop(),
                                    new RoundedCorners(radius)
                            )
                    )
                    .into(binding.messagePhoto);

        } else {
            binding.messagePhoto.setVisibility(View.GONE);
        }
    }

    private void setDesc(String desc) {
        // Null and empty text both hide the caption. PhotoMessageItem passes an empty string for
        // every attachment that is not a PDF.
        if (TextUtils.isEmpty(desc)) {
            binding.messagePhotoDesc.setVisibility(View.GONE);
        } else {
            binding.messagePhotoDesc.setVisibility(View.VISIBLE);
            binding.messagePhotoDesc.setText(desc);
        }
    }

    private void setFileType(String fileType) {
        // Only the exact string "video" shows the icon; null or any other type, including a
        // different letter case, hides it.
        if ("video".equals(fileType)) {
            binding.messageVideoIcon.setVisibility(View.VISIBLE);
        } else {
            binding.messageVideoIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
    }

    public void clear(RequestManager requestManager) {
        // Cancels any pending Glide load for the image view and releases its resources, so a late
        // request cannot draw into a view that was removed or reused.
        requestManager.clear(binding.messagePhoto);
    }
}
