/*
 * Lets an attachment travel in a Parcel, e.g. inside an Intent or Bundle, and be rebuilt on the
 * other side. It has no setters and only a protected constructor. The Parcel layout is four
 * strings, then height, then width. A new field has to go at the same position in both
 * writeToParcel and the Parcel constructor, or every later value is read into the wrong field.
 */
package hk.com.solderia.backend.photos.communication.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One file of a post. fileURL and thumbnailURL are file names under classimages/<centerdb>/.
 * writeToParcel and the Parcel constructor use the same field order.
 */
public class PostAttachment implements Parcelable {

    /**
     * Android finds this static CREATOR field by name to rebuild instances. newArray only
     * allocates an empty array of the requested size.
     */
    public static final Creator<PostAttachment> CREATOR = new Creator<PostAttachment>() {
        @Override
        public PostAttachment createFromParcel(Parcel in) {
            return new PostAttachment(in);
        }

        @Override
        public PostAttachment[] newArray(int size) {
            return new PostAttachment[size];
        }
    };

    private String fileURL;
    private String thumbnailURL;
    private String fileName;
    private String fileType;
    private int height;
    private int width;

    protected PostAttachment(Parcel in) {
        fileURL = in.readString();
        thumbnailURL = in.readString();
        fileName = in.readString();
        fileType = in.readString();
        height = in.readInt();
        width = in.readInt();
    }

    public String getFileURL() {
        return fileURL;
    }

    public String getThumbnailURL() {
        return thumbnailURL;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileType() {
        return fileType;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public int describeContents() {
        // Zero, because the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fileURL);
        dest.writeString(thumbnailURL);
        dest.writeString(fileName);
        dest.writeString(fileType);
        dest.writeInt(height);
        dest.writeInt(width);
    }
}
