/*
 * A horizontally swipeable row: a front view slides left to reveal a strip of item views docked
 * behind it, and the row reports clicks on those items and its own state changes to listeners.
 * Touch handling first decides whether a horizontal drag has begun, then moves the front view by
 * hand, clamped between the dock edge and the full width. On release it picks open or close from
 * the fling speed or the position. The Scroller then drives computeScroll frame by frame to finish
 * the move. The measure, layout, drag and animation code all share the dock edge and the front's
 * right-edge fraction.
 */
package hk.com.solderia.backend.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Scroller;

import androidx.core.view.ViewCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import hk.com.solderia.backend.R;

/**
 * addFront must have been called before the first measure pass, because onMeasure and
 * computeScroll use mFront without a null check.
 */
public class SwipeRevealLayout extends FrameLayout {
    private static final String TAG = "SwipeRevealLayout";

    /**
     * Serves as both the animation length and the Scroller's travel distance, so getCurrX divided
     * by it gives a 0..1 progress fraction.
     */
    private static final int ANIMATION_DURATION_MILLIS = 250;

    private ItemClick mItemClick;
    private StateChanged mStateChanged;

    /**
     * Back panel that holds the revealed item views; it is inflated from the widget layout in
     * init.
     */
    private LinearLayout mItemsView;

    /**
     * -1 means the item width is derived from the actual number of items; any other value fixes
     * the number of slots the width is split into.
     */
    private int mItemWeightCount = -1;
    private View mFront;

    /**
     * X position the front's right edge stops at when fully open; it is recomputed on every
     * measure pass.
     */
    private int mDock;

    // Front view right edge as a fraction of the layout width
    private float mStartScrollX = 1.0f;
    /**
     * mStartScrollX is the fraction an open or close animation starts from, copied from
     * mCurScrollX so a released drag animates on from where the finger left it.
     */
    private float mCurScrollX = 1.0f;

    private final Scroller mScroller;

    private int mTouchSlop;
    /**
     * Holds the minimum fling velocity, not a distance; on release it is compared against the
     * horizontal speed in pixels per second.
     */
    private int mSwipeSlop;
    private int mMaxVelocity;
    private int mLastX;
    private int mDownX;
    private int mDownY;
    /**
     * Holds one of the State constants; changeState is the only path that should change it, so
     * that listeners are told.
     */
    private int mState = State.CLOSED;
    /**
     * One tracker is obtained for the view's lifetime and fed from both the intercept and touch
     * handlers.
     */
    private final VelocityTracker mVelocityTracker = VelocityTracker.obtain();

    public interface ItemClick {
        void onItemClick(int id);
    }

    public interface StateChanged {
        void onStateChanged(int state);
    }

    /**
     * OPENING and CLOSING mean an animation is running, so computeScroll positions the front view
     * instead of onLayout.
     */
    public static class State {
        public static final int CLOSED = 0;
        public static final int OPENED = 1;
        public static final int DRAGGING = 2;
        public static final int CLOSING = 3;
        public static final int OPENING = 4;
    }

    public SwipeRevealLayout(Context context) {
        super(context);

        mScroller = new Scroller(getContext(), new FastOutSlowInInterpolator());

        init(context);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        mScroller = new Scroller(getContext(), new FastOutSlowInInterpolator());

        init(context);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mScroller = new Scroller(getContext(), new FastOutSlowInInterpolator());

        init(context);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        mScroller = new Scroller(getContext(), new FastOutSlowInInterpolator());

        init(context);
    }

    /**
     * Every constructor calls this after creating the Scroller, so the back panel and the touch
     * thresholds exist before any item is added.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_swipe_to_reveal_layout, this, true);

        mItemsView = findViewById(R.id.swipe_to_reveal_layout_items);

        final ViewConfiguration vc = ViewConfiguration.get(context);

        mTouchSlop = vc.getScaledTouchSlop();
        mSwipeSlop = vc.getScaledMinimumFlingVelocity();
        mMaxVelocity = vc.getScaledMaximumFlingVelocity();
    }

    public SwipeRevealLayout itemClick(ItemClick itemClick) {
        mItemClick = itemClick;
        return this;
    }

    public SwipeRevealLayout stateChanged(StateChanged stateChanged) {
        mStateChanged = stateChanged;
        return this;
    }

    /**
     * Example: two items with a count of 4 on a 1080 px row give slots of 216 px, so the back
     * panel is 432 px wide and not full width.
     */
    public SwipeRevealLayout itemWeightCount(int count) {
        if (count < 0) throw new IllegalArgumentException("count is < 0");

        mItemWeightCount = count;

        return this;
    }

    /**
     * The view must already carry an id because the click listener reports that id, not the view.
     */
    public SwipeRevealLayout newItem(View view) {
        final int id = view.getId();

        if (id == View.NO_ID) throw new IllegalArgumentException("The supplied view has no id.");

        LinearLayout.LayoutParams lp = view.getLayoutParams() != null
                ? new LinearLayout.LayoutParams(view.getLayoutParams())
                : new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);

        // Width 0 with weight 1 makes every item take an equal share of the back panel, whatever
        // width it had before.
        lp.width = 0;
        lp.weight = 1;

        mItemsView.addView(view, lp);

        // The id is captured at add time, so changing the view's id later does not change what is
        // reported.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isEnabled()) return;

                if (mItemClick != null) mItemClick.onItemClick(id);
            }
        });

        // Only records CLOSED and notifies the listener if the state differs; the front view is
        // not moved here.
        changeState(State.CLOSED);

        return this;
    }

    public SwipeRevealLayout newItem(View view, int id) {
        view.setId(id);

        return newItem(view);
    }

    public SwipeRevealLayout clearItems() {
        mItemsView.removeAllViews();

        changeState(State.CLOSED);

        return this;
    }

    public SwipeRevealLayout addFront(View view) {
        addView(view);

        mFront = view;

        return this;
    }

    public SwipeRevealLayout open() {
        return open(true);
    }

    /**
     * Passing false still runs the same path with a zero-length scroll, which ends on the next
     * computeScroll frame.
     */
    public SwipeRevealLayout open(boolean animated) {
        if (!isEnabled()) return this;

        // Calls made while already opening or open are ignored, so repeated calls do not restart
        // the animation.
        if (mState == State.OPENING || mState == State.OPENED) return this;

        mStartScrollX = mCurScrollX;

        changeState(State.OPENING);

        // Scrolls from 0 to 250 on the x axis; only the progress is used, and the real pixel range
        // is worked out in computeScroll.
        mScroller.startScroll(0, 0, ANIMATION_DURATION_MILLIS, 0, animated ? ANIMATION_DURATION_MILLIS : 0);

        ViewCompat.postInvalidateOnAnimation(SwipeRevealLayout.this);

        return this;
    }

    public SwipeRevealLayout close() {
        return close(true);
    }

    /**
     * Unlike open, this does not check isEnabled, so setEnabled(false) can still close the row.
     */
    public SwipeRevealLayout close(boolean animated) {
        if (mState == State.CLOSING || mState == State.CLOSED) return this;

        mStartScrollX = mCurScrollX;

        changeState(State.CLOSING);

        mScroller.startScroll(0, 0, ANIMATION_DURATION_MILLIS, 0, animated ? ANIMATION_DURATION_MILLIS : 0);

        ViewCompat.postInvalidateOnAnimation(SwipeRevealLayout.this);

        return this;
    }

    /**
     * Repeating the same state is ignored, so listeners only hear actual transitions.
     */
    private void changeState(int state) {
        if (mState == state) return;

        mState = state;

        if (mStateChanged != null) mStateChanged.onStateChanged(mState);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        // Disabling a row animates it shut, and later touches are ignored because of the isEnabled
        // checks.
        if (!enabled) close();
    }

    /**
     * Runs on each animation frame while a move is active and places the front view itself, since
     * onLayout skips it during these states.
     */
    @Override
    public void computeScroll() {
        if (mState == State.OPENING || mState == State.CLOSING) {
            mScroller.computeScrollOffset();

            // Example: getCurrX 125 gives a fraction of 0.5.
            final float fraction = mScroller.getCurrX() / (float) ANIMATION_DURATION_MILLIS;

            final int tempStart = (int) (getWidth() * mStartScrollX);

            // Opening moves toward the dock edge and closing moves toward the full width.
            final int tempEnd = (mState == State.OPENING) ? mDock : getWidth();

            // Example: width 1080, start fraction 1.0 and dock 270 at half progress give x = 1080
            // + (int)(-810 × 0.5) = 675, so the front spans -405..675.
            final int x = tempStart + (int) ((tempEnd - tempStart) * fraction);
            final int start = x - getWidth();

            mCurScrollX = x / (float) getWidth();

            mFront.layout(start, 0, x, getMeasuredHeight());

            // Each frame re-posts itself until the Scroller finishes, then settles into OPENED or
            // CLOSED.
            if (mScroller.isFinished()) {
                if (mState == State.OPENING) {
                    changeState(State.OPENED);
                } else {
                    changeState(State.CLOSED);
                }
            }
            else ViewCompat.postInvalidateOnAnimation(SwipeRevealLayout.this);
        }
    }

    /**
     * The row takes the front view's size, and the back panel is sized from that width.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mFront.measure(widthMeasureSpec, heightMeasureSpec);

        final int width = mFront.getMeasuredWidth();
        final int count = mItemsView.getChildCount();
        // Example: with 3 items and the default -1, the width is split into 3 + 1 parts.
        final int icount = mItemWeightCount == -1 ? count : mItemWeightCount;

        // Example: width 1080 gives (int)(1080 / 4) × 3 = 810 px for the back panel, so mDock is
        // 270.
        final int back = (int) (width / (icount + 1f)) * count;

        mDock = width - back;

        final int height = mFront.getMeasuredHeight();

        mItemsView.measure(
                MeasureSpec.makeMeasureSpec(back, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));

        // Keeps the open fraction in step with the new dock edge, so a later close starts from the
        // right place.
        if (mState == State.OPENED) mCurScrollX = mDock / (float) getWidth();

        setMeasuredDimension(width, height);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        final int width = getMeasuredWidth();
        final int height = getMeasuredHeight();

        // The item strip always sits in the right-hand part of the row, from the dock edge to the
        // full width, and the front view covers it when closed.
        mItemsView.layout(mDock, 0, width, height);

        // During an animation, computeScroll owns the front's position, and laying it out here
        // would make it jump.
        if (mState == State.OPENING || mState == State.CLOSING) return;

        if (mState == State.OPENED) {
            mFront.layout(mDock - width, 0, mDock, height);
        } else {
            mFront.layout(0, 0, width, height);
        }
    }

    /**
     * Never takes the gesture on ACTION_DOWN, so item clicks and front-view clicks still work. It
     * takes the gesture only once horizontal travel from the down point beats both the vertical
     * travel and the touch slop.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled()) return false;

        mVelocityTracker.addMovement(ev);

        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = (int) ev.getX();
                mDownX = mLastX;
                mDownY = (int) ev.getY();
                return false;

            case MotionEvent.ACTION_MOVE:
                final int mx = (int) ev.getX();
                final int my = (int) ev.getY();
                final int dx = mx - mLastX;

                mLastX = mx;

                return Math.abs(mx - mDownX) > Math.abs(my - mDownY) && Math.abs(mx - mDownX) > mTouchSlop;

            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled()) return false;

        mVelocityTracker.addMovement(ev);

        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = (int) ev.getX();
                mDownX = mLastX;
                mDownY = (int) ev.getY();
                // Returning true keeps this view receiving the rest of the gesture when no child
                // consumed the down event.
                return true;

            case MotionEvent.ACTION_MOVE:

                final int mx = (int) ev.getX();
                final int my = (int) ev.getY();
                int dx = mx - mLastX;

                final int adx = Math.abs(dx);

                mLastX = mx;

                // Once the finger has moved beyond the slop from the down point, the gesture
                // becomes a drag and parents are stopped from intercepting it.
                if (Math.abs(mx - mDownX) > mTouchSlop) {
                    changeState(State.DRAGGING);

                    requestDisallowInterceptTouchEvent(true);
                }

                // Moves stay ignored until the slop is passed, so small jitters during a tap do
                // not move the front.
                if (mState == State.DRAGGING) {
                    final int front = mFront.getRight();
                    final int width = getWidth();

                    // Clamps the step so the right edge stays between the dock and the full width.
                    // Example: right edge 300, dock 270 and dx -50 give dx -30.
                    if (front + dx < mDock) {
                        dx = mDock - front;
                    }
                    else if (front + dx > width) {
                        dx = width - front;
                    }

                    mCurScrollX = front / (float) width;

                    // Offsets the view directly without a new layout pass; onLayout restores the
                    // resting position once the state settles.
                    ViewCompat.offsetLeftAndRight(mFront, dx);
                }

                return true;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:

                // A release or cancel with no drag in progress leaves the state alone.
                if (mState == State.DRAGGING) {
                    final int front = mFront.getRight();
                    final int width = getWidth();

                    mCurScrollX = front / (float) width;

                    // Units of 1000 give pixels per second, capped at the platform's maximum fling
                    // velocity.
                    mVelocityTracker.computeCurrentVelocity(1000, mMaxVelocity);

                    final int velocity = (int) mVelocityTracker.getXVelocity();

                    // A fast fling wins over position: leftward (negative) opens and rightward
                    // closes.
                    if (Math.abs(velocity) > mSwipeSlop) {
                        if (velocity < 0) open();
                        else close();
                    }
                    else {
                        // A slow release snaps to the nearer end. Example: dock 270 and width 1080
                        // put the midpoint at 675, so a right edge at 600 opens.
                        if (front < mDock + (int) (.5f * (width - mDock))) open();
                        else close();
                    }
                }

                return true;

            default:
                return super.onTouchEvent(ev);
        }
    }
}
