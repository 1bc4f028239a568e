/*
 * Background task that reads an image Uri's pixel size and rotation angle and reports them to the
 * request's handler as a BitmapInfo. The context is held weakly, so a collected context ends the
 * run with no callback. An IOException reports null instead.
 */
package hk.com.solderia.backend.util.bitmap;

import android.content.Context;

import hk.com.solderia.backend.util.concurrent.RequestHandler;

import java.io.IOException;
import java.lang.ref.WeakReference;

public abstract class ContentSolverUriBitmapInfoRequestRunnable extends UriBitmapInfoRequest implements Runnable {

    private final WeakReference<Context> mContext;

    public ContentSolverUriBitmapInfoRequestRunnable(
            Context context,
            RequestHandler<UriBitmapInfoRequest, BitmapInfo> handler
    ) {
        super(handler);
        mContext = new WeakReference<>(context);
    }

    @Override
    public void run() {
        Context context = mContext.get();
        if (context == null) return;

        try {
            // This is a bounds-only decode; getRotateAngleFromExif opens the Uri again to read the
            // angle.
            int[] size = BitmapUtils.getBitmapSize(
                    context.getContentResolver().openInputStream(getSourceUri())
            );

            int angle = BitmapUtils.getRotateAngleFromExif(
                    context.getContentResolver(),
                    getSourceUri()
            );

            notifyHandler(this, new BitmapInfo(size, angle));
        }
        catch (IOException e) {
            notifyHandler(this, null);
        }
    }
}
