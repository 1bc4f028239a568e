/*
 * Holds one post attachment in display form: its size, file name, type, and the full and thumbnail
 * URLs resolved from a center record. It can be turned into an ImageItem for the image viewer and
 * travels between components as a Parcelable. The Parcel constructor, readFromParcel and
 * writeToParcel all use one fixed field order, which must stay the same in all three. Equality and
 * hashing cover all seven fields.
 */
package hk.com.solderia.backend.photos.data;

import android.os.Parcel;
import android.os.Parcelable;

import hk.com.solderia.backend.communication.ServerImageHelper;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.message.data.ImageItem;
import hk.com.solderia.backend.photos.communication.response.PostAttachment;

import j$.util.Objects;

public class PostAttachmentDisplay implements Parcelable {
    private int width;
    private int height;
    private String fileURL;
    private String fileName;
    private String fileType;
    private String thumbnailURL;
    /**
     * Not set by the constructor, so it stays null unless setPhotoCornerFileKey is called.
     */
    private String photoCornerFileKey;

    /**
     * Copies size, name and type straight from the attachment, and has ServerImageHelper build
     * both URLs from the record together with the attachment.
     */
    public <C extends AbstractCenterRecord> PostAttachmentDisplay(C record, PostAttachment postAttachment) {

        setWidth(postAttachment.getWidth());
        setHeight(postAttachment.getHeight());
        setFileName(postAttachment.getFileName());
        setFileType(postAttachment.getFileType());
        setFileURL(ServerImageHelper.getDownloadableURL(record, postAttachment));
        setThumbnailURL(ServerImageHelper.getThumbnailURL(record, postAttachment));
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

    public String getFileURL() {
        return fileURL;
    }

    public void setFileURL(String fileURL) {
        this.fileURL = fileURL;
    }


    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getThumbnailURL() {
        return thumbnailURL;
    }

    public void setThumbnailURL(String thumbnailURL) {
        this.thumbnailURL = thumbnailURL;
    }

    public String getPhotoCornerFileKey() {
        return photoCornerFileKey;
    }

    public void setPhotoCornerFileKey(String photoCornerFileKey) {
        this.photoCornerFileKey = photoCornerFileKey;
    }

    /**
     * Exact, case-sensitive match: a type of "PDF" or "application/pdf" returns false, and a null
     * type returns false.
     */
    public boolean isPDF() {
        return fileType != null && "pdf".equals(fileType);
    }

    public boolean isVideo() {
        return fileType != null && "video".equals(fileType);
    }

    public boolean isImage() {
        return fileType != null && "image".equals(fileType);
    }

    /**
     * Builds a fresh ImageItem on each call, so changes to it do not affect this object.
     */
    public ImageItem toImageItem() {
        ImageItem imageItem = new ImageItem();
        imageItem.setUrl(fileURL);
        imageItem.setThumbnail(thumbnailURL);
        // Only PDFs show their file name as the description; images and videos get an empty
        // string.
        imageItem.setDesc(isPDF() ? fileName : "");
        imageItem.setFileType(fileType);
        imageItem.setWidth(width);
        imageItem.setHeight(height);
        return imageItem;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PostAttachmentDisplay that = (PostAttachmentDisplay) o;
        return width == that.width && height == that.height && Objects.equals(fileURL, that.fileURL) && Objects.equals(fileName, that.fileName) && Objects.equals(fileType, that.fileType) && Objects.equals(thumbnailURL, that.thumbnailURL) && Objects.equals(photoCornerFileKey, that.photoCornerFileKey);
    }

    @Override
    public int hashCode() {
        return Objects.hash(width, height, fileURL, fileName, fileType, thumbnailURL, photoCornerFileKey);
    }

    /**
     * Reads in the same order writeToParcel writes: two ints, then five strings; any change to one
     * order must be made in the other.
     */
    protected PostAttachmentDisplay(Parcel in) {
        width = in.readInt();
        height = in.readInt();
        fileURL = in.readString();
        fileName = in.readString();
        fileType = in.readString();
        thumbnailURL = in.readString();
        photoCornerFileKey = in.readString();
    }

    public static final Creator<PostAttachmentDisplay> CREATOR = new Creator<PostAttachmentDisplay>() {
        @Override
        public PostAttachmentDisplay createFromParcel(Parcel in) {
            return new PostAttachmentDisplay(in);
        }

        @Override
        public PostAttachmentDisplay[] newArray(int size) {
            return new PostAttachmentDisplay[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(fileURL);
        dest.writeString(fileName);
        dest.writeString(fileType);
        dest.writeString(thumbnailURL);
        dest.writeString(photoCornerFileKey);
    }

    /**
     * Overwrites every field of an existing instance, using the same order as the Parcel
     * constructor.
     */
    public void readFromParcel(Parcel in) {

        width = in.readInt();
        height = in.readInt();
        fileURL = in.readString();
        fileName = in.readString();
        fileType = in.readString();
        thumbnailURL = in.readString();
        photoCornerFileKey = in.readString();
    }
}
