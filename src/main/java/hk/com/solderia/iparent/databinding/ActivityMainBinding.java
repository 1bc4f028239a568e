/*
 * Binds the activity_main layout, whose root is a HackyDrawerLayout, to typed fields. inflate
 * builds the view tree and passes its root to bind, which finds the content container, the toolbar
 * and the toolbarTitleMore image. The drawer is never looked up because it is the root itself, so
 * rootView and drawerLayout hold the same object. bind throws when any of the three lookups fails,
 * so no binding exists with a null field.
 */
package hk.com.solderia.iparent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.backend.widget.HackyDrawerLayout;
import hk.com.solderia.iparent.R;

public final class ActivityMainBinding implements ViewBinding {

    @NonNull
    private final HackyDrawerLayout rootView;

    /**
     * Same object as rootView. bind casts the root once and passes it for both.
     */
    @NonNull
    public final HackyDrawerLayout drawerLayout;

    @NonNull
    public final FrameLayout layoutContainer;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ImageView toolbarTitleMore;

    private ActivityMainBinding(@NonNull HackyDrawerLayout rootView,
            @NonNull HackyDrawerLayout drawerLayout, @NonNull FrameLayout layoutContainer,
            @NonNull Toolbar toolbar, @NonNull ImageView toolbarTitleMore) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.layoutContainer = layoutContainer;
        this.toolbar = toolbar;
        this.toolbarTitleMore = toolbarTitleMore;
    }

    @Override
    @NonNull
    public HackyDrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, if any, only shapes the root's layout params. Attaching happens below so that
        // bind always receives the inflated root.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        HackyDrawerLayout drawerLayout = (HackyDrawerLayout) rootView;
        // The cast above runs before any lookup, so a root that is not a HackyDrawerLayout fails
        // with ClassCastException rather than with the missing-view message.
        int id;
        missingId: {
            id = R.id.layout_container;
            FrameLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutContainer == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_title_more;
            ImageView toolbarTitleMore = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitleMore == null) {
                break missingId;
            }

            // drawerLayout is passed twice, once as the private root and once as the public
            // drawerLayout field.
            return new ActivityMainBinding(drawerLayout, drawerLayout, layoutContainer, toolbar,
                    toolbarTitleMore);
        }
        // Builds the message from the full resource name of the first id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
