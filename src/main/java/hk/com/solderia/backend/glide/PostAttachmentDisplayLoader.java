/*
 * Glide ModelLoader for PostAttachmentDisplay that picks one URL per attachment, thumbnail first
 * and file second. It hands that URL as a GlideUrl to the registry's GlideUrl loader, which does
 * the actual fetching.
 */
package hk.com.solderia.backend.glide;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import hk.com.solderia.backend.photos.data.PostAttachmentDisplay;

import java.io.InputStream;

/**
 * Loads a post attachment as its thumbnail, or as the file itself when it has no thumbnail, through
 * the loaders registered for GlideUrl.
 */
public final class PostAttachmentDisplayLoader implements ModelLoader<PostAttachmentDisplay, InputStream> {

    private final ModelLoader<GlideUrl, InputStream> urlLoader;

    private PostAttachmentDisplayLoader(ModelLoader<GlideUrl, InputStream> urlLoader) {
        this.urlLoader = urlLoader;
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull PostAttachmentDisplay display, int width, int height, @NonNull Options options) {
        return urlLoader.buildLoadData(new GlideUrl(getUrl(display)), width, height, options);
    }

    @Override
    public boolean handles(@NonNull PostAttachmentDisplay display) {
        // Declines attachments whose thumbnail and file URLs are both empty, so no load is
        // attempted without a URL.
        return !TextUtils.isEmpty(getUrl(display));
    }

    private static String getUrl(PostAttachmentDisplay display) {
        // TextUtils.isEmpty treats null like an empty string, so a missing thumbnail also falls
        // back to the file URL.
        return TextUtils.isEmpty(display.getThumbnailURL()) ? display.getFileURL() : display.getThumbnailURL();
    }

    public static final class Factory implements ModelLoaderFactory<PostAttachmentDisplay, InputStream> {

        @NonNull
        @Override
        public ModelLoader<PostAttachmentDisplay, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            // Built on each registry build from the loaders Glide then has for GlideUrl to
            // InputStream. The factory holds no state, so teardown has nothing to release.
            return new PostAttachmentDisplayLoader(multiFactory.build(GlideUrl.class, InputStream.class));
        }

        @Override
        public void teardown() {
            /* Do nothing. */
        }
    }
}
