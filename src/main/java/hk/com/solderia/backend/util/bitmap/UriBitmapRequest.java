package hk.com.solderia.backend.util.bitmap;

import android.graphics.Bitmap;
import android.net.Uri;

import hk.com.solderia.backend.util.concurrent.RequestHandler;

/**
 * Decodes the bitmap behind a content Uri at about the wanted size.
 */
public abstract class UriBitmapRequest extends BitmapRequest<UriBitmapRequest, Bitmap> {

    private Uri sourceUri;

    public UriBitmapRequest(RequestHandler<UriBitmapRequest, Bitmap> handler) {
        super(handler);
    }

    public Uri getSourceUri() {
        return sourceUri;
    }

    public void setSourceUri(Uri sourceUri) {
        this.sourceUri = sourceUri;
    }
}
