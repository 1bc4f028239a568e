/*
 * Turns a SlideRecord into an image stream for Glide. The record's image URL comes from
 * ServerImageHelper, is wrapped as a GlideUrl, and goes to one of two GlideUrl loaders depending
 * on whether PhotoStorageUtils judges it a PDF URL. The Factory builds both delegate loaders from
 * Glide's MultiModelLoaderFactory, so the loader holds no state beyond them. Glide checks handles
 * before building load data, which keeps records with an empty URL out of buildLoadData.
 */
package hk.com.solderia.backend.glide;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import hk.com.solderia.backend.communication.ServerImageHelper;
import hk.com.solderia.backend.data.SlideRecord;
import hk.com.solderia.backend.util.PhotoStorageUtils;

import java.io.InputStream;

/**
 * Loads a slide's image from the server; a PDF slide as the preview of its first page.
 */
public final class SlideRecordLoader implements ModelLoader<SlideRecord, InputStream> {

    /**
     * Built by RemotePDFLoader.Factory and used only for URLs that isPDFURL accepts.
     */
    private final ModelLoader<GlideUrl, InputStream> pdfLoader;
    /**
     * The loader Glide has registered for GlideUrl to InputStream, which takes every other URL.
     */
    private final ModelLoader<GlideUrl, InputStream> urlLoader;

    private SlideRecordLoader(ModelLoader<GlideUrl, InputStream> pdfLoader, ModelLoader<GlideUrl, InputStream> urlLoader) {
        this.pdfLoader = pdfLoader;
        this.urlLoader = urlLoader;
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull SlideRecord slideRecord, int width, int height, @NonNull Options options) {
        // The URL is looked up again here rather than kept from handles, so both lookups must give
        // the same result for a record.
        final String url = ServerImageHelper.getSlideRecordImageURL(slideRecord);
        final GlideUrl glideUrl = new GlideUrl(url);
        return PhotoStorageUtils.isPDFURL(url)
                ? pdfLoader.buildLoadData(glideUrl, width, height, options)
                : urlLoader.buildLoadData(glideUrl, width, height, options);
    }

    @Override
    public boolean handles(@NonNull SlideRecord slideRecord) {
        return !TextUtils.isEmpty(ServerImageHelper.getSlideRecordImageURL(slideRecord));
    }

    public static final class Factory implements ModelLoaderFactory<SlideRecord, InputStream> {

        private final RemotePDFLoader.Factory pdfFactory;

        public Factory(RemotePDFLoader.Factory pdfFactory) {
            this.pdfFactory = pdfFactory;
        }

        @NonNull
        @Override
        public ModelLoader<SlideRecord, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            // Both delegates are created fresh on each build call, from the same multiFactory
            // Glide passes in.
            return new SlideRecordLoader(pdfFactory.build(multiFactory), multiFactory.build(GlideUrl.class, InputStream.class));
        }

        /**
         * Nothing is held here that needs releasing.
         */
        @Override
        public void teardown() {
            /* Do nothing. */
        }
    }
}
