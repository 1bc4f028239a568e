package hk.com.solderia.backend.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view for photo thumbnails: the bitmap fills the view, cropped at the centre.
 */
public class ThumbnailBitmapView extends AppCompatImageView {

    public ThumbnailBitmapView(Context context) {
        super(context);
        init();
    }

    public ThumbnailBitmapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ThumbnailBitmapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setScaleType(ScaleType.CENTER_CROP);
    }
}
