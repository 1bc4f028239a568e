package hk.com.solderia.ischool.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

/**
 * Item will be placed from starting to ending in a sequence.
 * If horizontal space is not enough in the current line, item will be placed
 * in the next line
 */
public class QueueLayout extends ViewGroup {

    public QueueLayout(Context context) {
        super(context);
    }

    public QueueLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public QueueLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public QueueLayout(
            Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes
    ) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Lines are measured with the same wrapping rule onLayout uses; if the two rules drift,
     * children land outside the measured height. For example, with 100 px available and three
     * children 40 px wide including margins, the lines are [40, 40] and [40], maxWidth is 80, and
     * the height is the sum of both line heights.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childrenCount = getChildCount();
        int widthUsed = getPaddingLeft() + getPaddingRight();
        int heightUsed = getPaddingTop() + getPaddingBottom();
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int currentWidth = 0;
        int maxWidth = 0;
        int currentHeight = 0;
        int currentLineHeight = 0;
        // The available width is used to calculate whether the current item
        // can be place in the current line
        int availableWidth = widthSize - widthUsed;
        for (int i = 0; i < childrenCount; i++) {
            View view = getChildAt(i);
            // To know how much size is required for this item
            measureChildWithMargins(view, widthMeasureSpec, widthUsed, heightMeasureSpec, heightUsed);
            int viewWidth = view.getMeasuredWidth();
            int viewHeight = view.getMeasuredHeight();
            MarginLayoutParams lp = (MarginLayoutParams) view.getLayoutParams();
            int viewWidthUsed = lp.leftMargin + lp.rightMargin;
            int viewHeightUsed = lp.topMargin + lp.bottomMargin;
            viewWidth += viewWidthUsed;
            viewHeight += viewHeightUsed;
            // Whether the current item can be place in the current line
            if (currentWidth + viewWidth > availableWidth) {

                // Item is not place in the current line
                // Calculate the total height and go to the next line
                currentHeight += currentLineHeight;

                // Update the total width
                maxWidth = Math.max(maxWidth, currentWidth);

                // Current item is at the first item of a line
                currentWidth = viewWidth;
                currentLineHeight = viewHeight;
            } else {

                // The current item can be placed in the current line
                // Get the current max line height and update current width
                currentWidth += viewWidth;
                currentLineHeight = Math.max(currentLineHeight, viewHeight);
            }
            // The last child closes the final line; with no children, width and height stay 0.
            if (i + 1 >= childrenCount) {

                // Add the last line view that is in the list
                currentHeight += currentLineHeight;
                maxWidth = Math.max(maxWidth, currentWidth);
            }
        }
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // AT_MOST and UNSPECIFIED take the content size, and EXACTLY keeps the given size.
        if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.UNSPECIFIED) {
            widthSize = maxWidth + widthUsed;
        } else if (widthMode != MeasureSpec.EXACTLY) {
            throw new IllegalArgumentException("Unknown measure mode: " + widthMode);
        }
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            heightSize = currentHeight + heightUsed;
        } else if (heightMode != MeasureSpec.EXACTLY) {
            throw new IllegalArgumentException("Unknown measure mode: " + heightMode);
        }
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getMeasuredWidth();
        int childrenCount = getChildCount();
        int right = width - getPaddingRight();
        int currentLeft = getPaddingLeft();
        int currentTop = getPaddingTop();
        int currentBottom;
        int currentRight;
        int currentHeight = getPaddingTop();
        for (int i = 0; i < childrenCount; i++) {
            View view = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) view.getLayoutParams();
            currentLeft += lp.leftMargin;
            currentRight = currentLeft + view.getMeasuredWidth();
            // Wraps when the child, with its right margin, would pass the right padding edge; a
            // child at line start is placed even if still too wide.
            if (currentLeft > right || currentRight + lp.rightMargin > right) {
                int top = currentHeight;
                currentLeft = getPaddingLeft() + lp.leftMargin;
                currentTop = top;
                currentHeight = 0;
                currentRight = currentLeft + view.getMeasuredWidth();
            }
            int childTop = currentTop + lp.topMargin;
            currentBottom = childTop + view.getMeasuredHeight();
            view.layout(currentLeft, childTop, currentRight, currentBottom);
            // Calculate the top point of the next line from the max bottom in this row
            currentLeft = currentRight + lp.rightMargin;
            // currentHeight holds the lowest bottom edge of the current line, bottom margin
            // included, and becomes the top of the next line.
            currentHeight = Math.max(currentHeight, currentBottom + lp.bottomMargin);
        }
    }


    /**
     * Children must carry MarginLayoutParams because both onMeasure and onLayout cast to it. Other
     * params are converted by generateLayoutParams when checkLayoutParams rejects them.
     */
    @Override
    public LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(0, 0);
    }

    @Override
    public boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }
}
