/*
 * Background task that decodes the request's source Uri into a bitmap downsampled toward the
 * request's width and height, then hands it to the handler. A first pass reads only the size, and
 * a second stream feeds the power-of-two decode in FIT_MODE_SINGLE. The result is kept through a
 * weak reference, so running again reuses it while something else still holds it.
 */
package hk.com.solderia.backend.util.bitmap;

import android.content.Context;
import android.graphics.Bitmap;

import hk.com.solderia.backend.util.concurrent.RequestHandler;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

public abstract class ContentSolverUriBitmapRequestRunnable extends UriBitmapRequest implements Runnable {

    private static final String TAG = ContentSolverUriBitmapRequestRunnable.class.getSimpleName();

    private final WeakReference<Context> mContext;
    /**
     * The reference is weak, so the cache never keeps a bitmap alive by itself; an empty reference
     * means the next run decodes again.
     */
    private WeakReference<Bitmap> mBitmap = new WeakReference<>(null);

    public ContentSolverUriBitmapRequestRunnable(
            Context context,
            RequestHandler<UriBitmapRequest, Bitmap> handler
    ) {
        super(handler);
        mContext = new WeakReference<>(context);
    }

    @Override
    public void run() {
        Bitmap cachedBitmap = mBitmap.get();
        if (cachedBitmap != null) {
            notifyHandler(this, cachedBitmap);
        } else {
            try {
                Context context = mContext.get();
                // When the context has been collected, the run ends without any callback.
                if (context == null) return;

                InputStream inputStream = context.getContentResolver().openInputStream(getSourceUri());
                int[] size = BitmapUtils.getBitmapSize(inputStream);

                // A second stream is opened because the bounds pass has already consumed the first
                // one.
                inputStream = context.getContentResolver().openInputStream(getSourceUri());
                Bitmap bitmap = BitmapUtils.createExponentiallyDownScaledBitmap(
                        getWidth(),
                        getHeight(),
                        size[BitmapUtils.SIZE_INDEX_WIDTH],
                        size[BitmapUtils.SIZE_INDEX_HEIGHT],
                        BitmapUtils.FIT_MODE_SINGLE,
                        inputStream
                );

                mBitmap = new WeakReference<>(bitmap);
                notifyHandler(this, bitmap);
            } catch (IOException e) {
                e.printStackTrace();
                // A failed decode clears the cache and reports null.
                mBitmap = new WeakReference<>(null);
                notifyHandler(this, null);
            }
        }
    }
}
