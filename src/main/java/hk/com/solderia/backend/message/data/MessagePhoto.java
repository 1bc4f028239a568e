/*
 * Holds one message attachment and answers which kind of file it is. The four is-methods compare
 * fileType with the AttachmentItem constants. A null fileType, or any other value, makes all four
 * return false. equals and hashCode use the same six fields, so two instances loaded separately
 * with identical values compare equal and behave as one key in a set or map.
 */
package hk.com.solderia.backend.message.data;

/**
 * One attachment of a message (photoarray): the file and thumbnail names on the server, the file
 * type ("image", "pdf", "audio" or "video") and the pixel size.
 */
public class MessagePhoto {

    private String fileURL;
    private String thumbnailURL;
    private String filename;
    private String fileType;
    private int width;
    private int height;

    public String getFileURL() {
        return fileURL;
    }

    public void setFileURL(String fileURL) {
        this.fileURL = fileURL;
    }

    public String getThumbnailURL() {
        return thumbnailURL;
    }

    public void setThumbnailURL(String thumbnailURL) {
        this.thumbnailURL = thumbnailURL;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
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

    /**
     * The type checks are exact, case-sensitive matches against the AttachmentItem constants.
     */
    public boolean isImage() {
        // Calling equals on the constant rather than on fileType means a null fileType gives false
        // instead of throwing.
        return AttachmentItem.FILE_TYPE_IMAGE.equals(fileType);
    }

    public boolean isPDF() {
        return AttachmentItem.FILE_TYPE_PDF.equals(fileType);
    }

    public boolean isVoice() {
        return AttachmentItem.FILE_TYPE_AUDIO.equals(fileType);
    }

    public boolean isVideo() {
        return AttachmentItem.FILE_TYPE_VIDEO.equals(fileType);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means an instance of a subclass never equals a plain
        // MessagePhoto, even with identical fields. Two string fields that are both null count as
        // equal.
        if (o == null || getClass() != o.getClass()) return false;
        MessagePhoto that = (MessagePhoto) o;
        return width == that.width && height == that.height
                && j$.util.Objects.equals(fileURL, that.fileURL)
                && j$.util.Objects.equals(thumbnailURL, that.thumbnailURL)
                && j$.util.Objects.equals(filename, that.filename)
                && j$.util.Objects.equals(fileType, that.fileType);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal objects share a hash. Every field
        // has a setter, so changing one after the object is stored in a HashSet or used as a
        // HashMap key changes its hash, and the entry can no longer be found.
        return j$.util.Objects.hash(fileURL, thumbnailURL, filename, fileType, width, height);
    }

    @Override
    public String toString() {
        return "MessagePhoto{" +
                "fileURL='" + fileURL + '\'' +
                ", thumbnailURL='" + thumbnailURL + '\'' +
                ", filename='" + filename + '\'' +
                ", fileType='" + fileType + '\'' +
                ", width=" + width +
                ", height=" + height +
                '}';
    }
}
