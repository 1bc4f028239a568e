package hk.com.solderia.backend.util.bitmap;

import android.net.Uri;

import hk.com.solderia.backend.util.concurrent.RequestHandler;

/**
 * Reads the size and rotation of the image behind a content Uri.
 */
public abstract class UriBitmapInfoRequest extends BitmapRequest<UriBitmapInfoRequest, BitmapInfo> {

    private Uri sourceUri;

    public UriBitmapInfoRequest(RequestHandler<UriBitmapInfoRequest, BitmapInfo> handler) {
        super(handler);
    }

    public Uri getSourceUri() {
        return sourceUri;
    }

    public void setSourceUri(Uri sourceUri) {
        this.sourceUri = sourceUri;
    }
}
