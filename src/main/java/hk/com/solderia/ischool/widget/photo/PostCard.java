/*
 * Card that renders one post: the center header, date, title, tag, hot-news text, up to five
 * attachment thumbnails with a "+N" overflow badge, and like, favourite and share actions. setData
 * is the entry point; it calls each setter in turn and ends with setAction, which wires the
 * buttons to the Presenter. Like and favourite clicks subscribe to the presenter's Single and, on
 * success, run setData again with the returned post, so the card redraws itself. release clears
 * the Glide targets of the avatar and thumbnails; PostCardItem calls it on unbind.
 */
package hk.com.solderia.ischool.widget.photo;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.ListPreloader.PreloadModelProvider;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.photos.data.PostAttachmentDisplay;
import hk.com.solderia.backend.photos.data.PostDisplay;
import hk.com.solderia.backend.util.LanguageUtils;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.databinding.PhotoMessageCardBinding;
import hk.com.solderia.ischool.util.Ui;
import hk.com.solderia.ischool.widget.imageslider.AttachmentView;

import io.reactivex.Single;

import java.util.List;
import java.util.Locale;

public class PostCard extends CardView {

    private PhotoMessageCardBinding binding;
    /**
     * The post last passed to setAction. The click listeners read this field at click time, so
     * after a like or favourite refresh they act on the updated post.
     */
    private PostDisplay postDisplay;

    /**
     * Supplies the card's texts and handles its actions; C is the center record type, passed
     * through unchanged.
     */
    public interface Presenter<C extends AbstractCenterRecord> {
        String getLikeDescription(C centerRecord, boolean isLiked, int likedCount);

        String getLikeHint();

        String getFavoriteHint();

        String getShareHint();

        void onClickedThumbnail(
                C centerRecord, PostDisplay post, PostAttachmentDisplay attachmentDisplay);

        void onClickedEdit(C centerRecord, PostDisplay post);

        Single<PostDisplay> onClickedLike(C centerRecord, PostDisplay post);

        Single<PostDisplay> onClickedFavorite(C centerRecord, PostDisplay post);

        void onClickedShare(C centerRecord, PostDisplay post);
    }

    public PostCard(Context context) {
        super(context);
        init(context);
    }

    public PostCard(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PostCard(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    void init(Context context) {
        binding = PhotoMessageCardBinding.inflate(LayoutInflater.from(context), this);
        setBackgroundResource(R.color.background_white_secondary);

        // The photo area is five sixths of the screen width tall; a 1080 px screen gives 1080 / 6
        // * 5 = 900. setPostAttachments uses the same figure, so its row heights add up to this
        // box.
        int flexBoxHeight = Ui.getScreenSize(context).widthPixels / 6 * 5;
        ViewGroup.LayoutParams layoutParams = binding.thumbnailPhotoLayout.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = flexBoxHeight;
        binding.thumbnailPhotoLayout.setLayoutParams(layoutParams);
    }

    void setIsEditable(boolean isEditable) {
        binding.thumbnailEdit.setVisibility(isEditable ? VISIBLE : GONE);
    }

    <C extends AbstractCenterRecord> void setCenterInfo(C centerRecord, Locale locale) {
        binding.thumbnailCenterName.setText(LanguageUtils.getCenterName(centerRecord, locale, null));
        binding.imgCenterAvatar.load(centerRecord);
    }

    <C extends AbstractCenterRecord> void setAction(
            C centerRecord,
            PostDisplay post,
            Locale locale,
            Presenter<C> presenter,
            PreloadModelProvider<PostAttachmentDisplay> preloadSizeProvider) {

        postDisplay = post;
        binding.thumbnailEdit.setOnClickListener(
                view -> presenter.onClickedEdit(centerRecord, postDisplay));
        // The lambda parameter postDisplay shadows the field. Calling setData with it runs
        // setAction again, which stores the new post in the field and re-registers every listener.
        binding.thumbnailLike.setOnClickListener(
                view -> presenter.onClickedLike(centerRecord, postDisplay)
                        .doOnSuccess(postDisplay -> setData(
                                centerRecord,
                                postDisplay,
                                presenter,
                                preloadSizeProvider,
                                locale))
                        .subscribe());
        binding.thumbnailFavorite.setOnClickListener(
                view -> presenter.onClickedFavorite(centerRecord, postDisplay)
                        .doOnSuccess(postDisplay -> setData(
                                centerRecord,
                                postDisplay,
                                presenter,
                                preloadSizeProvider,
                                locale))
                        .subscribe());
        binding.thumbnailShare.setOnClickListener(
                view -> presenter.onClickedShare(centerRecord, postDisplay));
    }

    void setPhotoDate(String text) {
        binding.thumbnailDate.setText(text);
    }

    void setTitle(String title) {
        boolean isEmpty = TextUtils.isEmpty(title);
        binding.thumbnailTitle.setText(title);
        binding.thumbnailTitle.setVisibility(isEmpty ? GONE : VISIBLE);
    }

    void setTags(String tag) {
        // isEmpty is taken before the "#" prefix is added, so an empty tag stays hidden. For
        // example, "sports" is shown as "#sports", "#sports" is left as it is, and "" is hidden.
        boolean isEmpty = "".compareTo(tag) == 0;
        if (tag.length() > 0 && "#".compareTo(tag.substring(0, 1)) != 0) {
            tag = "#" + tag;
        }
        binding.thumbnailTag.setText(tag);
        binding.thumbnailTag.setVisibility(isEmpty ? GONE : VISIBLE);
    }

    void setHotNewsDesc(String desc) {
        if (!TextUtils.isEmpty(desc)) {
            binding.thumbnailHotNewsDesc.setVisibility(VISIBLE);
            binding.thumbnailHotNewsDesc.setText(desc);
        } else {
            binding.thumbnailHotNewsDesc.setVisibility(GONE);
        }
    }

    <C extends AbstractCenterRecord> void setPostAttachments(
            C centerRecord,
            List<PostAttachmentDisplay> attachmentDisplayList,
            Presenter<C> presenter,
            PreloadModelProvider<PostAttachmentDisplay> preloadSizeProvider) {

        final int itemSize = attachmentDisplayList.size();
        final int screenWidth =
                Ui.getScreenSize(getContext()).widthPixels / 6 * 5;
        final int thumbnailHeight;
        final int thumbnailSecondRowHeights;

        // Heights by count, with screenWidth 900: one or two items fill a single 900 row and have
        // no second row. Three or four items split into 450 and 450. Five or more use units of 900
        // / 5 = 180, giving 540 on top and 360 below. Zero items also reach the default branch,
        // but every slot is then hidden.
        switch (itemSize) {
            case 1:
            case 2:
                thumbnailHeight = screenWidth;
                thumbnailSecondRowHeights = 0;
                break;
            case 3:
            case 4:
                thumbnailHeight = screenWidth / 2;
                thumbnailSecondRowHeights = screenWidth / 2;
                break;
            default: {
                int unitHeight = screenWidth / 5;
                thumbnailHeight = 3 * unitHeight;
                thumbnailSecondRowHeights = 2 * unitHeight;
                break;
            }
        }

        // the first four thumbnails sit in the flexbox, the fifth in its own layout
        for (int i = 0; i < 5; i++) {
            if (i < 4) {
                // Assumes the first four flexbox children are AttachmentView instances.
                AttachmentView thumbnail = (AttachmentView) binding.thumbnailFlexbox.getChildAt(i);
                if (itemSize > i) {
                    PostAttachmentDisplay currentThumbnailDisplay =
                            attachmentDisplayList.get(i);

                    RequestBuilder<?> requestBuilder =
                            preloadSizeProvider.getPreloadRequestBuilder(currentThumbnailDisplay);
                    // When the provider returns no request builder, no image load is started for
                    // this slot.
                    if (requestBuilder != null) {
                        requestBuilder.into(thumbnail.getImageView());
                    }

                    // The attachment is stored in the view tag and read back on click, so the
                    // listener reports the attachment bound to that slot.
                    thumbnail.setTag(currentThumbnailDisplay);
                    thumbnail.setOnClickListener(view -> {
                        PostAttachmentDisplay display =
                                (PostAttachmentDisplay) view.getTag();
                        presenter.onClickedThumbnail(centerRecord, postDisplay, display);
                    });
                    thumbnail.isVideo(currentThumbnailDisplay.isVideo());
                    thumbnail.setFilename(false, null);

                    ViewGroup.LayoutParams layoutParams = thumbnail.getLayoutParams();
                    // Indices 0 and 1 form the top row; 2 and 3 take the second-row height. With
                    // three items, the third gets 450.
                    layoutParams.height = i < 2 ? thumbnailHeight : thumbnailSecondRowHeights;
                    thumbnail.setLayoutParams(layoutParams);

                    thumbnail.setVisibility(VISIBLE);
                } else {
                    // Unused slots are hidden so a reused card shows only this post's thumbnails.
                    thumbnail.setVisibility(GONE);
                }
            } else {
                // Fewer than five items hide both the fifth slot and the overflow badge.
                if (itemSize < 5) {
                    binding.attachmentExtra.setVisibility(GONE);
                    binding.attachment5Layout.setVisibility(GONE);
                } else {
                    PostAttachmentDisplay current = attachmentDisplayList.get(i);
                    RequestBuilder<?> requestBuilder =
                            preloadSizeProvider.getPreloadRequestBuilder(current);
                    if (requestBuilder != null) {
                        requestBuilder.into(binding.attachment5.getImageView());
                    }

                    binding.attachment5.isVideo(current.isVideo());
                    binding.attachment5.setFilename(false, null);
                    binding.attachment5.setTag(current);
                    binding.attachment5.setOnClickListener(
                            view -> {
                                PostAttachmentDisplay display =
                                        (PostAttachmentDisplay) view.getTag();
                                presenter.onClickedThumbnail(centerRecord, postDisplay, display);
                            });

                    // The badge counts attachments beyond the five shown; 8 attachments give "+3".
                    // Locale.US keeps the number formatting independent of the device locale.
                    if (attachmentDisplayList.size() > 5) {
                        binding.attachmentExtra.setVisibility(VISIBLE);
                        binding.attachmentText.setText(String.format(Locale.US, "+%d", attachmentDisplayList.size() - 5));
                    } else {
                        binding.attachmentExtra.setVisibility(GONE);
                    }

                    ViewGroup.LayoutParams layoutParams = binding.attachment5Layout.getLayoutParams();
                    // The fifth slot takes the second-row height, 360 in the example above.
                    layoutParams.height = thumbnailSecondRowHeights;
                    binding.attachment5Layout.setLayoutParams(layoutParams);

                    binding.attachment5Layout.setVisibility(VISIBLE);
                }
            }
        }
    }

    void setLikeDescription(String likeDescription) {
        binding.thumbnailLikeDescription.setText(likeDescription);
        binding.thumbnailLikeDescription.setVisibility(
                TextUtils.isEmpty(likeDescription) ? GONE : VISIBLE);
    }

    void setLiked(boolean isLiked) {
        // The icon and the hint text get the same colour, so they switch together when the liked
        // state changes.
        int filterColor = ContextCompat.getColor(
                getContext(),
                isLiked ? R.color.nav_bar_bar_tint : R.color.foreground_black_secondary);
        binding.thumbnailLikeIcon.setColorFilter(filterColor);
        binding.thumbnailLikeHint.setTextColor(filterColor);
    }

    void setIsFavorite(boolean isFavorite) {
        int filterColor = ContextCompat.getColor(
                getContext(),
                isFavorite ? R.color.red : R.color.foreground_black_secondary);
        binding.thumbnailFavoriteIcon.setColorFilter(filterColor);
        binding.thumbnailFavoriteHint.setTextColor(filterColor);
    }

    void setActionHint(String like, String favorite, String share) {
        binding.thumbnailLikeHint.setText(like);
        binding.thumbnailFavoriteHint.setText(favorite);
        binding.thumbnailShareHint.setText(share);
    }

    /**
     * setAction is called last so the listeners are bound to this exact post. The like and
     * favourite handlers also call this method with the updated post.
     */
    public <C extends AbstractCenterRecord> void setData(
            C centerRecord,
            PostDisplay postDisplay,
            Presenter<C> presenter,
            PreloadModelProvider<PostAttachmentDisplay> preloadSizeProvider,
            Locale locale) {
        setCenterInfo(centerRecord, locale);
        setIsEditable(postDisplay.isEditable());

        setPhotoDate(postDisplay.getDate());
        setTitle(postDisplay.getTitle());
        setTags(postDisplay.getTag());
        setHotNewsDesc(postDisplay.getHotNewsDesc());
        setPostAttachments(
                centerRecord, postDisplay.getAttachments(), presenter, preloadSizeProvider);
        // The presenter builds this text from the liked state and the count; an empty result hides
        // the line.
        setLikeDescription(
                presenter.getLikeDescription(
                        centerRecord, postDisplay.isLiked(), postDisplay.getLikeCount()));
        setLiked(postDisplay.isLiked());
        setIsFavorite(postDisplay.isFavorite());
        setActionHint(
                presenter.getLikeHint(), presenter.getFavoriteHint(), presenter.getShareHint());
        setAction(centerRecord, postDisplay, locale, presenter, preloadSizeProvider);
    }

    /**
     * Cancels Glide loads for the avatar and all thumbnails so recycled cards do not
     * receive images meant for an earlier post.
     */
    public void release(RequestManager requestManager) {
        binding.imgCenterAvatar.release(requestManager);

        // Only children that are AttachmentView have their image views cleared; any other child is
        // skipped.
        for (int i = 0; i < binding.thumbnailFlexbox.getChildCount(); i++) {
            if (binding.thumbnailFlexbox.getChildAt(i) instanceof AttachmentView) {
                requestManager.clear(
                        ((AttachmentView) binding.thumbnailFlexbox.getChildAt(i)).getImageView());
            }
        }
        // The fifth slot is cleared even when it was hidden for this post.
        requestManager.clear(binding.attachment5.getImageView());
    }

    /**
     * Exposed so PostCardItem can apply search highlighting to the title and tag.
     */
    public TextView getTitleTextView() {
        return binding.thumbnailTitle;
    }

    public TextView getTagTextView() {
        return binding.thumbnailTag;
    }
}
