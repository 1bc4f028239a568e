/*
 * Lets a FrameLayout take its height from the width it is offered, through a ratio that can be
 * changed at runtime.
 */
package hk.com.solderia.ischool.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout whose height follows its width: height = width * ratio. A ratio of 0 leaves the
 * normal measuring in place.
 */
public class AspectRatioLayout extends FrameLayout {

    private float mRatio;

    public AspectRatioLayout(Context context) {
        super(context);
    }

    public AspectRatioLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AspectRatioLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRatio(float ratio) {
        mRatio = ratio;
        // requestLayout makes the new ratio apply on the next measure pass.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Negative ratios are skipped as well as zero.
        if (mRatio > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Example: offered width 300 with ratio 0.75 gives height 225. The EXACTLY spec then
            // forces that height, whatever height spec the parent passed.
            int height = Math.round(width * mRatio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
