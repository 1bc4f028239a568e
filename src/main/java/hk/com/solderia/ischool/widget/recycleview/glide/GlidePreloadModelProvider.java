package hk.com.solderia.ischool.widget.recycleview.glide;

import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestManager;

/**
 * Preload model provider that holds the RequestManager its requests are built with.
 */
public abstract class GlidePreloadModelProvider<V> implements ListPreloader.PreloadModelProvider<V> {

    private final RequestManager requestManager;

    public GlidePreloadModelProvider(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public RequestManager getRequestManager() {
        return requestManager;
    }
}
