// Stand-in for the WheelPicker library (not served by any registry): only the members this app calls.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of items (shown with String.valueOf): the selected item sits in the middle.
 * Dragging moves the wheel by whole items and tapping an item selects it; both report the new
 * selection to the OnItemSelectedListener. setSelectedItemPosition selects without reporting.
 */
public class WheelPicker extends View {

    public static final int ALIGN_CENTER = 0;
    public static final int ALIGN_LEFT = 1;
    public static final int ALIGN_RIGHT = 2;

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;

    private List<?> data = new ArrayList<>();
    private int selectedItemPosition;
    private OnItemSelectedListener onItemSelectedListener;
    private int visibleItemCount = 5;
    private final int itemTextColor = Color.GRAY;
    private int selectedItemTextColor = Color.BLACK;
    private int itemAlign = ALIGN_CENTER;
    private boolean curved;
    private boolean atmospheric;
    private String maximumWidthText;
    private int maximumWidthTextPosition = -1;
    private float downY;
    private float dragOffset;
    private boolean dragging;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
    }

    public void setData(List<?> data) {
        this.data = data != null ? data : new ArrayList<>();
        selectedItemPosition = clamp(selectedItemPosition);
        requestLayout();
        invalidate();
    }

    public List getData() {
        return data;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setSelectedItemPosition(int position) {
        selectedItemPosition = clamp(position);
        invalidate();
    }

    public int getCurrentItemPosition() {
        return selectedItemPosition;
    }

    public void setItemTextSize(int size) {
        paint.setTextSize(size);
        requestLayout();
        invalidate();
    }

    public void setMaximumWidthText(String text) {
        maximumWidthText = text;
        requestLayout();
    }

    public void setMaximumWidthTextPosition(int position) {
        maximumWidthTextPosition = position;
        requestLayout();
    }

    public void setVisibleItemCount(int count) {
        visibleItemCount = Math.max(1, count);
        requestLayout();
        invalidate();
    }

    public void setSelectedItemTextColor(int color) {
        selectedItemTextColor = color;
        invalidate();
    }

    /** ALIGN_CENTER, ALIGN_LEFT or ALIGN_RIGHT. */
    public void setItemAlign(int align) {
        itemAlign = align;
        invalidate();
    }

    /** Items away from the middle are drawn smaller. */
    public void setCurved(boolean curved) {
        this.curved = curved;
        invalidate();
    }

    /** Items away from the middle fade out. */
    public void setAtmospheric(boolean atmospheric) {
        this.atmospheric = atmospheric;
        invalidate();
    }

    private int clamp(int position) {
        return data.isEmpty() ? 0 : Math.max(0, Math.min(data.size() - 1, position));
    }

    private float itemHeight() {
        return paint.getTextSize() * 1.8f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth;
        if (maximumWidthText != null) {
            textWidth = paint.measureText(maximumWidthText);
        } else if (maximumWidthTextPosition >= 0 && maximumWidthTextPosition < data.size()) {
            textWidth = paint.measureText(String.valueOf(data.get(maximumWidthTextPosition)));
        } else {
            textWidth = 0;
            for (Object item : data) {
                textWidth = Math.max(textWidth, paint.measureText(String.valueOf(item)));
            }
        }
        int width = (int) Math.ceil(textWidth) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(itemHeight() * visibleItemCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data.isEmpty()) {
            return;
        }
        float itemHeight = itemHeight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float baseTextSize = paint.getTextSize();
        int half = visibleItemCount / 2 + 1;
        int shift = Math.round(-dragOffset / itemHeight);
        for (int i = -half - Math.abs(shift); i <= half + Math.abs(shift); i++) {
            int position = selectedItemPosition + i;
            if (position < 0 || position >= data.size()) {
                continue;
            }
            float y = centerY + i * itemHeight + dragOffset;
            float distance = Math.abs(y - centerY) / (itemHeight * (visibleItemCount / 2f + 0.5f));
            if (distance > 1f) {
                continue;
            }
            paint.setColor(position == clamp(selectedItemPosition + shift) ? selectedItemTextColor : itemTextColor);
            paint.setAlpha(atmospheric ? (int) (255 * (1f - distance * 0.8f)) : 255);
            // Curved only shrinks the text here; the library draws the wheel with a 3D rotation.
            paint.setTextSize(curved ? baseTextSize * (1f - distance * 0.3f) : baseTextSize);
            String text = String.valueOf(data.get(position));
            float textWidth = paint.measureText(text);
            float x;
            if (itemAlign == ALIGN_LEFT) {
                x = getPaddingLeft();
            } else if (itemAlign == ALIGN_RIGHT) {
                x = getWidth() - getPaddingRight() - textWidth;
            } else {
                x = (getWidth() - textWidth) / 2f;
            }
            Paint.FontMetrics metrics = paint.getFontMetrics();
            canvas.drawText(text, x, y - (metrics.ascent + metrics.descent) / 2f, paint);
        }
        paint.setTextSize(baseTextSize);
        paint.setAlpha(255);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragOffset = 0;
                dragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    dragOffset = event.getY() - downY;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                int target;
                // A drag snaps at once to the nearest item and reports at once; the library flings
                // and settles the wheel with an animation before it reports the selection.
                if (dragging) {
                    target = selectedItemPosition + Math.round(-dragOffset / itemHeight());
                } else {
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    target = selectedItemPosition + Math.round((event.getY() - centerY) / itemHeight());
                    performClick();
                }
                dragOffset = 0;
                dragging = false;
                select(target);
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                dragging = false;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void select(int position) {
        int target = clamp(position);
        boolean changed = target != selectedItemPosition;
        selectedItemPosition = target;
        invalidate();
        if (changed && onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(this, data.get(target), target);
        }
    }
}
