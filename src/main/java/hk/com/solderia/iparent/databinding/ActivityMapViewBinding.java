/*
 * Binds the activity_map_view layout to six typed fields: a location image, a name layout, a
 * progress bar, a toolbar and two text views. inflate builds the view tree and hands the root to
 * bind. bind checks each view in field order, stops at the first one missing and throws with that
 * view's resource name. The root must be a RelativeLayout, because bind casts it only after every
 * lookup has succeeded.
 */
package hk.com.solderia.iparent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.iparent.R;

public final class ActivityMapViewBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgLocation;

    @NonNull
    public final RelativeLayout layoutName;

    /**
     * Looked up by the platform id android.R.id.progress rather than an app id, so the layout must
     * give this ProgressBar that framework id.
     */
    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView txtCenterName;

    @NonNull
    public final TextView txtClose;

    /**
     * Private, so only bind calls it, after all six lookups have returned non-null views.
     */
    private ActivityMapViewBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imgLocation, @NonNull RelativeLayout layoutName,
            @NonNull ProgressBar progress, @NonNull Toolbar toolbar,
            @NonNull TextView txtCenterName, @NonNull TextView txtClose) {
        this.rootView = rootView;
        this.imgLocation = imgLocation;
        this.layoutName = layoutName;
        this.progress = progress;
        this.toolbar = toolbar;
        this.txtCenterName = txtCenterName;
        this.txtClose = txtClose;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMapViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMapViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; attaching is done below, so bind always sees the layout root
        // itself.
        View root = inflater.inflate(R.layout.activity_map_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMapViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // Six lookups run in field order, and the first failure decides which id is named in the
        // exception.
        missingId: {
            id = R.id.img_location;
            ImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
            if (imgLocation == null) {
                break missingId;
            }

            id = R.id.layout_name;
            RelativeLayout layoutName = ViewBindings.findChildViewById(rootView, id);
            if (layoutName == null) {
                break missingId;
            }

            // Framework id: if this view is missing, the message names it as android:id/progress,
            // not under the app package.
            id = android.R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.txt_center_name;
            TextView txtCenterName = ViewBindings.findChildViewById(rootView, id);
            if (txtCenterName == null) {
                break missingId;
            }

            id = R.id.txt_close;
            TextView txtClose = ViewBindings.findChildViewById(rootView, id);
            if (txtClose == null) {
                break missingId;
            }

            // The cast comes last, so a missing view is reported before a wrong root type could
            // raise ClassCastException.
            return new ActivityMapViewBinding((RelativeLayout) rootView, imgLocation, layoutName,
                    progress, toolbar, txtCenterName, txtClose);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
