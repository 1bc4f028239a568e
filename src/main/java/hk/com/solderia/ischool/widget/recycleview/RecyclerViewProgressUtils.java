/*
 * Static helpers shared by the list fragments. They attach an adapter with a layout animation and
 * an empty view, replace an adapter's rows while the list is hidden, clear an adapter, and match
 * text without regard to case. Every updateItems overload leads to one private method that swaps
 * the data and reattaches the adapter. The overloads that take an empty view then build an
 * EmptyViewHelper for it.
 */
package hk.com.solderia.ischool.widget.recycleview;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.helpers.EmptyViewHelper;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import hk.com.solderia.ischool.ui.R;

import java.util.List;

import jp.wasabeef.recyclerview.animators.FadeInAnimator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RecyclerViewProgressUtils {

    private static final Logger LOGGER = LoggerFactory.getLogger(RecyclerViewProgressUtils.class);

    /**
     * Case-insensitive substring test. For contain("Maths Homework", "work"), both strings are
     * upper-cased, "WORK" is found at index 10, and the result is true. A null or empty text or
     * keyword returns false, so an empty keyword matches nothing.
     */
    public static boolean contain(String fullText, String keyword) {
        if (TextUtils.isEmpty(fullText) || TextUtils.isEmpty(keyword)) {
            return false;
        }
        boolean containsKeyword = TextUtils.indexOf(fullText.toUpperCase(), keyword.toUpperCase()) > -1;
        LOGGER.debug("Search Keyword: Keyword={}, FullText={}, Result:{}", keyword, fullText, containsKeyword);
        return containsKeyword;
    }

    /**
     * Marks the decorations already on the view for redraw, then appends each given decoration in
     * list order after any already present.
     */
    public static void refreshItemDecoration(RecyclerView recyclerView, List<RecyclerView.ItemDecoration> itemDecorations) {
        recyclerView.invalidateItemDecorations();
        for (RecyclerView.ItemDecoration decoration : itemDecorations) {
            recyclerView.addItemDecoration(decoration);
        }
    }

    @NonNull
    public static <T extends AbstractFlexibleItem<?>> EmptyViewHelper initAdapter(@NonNull RecyclerView recyclerView, @NonNull FlexibleAdapter<T> adapter, @NonNull View emptyView) {
        RecyclerViewProgressUtils.initAdapter(recyclerView, adapter);
        // Keeps emptyView in step with the adapter's item count. No view is given for an empty
        // filter result, and the listener only logs the sizes.
        return EmptyViewHelper.create(adapter, emptyView, null, new EmptyViewHelper.OnEmptyViewListener() {
            @Override
            public void onUpdateEmptyDataView(int size) {
                LOGGER.debug("OnEmptyViewListener#onUpdateEmptyDataView(size={})", size);
            }

            @Override
            public void onUpdateEmptyFilterView(int size) {
                LOGGER.debug("OnEmptyViewListener#onUpdateEmptyFilterView(size={})", size);
            }
        });
    }

    @NonNull
    public static <T extends AbstractFlexibleItem<?>> EmptyViewHelper initAdapter(@NonNull RecyclerView recyclerView, @NonNull FlexibleAdapter<T> adapter, @NonNull View emptyView, @NonNull List<RecyclerView.ItemDecoration> itemDecorations) {
        // Decorations are added before the adapter is attached.
        RecyclerViewProgressUtils.refreshItemDecoration(recyclerView, itemDecorations);

        return initAdapter(recyclerView, adapter, emptyView);
    }

    public static void initAdapter(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        // The layout animation is set before the adapter, so rows animate in on the next layout.
        recyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(recyclerView.getContext(), R.anim.recycler_view_layout_animation));
        recyclerView.setAdapter(adapter);
    }

    @NonNull
    public static <T extends AbstractFlexibleItem<?>> EmptyViewHelper updateItems(RecyclerView recyclerView, FlexibleAdapter<T> adapter, List<T> items, View emptyView, RecyclerView.ItemAnimator animator, boolean newDataSet) {
        RecyclerViewProgressUtils.updateItems(recyclerView, adapter, items, animator, newDataSet);

        return EmptyViewHelper.create(adapter, emptyView, null, new EmptyViewHelper.OnEmptyViewListener() {
            @Override
            public void onUpdateEmptyDataView(int size) {
                LOGGER.debug("OnEmptyViewListener#onUpdateEmptyDataView(size={})", size);
            }

            @Override
            public void onUpdateEmptyFilterView(int size) {
                LOGGER.debug("OnEmptyViewListener#onUpdateEmptyFilterView(size={})", size);
            }
        });
    }

    @NonNull
    public static <T extends AbstractFlexibleItem<?>> EmptyViewHelper updateItems(RecyclerView recyclerView, FlexibleAdapter<T> adapter, List<T> items, View emptyView) {
        // Uses a new FadeInAnimator on each call and passes true as the flag.
        return RecyclerViewProgressUtils.updateItems(recyclerView, adapter, items, emptyView, new FadeInAnimator(), true);
    }

    public static <T extends AbstractFlexibleItem<?>> void updateItems(RecyclerView recyclerView, FlexibleAdapter<T> adapter, List<T> items) {
        RecyclerViewProgressUtils.updateItems(recyclerView, adapter, items, new FadeInAnimator(), true);
    }

    /**
     * Keeps the list invisible while the rows are swapped, so the intermediate state is not shown.
     * It then reattaches the adapter, which sets the layout animation again, and shows the list.
     */
    private static <T extends AbstractFlexibleItem<?>> void updateItems(RecyclerView recyclerView, FlexibleAdapter<T> adapter, List<T> items, RecyclerView.ItemAnimator animator, boolean newDataSet) {
        recyclerView.setVisibility(View.INVISIBLE);
        recyclerView.setItemAnimator(animator);
        LOGGER.debug("Current size={}", adapter.getMainItemCount());
        // newDataSet goes to updateDataSet as its second argument; the public overloads here
        // always pass true.
        adapter.updateDataSet(items, newDataSet);
        LOGGER.debug("Update size={}", adapter.getMainItemCount());
        initAdapter(recyclerView, adapter);
        recyclerView.setVisibility(View.VISIBLE);
    }

    public static <T extends AbstractFlexibleItem<?>> void clearAdapter(RecyclerView recyclerView, FlexibleAdapter<T> adapter) {
        adapter.clear();
        // Besides emptying the adapter, this removes every scroll listener from the list.
        recyclerView.clearOnScrollListeners();
    }

    /**
     * Replaces the rows with false as updateDataSet's second argument and leaves the animator and
     * adapter attachment as they are. It then scrolls so the first row's top lines up with the
     * list's top.
     */
    public static <T extends AbstractFlexibleItem<?>> void updateItemsGoToTop(RecyclerView recyclerView, FlexibleAdapter<T> adapter, List<T> items, LinearLayoutManager layoutManager) {
        recyclerView.setVisibility(View.INVISIBLE);
        adapter.updateDataSet(items, false);
        recyclerView.setVisibility(View.VISIBLE);
        layoutManager.scrollToPositionWithOffset(0, 0);
    }

}
