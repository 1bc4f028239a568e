/*
 * Gives typed access to the views of the activity_attendance layout. inflate builds the view tree
 * and passes its root to bind, and bind looks up the pager, tab layout and toolbar and stores them
 * in final fields. Callers that already hold an inflated view call bind directly. A binding is
 * built only when all three lookups succeed; otherwise bind throws, so the public fields are never
 * null on a constructed binding.
 */
package hk.com.solderia.iparent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import hk.com.solderia.iparent.R;

public final class ActivityAttendanceBinding implements ViewBinding {

    /**
     * Root of the inflated layout, exposed through getRoot. bind casts the root, so the layout's
     * top view must be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private, so instances come only from bind, which has already checked every view argument for
     * null.
     */
    private ActivityAttendanceBinding(@NonNull RelativeLayout rootView, @NonNull ViewPager2 pager,
            @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.pager = pager;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and is attached
        // nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAttendanceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. The parent, when given, only supplies layout
        // params. Attaching is done by hand below so that bind receives the inflated root rather
        // than the parent it was added to.
        View root = inflater.inflate(R.layout.activity_attendance, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true; otherwise this line throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAttendanceBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // Lookups run in the order pager, tab_layout, toolbar. When several views are missing, the
        // first one checked is the one reported.
        missingId: {
            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityAttendanceBinding((RelativeLayout) rootView, pager, tabLayout,
                    toolbar);
        }
        // getResourceName turns the int id into its full name, of the form package:id/tab_layout,
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
