// Stand-in for the HoldingButton library (not served by any registry): only the members this app calls.
package com.dewarder.holdinglibrary;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * A layout whose holding view turns into a hold button: a touch down on it (while the button is
 * enabled) grows a round button with the icon over it (in the window's overlay), sliding toward
 * the start moves it, and lifting the finger shrinks it again. Slid past CANCEL_OFFSET of the
 * width, the hold counts as cancelled and the cancel icon shows.
 */
public class HoldingButtonLayout extends FrameLayout {

    private static final float CANCEL_OFFSET = 0.4f;

    private final List<HoldingButtonLayoutListener> listeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect holdingRect = new Rect();
    private final HoldingDrawable holdingDrawable = new HoldingDrawable();
    private final int animationDuration;

    private View holdingView;
    private Drawable icon;
    private Drawable cancelIcon;
    private float radius;
    private boolean buttonEnabled = true;
    private boolean expanded;
    private boolean cancelled;
    private float downX;
    private float offset;
    private float scale;
    private ValueAnimator animator;

    public HoldingButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        paint.setColor(a.getColor(0, Color.DKGRAY));
        a.recycle();
        animationDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
    }

    public void setHoldingView(View holdingView) {
        this.holdingView = holdingView;
    }

    public void setIcon(int drawableRes) {
        icon = ContextCompat.getDrawable(getContext(), drawableRes);
    }

    public void setCancelIcon(int drawableRes) {
        cancelIcon = ContextCompat.getDrawable(getContext(), drawableRes);
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void addListener(HoldingButtonLayoutListener listener) {
        listeners.add(listener);
    }

    /** Whether a touch on the holding view starts a hold; when false, the view gets its touches. */
    public void setButtonEnabled(boolean buttonEnabled) {
        this.buttonEnabled = buttonEnabled;
    }

    /** Ends a hold in progress as cancelled. May be called from any thread. */
    public void cancel() {
        post(() -> collapse(true));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && !expanded && isHoldingTouch(ev)) {
            downX = ev.getX();
            expand();
            return true;
        }
        return expanded;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!expanded) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                offset = getWidth() > 0 ? Math.max(0f, Math.min(1f, (downX - event.getX()) / getWidth())) : 0f;
                cancelled = offset >= CANCEL_OFFSET;
                for (HoldingButtonLayoutListener listener : new ArrayList<>(listeners)) {
                    listener.onOffsetChanged(offset, cancelled);
                }
                holdingDrawable.invalidateSelf();
                break;
            case MotionEvent.ACTION_UP:
                collapse(cancelled);
                break;
            case MotionEvent.ACTION_CANCEL:
                collapse(true);
                break;
            default:
                break;
        }
        return true;
    }

    private boolean isHoldingTouch(MotionEvent ev) {
        if (!buttonEnabled || !isEnabled() || holdingView == null || holdingView.getVisibility() != VISIBLE
                || !holdingView.isEnabled()) {
            return false;
        }
        holdingView.getDrawingRect(holdingRect);
        offsetDescendantRectToMyCoords(holdingView, holdingRect);
        return holdingRect.contains((int) ev.getX(), (int) ev.getY());
    }

    private void expand() {
        expanded = true;
        cancelled = false;
        offset = 0f;
        for (HoldingButtonLayoutListener listener : new ArrayList<>(listeners)) {
            listener.onBeforeExpand();
        }
        animateScale(1f, () -> {
            for (HoldingButtonLayoutListener listener : new ArrayList<>(listeners)) {
                listener.onExpand();
            }
        });
    }

    private void collapse(boolean isCancel) {
        if (!expanded) {
            return;
        }
        expanded = false;
        cancelled = isCancel;
        for (HoldingButtonLayoutListener listener : new ArrayList<>(listeners)) {
            listener.onBeforeCollapse();
        }
        animateScale(0f, () -> {
            offset = 0f;
            for (HoldingButtonLayoutListener listener : new ArrayList<>(listeners)) {
                listener.onCollapse(isCancel);
            }
        });
    }

    private void animateScale(float target, Runnable onEnd) {
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(scale, target).setDuration(animationDuration);
        View root = getRootView();
        root.getOverlay().remove(holdingDrawable);
        holdingDrawable.setBounds(0, 0, root.getWidth(), root.getHeight());
        root.getOverlay().add(holdingDrawable);
        animator.addUpdateListener(animation -> {
            scale = (float) animation.getAnimatedValue();
            holdingDrawable.invalidateSelf();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                scale = target;
                if (scale <= 0f) {
                    root.getOverlay().remove(holdingDrawable);
                }
                holdingDrawable.invalidateSelf();
                onEnd.run();
            }
        });
        animator.start();
    }

    /** The hold button: drawn in the root view's overlay, so it may reach beyond this layout. */
    private class HoldingDrawable extends Drawable {

        private final int[] holdingLocation = new int[2];
        private final int[] rootLocation = new int[2];

        @Override
        public void draw(Canvas canvas) {
            if (scale <= 0f || holdingView == null) {
                return;
            }
            holdingView.getLocationInWindow(holdingLocation);
            getRootView().getLocationInWindow(rootLocation);
            float cx = holdingLocation[0] - rootLocation[0] + holdingView.getWidth() / 2f - offset * getWidth();
            float cy = holdingLocation[1] - rootLocation[1] + holdingView.getHeight() / 2f;
            float r = radius * scale;
            canvas.drawCircle(cx, cy, r, paint);
            Drawable drawable = cancelled && cancelIcon != null ? cancelIcon : icon;
            if (drawable != null) {
                int half = (int) (r / 2);
                drawable.setBounds((int) cx - half, (int) cy - half, (int) cx + half, (int) cy + half);
                drawable.draw(canvas);
            }
        }

        /**
         * Alpha passed here is ignored and the button always draws with the paint's own alpha and
         * no colour filter, though Drawable.setAlpha and setColorFilter are meant to change how
         * the drawable draws.
         */
        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
