/*
 * Glide ModelLoader for ImageItem that builds no fetcher of its own and picks a delegate. A PDF
 * goes, with its file URL, to the loader made by RemotePDFLoader.Factory. Any other item goes,
 * with its thumbnail URL or else its file URL, to whatever loader the registry returns for
 * GlideUrl.
 */
package hk.com.solderia.backend.glide;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import hk.com.solderia.backend.message.data.ImageItem;

import java.io.InputStream;

/**
 * Loads an ImageItem: a PDF as the preview of its first page, anything else as its thumbnail (or
 * its file when it has none).
 */
public final class ImageItemLoader implements ModelLoader<ImageItem, InputStream> {

    private final ModelLoader<GlideUrl, InputStream> pdfLoader;
    private final ModelLoader<GlideUrl, InputStream> urlLoader;

    private ImageItemLoader(ModelLoader<GlideUrl, InputStream> pdfLoader, ModelLoader<GlideUrl, InputStream> urlLoader) {
        this.pdfLoader = pdfLoader;
        this.urlLoader = urlLoader;
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull ImageItem imageItem, int width, int height, @NonNull Options options) {
        if (imageItem.isPDF()) {
            return pdfLoader.buildLoadData(new GlideUrl(imageItem.getUrl()), width, height, options);
        }
        return urlLoader.buildLoadData(new GlideUrl(getUrl(imageItem)), width, height, options);
    }

    @Override
    public boolean handles(@NonNull ImageItem imageItem) {
        // Declines an item whose chosen URL is empty, so Glide never asks for load data without a
        // URL. A PDF is judged by its file URL only, since its thumbnail is not used.
        return !TextUtils.isEmpty(imageItem.isPDF() ? imageItem.getUrl() : getUrl(imageItem));
    }

    private static String getUrl(ImageItem imageItem) {
        // An empty or null thumbnail falls back to the file URL; for example, thumbnail "" and url
        // "a.jpg" give "a.jpg".
        return TextUtils.isEmpty(imageItem.getThumbnail()) ? imageItem.getUrl() : imageItem.getThumbnail();
    }

    public static final class Factory implements ModelLoaderFactory<ImageItem, InputStream> {

        private final RemotePDFLoader.Factory pdfFactory;

        public Factory(RemotePDFLoader.Factory pdfFactory) {
            this.pdfFactory = pdfFactory;
        }

        @NonNull
        @Override
        public ModelLoader<ImageItem, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            // The GlideUrl loader comes from the registry that Glide passes in, so it follows
            // whatever is registered for GlideUrl to InputStream.
            return new ImageItemLoader(pdfFactory.build(multiFactory), multiFactory.build(GlideUrl.class, InputStream.class));
        }

        @Override
        public void teardown() {
            /* Do nothing. */
        }
    }
}
