package hk.com.solderia.ischool.widget.recycleview;

import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.util.ViewPreloadSizeProvider;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

/**
 * Size and model provider in one for a RecyclerViewPreloader over a FlexibleAdapter. Subclasses
 * list the items of a position and build their requests with the RequestManager set here.
 */
public abstract class CustomViewPreloadSizeProvider<T extends IFlexible> extends ViewPreloadSizeProvider<T>
        implements ListPreloader.PreloadModelProvider<T> {

    protected FlexibleAdapter<T> adapter;
    protected RequestManager requestManager;

    public void setAdapter(FlexibleAdapter<T> adapter) {
        this.adapter = adapter;
    }

    public void setRequestManager(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public RequestManager getRequestManager() {
        return requestManager;
    }
}
