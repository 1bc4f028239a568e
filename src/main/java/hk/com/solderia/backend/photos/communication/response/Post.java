package hk.com.solderia.backend.photos.communication.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.annimon.stream.Optional;
import com.google.gson.annotations.SerializedName;

import hk.com.solderia.backend.data.istaff.PrivilegeSetting;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Parcelable form of a post. writeToParcel, the Parcel constructor and readFromParcel must use the
 * same field order and types. Adding, removing or reordering a field in one but not the others
 * misreads every later value.
 */
public class Post implements Parcelable {

    /**
     * Android rebuilds a Post from a Parcel through this CREATOR.
     */
    public static final Creator<Post> CREATOR = new Creator<Post>() {
        @Override
        public Post createFromParcel(Parcel in) {
            return new Post(in);
        }

        @Override
        public Post[] newArray(int size) {
            return new Post[size];
        }
    };

    /**
     * Center primary key for post data.
     */
    @SerializedName("centerkey")
    private int centerKey;

    /**
     * Post primary key.
     */
    @SerializedName("classphotokey")
    private int classPhotoKey;

    /**
     * Post title.
     */
    private String title;

    /**
     * Post tag.
     */
    private String tag;

    /**
     * Like count.
     */
    private String like;

    /**
     * Favourite count.
     */
    private String favourite;

    /**
     * Post created by.
     */
    private String takenby;

    /**
     * Marks post as hot news.
     */
    private boolean hotnews;

    /**
     * Hotnews expiry date if any.
     */
    private Date hn_expiry_date;

    /**
     * Created date time.
     */
    @SerializedName("createdatetime")
    private Date createDateTime;

    /**
     * Attachments.
     */
    @SerializedName("filearray")
    private List<PostAttachment> fileArray;

    /**
     * Marks if current user can edit the post
     */
    private boolean isEditable;

    /**
     * Fields stay at their defaults until set or filled from JSON.
     */
    public Post() {
    }

    /**
     * Reads exactly in writeToParcel order. Each date comes back as a long, and a boolean as a
     * byte where any non-zero value means true.
     */
    protected Post(Parcel in) {
        centerKey = in.readInt();
        classPhotoKey = in.readInt();
        title = in.readString();
        tag = in.readString();
        like = in.readString();
        favourite = in.readString();
        takenby = in.readString();
        hotnews = in.readByte() != 0;
        long hnExpiryDate = in.readLong();
        // -1 marks a null date, so a date exactly one millisecond before the epoch would read back
        // as null.
        hn_expiry_date = hnExpiryDate == -1 ? null : new Date(hnExpiryDate);
        long createdTime = in.readLong();
        createDateTime = createdTime == -1 ? null : new Date(createdTime);
        // fileArray is always a fresh non-null list after reading, and its elements are loaded
        // with PostAttachment's class loader.
        fileArray = new ArrayList<>();
        in.readList(fileArray, PostAttachment.class.getClassLoader());
        isEditable = in.readByte() != 0;
    }

    /**
     * Returns the center key.
     *
     * @return Center key.
     */
    public int getCenterKey() {
        return centerKey;
    }

    /**
     * Returns the post primary key.
     *
     * @return Post primary key.
     */
    public int getClassPhotoKey() {
        return classPhotoKey;
    }

    /**
     * Updates the post primary key.
     *
     * @param classPhotoKey Post primary key.
     */
    public void setClassPhotoKey(int classPhotoKey) {
        this.classPhotoKey = classPhotoKey;
    }

    /**
     * Returns the post title.
     *
     * @return Post title.
     */
    public String getTitle() {
        return title;
    }

    /**
     * Updates the post title.
     *
     * @param title Post title.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the post tag.
     *
     * @return Post tag.
     */
    public String getTag() {
        return tag;
    }

    /**
     * Updates the post tag.
     *
     * @param tag Post tag.
     */
    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Returns the like count.
     *
     * @return Like count.
     */
    public String getLike() {
        return like;
    }

    /**
     * Updates the like count.
     *
     * @param like Like count.
     */
    public void setLike(String like) {
        this.like = like;
    }

    /**
     * Returns the favourite count.
     *
     * @return Favourite count.
     */
    public String getFavourite() {
        return favourite;
    }

    /**
     * Updates the favourite count.
     *
     * @param favourite Favourite count.
     */
    public void setFavourite(String favourite) {
        this.favourite = favourite;
    }

    /**
     * Returns the post created by.
     *
     * @return Post created by.
     */
    public String getTakenby() {
        return takenby;
    }

    /**
     * Updates the post created by.
     *
     * @param takenby Post created by.
     */
    public void setTakenby(String takenby) {
        this.takenby = takenby;
    }

    /**
     * Returns true if post marked as hot news.
     *
     * @return True if post marked as hot news.
     */
    public boolean isHotnews() {
        return hotnews;
    }

    /**
     * Updates the hot news flag.
     *
     * @param hotnews True if should mark as hot news.
     */
    public void setHotnews(boolean hotnews) {
        this.hotnews = hotnews;
    }

    /**
     * Returns the hot news expiry date.
     *
     * @return Hot news expiry date.
     */
    public Date getHn_expiry_date() {
        return hn_expiry_date;
    }

    /**
     * Updates the hot news expiry date.
     *
     * @param hn_expiry_date Hot news expiry date.
     */
    public void setHn_expiry_date(Date hn_expiry_date) {
        this.hn_expiry_date = hn_expiry_date;
    }

    /**
     * Returns the created date time.
     *
     * @return Created date time.
     */
    public Date getCreateDateTime() {
        return createDateTime;
    }

    /**
     * Updates the created date time.
     *
     * @param createDateTime Created date time.
     */
    public void setCreateDateTime(Date createDateTime) {
        this.createDateTime = createDateTime;
    }

    /**
     * Returns the attachments if any.
     *
     * @return Attachments if any.
     */
    public List<PostAttachment> getFileArray() {
        return fileArray;
    }

    /**
     * Updates the file attachments if any.
     *
     * @param fileArray File attachments if any.
     */
    public void setFileArray(List<PostAttachment> fileArray) {
        this.fileArray = fileArray;
    }

    /**
     * Returns true if user can edit the post
     *
     * @return True if user can edit the post
     */
    public boolean isEditable() {
        return isEditable;
    }

    /**
     * Updates the flag if user can edit the post
     */
    public void setEditable(boolean editable) {
        isEditable = editable;
    }

    /**
     * Returns true if user can edit the post
     *
     * @param user             User who want to edit the post
     * @param privilegeSetting Login admin access privilege setting
     * @return True if user can edit the post
     */
    public boolean isEditable(final String user, final PrivilegeSetting privilegeSetting) {
        // The poster can always edit. TextUtils.equals is null-safe, so a null takenby matches a
        // null user. Anyone else needs the edit-others privilege, and a null privilegeSetting
        // gives false. This result is separate from the stored isEditable flag.
        boolean canEdit = false;

        // Post is owned by current user
        if (TextUtils.equals(takenby, user)) {
            canEdit = true;
        }
        else {
            // Users with the privilege can edit others' posts
            canEdit = Optional.ofNullable(privilegeSetting).map(PrivilegeSetting::isEditothersphotocornerpost).orElse(false);
        }

        return canEdit;
    }

    /**
     * Updates the center key.
     *
     * @param centerKey Center key.
     */
    public void setCenterKey(final int centerKey) {
        this.centerKey = centerKey;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(centerKey);
        parcel.writeInt(classPhotoKey);
        parcel.writeString(title);
        parcel.writeString(tag);
        parcel.writeString(like);
        parcel.writeString(favourite);
        parcel.writeString(takenby);
        // A boolean is stored as a byte of 1 or 0, matching the readByte() != 0 on the read side.
        parcel.writeByte((byte) (hotnews ? 1 : 0));
        // A null date is written as -1, which the read side turns back into null.
        parcel.writeLong(hn_expiry_date != null ? hn_expiry_date.getTime() : -1);
        parcel.writeLong(createDateTime != null ? createDateTime.getTime() : -1);
        // Elements must be types Parcel can write, and they are read back in order into a list.
        parcel.writeList(fileArray);
        parcel.writeByte((byte) (isEditable ? 1 : 0));
    }

    /**
     * Same read sequence as the Parcel constructor; the two must stay in step with writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        centerKey = in.readInt();
        classPhotoKey = in.readInt();
        title = in.readString();
        tag = in.readString();
        like = in.readString();
        favourite = in.readString();
        takenby = in.readString();
        hotnews = in.readByte() != 0;
        long hnExpiryDate = in.readLong();
        hn_expiry_date = hnExpiryDate == -1 ? null : new Date(hnExpiryDate);
        long createdTime = in.readLong();
        createDateTime = createdTime == -1 ? null : new Date(createdTime);
        fileArray = new ArrayList<>();
        in.readList(fileArray, PostAttachment.class.getClassLoader());
        isEditable = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents flags.
        return 0;
    }
}
