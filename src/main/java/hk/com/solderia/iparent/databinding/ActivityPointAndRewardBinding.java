/*
 * Binds the activity_point_and_reward layout, whose root is a CoordinatorLayout, to typed fields
 * for the app bar, collapsing toolbar, image slider, radio group with its two buttons, toolbar and
 * an included content layout. inflate builds the tree and passes its root to bind, which looks up
 * each view in turn and throws on the first one missing. The content entry is found as a plain
 * View and wrapped in its own ContentPointAndRewardBinding, so the result nests one binding inside
 * another.
 */
package hk.com.solderia.iparent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import hk.com.solderia.iparent.R;
import hk.com.solderia.ischool.widget.imageslider.ImageSlider;

public final class ActivityPointAndRewardBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    /**
     * One of two required radio buttons. bind finds each by id on its own and does not check that
     * they sit inside radioPoint.
     */
    @NonNull
    public final AppCompatRadioButton btnHistory;

    @NonNull
    public final AppCompatRadioButton btnRedeem;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;

    /**
     * Holds the nested binding for the included layout with id content, not a View. Views inside
     * that layout are reached through this object.
     */
    @NonNull
    public final ContentPointAndRewardBinding content;

    @NonNull
    public final ImageSlider imgSlider;

    @NonNull
    public final RadioGroup radioPoint;

    @NonNull
    public final Toolbar toolbar;

    private ActivityPointAndRewardBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBar, @NonNull AppCompatRadioButton btnHistory,
            @NonNull AppCompatRadioButton btnRedeem,
            @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
            @NonNull ContentPointAndRewardBinding content, @NonNull ImageSlider imgSlider,
            @NonNull RadioGroup radioPoint, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.btnHistory = btnHistory;
        this.btnRedeem = btnRedeem;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.content = content;
        this.imgSlider = imgSlider;
        this.radioPoint = radioPoint;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPointAndRewardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPointAndRewardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; attaching is done by hand so that bind gets the inflated
        // root.
        View root = inflater.inflate(R.layout.activity_point_and_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPointAndRewardBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // Eight lookups run in field order; when several views are missing, the first one checked
        // is named in the exception.
        missingId: {
            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.btn_history;
            AppCompatRadioButton btnHistory = ViewBindings.findChildViewById(rootView, id);
            if (btnHistory == null) {
                break missingId;
            }

            id = R.id.btn_redeem;
            AppCompatRadioButton btnRedeem = ViewBindings.findChildViewById(rootView, id);
            if (btnRedeem == null) {
                break missingId;
            }

            id = R.id.collapsing_toolbar_layout;
            CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbarLayout == null) {
                break missingId;
            }

            id = R.id.content;
            // Typed as a plain View because this id names the root of an included layout, which is
            // then wrapped in its own binding.
            View content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            // The nested binding is built before imgSlider, radioPoint and toolbar are checked. If
            // one of those turns out missing, this binding is dropped along with the throw.
            ContentPointAndRewardBinding binding_content = ContentPointAndRewardBinding.bind(content);

            id = R.id.img_slider;
            ImageSlider imgSlider = ViewBindings.findChildViewById(rootView, id);
            if (imgSlider == null) {
                break missingId;
            }

            id = R.id.radio_point;
            RadioGroup radioPoint = ViewBindings.findChildViewById(rootView, id);
            if (radioPoint == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // rootView is cast only after every lookup has succeeded, so a layout whose root is
            // not a CoordinatorLayout fails here with ClassCastException.
            return new ActivityPointAndRewardBinding((CoordinatorLayout) rootView, appBar,
                    btnHistory, btnRedeem, collapsingToolbarLayout, binding_content, imgSlider,
                    radioPoint, toolbar);
        }
        // Resolves the first missing id to its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
