/*
 * Prepares Glide for the app. init builds a Completable that clears Glide's caches and then
 * registers the OkHttp, thumbnail and PDF loaders on the shared Glide instance. Nothing runs until
 * that Completable is subscribed.
 */
package hk.com.solderia.backend.glide;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.shockwave.pdfium.PdfiumCore;

import hk.com.solderia.backend.CustomBackendApplication;

import io.reactivex.Completable;

import okhttp3.OkHttpClient;

public class GlideService <A extends CustomBackendApplication> {

    private final A application;
    private final PdfiumCore pdfiumCore;
    private final OkHttpClient okHttpClient;

    public GlideService(
            @NonNull final A application,
            @NonNull final PdfiumCore pdfiumCore,
            @NonNull final OkHttpClient okHttpClient) {

        this.application = application;
        this.pdfiumCore = pdfiumCore;
        this.okHttpClient = okHttpClient;
    }

    public Completable init() {
        final Glide glide = Glide.get(application);
        // concatArray runs the steps one after another. The OkHttp replace must come before the
        // PDF step, so the GlideUrl loader the PDF step appends is not removed by it.
        return Completable.concatArray(
                GlideUtils.clear(glide),
                GlideUtils.registerOkHttpClient(glide, okHttpClient),
                GlideUtils.registerThumbnail(glide),
                GlideUtils.registerPDF(glide, pdfiumCore, okHttpClient)
        );
    }
}
