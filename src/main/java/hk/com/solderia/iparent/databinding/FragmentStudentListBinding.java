/*
 * Binds the student-list layout. Its FrameLayout root holds a progress bar, a swipe-to-refresh
 * container, a recycler list and an included empty-state layout. inflate builds the tree and
 * passes its root to bind. bind finds the four children by id and wraps the empty-state view in
 * its own EmptyViewBinding before building this object.
 */
package hk.com.solderia.iparent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.iparent.R;
import hk.com.solderia.ischool.ui.databinding.EmptyViewBinding;

public final class FragmentStudentListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds a binding of the included empty-state layout, not a raw view, so its inner widgets are
   * reached through this field.
   */
  @NonNull
  public final EmptyViewBinding empty;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView studentListList;

  @NonNull
  public final SwipeRefreshLayout studentListRefresh;

  private FragmentStudentListBinding(@NonNull FrameLayout rootView, @NonNull EmptyViewBinding empty,
      @NonNull ProgressBar progress, @NonNull RecyclerView studentListList,
      @NonNull SwipeRefreshLayout studentListRefresh) {
    this.rootView = rootView;
    this.empty = empty;
    this.progress = progress;
    this.studentListList = studentListList;
    this.studentListRefresh = studentListRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the layout root itself comes back for bind; parent, if
    // given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_student_list, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // The included view is wrapped as soon as it is found, before the later lookups run. If a
      // later view is missing, the exception below is thrown and this wrapper is dropped.
      EmptyViewBinding binding_empty = EmptyViewBinding.bind(empty);

      // The progress bar is looked up by the platform id android.R.id.progress, not an app id, so
      // the layout must declare it with that id.
      id = android.R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.student_list_list;
      RecyclerView studentListList = ViewBindings.findChildViewById(rootView, id);
      if (studentListList == null) {
        break missingId;
      }

      id = R.id.student_list_refresh;
      SwipeRefreshLayout studentListRefresh = ViewBindings.findChildViewById(rootView, id);
      if (studentListRefresh == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other type throws ClassCastException.
      return new FragmentStudentListBinding((FrameLayout) rootView, binding_empty, progress,
          studentListList, studentListRefresh);
    }
    // Converts the last id tried into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
