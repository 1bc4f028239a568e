/*
 * Wraps a view tree inflated from received_text_message_item and holds twelve of its child views
 * as final fields behind a SwipeLayout root. It follows the same path as the photo binding: either
 * inflate overload inflates the layout, optionally attaches it, then calls bind, which looks up
 * each id and builds the binding only when all succeed. It looks up no layout_message_body,
 * message_photo_layout or message_share, so a layout without those ids still binds here. Any
 * missing required id ends in a NullPointerException naming it.
 */
package hk.com.solderia.ischool.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import com.google.android.flexbox.FlexboxLayout;

import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.widget.ActionButton;
import hk.com.solderia.ischool.widget.message.IncludedMessageView;

public final class ReceivedTextMessageItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; its SwipeLayout type is set by the cast in bind.
   */
  @NonNull
  private final SwipeLayout rootView;

  /**
   * All twelve public view fields are final and assigned once; they cannot be null because the
   * constructor is reached only after every lookup in bind succeeded.
   */
  @NonNull
  public final ConstraintLayout frontView;

  @NonNull
  public final ActionButton imgMessageDel;

  @NonNull
  public final FlexboxLayout layoutHeader;

  @NonNull
  public final FlexboxLayout layoutMessage;

  @NonNull
  public final AppCompatTextView messageDate;

  @NonNull
  public final AppCompatImageView messageMore;

  @NonNull
  public final IncludedMessageView messageReply;

  @NonNull
  public final AppCompatImageView messageSelect;

  @NonNull
  public final AppCompatTextView messageSender;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView messageType;

  @NonNull
  public final LinearLayout rearRightView;

  /**
   * Only bind calls this constructor, so the argument order must match the call there exactly.
   */
  private ReceivedTextMessageItemBinding(@NonNull SwipeLayout rootView,
      @NonNull ConstraintLayout frontView, @NonNull ActionButton imgMessageDel,
      @NonNull FlexboxLayout layoutHeader, @NonNull FlexboxLayout layoutMessage,
      @NonNull AppCompatTextView messageDate, @NonNull AppCompatImageView messageMore,
      @NonNull IncludedMessageView messageReply, @NonNull AppCompatImageView messageSelect,
      @NonNull AppCompatTextView messageSender, @NonNull AppCompatTextView messageText,
      @NonNull AppCompatTextView messageType, @NonNull LinearLayout rearRightView) {
    this.rootView = rootView;
    this.frontView = frontView;
    this.imgMessageDel = imgMessageDel;
    this.layoutHeader = layoutHeader;
    this.layoutMessage = layoutMessage;
    this.messageDate = messageDate;
    this.messageMore = messageMore;
    this.messageReply = messageReply;
    this.messageSelect = messageSelect;
    this.messageSender = messageSender;
    this.messageText = messageText;
    this.messageType = messageType;
    this.rearRightView = rearRightView;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the caller must add getRoot to a container
   * itself.
   */
  @NonNull
  public static ReceivedTextMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceivedTextMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so the inflater returns
    // the new item root and never parent itself, which bind needs.
    View root = inflater.inflate(R.layout.received_text_message_item, parent, false);
    // A true flag with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after attachment means a failed lookup still leaves the new view inside parent.
    return bind(root);
  }

  @NonNull
  public static ReceivedTextMessageItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported after the block.
    int id;
    // Breaking out of this block skips the return, and since id lives outside the block, it still
    // holds the failing id at the throw below.
    missingId: {
      id = R.id.front_view;
      // The generic lookup casts on assignment, so a wrong view class for this id throws
      // ClassCastException rather than being reported as missing.
      ConstraintLayout frontView = ViewBindings.findChildViewById(rootView, id);
      if (frontView == null) {
        break missingId;
      }

      id = R.id.img_message_del;
      ActionButton imgMessageDel = ViewBindings.findChildViewById(rootView, id);
      if (imgMessageDel == null) {
        break missingId;
      }

      id = R.id.layout_header;
      FlexboxLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_message;
      FlexboxLayout layoutMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessage == null) {
        break missingId;
      }

      id = R.id.message_date;
      AppCompatTextView messageDate = ViewBindings.findChildViewById(rootView, id);
      if (messageDate == null) {
        break missingId;
      }

      id = R.id.message_more;
      AppCompatImageView messageMore = ViewBindings.findChildViewById(rootView, id);
      if (messageMore == null) {
        break missingId;
      }

      id = R.id.message_reply;
      IncludedMessageView messageReply = ViewBindings.findChildViewById(rootView, id);
      if (messageReply == null) {
        break missingId;
      }

      id = R.id.message_select;
      AppCompatImageView messageSelect = ViewBindings.findChildViewById(rootView, id);
      if (messageSelect == null) {
        break missingId;
      }

      id = R.id.message_sender;
      AppCompatTextView messageSender = ViewBindings.findChildViewById(rootView, id);
      if (messageSender == null) {
        break missingId;
      }

      id = R.id.message_text;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.message_type;
      AppCompatTextView messageType = ViewBindings.findChildViewById(rootView, id);
      if (messageType == null) {
        break missingId;
      }

      id = R.id.rear_right_view;
      LinearLayout rearRightView = ViewBindings.findChildViewById(rootView, id);
      if (rearRightView == null) {
        break missingId;
      }

      // The root is cast to SwipeLayout only here, after all twelve children were found.
      return new ReceivedTextMessageItemBinding((SwipeLayout) rootView, frontView, imgMessageDel,
          layoutHeader, layoutMessage, messageDate, messageMore, messageReply, messageSelect,
          messageSender, messageText, messageType, rearRightView);
    }
    // Example: if every id up to message_sender exists but message_text does not, the last
    // assignment to id was R.id.message_text, so that resource name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
