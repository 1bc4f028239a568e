/*
 * Compound button that inflates an icon above an optional title into a vertical, centered
 * LinearLayout with 5 dp of padding at the top and bottom. The constructors that take attributes
 * read the icon, title and title color from the ActionButton styleable after inflation. The
 * context-only constructor leaves the icon unset and the title hidden. A non-empty title is shown,
 * and a one-shot layout listener then hides it again if the laid-out button turns out too short.
 */
package hk.com.solderia.ischool.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.databinding.ActionButtonBinding;
import hk.com.solderia.ischool.util.Ui;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ActionButton extends LinearLayout {

    private static final Logger LOGGER = LoggerFactory.getLogger(ActionButton.class);

    /**
     * Holds the icon and title views; every constructor calls init first, because loadStyle and
     * the setters dereference it.
     */
    private ActionButtonBinding binding;

    public ActionButton(Context context) {
        super(context);
        init(context);
    }

    public ActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        loadStyle(context, attrs, 0, 0);
    }

    public ActionButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
        loadStyle(context, attrs, defStyle, 0);
    }

    public ActionButton(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(context);
        loadStyle(context, attrs, defStyle, defStyleRes);
    }

    private void init(Context context) {
        binding = ActionButtonBinding.inflate(LayoutInflater.from(context), this);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Padding is applied vertically only, so the content keeps the full width.
        int padding = Ui.convertDpToPixel(context, 5);
        setPadding(0, padding, 0, padding);
        // An empty title hides the title view, so a button built without a title attribute shows
        // only its icon.
        setTitle("");
    }

    private void loadStyle(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Values come from the XML attributes first, then from defStyleAttr, then from
        // defStyleRes; the array is recycled in finally even if a setter throws.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ActionButton, defStyleAttr, defStyleRes);
        try {
            // A missing src attribute yields resource id 0.
            setIcon(typedArray.getResourceId(R.styleable.ActionButton_src, 0));
            setTitle(typedArray.getString(R.styleable.ActionButton_title));
            // Falls back to white when the attribute is absent.
            int textColor = typedArray.getColor(R.styleable.ActionButton_titleTextColor, Color.WHITE);
            binding.actionButtonTitle.setTextColor(textColor);
        } finally {
            typedArray.recycle();
        }
    }

    public void setIcon(@DrawableRes int resId) {
        binding.actionButtonIcon.setImageResource(resId);
    }

    /**
     * TextUtils.isEmpty treats null and empty alike, and both hide the title; any other text is
     * set and made visible before the next layout pass re-checks the height.
     */
    public void setTitle(String text) {
        if (TextUtils.isEmpty(text)) {
            binding.actionButtonTitle.setVisibility(GONE);
        } else {
            binding.actionButtonTitle.setText(text);
            binding.actionButtonTitle.setVisibility(VISIBLE);
            // Hide title after layout if height is at most 94 dp
            getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        }
    }

    /**
     * A single listener instance is shared by every setTitle call and removes itself on its first
     * callback, so each registration runs the height test once; the test uses the whole height
     * including padding, compared with 94 dp converted to pixels.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            getViewTreeObserver().removeOnGlobalLayoutListener(this);
            if (getHeight() <= Ui.convertDpToPixel(getContext(), 94)) {
                LOGGER.debug("Hide title");
                binding.actionButtonTitle.setVisibility(GONE);
            }
        }
    };
}
