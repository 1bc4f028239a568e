/*
 * Builds a swipe-to-reveal row: a front view covers a strip of action items docked at the right
 * edge, and dragging or flinging the front to the left uncovers them. The front's right edge is
 * tracked as a fraction of the layout width in mCurScrollX, where 1 means fully closed. While the
 * finger drags, the touch methods move the front directly. On release, open() or close() start a
 * Scroller that computeScroll reads each frame. onMeasure and onLayout size the strip and place
 * the front according to the state. addFront must be called before the first measure, because
 * onMeasure and onLayout read the front view without a check.
 */
package hk.com.solderia.ischool.widget;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import hk.com.solderia.ischool.ui.R;

public class SwipeRevealLayout extends FrameLayout {

    private static final String TAG = SwipeRevealLayout.class.getSimpleName();

    private StateChanged mStateChanged;
    private ItemClicked mItemClicked;

    private LinearLayout mItemsView;

    private View mFront;

    /**
     * Fixed divisor for item widths; -1 means onMeasure splits the width by the actual number of
     * items instead.
     */
    private int mItemWeightCount = -1;
    /**
     * Fractions of the width at which the front's right edge sits: mStartScrollX is where the
     * current animation began, mCurScrollX the latest known position; 1 is the closed position.
     */
    private float mStartScrollX = 1, mCurScrollX = 1;
    /**
     * Distance from the left at which the front's right edge rests when opened, which is also the
     * left edge of the items strip; set in onMeasure.
     */
    private int mDock;

    private int mState = State.CLOSED;

    private int mLastX;
    private int mDownX, mDownY;
    private int mTouchSlop;
    /**
     * Holds the platform's minimum fling velocity, not a distance; a release faster than this
     * decides open or close by direction alone.
     */
    private int mSwipeSlop;
    private int mMaxVelocity;

    /**
     * Both touch methods feed every event into this tracker, so the release velocity covers the
     * whole gesture.
     */
    private final VelocityTracker mVelocityTracker = VelocityTracker.obtain();

    /**
     * Only produces a progress value from 0 to 250 over time; computeScroll maps that progress
     * onto the front's real start and end positions.
     */
    private final Scroller mScroller = new Scroller(
            getContext(),
            new FastOutSlowInInterpolator()
    );

    public SwipeRevealLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    public SwipeRevealLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SwipeRevealLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SwipeRevealLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Inflates the items container into this layout and reads the platform's scaled touch slop and
     * fling velocity limits.
     */
    private void init(@NonNull Context context) {
        View mContainer = LayoutInflater.from(context).inflate(
                R.layout.widget_swipe_to_reveal_layout,
                this,
                true
        );

        mItemsView = mContainer.findViewById(R.id.swipe_to_reveal_layout_items);

        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        mTouchSlop = viewConfiguration.getScaledTouchSlop();
        mSwipeSlop = viewConfiguration.getScaledMinimumFlingVelocity();
        mMaxVelocity = viewConfiguration.getScaledMaximumFlingVelocity();
    }

    public SwipeRevealLayout itemClicked(@Nullable ItemClicked itemClicked) {
        mItemClicked = itemClicked;

        return this;
    }

    public SwipeRevealLayout stateChanged(@Nullable StateChanged stateChanged) {
        mStateChanged = stateChanged;

        return this;
    }

    /**
     * A fixed count makes each item slot width / (count + 1) wide, whatever number of items is
     * actually added; e.g. count 3 with one item gives a strip a quarter of the width.
     */
    public SwipeRevealLayout itemWeightCount(int count) {
        if (count < 0) {
            throw new IllegalArgumentException("count is < 0");
        }

        mItemWeightCount = count;

        return this;
    }

    /**
     * The view must already have an id, because the click callback reports that id, captured at
     * this point. Width 0 with weight 1 gives each item an equal share of the strip. Clicks are
     * dropped while the layout is disabled. Adding an item stops any animation and forces the
     * closed state, since the strip width and the dock position change with the item count.
     */
    public SwipeRevealLayout newItem(@NonNull View item) {
        int id = item.getId();
        if (id == View.NO_ID) {
            throw new IllegalArgumentException("The supplied view has no id.");
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(item.getLayoutParams());

        lp.width = 0;
        lp.weight = 1.f;

        mItemsView.addView(item, lp);

        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(@NonNull View view) {
                if (!isEnabled()) {
                    return;
                }

                if (mItemClicked != null) {
                    mItemClicked.onItemClick(id);
                }
            }
        });

        mScroller.forceFinished(true);
        mCurScrollX = 1;
        changeState(State.CLOSED);

        return this;
    }

    public SwipeRevealLayout newItem(@NonNull View item, int id) {
        item.setId(id);

        return newItem(item);
    }

    /**
     * Empties the strip and forces the closed state in the same way newItem does.
     */
    public SwipeRevealLayout clearItems() {
        mItemsView.removeAllViews();
        mScroller.forceFinished(true);
        mCurScrollX = 1;
        changeState(State.CLOSED);

        return this;
    }

    public SwipeRevealLayout addFront(@NonNull View front) {
        addView(front);
        mFront = front;

        return this;
    }

    public SwipeRevealLayout open() {
        return open(true);
    }

    /**
     * The animation starts from the current position, so opening after a partial drag continues
     * from where the finger left the front. With animate false the duration is 0, and the first
     * computeScroll jumps straight to the end. Calls are ignored while the layout is disabled.
     */
    public SwipeRevealLayout open(boolean animate) {
        if (!isEnabled()) {
            return this;
        }

        if (mState == State.OPENING || mState == State.OPENED) {
            return this;
        }

        mStartScrollX = mCurScrollX;
        changeState(State.OPENING);
        mScroller.startScroll(0, 0, 250, 0, animate ? 250 : 0);
        ViewCompat.postInvalidateOnAnimation(this);

        return this;
    }

    public SwipeRevealLayout close() {
        return close(true);
    }

    /**
     * Unlike open, close still runs while the layout is disabled.
     */
    public SwipeRevealLayout close(boolean animate) {
        if (mState == State.CLOSING || mState == State.CLOSED) {
            return this;
        }

        mStartScrollX = mCurScrollX;
        changeState(State.CLOSING);
        mScroller.startScroll(0, 0, 250, 0, animate ? 250 : 0);
        ViewCompat.postInvalidateOnAnimation(this);

        return this;
    }

    @NonNull
    public View getFront() {
        return mFront;
    }

    public boolean isClosed() {
        return mState == State.CLOSED;
    }

    public boolean isOpened() {
        return mState == State.OPENED;
    }

    /**
     * Listeners hear only real transitions; setting the current state again is silent.
     */
    private void changeState(int state) {
        if (mState == state) {
            return;
        }

        mState = state;

        if (mStateChanged != null) {
            mStateChanged.onStateChanged(state);
        }
    }

    /**
     * Acts only during OPENING or CLOSING. The scroller's progress ratio moves the front's right
     * edge from its starting position to mDock when opening, or to the full width when closing.
     * E.g. width 1000, start 1.0, dock 250 and progress 0.4 give startX 1000, deltaX -300, a right
     * edge at 700 and a left edge at -300, and mCurScrollX becomes 0.7. Frames keep being posted
     * until the scroller finishes; the final state is set then.
     */
    @Override
    public void computeScroll() {
        if (mState == State.OPENING || mState == State.CLOSING) {
            mScroller.computeScrollOffset();

            float curOffsetAspectRatio = mScroller.getCurrX() / 250.f;

            int startX = (int) (getWidth() * mStartScrollX);
            int endX = mState == State.OPENING ? mDock : getWidth();


            int deltaX = (int) ((endX - startX) * curOffsetAspectRatio);

            int left = startX + deltaX - getWidth();
            int right = left + getWidth();

            mCurScrollX = right / (float) getWidth();

            mFront.layout(left, 0, right, getMeasuredHeight());

            if (mScroller.isFinished()) {
                if (mState == State.OPENING) {
                    changeState(State.OPENED);
                } else {
                    changeState(State.CLOSED);
                }
            } else {
                ViewCompat.postInvalidateOnAnimation(this);
            }
        }
    }

    /**
     * Everything is sized from the front's measurement. Each slot is width / (n + 1), where n is
     * the item count or the fixed weight count, so the strip is n slots wide and mDock is what
     * remains on the left. E.g. width 1000 with 3 items gives slots of 250, a 750-wide strip and
     * mDock 250. With no items the strip is zero wide and mDock equals the width.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mFront.measure(widthMeasureSpec, heightMeasureSpec);

        int width = mFront.getMeasuredWidth();
        int childCount = mItemsView.getChildCount();

        int offset;
        if (mItemWeightCount == -1) {
            offset = (int) (width / ((float) childCount + 1));
        } else {
            offset = (int) (width / ((float) mItemWeightCount + 1));
        }

        // width of mItemsView
        int itemsWidth = childCount * offset;
        mDock = width - itemsWidth;

        int height = mFront.getMeasuredHeight();

        mItemsView.measure(
                MeasureSpec.makeMeasureSpec(itemsWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        );

        // While opened, the position is resynced to the new dock, so a later close starts from the
        // right place.
        if (mState == State.OPENED) {
            mCurScrollX = mDock / (float) getWidth();
        }

        setMeasuredDimension(width, height);
    }

    /**
     * The items strip always spans from mDock to the right edge, under the front. During an
     * animation the front stays where computeScroll put it. When opened, its right edge sits at
     * mDock; in every other state it fills the full, closed position.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        mItemsView.layout(
                mDock,
                0,
                width,
                height
        );

        if (mState == State.OPENING || mState == State.CLOSING) {
            return;
        }

        if (mState == State.OPENED) {
            mFront.layout(
                    mDock - width,
                    0,
                    mDock,
                    height
            );
        } else {
            mFront.layout(
                    0,
                    0,
                    width,
                    height
            );
        }
    }

    /**
     * Takes the gesture from the child views only once the finger has moved further horizontally
     * than vertically and beyond the touch slop; taps and mostly vertical moves pass through. The
     * down position recorded here is also the one onTouchEvent measures its slop from.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }

        boolean intercepted = false;

        mVelocityTracker.addMovement(ev);

        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = (int) ev.getX();
                mDownX = mLastX;
                mDownY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int x = (int) ev.getX();
                int y = (int) ev.getY();

                int deltaX = x - mLastX;
                mLastX = x;

                if (Math.abs(x - mDownX) > Math.abs(y - mDownY)) {
                    // The slop is measured from ACTION_DOWN, so a slow drag also exceeds it.
                    if (Math.abs(x - mDownX) > mTouchSlop) {
                        intercepted = true;
                    }
                }

                break;
            default:
                break;
        }

        return intercepted;
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }

        mVelocityTracker.addMovement(ev);

        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only mLastX is reset here; the down position used for the slop comes from
                // onInterceptTouchEvent.
                mLastX = (int) ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                int x = (int) ev.getX();
                int y = (int) ev.getY();
                int deltaX = x - mLastX;
                int moveDist = Math.abs(x - mDownX);
                mLastX = x;
                // Same slop, measured from ACTION_DOWN. Once it is exceeded, the parent is kept
                // from taking the rest of the gesture.
                if (moveDist > mTouchSlop) {
                    changeState(State.DRAGGING);
                    requestDisallowInterceptTouchEvent(true);
                }

                if (mState == State.DRAGGING) {
                    // ignore y axis
                    int l = mFront.getRight();
                    int maxWidth = getWidth();

                    if (l + deltaX < mDock) {
                        deltaX = mDock - l;
                    } else if (l + deltaX > maxWidth) {
                        deltaX = maxWidth - l;
                    }

                    // Read before the offset is applied, so it lags one move behind; the release
                    // branch reads it again.
                    mCurScrollX = l / (float) maxWidth;

                    ViewCompat.offsetLeftAndRight(mFront, deltaX);

                }
                break;
            // A release without a drag, such as a tap, is left alone. A fast release decides by
            // direction: a leftward, negative velocity opens. A slow one opens if the right edge
            // is left of the midpoint between mDock and the width; e.g. with width 1000 and dock
            // 250 the midpoint is 625, so an edge at 600 opens and one at 700 closes.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mState != State.DRAGGING) {
                    break;
                }

                int right = mFront.getRight();
                int maxWidth = getWidth();

                mCurScrollX = right / (float) maxWidth;

                // Velocity in pixels per second, capped at the platform maximum.
                mVelocityTracker.computeCurrentVelocity(1000, mMaxVelocity);
                int xVelocity = (int) mVelocityTracker.getXVelocity();

                if (Math.abs(xVelocity) > mSwipeSlop) {
                    if (xVelocity < 0) {
                        open();
                    } else {
                        close();
                    }
                } else {
                    if (right < mDock + (int) ((maxWidth - mDock) * 0.5f)) {
                        open();
                    } else {
                        close();
                    }
                }

                break;
            // Other actions go to the default handling; the handled ones return true, so the
            // gesture keeps arriving here.
            default:
                return super.onTouchEvent(ev);
        }

        return true;
    }

    public interface StateChanged {
        void onStateChanged(int state);
    }

    public interface ItemClicked {
        void onItemClick(int itemId);
    }

    /**
     * Plain int states passed to StateChanged; DRAGGING is entered once a move passes the touch
     * slop.
     */
    public static class State {
        public final static int
                CLOSED = 0, OPENED = 1,
                DRAGGING = 2,
                CLOSING = 3, OPENING = 4;
    }
}
