/*
 * Carries one message attachment between Android components as a Parcelable, holding a content
 * Uri, a file type tag, an int size array, a rotation angle, an updated flag and an item key. The
 * Parcel constructor must read fields in exactly the order writeToParcel writes them, and CREATOR
 * calls that constructor when the framework unparcels an item. The type checks compare fileType
 * with the four constants, and isNewItem reports whether the Uri is absent.
 */
package hk.com.solderia.backend.message.data;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import j$.util.Objects;

import java.util.Arrays;

public class AttachmentItem implements Parcelable {

    /**
     * Compared with equals in the is* checks, so matching is case-sensitive, and a null or unknown
     * fileType fails every check.
     */
    public final static String FILE_TYPE_IMAGE = "image";
    public final static String FILE_TYPE_VIDEO = "video";
    public final static String FILE_TYPE_AUDIO = "audio";
    public final static String FILE_TYPE_PDF = "pdf";

    private Uri uri;
    private String fileType;
    private int[] size;
    private int angle;
    private boolean isUpdated = false;
    private int itemKey;

    public AttachmentItem(Uri uri) {
        this.uri = uri;
    }

    /**
     * Reads in the same order writeToParcel writes. Reordering either side alone would shift every
     * later field into the wrong slot.
     */
    protected AttachmentItem(Parcel in) {
        uri = in.readParcelable(Uri.class.getClassLoader());
        fileType = in.readString();
        // Returns null when a null array was written, so a missing size survives the round trip.
        size = in.createIntArray();
        angle = in.readInt();
        // The boolean travels as an int, with 1 for true and 0 for false, matching writeToParcel.
        isUpdated = in.readInt() != 0;
        itemKey = in.readInt();
    }

    /**
     * The Parcelable framework looks this field up by name to rebuild items, including arrays of
     * them.
     */
    public static final Creator<AttachmentItem> CREATOR = new Creator<AttachmentItem>() {
        @Override
        public AttachmentItem createFromParcel(Parcel in) {
            return new AttachmentItem(in);
        }

        @Override
        public AttachmentItem[] newArray(int size) {
            return new AttachmentItem[size];
        }
    };

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public int getAngle() {
        return angle;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public int[] getSize() {
        return size;
    }

    public void setSize(int[] size) {
        this.size = size;
    }

    public boolean isUpdated() {
        return this.isUpdated;
    }

    public void setUpdated(boolean updated) {
        this.isUpdated = updated;
    }

    public int getItemKey() {
        return this.itemKey;
    }

    /**
     * Returns true only when no Uri is set, for example after construction with a null Uri.
     */
    public boolean isNewItem() {
        return Objects.isNull(this.uri);
    }

    public boolean isPDF() {
        return FILE_TYPE_PDF.equals(this.fileType);
    }

    public boolean isImage() {
        return FILE_TYPE_IMAGE.equals(this.fileType);
    }

    public boolean isVideo() {
        return FILE_TYPE_VIDEO.equals(this.fileType);
    }

    public boolean isAudio() {
        return FILE_TYPE_AUDIO.equals(this.fileType);
    }

    public void setItemKey(int key) {
        this.itemKey = key;
    }

    /**
     * Like the Uri-only constructor, but also records a rotation angle. fileType and size stay
     * unset.
     */
    public AttachmentItem(Uri uri, int angle) {
        this(uri);
        this.angle = angle;
    }

    @Override
    public String toString() {
        // Prints "PhotoParam{" as its label. Arrays.toString prints a null size as "null".
        return "PhotoParam{" +
                "uri=" + uri +
                ", fileType='" + fileType + '\'' +
                ", size=" + Arrays.toString(size) +
                ", angle=" + angle +
                ", isUpdated=" + isUpdated +
                ", itemKey=" + itemKey +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable also stores the Uri's class so the reader can rebuild it with the class
        // loader, and a null Uri is written and read back as null.
        dest.writeParcelable(uri, flags);
        dest.writeString(fileType);
        dest.writeIntArray(size);
        dest.writeInt(angle);
        dest.writeInt(isUpdated ? 1 : 0);
        dest.writeInt(itemKey);
    }

}
