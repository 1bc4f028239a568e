/*
 * Wraps each change to Glide's setup in a Completable so GlideService can chain them. The steps
 * cover clearing the caches, swapping the GlideUrl loader for an OkHttp one, and appending loaders
 * for post attachments, local and remote PDFs, ImageItem and SlideRecord. Each registry step
 * completes as soon as its registry calls return.
 */
package hk.com.solderia.backend.glide;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.model.GlideUrl;
import com.shockwave.pdfium.PdfiumCore;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.data.SlideRecord;
import hk.com.solderia.backend.message.data.ImageItem;
import hk.com.solderia.backend.photos.data.PostAttachmentDisplay;

import io.reactivex.Completable;

import java.io.InputStream;

import okhttp3.OkHttpClient;

public class GlideUtils {

    public static Completable clear(@NonNull final Glide glide) {
        // Glide requires clearDiskCache to run off the main thread, so it runs inside the
        // Completable given RxUtils' schedulers; clearMemory is deferred until completion.
        return Completable.create(e -> {
            glide.clearDiskCache();
            e.onComplete();
        }).compose(RxUtils.applyCompletableSchedulers())
                .doOnComplete(glide::clearMemory);
    }

    static Completable registerOkHttpClient(
            @NonNull final Glide glide,
            @NonNull final OkHttpClient okHttpClient) {
        return Completable.create(e -> {
            // replace drops every loader already registered from GlideUrl to InputStream and
            // installs only the OkHttp one.
            glide.getRegistry().replace(
                    GlideUrl.class,
                    InputStream.class,
                    new GlideOkHttpUrlLoader.Factory(okHttpClient));
            e.onComplete();
        });
    }

    static Completable registerThumbnail(@NonNull final Glide glide) {
        return Completable.create(e -> {
            // append places this loader after any loaders already registered for
            // PostAttachmentDisplay.
            glide.getRegistry().append(
                    PostAttachmentDisplay.class,
                    InputStream.class,
                    new PostAttachmentDisplayLoader.Factory());
            e.onComplete();
        });
    }

    static Completable registerPDF(
            @NonNull final Glide glide,
            @NonNull final PdfiumCore pdfiumCore,
            @NonNull final OkHttpClient okHttpClient) {
        return Completable.create(e -> {
            final Registry registry = glide.getRegistry();
            registry.append(
                    Uri.class,
                    InputStream.class,
                    new LocalPDFLoader.Factory(
                            glide.getContext(),
                            pdfiumCore));
            // One RemotePDFLoader factory is shared: it is registered for GlideUrl directly and
            // also handed to the ImageItem and SlideRecord loader factories.
            final RemotePDFLoader.Factory factory = new RemotePDFLoader.Factory(
                    glide.getContext(),
                    pdfiumCore, okHttpClient);
            registry.append(
                    GlideUrl.class,
                    InputStream.class,
                    factory);
            registry.append(
                    ImageItem.class,
                    InputStream.class,
                    new ImageItemLoader.Factory(factory));
            registry.append(
                    SlideRecord.class,
                    InputStream.class,
                    new SlideRecordLoader.Factory(factory));
            e.onComplete();
        });
    }
}
