package hk.com.solderia.backend.util.bitmap;

import android.graphics.Bitmap;

import hk.com.solderia.backend.util.concurrent.RequestHandler;

import io.reactivex.Completable;

/**
 * Loads the bitmap an identifier (e.g. a photo URL) names.
 */
public abstract class IdentifierBitmapRequest extends BitmapRequest<IdentifierBitmapRequest, Bitmap> {

    private String identifier;

    public IdentifierBitmapRequest(RequestHandler<IdentifierBitmapRequest, Bitmap> handler) {
        super(handler);
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    /**
     * Starts the load; the bitmap reaches the handler.
     */
    public abstract Completable execute();
}
