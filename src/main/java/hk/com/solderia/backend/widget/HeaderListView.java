/*
 * Extends ListView to hide part of each header when the user scrolls down and show it again when
 * they scroll up. During construction it installs its own scroll listener on the base class. The
 * overridden setOnScrollListener only stores the caller's listener, which the internal listener
 * forwards every event to before running direction detection. Each detected direction goes to an
 * OnDetectScrollListener, which by default toggles the headers and can be replaced. Headers passed
 * through the overridden add and remove methods are tracked in headerViews for that toggling.
 */
package hk.com.solderia.backend.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class HeaderListView extends ListView {
    List<View> headerViews = new ArrayList<>();
    /**
     * Caller's listener, kept here because the base class slot is held by the internal detector.
     */
    private AbsListView.OnScrollListener onScrollListener;
    OnDetectScrollListener onDetectScrollListener;

    public HeaderListView(Context context) {
        super(context);
        onCreate(context);
    }

    public HeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        onCreate(context);
    }

    public HeaderListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onCreate(context);
    }

    public HeaderListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        onCreate(context);
    }

    /**
     * Every constructor calls this, so each instance starts with an empty header list and the
     * default direction listener.
     */
    private void onCreate(Context context){
        headerViews = new ArrayList<View>();
        setListener();
    }

    private void setListener(){
        setOnDetectScrollListener(new OnDetectScrollListener() {
            @Override
            public void onUpScrolling() {
                HeaderListView.this.setHeaderViewsVisible(true);
            }

            @Override
            public void onDownScrolling() {
                HeaderListView.this.setHeaderViewsVisible(false);
            }
        });
        // The call goes to super because this class's own setOnScrollListener only stores the
        // listener and would not install the detector.
        super.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Previous first-child top and first visible index, both starting at 0, so the first
            // scroll event is compared against the list's starting position.
            private int oldTop;
            private int oldFirstVisibleItem;
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (onScrollListener != null) {
                    onScrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (onScrollListener != null) {
                    onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }

                if (onDetectScrollListener != null) {
                    // Detection runs only while a direction listener is set; passing null to
                    // setOnDetectScrollListener stops header toggling.
                    onDetectedListScroll(view, firstVisibleItem);
                }
            }

            private void onDetectedListScroll(AbsListView absListView, int firstVisibleItem) {
                View view = absListView.getChildAt(0);
                // Pixel top of the first visible child, or 0 when the list shows no children.
                int top = view == null ? 0 : view.getTop();

                // When the same item stays first, the pixel offset decides the direction: a larger
                // top means content moved down, which is treated as scrolling up. For example,
                // oldTop -40 and top -20 gives onUpScrolling, and the headers are shown. An
                // unchanged top fires nothing.
                if (firstVisibleItem == oldFirstVisibleItem) {
                    if (top > oldTop) {
                        onDetectScrollListener.onUpScrolling();
                    } else if (top < oldTop) {
                        onDetectScrollListener.onDownScrolling();
                    }
                } else {

                    // When the first item changes, a lower index means up and any higher index
                    // means down.
                    if (firstVisibleItem < oldFirstVisibleItem) {
                        onDetectScrollListener.onUpScrolling();
                    } else {
                        onDetectScrollListener.onDownScrolling();
                    }
                }

                oldTop = top;
                oldFirstVisibleItem = firstVisibleItem;
            }
        });
    }

    @Override
    public void addHeaderView(View v, Object data, boolean isSelectable) {
        super.addHeaderView(v, data, isSelectable);
        headerViews.add(v);
    }

    @Override
    public boolean removeHeaderView(View v) {
        headerViews.remove(v);
        return super.removeHeaderView(v);
    }

    public void setHeaderViewsVisible(boolean isShow){
        for(View v: this.headerViews){
            // Only the child with id android.R.id.custom inside each tracked header is shown or
            // hidden, and headers without one are left unchanged. GONE also frees that child's
            // space.
            View viewWillChangeVisibleView = v.findViewById(android.R.id.custom);
            if (viewWillChangeVisibleView != null) {
                viewWillChangeVisibleView.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    public void setOnDetectScrollListener(OnDetectScrollListener onDetectScrollListener) {
        this.onDetectScrollListener = onDetectScrollListener;
    }

    /**
     * Receives the scroll direction worked out from successive scroll events.
     */
    public interface OnDetectScrollListener {
        void onUpScrolling();

        void onDownScrolling();
    }
}
