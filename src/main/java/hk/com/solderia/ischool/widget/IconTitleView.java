/*
 * Builds in code a vertical LinearLayout with an ImageView above a white, centred TextView. Every
 * constructor runs init, so both children exist before icon or title is called, and both setters
 * return this for chaining.
 */
package hk.com.solderia.ischool.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

/**
 * Button face with an icon above a title, as used for the actions behind swipeable rows.
 */
public class IconTitleView extends LinearLayout {

    private ImageView mIconView;
    private TextView mTitleView;

    public IconTitleView(Context context) {
        super(context);
        init(context);
    }

    public IconTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public IconTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Runs from all three constructors. The children are created here rather than inflated, so any
     * attribute set from XML is not applied to them.
     */
    private void init(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        mIconView = new ImageView(context);
        // Added first, so the icon sits above the title in the vertical order.
        addView(mIconView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mTitleView = new TextView(context);
        // White text; the view sets no background of its own.
        mTitleView.setTextColor(Color.WHITE);
        mTitleView.setGravity(Gravity.CENTER);
        addView(mTitleView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public IconTitleView icon(@DrawableRes int resId) {
        mIconView.setImageResource(resId);
        return this;
    }

    public IconTitleView title(String title) {
        mTitleView.setText(title);
        return this;
    }
}
