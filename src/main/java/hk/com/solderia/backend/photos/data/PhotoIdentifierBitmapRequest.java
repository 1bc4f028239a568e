/*
 * Requests a bitmap for this request's identifier through Glide, sized to the request's width and
 * height, and hands the decoded bitmap back through the superclass's notifyHandler. The call to
 * execute only starts the load: its Completable finishes at once, before the bitmap arrives. The
 * context is held weakly, so a request can outlive its screen without keeping it alive. A
 * cancelled request or a context that has already been collected stops the load before Glide is
 * called.
 */
package hk.com.solderia.backend.photos.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import hk.com.solderia.backend.util.bitmap.IdentifierBitmapRequest;
import hk.com.solderia.backend.util.concurrent.RequestHandler;

import io.reactivex.Completable;

import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PhotoIdentifierBitmapRequest extends IdentifierBitmapRequest {

    private static final Logger LOGGER = LoggerFactory.getLogger(PhotoIdentifierBitmapRequest.class);

    /**
     * Weak so that a pending request does not hold the screen's context; once it is collected, the
     * load is skipped.
     */
    private final WeakReference<Context> mContext;

    public PhotoIdentifierBitmapRequest(Context context, RequestHandler<IdentifierBitmapRequest, Bitmap> callback) {

        super(callback);

        mContext = new WeakReference<>(context);
    }

    @Override
    public Completable execute() {

        // Checked here and again in getBitmapFromStorageAndNotify; both return without notifying.
        if (isCancelled()) {

            return Completable.complete();
        }

        getBitmapFromStorageAndNotify(getIdentifier());

        // Completes immediately; the bitmap is delivered later through the Glide target, not
        // through this Completable.
        return Completable.complete();
    }

    private void getBitmapFromStorageAndNotify(String identifier) {

        if (isCancelled()) {
            return;
        }

        Context context = mContext.get();

        // If the context has been garbage-collected, nothing is loaded and the handler is never
        // notified.
        if (context == null) {

            return;
        }

        LOGGER.info("Load {}, width:{}, height:{}", identifier, getWidth(), getHeight());

        // Captured because inside the anonymous Glide callbacks 'this' refers to the callback
        // object, not to this request.
        final IdentifierBitmapRequest request = this;

        Glide.with(context)
                .asBitmap()
                .load(identifier)
                .override(getWidth(),getHeight())
                .addListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        LOGGER.debug("Load Image Failed");
                        // Returning false lets Glide carry on with its normal failure handling; a
                        // failed load is only logged, so the handler receives no bitmap.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // False so Glide still delivers the bitmap to the CustomTarget below,
                        // which is where the handler is notified.
                        return false;
                    }
                })
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {

                        notifyHandler(request, resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }
}
