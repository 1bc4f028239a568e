/*
 * Image view that loads a picture through Glide, blurs it, and then tints it with each given color
 * in turn. Each public overload builds a Glide request from a path or a drawable resource and uses
 * SRC_ATOP when no blend mode is given. The request is then passed to the private load, which
 * attaches the transformations and starts loading into this view.
 */
package hk.com.solderia.ischool.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;

import hk.com.solderia.ischool.ui.core.glide.BlurTransformation;
import hk.com.solderia.ischool.ui.core.glide.ColorTransformation;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BlurImgBGImageView extends AppCompatImageView {

    private static final Logger LOGGER = LoggerFactory.getLogger(BlurImgBGImageView.class);

    public BlurImgBGImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void load(String imgPath, @DrawableRes int placeholderResId, int[] colors) {
        load(imgPath, placeholderResId, colors, PorterDuff.Mode.SRC_ATOP);
    }

    public void load(String imgPath, @DrawableRes int placeholderResId, int[] colors, PorterDuff.Mode mode) {
        // A null path loads the placeholder resource as the image itself, with the same blur and
        // colors, rather than as a Glide placeholder.
        if (imgPath != null) {
            load(Glide.with(getContext()).load(imgPath), colors, mode);
        } else {
            load(placeholderResId, colors, mode);
        }
    }

    public void load(@DrawableRes int resId, int[] colors) {
        load(Glide.with(getContext()).load(resId), colors, PorterDuff.Mode.SRC_ATOP);
    }

    public void load(@DrawableRes int resId, int[] colors, PorterDuff.Mode mode) {
        load(Glide.with(getContext()).load(resId), colors, mode);
    }

    public void load(@DrawableRes int resId, @DrawableRes int errorResId, int[] colors) {
        // The error drawable is shown only if the main resource fails to load.
        load(Glide.with(getContext()).load(resId).error(errorResId), colors, PorterDuff.Mode.SRC_ATOP);
    }

    public void load(@DrawableRes int resId, @DrawableRes int errorResId, int[] colors, PorterDuff.Mode mode) {
        load(Glide.with(getContext()).load(resId).error(errorResId), colors, mode);
    }

    private void load(RequestBuilder<Drawable> requestBuilder, int[] colors, PorterDuff.Mode mode) {
        // The blur is applied first and the colors after it, in array order; an empty colors array
        // gives a blur only.
        List<Transformation<Bitmap>> transformations = new ArrayList<>();
        try {
            transformations.add(new BlurTransformation());
            for (int color : colors) {
                transformations.add(new ColorTransformation(color, mode));
            }
            // Glide's transform takes varargs, so the list becomes an array, and Glide applies the
            // transformations in sequence.
            Transformation[] transformations1 = transformations.stream().toArray(Transformation[]::new);
            requestBuilder
                    .transform(transformations1)
                    .into(this);
        } catch (Exception e) {
            // A null colors array throws in the loop and ends up here, so the request is never
            // started and the view keeps its previous image.
            LOGGER.error(e.getMessage(), e);
        }
    }

}
