// Stand-in for the SwipeLayout library (not served by any registry): only the members this app calls.
package com.daimajia.swipe;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.util.EnumMap;
import java.util.Map;

/**
 * A row whose surface (the last child that is no drag view) slides sideways to uncover the drag
 * view of an edge: dragging toward the left uncovers the Right edge's view, toward the right the
 * Left edge's view. Released past half of that view's width it opens fully, otherwise it closes.
 */
public class SwipeLayout extends FrameLayout {

    /**
     * Only Left and Right exist in this stub; the library's DragEdge also has Top and Bottom.
     */
    public enum DragEdge {
        Left,
        Right
    }

    public enum ShowMode {
        /** The drag view stays in place under the surface. */
        LayDown,
        /** The drag view slides in next to the surface. */
        PullOut
    }

    private final Map<DragEdge, View> dragViews = new EnumMap<>(DragEdge.class);
    private final int touchSlop;

    private ShowMode showMode = ShowMode.PullOut;
    private boolean swipeEnabled = true;
    private float offset;
    private float downX;
    private float downY;
    private float downOffset;
    private boolean dragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Sets the view an edge uncovers; null leaves the edge without one (no drag that way). */
    public void addDrag(DragEdge dragEdge, View child) {
        if (child == null) {
            dragViews.remove(dragEdge);
        } else {
            dragViews.put(dragEdge, child);
        }
        requestLayout();
    }

    public void setShowMode(ShowMode mode) {
        showMode = mode;
        requestLayout();
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    /** The view that slides: the last child that is not a drag view. */
    public View getSurfaceView() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (!dragViews.containsValue(child)) {
                return child;
            }
        }
        return null;
    }

    /** Slides the surface back over the drag views. */
    public void close() {
        animateTo(0f);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        View leftView = dragViews.get(DragEdge.Left);
        if (leftView != null) {
            int w = leftView.getMeasuredWidth();
            int l = showMode == ShowMode.PullOut ? -w : 0;
            leftView.layout(l, leftView.getTop(), l + w, leftView.getBottom());
        }
        View rightView = dragViews.get(DragEdge.Right);
        if (rightView != null) {
            int w = rightView.getMeasuredWidth();
            int l = showMode == ShowMode.PullOut ? width : width - w;
            rightView.layout(l, rightView.getTop(), l + w, rightView.getBottom());
        }
        applyOffset(offset);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnabled) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downOffset = offset;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downOffset = offset;
                return true;
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                applyOffset(clamp(downOffset + event.getX() - downX));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                settle();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private float clamp(float value) {
        View leftView = dragViews.get(DragEdge.Left);
        View rightView = dragViews.get(DragEdge.Right);
        float max = leftView != null ? leftView.getWidth() : 0;
        float min = rightView != null ? -rightView.getWidth() : 0;
        return Math.max(min, Math.min(max, value));
    }

    private void settle() {
        View edgeView = offset < 0 ? dragViews.get(DragEdge.Right) : dragViews.get(DragEdge.Left);
        // Whether the row opens or closes depends only on the half-width mark, so release speed
        // plays no part here, whereas the library also opens or closes the row on a fling.
        if (edgeView != null && Math.abs(offset) > edgeView.getWidth() / 2f) {
            animateTo(offset < 0 ? -edgeView.getWidth() : edgeView.getWidth());
        } else {
            animateTo(0f);
        }
    }

    private void animateTo(float target) {
        View surface = getSurfaceView();
        if (surface == null) {
            offset = target;
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime));
        animator.addUpdateListener(animation -> applyOffset((float) animation.getAnimatedValue()));
        animator.start();
    }

    private void applyOffset(float value) {
        offset = value;
        View surface = getSurfaceView();
        if (surface != null) {
            surface.setTranslationX(value);
        }
        if (showMode == ShowMode.PullOut) {
            for (View view : dragViews.values()) {
                view.setTranslationX(value);
            }
        } else {
            for (View view : dragViews.values()) {
                view.setTranslationX(0f);
            }
        }
    }
}
