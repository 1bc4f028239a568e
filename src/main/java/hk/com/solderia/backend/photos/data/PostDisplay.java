/*
 * Holds everything a post list item shows: the center's name and avatar, the date, title and tag,
 * the like count with its liked flag, favourite and editable flags, and hot-news details. It keeps
 * the source Post and wraps each of the post's files as a PostAttachmentDisplay. The constructor
 * builds the attachments from the post's file array and a center record, which supplies their
 * URLs. setIsLike keeps the like count in step with the liked flag. The object crosses component
 * boundaries as a Parcelable, and the Parcel constructor, readFromParcel and writeToParcel share
 * one field order.
 */
package hk.com.solderia.backend.photos.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

import com.annimon.stream.Stream;

import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.photos.communication.response.Post;

import j$.util.Objects;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PostDisplay implements Parcelable {

    private int mPhotoKey;
    private String mCenterName;
    private int mCenterAvatarIdentifier;
    private String mDate;
    private String mTitle;
    private String mTag;
    /**
     * Should not go below zero; only setIsLike changes it after construction.
     */
    private @IntRange(from = 0) int mLikeCount;
    private boolean mIsLiked;
    private boolean mIsFavorite;
    private boolean mIsEditable;
    private boolean mIsHotNews;
    /**
     * Null when the post is not hot news or has no expiry; in a Parcel a null date is written as
     * -1.
     */
    @Nullable private Date mHotNewsExpiryDate;
    @Nullable private String mHotNewsDesc;
    private Post post;
    /**
     * Built from the post's file array in the constructor, and replaceable through setAttachments.
     */
    private List<PostAttachmentDisplay> attachments;

    /**
     * The post must not be null, because its file array is read to build the attachments; the
     * center record is passed to each PostAttachmentDisplay to resolve URLs.
     */
    public <C extends AbstractCenterRecord> PostDisplay(
            int photoKey,
            int centerAvatarIdentifier,
            String centerName,
            String date,
            String title,
            String tag,
            int likeCount,
            boolean isLiked,
            boolean isFavorite,
            boolean isEditable,
            boolean isHotNews,
            @Nullable Date hotNewsExpiryDate,
            @Nullable String hotNewsDesc,
            C centerRecord,
            Post post) {

        mPhotoKey = photoKey;
        mCenterAvatarIdentifier = centerAvatarIdentifier;
        mCenterName = centerName;
        mDate = date;
        mTitle = title;
        mTag = tag;
        mLikeCount = likeCount;
        mIsLiked = isLiked;
        mIsFavorite = isFavorite;
        mIsEditable = isEditable;
        mIsHotNews = isHotNews;
        mHotNewsExpiryDate = hotNewsExpiryDate;
        mHotNewsDesc = hotNewsDesc;
        setPost(post);

        // Stream.ofNullable turns a null file array into an empty list, so attachments is never
        // null after this constructor.
        setAttachments(Stream.ofNullable(post.getFileArray())
                .map(attachment -> new PostAttachmentDisplay(centerRecord, attachment))
                .toList());
    }

    public int getPhotoKey() {

        return mPhotoKey;
    }

    public int getCenterAvatarIdentifier() {

        return mCenterAvatarIdentifier;
    }

    public String getCenterName() {

        return mCenterName;
    }

    public String getDate() {

        return mDate;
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
     * Changes the count only when the flag really flips: liked with a count of 5, setIsLike(false)
     * gives 4, and calling it again leaves 4.
     */
    public void setIsLike(boolean isLiked) {

        if (mIsLiked == isLiked) {

            return;
        }

        // Checks the old value before it is overwritten; unliking decrements and liking
        // increments.
        if (mIsLiked) {

            mLikeCount--;

        } else {

            mLikeCount++;
        }

        mIsLiked = isLiked;
    }

    public boolean isFavorite() {

        return mIsFavorite;
    }

    public void setIsFavorite(boolean isFavorite) {

        mIsFavorite = isFavorite;
    }

    public boolean isEditable() {

        return mIsEditable;
    }

    public void setIsEditable(boolean isEditable) {

        mIsEditable = isEditable;
    }

    @Nullable
    public String getHotNewsDesc() {

        return mHotNewsDesc;
    }

    @Nullable
    public Date getHotNewsExpiryDate() {

        return mHotNewsExpiryDate;
    }

    public boolean isHotNews() {

        return mIsHotNews;
    }

    public Post getPost() {

        return post;
    }

    public void setPost(Post post) {

        this.post = post;
    }

    public List<PostAttachmentDisplay> getAttachments() {

        return attachments;
    }

    public void setAttachments(List<PostAttachmentDisplay> attachments) {

        this.attachments = attachments;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PostDisplay that = (PostDisplay) o;
        // Compares every field, including the like state and the wrapped post, so two displays of
        // the same post differ once one of them is liked.
        return mPhotoKey == that.mPhotoKey &&
                mLikeCount == that.mLikeCount &&
                mIsLiked == that.mIsLiked &&
                mIsFavorite == that.mIsFavorite &&
                mIsEditable == that.mIsEditable &&
                mIsHotNews == that.mIsHotNews &&
                Objects.equals(mCenterName, that.mCenterName) &&
                Objects.equals(mCenterAvatarIdentifier, that.mCenterAvatarIdentifier) &&
                Objects.equals(mDate, that.mDate) &&
                Objects.equals(mTitle, that.mTitle) &&
                Objects.equals(mTag, that.mTag) &&
                Objects.equals(mHotNewsExpiryDate, that.mHotNewsExpiryDate) &&
                Objects.equals(mHotNewsDesc, that.mHotNewsDesc) &&
                Objects.equals(post, that.post) &&
                Objects.equals(attachments, that.attachments);
    }

    @Override
    public int hashCode() {
        return Objects.hash(
                mPhotoKey,
                mCenterName,
                mCenterAvatarIdentifier,
                mDate,
                mTitle,
                mTag,
                mLikeCount,
                mIsLiked,
                mIsFavorite,
                mIsEditable,
                mIsHotNews,
                mHotNewsExpiryDate,
                mHotNewsDesc,
                post,
                attachments);
    }

    /**
     * Mirrors writeToParcel field by field; photo key, center name, then avatar identifier, which
     * is not the constructor's argument order.
     */
    protected PostDisplay(Parcel in) {
        mPhotoKey = in.readInt();
        mCenterName = in.readString();
        mCenterAvatarIdentifier = in.readInt();
        mDate = in.readString();
        mTitle = in.readString();
        mTag = in.readString();
        mLikeCount = in.readInt();
        // Booleans travel as one byte each, 1 for true and 0 for false.
        mIsLiked = in.readByte() != 0;
        mIsFavorite = in.readByte() != 0;
        mIsEditable = in.readByte() != 0;
        mIsHotNews = in.readByte() != 0;
        // -1 stands for a null date, so a date whose epoch milliseconds are exactly -1 reads back
        // as null.
        long tmpMHotNewsExpiryDate = in.readLong();
        mHotNewsExpiryDate = tmpMHotNewsExpiryDate == -1 ? null : new Date(tmpMHotNewsExpiryDate);
        mHotNewsDesc = in.readString();
        // Loaders come from the element classes so that Post and PostAttachmentDisplay can be
        // re-created.
        post = in.readParcelable(Post.class.getClassLoader());
        // A fresh list is filled, so a reader never shares a list with the writer.
        attachments = new ArrayList<>();
        in.readList(attachments, PostAttachmentDisplay.class.getClassLoader());
    }

    public static final Creator<PostDisplay> CREATOR = new Creator<PostDisplay>() {
        @Override
        public PostDisplay createFromParcel(Parcel in) {
            return new PostDisplay(in);
        }

        @Override
        public PostDisplay[] newArray(int size) {
            return new PostDisplay[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mPhotoKey);
        dest.writeString(mCenterName);
        dest.writeInt(mCenterAvatarIdentifier);
        dest.writeString(mDate);
        dest.writeString(mTitle);
        dest.writeString(mTag);
        dest.writeInt(mLikeCount);
        dest.writeByte((byte) (mIsLiked ? 1 : 0));
        dest.writeByte((byte) (mIsFavorite ? 1 : 0));
        dest.writeByte((byte) (mIsEditable ? 1 : 0));
        dest.writeByte((byte) (mIsHotNews ? 1 : 0));
        // Writes the date as epoch milliseconds, or -1 for null, which the readers turn back into
        // null.
        dest.writeLong(mHotNewsExpiryDate != null ? mHotNewsExpiryDate.getTime() : -1);
        dest.writeString(mHotNewsDesc);
        dest.writeParcelable(post, flags);
        // writeList records each element's class, so PostAttachmentDisplay must stay Parcelable
        // for the attachments to survive.
        dest.writeList(attachments);
    }

    /**
     * Overwrites every field of an existing instance, in the same order as the Parcel constructor,
     * and replaces the attachment list with a new one.
     */
    public void readFromParcel(Parcel in) {
        mPhotoKey = in.readInt();
        mCenterName = in.readString();
        mCenterAvatarIdentifier = in.readInt();
        mDate = in.readString();
        mTitle = in.readString();
        mTag = in.readString();
        mLikeCount = in.readInt();
        mIsLiked = in.readByte() != 0;
        mIsFavorite = in.readByte() != 0;
        mIsEditable = in.readByte() != 0;
        mIsHotNews = in.readByte() != 0;
        long tmpMHotNewsExpiryDate = in.readLong();
        mHotNewsExpiryDate = tmpMHotNewsExpiryDate == -1 ? null : new Date(tmpMHotNewsExpiryDate);
        mHotNewsDesc = in.readString();
        post = in.readParcelable(Post.class.getClassLoader());
        attachments = new ArrayList<>();
        in.readList(attachments, PostAttachmentDisplay.class.getClassLoader());
    }
}
