/*
 * Carries one media entry (URL, caption, pixel size, file type, thumbnail URL) to the full-screen
 * viewer as a Parcelable. Four constructors map the app's image, slide, post attachment and
 * message attachment records onto the same six fields, so the viewer can treat them alike. The
 * viewer picks how to show an entry from fileType through isImage, isPDF and isVideo.
 * writeToParcel and the Parcel constructor must keep the same field order, or the object comes
 * back wrong after being passed in an Intent.
 */
package hk.com.solderia.ischool.widget.imageslider.fullscreens;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import hk.com.solderia.backend.communication.ServerImageHelper;
import hk.com.solderia.backend.data.SlideRecord;
import hk.com.solderia.backend.message.data.ImageItem;
import hk.com.solderia.backend.message.data.MessageContentAttachment;
import hk.com.solderia.backend.photos.data.PostAttachmentDisplay;
import hk.com.solderia.backend.photos.data.PostDisplay;

import j$.util.Objects;

public class FullScreenImageItem implements Parcelable {

    private String url;

    private String desc;

    private int width;

    private int height;

    private String fileType;

    private String thumbnail;

    /**
     * Empty instance: every field stays null or 0 until a setter runs, so all three type checks
     * return false.
     */
    public FullScreenImageItem() {
    }

    public FullScreenImageItem(@NonNull final ImageItem imageItem) {
        setUrl(imageItem.getUrl());
        setDesc(imageItem.getDesc());
        setWidth(imageItem.getWidth());
        setHeight(imageItem.getHeight());
        setFileType(imageItem.getFileType());
        setThumbnail(imageItem.getThumbnail());
    }

    /**
     * URL and thumbnail are built by ServerImageHelper rather than read from the record; the
     * caption is the file name for PDFs and the title otherwise.
     */
    public FullScreenImageItem(@NonNull final SlideRecord slideRecord) {
        setUrl(ServerImageHelper.getSlideRecordImageURL(slideRecord));
        setDesc(slideRecord.isPDF() ? slideRecord.getFilename() : slideRecord.getTitle());
        setWidth(slideRecord.getWidth());
        setHeight(slideRecord.getHeight());
        setFileType(slideRecord.getFileType());
        setThumbnail(ServerImageHelper.getSlideRecordThumbnailURL(slideRecord));
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: url, desc, width, height,
     * fileType, thumbnail. Reordering either side shifts every later value.
     */
    protected FullScreenImageItem(@NonNull final Parcel in) {
        url = in.readString();
        desc = in.readString();
        width = in.readInt();
        height = in.readInt();
        fileType = in.readString();
        thumbnail = in.readString();
    }

    /**
     * Used by the platform to rebuild items, including those in the array the viewer activity
     * reads with getParcelableArrayExtra.
     */
    public static final Creator<FullScreenImageItem> CREATOR = new Creator<FullScreenImageItem>() {
        @Override
        public FullScreenImageItem createFromParcel(Parcel in) {
            return new FullScreenImageItem(in);
        }

        @Override
        public FullScreenImageItem[] newArray(int size) {
            return new FullScreenImageItem[size];
        }
    };

    /**
     * The caption comes from the post, while size, type and both URLs come from the single
     * attachment.
     */
    public FullScreenImageItem(@NonNull final PostDisplay postDisplay, @NonNull final PostAttachmentDisplay item) {
        setWidth(item.getWidth());
        setHeight(item.getHeight());
        setDesc(postDisplay.getTitle());
        setFileType(item.getFileType());
        setThumbnail(item.getThumbnailURL());
        setUrl(item.getFileURL());
    }

    public FullScreenImageItem(@NonNull final MessageContentAttachment attachment) {
        setUrl(attachment.getPhotoUrl());
        // Non-PDF message attachments get an empty caption, which makes the viewer hide its title
        // text.
        setDesc(attachment.isPDF() ? attachment.getPdfFileName() : "");
        setWidth(attachment.getWidth());
        setHeight(attachment.getHeight());
        setFileType(attachment.getFileType());
        setThumbnail(attachment.getThumbnail());
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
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

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    /**
     * Matching is exact and case-sensitive, so a fileType of "PDF" or null gives false. The three
     * checks exclude each other, and a value matching none of them sends the item to the thumbnail
     * fallback in the pager.
     */
    public boolean isPDF() {
        return Objects.nonNull(fileType) && "pdf".equals(fileType);
    }

    public boolean isVideo() {
        return Objects.nonNull(fileType) && "video".equals(fileType);
    }

    public boolean isImage() {
        return Objects.nonNull(fileType) && "image".equals(fileType);
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(desc);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(fileType);
        dest.writeString(thumbnail);
    }

    /**
     * Value equality over all six fields; hashCode hashes the same six, so equal items hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (Objects.isNull(o) || getClass() != o.getClass())
            return false;
        FullScreenImageItem that = (FullScreenImageItem) o;
        return width == that.width && height == that.height && Objects.equals(url, that.url) && Objects.equals(desc, that.desc)
                && Objects.equals(fileType, that.fileType) && Objects.equals(thumbnail, that.thumbnail);
    }

    @Override
    public int hashCode() {
        return Objects.hash(url, desc, width, height, fileType, thumbnail);
    }
}
