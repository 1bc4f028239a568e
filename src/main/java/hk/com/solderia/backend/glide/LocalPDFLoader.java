/*
 * Glide model loader for Uris that point to PDFs. handles accepts a Uri only when
 * PhotoStorageUtils reports its type as pdf. buildLoadData pairs a cache key with a
 * LocalPDFDataFetcher that renders the preview at the requested size. The nested Factory, which
 * GlideUtils registers, builds loaders from the context and PdfiumCore it was given.
 */
package hk.com.solderia.backend.glide;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.shockwave.pdfium.PdfiumCore;

import hk.com.solderia.backend.util.PhotoStorageUtils;

import java.io.InputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class LocalPDFLoader implements ModelLoader<Uri, InputStream> {

    private final Logger LOGGER = LoggerFactory.getLogger(LocalPDFLoader.class);

    private final Context context;
    private final PdfiumCore pdfiumCore;

    private LocalPDFLoader(
            @NonNull final Context context,
            @NonNull final PdfiumCore pdfiumCore) {
        this.pdfiumCore = pdfiumCore;
        this.context = context;
    }

    @Nullable
    @Override
    public LoadData<InputStream> buildLoadData(@NonNull Uri model, int width, int height, @NonNull Options options) {
        try {
            return new LoadData<>(
                    new ObjectKey(model),
                    new LocalPDFDataFetcher(context, pdfiumCore, model, width, height));
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        }
        // A null LoadData tells Glide this loader has nothing for the model.
        return null;
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        // Glide checks this before buildLoadData, so non-PDF Uris are left to other loaders
        // registered for Uri.
        return TextUtils.equals(PhotoStorageUtils.getFileType(context, uri), "pdf");
    }

    public static final class Factory implements ModelLoaderFactory<Uri, InputStream> {

        private final Context context;
        private final PdfiumCore pdfiumCore;

        public Factory(
                @NonNull Context context,
                @NonNull PdfiumCore pdfiumCore) {
            this.context = context;
            this.pdfiumCore = pdfiumCore;
        }

        @NonNull
        @Override
        public LocalPDFLoader build(@NonNull MultiModelLoaderFactory factory) {
            return new LocalPDFLoader(context, pdfiumCore);
        }

        @Override
        public void teardown() {

        }
    }
}
