/*
 * Binds the fragment_message_contact_detail layout, a LinearLayout root with an included empty
 * view, a MessageEditor and a RecyclerView. inflate builds the tree detached, attaches it on
 * request, and then bind resolves the three children in order, binding the included view through
 * EmptyViewBinding. Any missing child stops binding with a NullPointerException that names it, and
 * the root must be a LinearLayout for the final cast.
 */
package hk.com.solderia.ischool.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.widget.message.MessageEditor;

/**
 * View binding of fragment_message_contact_detail.
 */
public final class FragmentMessageContactDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyViewBinding empty;

  @NonNull
  public final MessageEditor messageEditor;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentMessageContactDetailBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyViewBinding empty, @NonNull MessageEditor messageEditor,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.empty = empty;
    this.messageEditor = messageEditor;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageContactDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageContactDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to addView below, so bind always receives the inflated root;
    // a true flag with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_message_contact_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageContactDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // The included view is bound before message_editor is checked, so a malformed empty view
      // fails first, with the exception thrown from EmptyViewBinding.
      EmptyViewBinding binding_empty = EmptyViewBinding.bind(empty);

      id = R.id.message_editor;
      MessageEditor messageEditor = ViewBindings.findChildViewById(rootView, id);
      if (messageEditor == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentMessageContactDetailBinding((LinearLayout) rootView, binding_empty,
          messageEditor, recyclerView);
    }
    // id holds the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
