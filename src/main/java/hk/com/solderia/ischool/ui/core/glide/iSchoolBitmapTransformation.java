package hk.com.solderia.ischool.ui.core.glide;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Base of the app's bitmap transformations. The id names the transformation in Glide's cache keys;
 * subclasses decide equality.
 */
public abstract class iSchoolBitmapTransformation extends BitmapTransformation {

    private static final Charset CHARSET = Charset.forName("UTF-8");

    private final String id;

    protected iSchoolBitmapTransformation(String id) {
        this.id = id;
    }

    protected String getId() {
        return id;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(getId().getBytes(CHARSET));
    }

    @Override
    public int hashCode() {
        return getId().hashCode();
    }
}
