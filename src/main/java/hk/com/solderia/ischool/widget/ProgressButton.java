/*
 * A frame that shows either a text label or a progress indicator, inflated from its binding
 * layout. The constructors that take attributes read the text and text color from the
 * ProgressButton styleable into fields. onFinishInflate then applies those values after XML
 * inflation and starts in the non-progress state. Afterwards, setText, setTextColor and
 * setProgress change the shown label directly.
 */
package hk.com.solderia.ischool.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.databinding.ProgressButtonBinding;

public class ProgressButton extends FrameLayout {

    private ProgressButtonBinding binding;
    /**
     * Styled values are held here until onFinishInflate applies them to the label.
     */
    private String text;
    private int textColor;

    public ProgressButton(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ProgressButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
        loadStyle(context, attrs, 0, 0);
    }

    public ProgressButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        loadStyle(context, attrs, defStyleAttr, 0);
    }

    public ProgressButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
        loadStyle(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(@NonNull Context context) {
        binding = ProgressButtonBinding.inflate(LayoutInflater.from(context), this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Starts with the label visible and the progress indicator gone.
        setProgress(false);
        setText(text);
        binding.progressText.setTextColor(textColor);
    }

    private void loadStyle(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Attributes resolve in the usual order: the XML attributes first, then defStyleAttr, then
        // defStyleRes.
        final TypedArray styledAttrs = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.ProgressButton, defStyleAttr, defStyleRes);
        try {
            if (styledAttrs.hasValue(R.styleable.ProgressButton_text)) {
                text = styledAttrs.getString(R.styleable.ProgressButton_text);
            }
            // The color attribute is read as a resource id and resolved with ContextCompat, so it
            // must reference a color resource; without the attribute the label is white.
            textColor = ContextCompat.getColor(context, styledAttrs.hasValue(R.styleable.ProgressButton_textColor)
                    ? styledAttrs.getResourceId(R.styleable.ProgressButton_textColor, android.R.color.white)
                    : android.R.color.white);
        } finally {
            // Recycling in finally releases the TypedArray even if reading throws.
            styledAttrs.recycle();
        }
    }

    public void setText(String text) {
        binding.progressText.setText(text);
    }

    public void setTextColor(int color) {
        binding.progressText.setTextColor(color);
    }

    /**
     * Exactly one of the label and the progress indicator is visible; GONE also removes the hidden
     * one from layout.
     */
    public void setProgress(boolean isInProgress) {
        if (isInProgress) {
            binding.progressText.setVisibility(GONE);
            binding.progress.setVisibility(VISIBLE);
        } else {
            binding.progressText.setVisibility(VISIBLE);
            binding.progress.setVisibility(GONE);
        }
    }
}
