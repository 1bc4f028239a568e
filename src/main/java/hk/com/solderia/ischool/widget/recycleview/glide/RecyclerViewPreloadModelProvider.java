/*
 * Supplies Glide's list preloader with the models to fetch for a FlexibleAdapter row and the
 * request to build for each model. getPreloadItems looks up the adapter item at a position and
 * flattens the constructor mapper's list into models. getPreloadRequestBuilder turns one model
 * into a request through the mapper given to setRequestBuilderMapper. The adapter and the request
 * mapper must both be set before the preloader queries this provider.
 */
package hk.com.solderia.ischool.widget.recycleview.glide;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import hk.com.solderia.ischool.widget.adapter.FlexibleItem;

import java.util.List;

public class RecyclerViewPreloadModelProvider<I extends FlexibleItem<?>, V> extends GlidePreloadModelProvider<V> {

    private final Function<I, List<V>> mapper;

    private Function<V, RequestBuilder<?>> requestBuilderMapper;
    private FlexibleAdapter<I> adapter;

    public RecyclerViewPreloadModelProvider(RequestManager requestManager, Function<I, List<V>> mapper) {
        super(requestManager);
        this.mapper = mapper;
    }

    public void setRequestBuilderMapper(Function<V, RequestBuilder<?>> requestBuilderMapper) {
        this.requestBuilderMapper = requestBuilderMapper;
    }

    public void setAdapter(FlexibleAdapter<I> adapter) {
        this.adapter = adapter;
    }

    @NonNull
    @Override
    public List<V> getPreloadItems(int position) {
        // A null adapter item or a null list from the mapper both yield an empty list, so that
        // position preloads nothing.
        return Stream.ofNullable(adapter.getItem(position))
                .map(mapper)
                .flatMap(Stream::ofNullable)
                .toList();
    }

    @Override
    public RequestBuilder<?> getPreloadRequestBuilder(V item) {
        // Returns null when the model is null or the request mapper gives no builder for it.
        return Stream.ofNullable(item).withoutNulls()
                .map(requestBuilderMapper).withoutNulls()
                .findFirst().orElse(null);
    }
}
