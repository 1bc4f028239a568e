/*
 * Loads avatar images for students, leads, centers and instructors into an image view through
 * Glide, showing a drawable placeholder until the remote image arrives. The record-based overloads
 * pick a URL and a placeholder through ServerImageHelper and pass them to load(RequestManager,
 * String, int). That method remembers the URL and placeholder, so repeat loads of the same URL are
 * skipped and reload() can repeat one. The shape (circle, rounded corners or bordered circle)
 * comes from requestOptions, which setBorder and setRoundCornerRadius rebuild; the new shape
 * applies only to loads started afterwards.
 */
package hk.com.solderia.ischool.widget;

import static hk.com.solderia.backend.communication.ServerImageHelper.getCenterAvatarURL;
import static hk.com.solderia.backend.communication.ServerImageHelper.getInstructorImageURL;
import static hk.com.solderia.backend.communication.ServerImageHelper.getLeadImageURL;
import static hk.com.solderia.backend.communication.ServerImageHelper.getPlaceholderImage;
import static hk.com.solderia.backend.communication.ServerImageHelper.getStudentImageURL;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;

import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.istaff.Instructor;
import hk.com.solderia.backend.data.istaff.Lead;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.core.glide.BroderCircleCropTransformation;

public class iSchoolImageAvatarView extends AppCompatImageView {

    private static final RequestOptions CIRCLE_REQUEST_OPTIONS = new RequestOptions()
            .centerInside()
            .circleCrop();

    private int borderWidth, borderColorRes;
    private int roundCornerRadius;
    private int defaultImage;

    /**
     * Applied to every load; starts as the shared center-inside circle crop.
     */
    private RequestOptions requestOptions = CIRCLE_REQUEST_OPTIONS;

    /**
     * Last URL loaded, used to skip repeat loads; it is null after a drawable-only load, after
     * release and at the start of reload.
     */
    private String imageUrl;

    public iSchoolImageAvatarView(Context context) {
        super(context);
    }

    public iSchoolImageAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public iSchoolImageAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A missing student record shows the default drawable; otherwise the helper chooses the
     * placeholder between the two drawables from the record.
     */
    public void load(@NonNull RequestManager requestManager, AbstractCenterRecord center, @Nullable ParentStudentRecord psr) {
        if (psr != null) {
            final int defaultImage = getPlaceholderImage(psr, R.drawable.ic_boyimage, R.drawable.ic_girlimage);
            final String imageURL = getStudentImageURL(center, psr);

            load(requestManager, imageURL, defaultImage);
        } else
            load(requestManager, R.drawable.ic_boyimage);
    }

    public void load(AbstractCenterRecord center, @Nullable ParentStudentRecord psr) {
        // Glide.with(this) gives a request manager tied to this view; the other overloads without
        // a manager do the same.
        load(Glide.with(this), center, psr);
    }

    public void load(@NonNull RequestManager requestManager, AbstractCenterRecord center, @Nullable Lead lead) {
        // A URL is requested only when the lead's image field parses as "true", ignoring case;
        // otherwise the default drawable is shown.
        if (lead != null && Boolean.parseBoolean(lead.getImage())) {
            final int defaultImage = getPlaceholderImage(lead, R.drawable.ic_boyimage, R.drawable.ic_girlimage);
            final String imageURL = getLeadImageURL(center, lead);

            load(requestManager, imageURL, defaultImage);
        } else
            load(requestManager, R.drawable.ic_boyimage);
    }

    public void load(AbstractCenterRecord center, @Nullable Lead lead) {
        load(Glide.with(this), center, lead);
    }

    public <C extends AbstractCenterRecord> void load(@NonNull RequestManager requestManager, @Nullable C center) {
        if (center != null) {
            final String imageURL = getCenterAvatarURL(center);

            load(requestManager, imageURL, R.drawable.ic_boyimage);
        } else
            load(requestManager, R.drawable.ic_boyimage);
    }

    public void load(AbstractCenterRecord center) {
        load(Glide.with(this), center);
    }

    /**
     * The instructor is passed on as given, even when null; the URL helper decides what that
     * yields.
     */
    public <C extends AbstractCenterRecord> void load(@NonNull RequestManager requestManager, C center, @Nullable Instructor instructor, int defaultImage) {
        final String imageUrl = getInstructorImageURL(center, instructor);

        load(requestManager, imageUrl, defaultImage);
    }

    /**
     * Width is in dp and the color is a resource id; a border needs both to be nonzero, and a
     * nonzero corner radius takes precedence over it.
     */
    public void setBorder(int borderWidth, int borderColorRes) {
        this.borderWidth = borderWidth;
        this.borderColorRes = borderColorRes;

        setRequestOptions();
    }

    public void setRoundCornerRadius(int corner) {
        roundCornerRadius = corner;

        setRequestOptions();
    }

    /**
     * Chooses by priority: rounded corners if a radius is set, else a bordered circle if both
     * border values are set, else the plain circle. Sizes are converted from dp with rounding;
     * e.g. 8 dp at density 2.75 gives 22.5, truncated to 22 px.
     */
    private void setRequestOptions() {
        if (roundCornerRadius != 0) {
            // dp to px
            float density = getContext().getResources().getDisplayMetrics().density;

            int borderRadius = (int) (this.roundCornerRadius * density + 0.5f);

            requestOptions = new RequestOptions()
                    .transform(
                            new MultiTransformation(
                                    new CenterCrop(),
                                    new RoundedCorners(borderRadius)
                            )
                    );
        } else if (borderColorRes != 0 && borderWidth != 0) {
            Context context = getContext();

            // dp to px
            float density = context.getResources().getDisplayMetrics().density;

            int borderWidth = (int) (this.borderWidth * density + 0.5f);

            int borderColor = ContextCompat.getColor(
                    context,
                    borderColorRes
            );

            requestOptions = new RequestOptions()
                    .transform(
                            new MultiTransformation(
                                    new CenterInside(),
                                    new BroderCircleCropTransformation(borderWidth, borderColor)
                            )
                    );
        } else {
            requestOptions = CIRCLE_REQUEST_OPTIONS;
        }
    }

    public void load(String imageUrl, @DrawableRes int defaultImage) {
        load(Glide.with(this), imageUrl, defaultImage);
    }

    /**
     * Returns early if the URL equals the stored one (two nulls count as equal) or if no
     * placeholder is given. The placeholder request is signed with the URL string ("null" for
     * null), so its cached, transformed result is keyed per URL. An empty URL shows only the
     * placeholder; otherwise the placeholder serves as the thumbnail while the URL loads.
     */
    public void load(@NonNull RequestManager requestManager, @Nullable String imageUrl, @DrawableRes int defaultImage) {
        if (TextUtils.equals(this.imageUrl, imageUrl) || defaultImage == 0)
            return;

        this.imageUrl = imageUrl;
        this.defaultImage = defaultImage;

        RequestBuilder<Drawable> placeholderRequestBuilder = requestManager
                .load(defaultImage)
                .signature(new ObjectKey(String.valueOf(imageUrl)))
                .apply(requestOptions);

        if (TextUtils.isEmpty(imageUrl)) {
            placeholderRequestBuilder.into(this);

            return;
        }

        requestManager
                .load(imageUrl)
                .apply(requestOptions)
                .thumbnail(placeholderRequestBuilder)
                .into(this);
    }

    /**
     * Clears the stored imageUrl, so a later load with the previously stored URL goes through.
     */
    public void load(@NonNull RequestManager requestManager, @DrawableRes int defaultImage) {
        this.imageUrl = null;

        requestManager
                .load(defaultImage)
                .apply(requestOptions)
                .into(this);
    }

    public void load(@DrawableRes int defaultImage) {
        load(Glide.with(this), defaultImage);
    }

    /**
     * Loads with no placeholder, and an empty URL hides the view. The signature is the current
     * time, so each call gets a new cache key. The bitmap goes to a custom target that shows the
     * view on success and hides it on failure.
     */
    @Deprecated
    public void load(@NonNull RequestManager requestManager, @Nullable String imageUrl) {
        if (TextUtils.equals(this.imageUrl, imageUrl)) {
            return;
        }

        this.imageUrl = imageUrl;

        if (TextUtils.isEmpty(imageUrl)) {
            setVisibility(GONE);
        } else {
            RequestBuilder<Bitmap> requestBuilder = requestManager
                    .asBitmap()
                    .load(imageUrl)
                    .signature(new ObjectKey(String.valueOf(System.currentTimeMillis())))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(requestOptions);

            requestBuilder
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            setVisibility(VISIBLE);
                            setImageBitmap(resource);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            setVisibility(GONE);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
        }
    }

    /*WARNING: reset imageUrl to NULL*/
    public void release(@NonNull RequestManager requestManager) {
        if (imageUrl != null) {
            requestManager.clear(this);

            imageUrl = null;
        }
    }

    public void release() {
        release(Glide.with(this));
    }

    /**
     * Forgets the stored URL so the duplicate check passes, then loads it again with the stored
     * placeholder, picking up any new shape options. If no URL load has stored a placeholder yet,
     * defaultImage is 0 and nothing is loaded.
     */
    public void reload(@NonNull RequestManager requestManager) {
        final String imageUrl = this.imageUrl;
        this.imageUrl = null;

        load(requestManager, imageUrl, defaultImage);
    }

    public void reload() {
        reload(Glide.with(this));
    }
}
