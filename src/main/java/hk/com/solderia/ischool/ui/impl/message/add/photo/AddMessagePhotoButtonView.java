/*
 * Image view used as the attachment grid's add button. Each of its three constructors passes
 * straight to AppCompatImageView.
 */
package hk.com.solderia.ischool.ui.impl.message.add.photo;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * The add button at the end of the add-message attachment grid.
 */
public class AddMessagePhotoButtonView extends AppCompatImageView {

    public AddMessagePhotoButtonView(Context context) {
        super(context);
    }

    public AddMessagePhotoButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AddMessagePhotoButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the drawable by resource id.
     */
    public void setIcon(@DrawableRes int resId) {
        setImageResource(resId);
    }
}
