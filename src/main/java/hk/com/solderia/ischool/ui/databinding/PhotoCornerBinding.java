/*
 * Gathers a TextView, a ProgressBar, a RecyclerView and a SwipeRefreshLayout from the photo_corner
 * layout into one object. inflate adds the layout's views to a required parent and binds against
 * that parent, which makes it the root. bind checks four ids in order and throws on the first one
 * that is missing.
 */
package hk.com.solderia.ischool.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.ischool.ui.R;

/**
 * View binding of photo_corner.
 */
public final class PhotoCornerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView emptyMessageView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout thumbnailviewerRefresh;

  private PhotoCornerBinding(@NonNull View rootView, @NonNull TextView emptyMessageView,
      @NonNull ProgressBar progress, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout thumbnailviewerRefresh) {
    this.rootView = rootView;
    this.emptyMessageView = emptyMessageView;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.thumbnailviewerRefresh = thumbnailviewerRefresh;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoCornerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check, since a null parent would otherwise reach the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.photo_corner, parent);
    return bind(parent);
  }

  @NonNull
  public static PhotoCornerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_message_view;
      TextView emptyMessageView = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessageView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // ImageCardsBinding looks up the same recycler_view id. Each lookup only sees views under
      // the rootView it is given.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.thumbnailviewer_refresh;
      // Checked last, so it is reported only when the three views before it are all present.
      SwipeRefreshLayout thumbnailviewerRefresh = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailviewerRefresh == null) {
        break missingId;
      }

      return new PhotoCornerBinding(rootView, emptyMessageView, progress, recyclerView,
          thumbnailviewerRefresh);
    }
    // For example, if progress is absent, the break leaves id at progress and the exception
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
