package hk.com.solderia.ischool.widget.recycleview;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import hk.com.solderia.ischool.util.Ui;

import io.reactivex.CompletableTransformer;

/**
 * Transformers that show a load on a list while a Completable runs.
 */
public class RecyclerViewCompleteUtils {

    private RecyclerViewCompleteUtils() {
    }

    /**
     * Stops the pull-to-refresh indicator when the load ends, however it ends.
     */
    public static CompletableTransformer loading(SwipeRefreshLayout swipeRefreshLayout) {
        return upstream -> upstream
                .doFinally(() -> Ui.runOnUiThread(() -> swipeRefreshLayout.setRefreshing(false)));
    }

    /**
     * Takes touches from the list while the load runs, so rows being replaced cannot be tapped.
     */
    public static CompletableTransformer loading(RecyclerView recyclerView) {
        return upstream -> {
            RecyclerView.OnItemTouchListener blocker = new RecyclerView.SimpleOnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    return true;
                }
            };
            return upstream
                    .doOnSubscribe(disposable -> Ui.runOnUiThread(() -> {
                        recyclerView.setEnabled(false);
                        recyclerView.addOnItemTouchListener(blocker);
                    }))
                    .doFinally(() -> Ui.runOnUiThread(() -> {
                        recyclerView.removeOnItemTouchListener(blocker);
                        recyclerView.setEnabled(true);
                    }));
        };
    }

    /**
     * Shows the progress view while the load runs; a view not made yet (null) is left out.
     */
    public static CompletableTransformer loading(View progressView) {
        if (progressView == null) {
            return upstream -> upstream;
        }
        return upstream -> upstream
                .doOnSubscribe(disposable -> Ui.runOnUiThread(() -> progressView.setVisibility(View.VISIBLE)))
                .doFinally(() -> Ui.runOnUiThread(() -> progressView.setVisibility(View.GONE)));
    }
}
