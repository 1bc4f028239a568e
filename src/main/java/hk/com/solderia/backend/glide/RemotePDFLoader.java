/*
 * Lets Glide load PDFs from URLs: it accepts only GlideUrls that PhotoStorageUtils recognises as
 * PDF links and turns each request into a RemotePDFDataFetcher. The nested Factory holds the
 * shared Context, OkHttpClient and PdfiumCore and passes them into each loader it builds.
 */
package hk.com.solderia.backend.glide;

import android.content.Context;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.shockwave.pdfium.PdfiumCore;

import hk.com.solderia.backend.util.PhotoStorageUtils;

import java.io.InputStream;

import okhttp3.OkHttpClient;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class RemotePDFLoader implements ModelLoader<GlideUrl, InputStream> {

    private final Logger LOGGER = LoggerFactory.getLogger(RemotePDFLoader.class);

    private final Context context;
    private final OkHttpClient okHttpClient;
    private final PdfiumCore pdfiumCore;

    /**
     * Private, so instances come only from Factory.build.
     */
    private RemotePDFLoader(Context context, OkHttpClient okHttpClient, PdfiumCore pdfiumCore) {
        super();
        this.context = context;
        this.okHttpClient = okHttpClient;
        this.pdfiumCore = pdfiumCore;
    }

    @Override
    public LoadData<InputStream> buildLoadData(GlideUrl glideUrl, int width, int height, Options options) {

        try {
            return new LoadData<>(new ObjectKey(glideUrl), new RemotePDFDataFetcher(context, okHttpClient, pdfiumCore, glideUrl, width, height));
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        }
        return null;
    }

    @Override
    public boolean handles(GlideUrl glideUrl) {
        // The check runs on the URL's string form, so it depends only on what isPDFURL accepts.
        return PhotoStorageUtils.isPDFURL(glideUrl.toStringUrl());
    }

    public static final class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {

        private final Context context;
        private final PdfiumCore pdfiumCore;
        private final OkHttpClient okHttpClient;


        /**
         * The parameter order here (context, pdfiumCore, okHttpClient) differs from the loader
         * constructor's; build reorders them, so keep both in step when changing either.
         */
        public Factory(Context context, PdfiumCore pdfiumCore, OkHttpClient okHttpClient) {
            super();
            this.context = context;
            this.pdfiumCore = pdfiumCore;
            this.okHttpClient = okHttpClient;
        }

        @Override
        public RemotePDFLoader build(MultiModelLoaderFactory multiFactory) {
            return new RemotePDFLoader(context, okHttpClient, pdfiumCore);
        }

        @Override
        public void teardown() {
            /* Do nothing. */
        }
    }

}
