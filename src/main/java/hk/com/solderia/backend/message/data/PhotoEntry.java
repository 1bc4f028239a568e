/*
 * Holds an outbox attachment's image name, thumbnail name, file type and pixel size. Unlike
 * MessagePhoto it has no separate file name, no type checks and no equals or hashCode. Two entries
 * are therefore equal only when they are the same object, which matters if they are ever compared
 * or kept in a set.
 */
package hk.com.solderia.backend.message.data;

/**
 * One attachment of an outbox message as the server lists it (photoarray).
 */
public class PhotoEntry {

    private String imageName;
    private String thumbnail;
    private String fileType;
    private int width;
    private int height;

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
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
}
