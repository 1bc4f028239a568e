/*
 * Builds a solid-colour bitmap after a random sleep, in place of fetching the image the request
 * identifies, and reports it to the handler. The colour is picked once per instance, so every run
 * of one request gives the same colour. A weak reference caches the bitmap, and a request without
 * a positive width or height gets a random side length.
 */
package hk.com.solderia.backend.util.bitmap;

import android.graphics.Bitmap;

import hk.com.solderia.backend.util.MathUtils;
import hk.com.solderia.backend.util.ThreadUtils;
import hk.com.solderia.backend.util.concurrent.RequestHandler;

import java.lang.ref.WeakReference;

public abstract class MockIdentifierBitmapRequestRunnable extends IdentifierBitmapRequest implements Runnable {

    private final int mMaxFakeFetchBitmapTimeMillis;
    private WeakReference<Bitmap> mBitmap = new WeakReference<>(null);
    private final int mR, mG, mB;

    /**
     * maxFakeFetchBitmapTimeMillis is passed to MathUtils.random to pick each run's delay.
     */
    public MockIdentifierBitmapRequestRunnable(
            int maxFakeFetchBitmapTimeMillis,
            RequestHandler<IdentifierBitmapRequest, Bitmap> handler
    ) {
        super(handler);
        mMaxFakeFetchBitmapTimeMillis = maxFakeFetchBitmapTimeMillis;
        mR = MathUtils.random(255);
        mG = MathUtils.random(255);
        mB = MathUtils.random(255);
    }

    @Override
    public void run() {
        Bitmap cachedBitmap = mBitmap.get();
        if (cachedBitmap != null) {
            notifyHandler(this, cachedBitmap);
        } else {
            // Pretend that we fetch from server
            ThreadUtils.sleep(MathUtils.random(mMaxFakeFetchBitmapTimeMillis), 0);

            // ThreadUtils.sleep catches an interrupt, restores the flag and returns, so the bitmap
            // is still built and delivered.
            Bitmap newBitmap = BitmapUtils.createColorBitmap(
                    getWidth() <= 0 ? MathUtils.random(1000 - 1) + 1 : getWidth(),
                    getHeight() <= 0 ? MathUtils.random(1000 - 1) + 1 : getHeight(),
                    255, mR, mG, mB,
                    Bitmap.Config.ARGB_8888
            );
            // The cache is weak: once nothing else holds the bitmap, the next run sleeps and
            // builds a new one of the same colour.
            mBitmap = new WeakReference<>(newBitmap);
            notifyHandler(this, newBitmap);
        }
    }
}
