/*
 * Gives Glide's preloader the pixel size for each model by asking a mapper for a dimensions array,
 * instead of measuring a view as the parent class does.
 */
package hk.com.solderia.ischool.widget.recycleview.glide;

import androidx.annotation.Nullable;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.bumptech.glide.util.ViewPreloadSizeProvider;

public class RecyclerViewViewPreloadSizeProvider<V> extends ViewPreloadSizeProvider<V> {

    /**
     * Maps a model to its sizes; only the first two entries are read, as width then height.
     */
    private final Function<V, Integer[]> mapper;

    public RecyclerViewViewPreloadSizeProvider(Function<V, Integer[]> mapper) {
        this.mapper = mapper;
    }

    @Nullable
    @Override
    public int[] getPreloadSize(V item, int adapterPosition, int itemPosition) {
        Integer[] integers = Stream.ofNullable(item).map(mapper).flatMap(Stream::of).toArray(Integer[]::new);
        // For example, {120, 80} becomes int[]{120, 80}; an array with fewer than two entries
        // returns null.
        return integers != null && integers.length > 1 ? new int[] {integers[0], integers[1]} : null;
    }
}
