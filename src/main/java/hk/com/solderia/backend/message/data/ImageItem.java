/*
 * Value holder for one viewable file, such as the item built by
 * MessageContentAttachment.toImageItem. The Parcel constructor and writeToParcel must move the six
 * fields in the same order. equals and hashCode cover all six fields, so two items built from the
 * same attachment compare equal. The type checks compare fileType against the AttachmentItem
 * constants.
 */
package hk.com.solderia.backend.message.data;

import android.os.Parcel;
import android.os.Parcelable;

import j$.util.Objects;

/**
 * One image, PDF or video shown in the image cards and the full-screen viewer. Parcelable so a
 * list of them can be handed to a fragment.
 */
public class ImageItem implements Parcelable {

    private String url;
    private String thumbnail;
    private String desc;
    private String fileType;
    private int width;
    private int height;

    /**
     * Needed by callers that fill the item through setters.
     */
    public ImageItem() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected ImageItem(Parcel in) {
        // Any field added or reordered here must change identically in writeToParcel, or every
        // later field is read into the wrong slot.
        url = in.readString();
        thumbnail = in.readString();
        desc = in.readString();
        fileType = in.readString();
        width = in.readInt();
        height = in.readInt();
    }

    /**
     * Parcelable requires this static field by this exact name to rebuild items and arrays.
     */
    public static final Creator<ImageItem> CREATOR = new Creator<ImageItem>() {
        @Override
        public ImageItem createFromParcel(Parcel in) {
            return new ImageItem(in);
        }

        @Override
        public ImageItem[] newArray(int size) {
            return new ImageItem[size];
        }
    };

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isImage() {
        // A null or unknown fileType makes isImage, isVideo and isPDF all false.
        return AttachmentItem.FILE_TYPE_IMAGE.equals(fileType);
    }

    public boolean isVideo() {
        return AttachmentItem.FILE_TYPE_VIDEO.equals(fileType);
    }

    public boolean isPDF() {
        return AttachmentItem.FILE_TYPE_PDF.equals(fileType);
    }

    @Override
    public int describeContents() {
        // Nothing special is written to the parcel, so the flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the one the Parcel constructor reads back.
        dest.writeString(url);
        dest.writeString(thumbnail);
        dest.writeString(desc);
        dest.writeString(fileType);
        dest.writeInt(width);
        dest.writeInt(height);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ImageItem imageItem = (ImageItem) o;
        // Width and height take part in equality, so the same URL at a different size is a
        // different item.
        return width == imageItem.width && height == imageItem.height && Objects.equals(url, imageItem.url)
                && Objects.equals(thumbnail, imageItem.thumbnail) && Objects.equals(desc, imageItem.desc)
                && Objects.equals(fileType, imageItem.fileType);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, which keeps the two methods consistent.
        return Objects.hash(url, thumbnail, desc, fileType, width, height);
    }

    @Override
    public String toString() {
        // Thumbnail and desc are left out of this text.
        return "ImageItem{url='" + url + "', fileType='" + fileType + "', width=" + width + ", height=" + height + '}';
    }
}
