/*
 * Binds the navigation drawer layout to typed fields. inflate builds the view tree from
 * fragment_navigation_drawer and hands its root to bind, which looks up the logo image and the
 * menu list by id and builds the binding only when both exist. Code that already holds an inflated
 * root can call bind directly.
 */
package hk.com.solderia.iparent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.iparent.R;

public final class FragmentNavigationDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMenuLogo;

  @NonNull
  public final ListView listViewMenu;

  /**
   * Private, so instances come only from bind, after both lookups have returned non-null views.
   */
  private FragmentNavigationDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgMenuLogo, @NonNull ListView listViewMenu) {
    this.rootView = rootView;
    this.imgMenuLogo = imgMenuLogo;
    this.listViewMenu = listViewMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's own
    // layout attributes are not applied until something attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, since attaching is done by hand below; a true
    // attachToParent therefore needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_navigation_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavigationDrawerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.img_menu_logo;
      ImageView imgMenuLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgMenuLogo == null) {
        break missingId;
      }

      id = R.id.list_view_menu;
      ListView listViewMenu = ViewBindings.findChildViewById(rootView, id);
      if (listViewMenu == null) {
        break missingId;
      }

      return new FragmentNavigationDrawerBinding((LinearLayout) rootView, imgMenuLogo,
          listViewMenu);
    }
    // Reached only when a lookup returned null; the full resource name (package, type and entry)
    // makes the message point at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
