/*
 * Holds the display data for one photo entry, most of it fixed at construction, plus a like count,
 * a liked flag and a favorite flag that can change later. setIsLike changes the liked flag and the
 * count together, so the count moves by one on each real toggle.
 */
package hk.com.solderia.iparent.model;

public class Thumbnail {

    private final int mPhotoKey;
    private final String mCenterAvatarIdentifier;
    private final String mCenterName;
    private final String mDate;
    private final String mPhotoIdentifier;
    private final int mThumbnailWidth;
    private final int mThumbnailHeight;
    private final String mTitle;
    private final String mTag;
    /**
     * Not final, because setIsLike adjusts it whenever the liked flag actually flips.
     */
    private int mLikeCount;
    /**
     * These initial values are always overwritten by the constructor.
     */
    private boolean mIsLiked = false;
    private boolean mIsFavorite = false;

    public Thumbnail(int photoKey, String avatarIdentifier, String centerName, String date, String photoIdentifier, int thumbnailWidth, int thumbnailHeight, String title, String tag, int likeCount, boolean isLiked, boolean isFavorite) {
        mPhotoKey = photoKey;
        mCenterAvatarIdentifier = avatarIdentifier;
        mCenterName = centerName;
        mDate = date;
        mPhotoIdentifier = photoIdentifier;
        mThumbnailWidth = thumbnailWidth;
        mThumbnailHeight = thumbnailHeight;
        mTitle = title;
        mTag = tag;
        this.mLikeCount = likeCount;
        this.mIsLiked = isLiked;
        this.mIsFavorite = isFavorite;
    }

    public int getPhotoKey() {
        return mPhotoKey;
    }

    public String getCenterAvatarIdentifier() {
        return mCenterAvatarIdentifier;
    }

    public String getCenterName() {
        return mCenterName;
    }

    public String getDate() {
        return mDate;
    }

    public String getPhotoIdentifier() { return mPhotoIdentifier; }

    public int getThumbnailWidth() {
        return mThumbnailWidth;
    }

    public int getThumbnailHeight() {
        return mThumbnailHeight;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getTag() {
        return mTag;
    }

    public int getLikeCount() {
        return mLikeCount;
    }

    public boolean isLiked() {
        return mIsLiked;
    }

    /**
     * Does nothing when the flag is unchanged, so repeated calls cannot drift the count. Example:
     * liked false with count 5, then setIsLike(true) gives 6, and a second setIsLike(true) leaves
     * 6.
     */
    public void setIsLike(boolean isLiked) {
        if (this.mIsLiked == isLiked) return;
        // The direction is read from the old flag, so this line must run before the flag is
        // assigned below.
        mLikeCount = this.mIsLiked ? mLikeCount - 1 : mLikeCount + 1;
        this.mIsLiked = isLiked;
    }


    public boolean isFavorite() {
        return mIsFavorite;
    }

    /**
     * Unlike setIsLike, this touches no counter and simply overwrites the flag.
     */
    public void setIsFavorite(boolean favorite) {
        mIsFavorite = favorite;
    }
}
