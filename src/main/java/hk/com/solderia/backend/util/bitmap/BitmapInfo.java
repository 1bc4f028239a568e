package hk.com.solderia.backend.util.bitmap;

/**
 * The stored size of an image ({width, height}, indexed by BitmapUtils.SIZE_INDEX_*) and the
 * angle its EXIF data says it must be rotated by.
 */
public class BitmapInfo {

    private final int[] size;
    private final int angle;

    public BitmapInfo(int[] size, int angle) {
        this.size = size;
        this.angle = angle;
    }

    public int[] getSize() {
        return size;
    }

    public int getAngle() {
        return angle;
    }
}
