/*
 * Describes one attachment in a message bubble. Its URLs point either at the server or, while
 * isUri is true, at local Uri strings. toImageItem copies it into the Parcelable ImageItem used by
 * the viewer, and equals and hashCode compare all eight fields.
 */
package hk.com.solderia.backend.message.data;

import j$.util.Objects;

/**
 * One attachment shown in a message bubble. photoUrl and thumbnail are server URLs, or local Uri
 * strings while a message is being sent (isUri).
 */
public class MessageContentAttachment {

    private String photoUrl;
    private String thumbnail;
    private String fileType;
    private String pdfFileName;
    /**
     * True while photoUrl and thumbnail hold local Uri strings rather than server URLs.
     */
    private boolean isUri;
    /**
     * Stored and compared, but not carried over into ImageItem.
     */
    private int angle;
    private int width;
    private int height;

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getPdfFileName() {
        return pdfFileName;
    }

    public void setPdfFileName(String pdfFileName) {
        this.pdfFileName = pdfFileName;
    }

    public boolean isUri() {
        return isUri;
    }

    public void setUri(boolean uri) {
        isUri = uri;
    }

    public int getAngle() {
        return angle;
    }

    public void setAngle(int angle) {
        this.angle = angle;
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

    /**
     * A null or unknown fileType makes all three checks false.
     */
    public boolean isImage() {
        return AttachmentItem.FILE_TYPE_IMAGE.equals(fileType);
    }

    public boolean isVideo() {
        return AttachmentItem.FILE_TYPE_VIDEO.equals(fileType);
    }

    public boolean isPDF() {
        return AttachmentItem.FILE_TYPE_PDF.equals(fileType);
    }

    /**
     * Only PDFs carry their file name as the description; other types get an empty string.
     */
    public ImageItem toImageItem() {
        ImageItem imageItem = new ImageItem();
        imageItem.setUrl(photoUrl);
        imageItem.setThumbnail(thumbnail);
        // A PDF named "a.pdf" gets the description "a.pdf"; an image gets "", even if pdfFileName
        // is set.
        imageItem.setDesc(isPDF() ? pdfFileName : "");
        imageItem.setFileType(fileType);
        imageItem.setWidth(width);
        imageItem.setHeight(height);
        return imageItem;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MessageContentAttachment that = (MessageContentAttachment) o;
        // isUri and angle take part in equality, so a locally sent attachment differs from its
        // server copy even when the URLs match.
        return isUri == that.isUri && angle == that.angle && width == that.width && height == that.height
                && Objects.equals(photoUrl, that.photoUrl) && Objects.equals(thumbnail, that.thumbnail)
                && Objects.equals(fileType, that.fileType) && Objects.equals(pdfFileName, that.pdfFileName);
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares.
        return Objects.hash(photoUrl, thumbnail, fileType, pdfFileName, isUri, angle, width, height);
    }
}
