/*
 * Wraps one inflated sent-text message row, whose root is a SwipeLayout, and holds its seventeen
 * required child views as final typed fields. Flow and failure handling match
 * SentPhotoMessageItemBinding, except that this binding uses R.layout.sent_text_message_item and
 * requires neither a photo layout nor a share view. inflate builds and optionally attaches the
 * tree, bind resolves every ID, and the private constructor stores the results, so an instance
 * exists only when all views were found.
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
import com.google.android.material.chip.ChipGroup;

import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.widget.ActionButton;
import hk.com.solderia.ischool.widget.message.IncludedMessageView;

/**
 * All fields are final and assigned once in the private constructor, and bind is the only caller
 * of that constructor.
 */
public final class SentTextMessageItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as SwipeLayout.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ConstraintLayout frontView;

  @NonNull
  public final ActionButton imgMessageDel;

  @NonNull
  public final FlexboxLayout layoutHeader;

  @NonNull
  public final FlexboxLayout layoutMessage;

  @NonNull
  public final FlexboxLayout layoutMessageBody;

  @NonNull
  public final AppCompatTextView messageCenter;

  @NonNull
  public final AppCompatTextView messageChannel;

  @NonNull
  public final AppCompatTextView messageDate;

  @NonNull
  public final AppCompatImageView messageMore;

  @NonNull
  public final AppCompatImageView messageReadStatus;

  @NonNull
  public final IncludedMessageView messageReply;

  @NonNull
  public final AppCompatImageView messageSelect;

  @NonNull
  public final AppCompatTextView messageSender;

  @NonNull
  public final ChipGroup messageTags;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView messageType;

  @NonNull
  public final LinearLayout rearRightView;

  /**
   * Only bind calls this constructor. Six parameters are AppCompatTextView and three are
   * AppCompatImageView, so a reordered argument would compile and quietly swap views; bind must
   * pass them in exactly this order.
   */
  private SentTextMessageItemBinding(@NonNull SwipeLayout rootView,
      @NonNull ConstraintLayout frontView, @NonNull ActionButton imgMessageDel,
      @NonNull FlexboxLayout layoutHeader, @NonNull FlexboxLayout layoutMessage,
      @NonNull FlexboxLayout layoutMessageBody, @NonNull AppCompatTextView messageCenter,
      @NonNull AppCompatTextView messageChannel, @NonNull AppCompatTextView messageDate,
      @NonNull AppCompatImageView messageMore,
      @NonNull AppCompatImageView messageReadStatus, @NonNull IncludedMessageView messageReply,
      @NonNull AppCompatImageView messageSelect, @NonNull AppCompatTextView messageSender,
      @NonNull ChipGroup messageTags, @NonNull AppCompatTextView messageText,
      @NonNull AppCompatTextView messageType, @NonNull LinearLayout rearRightView) {
    this.rootView = rootView;
    this.frontView = frontView;
    this.imgMessageDel = imgMessageDel;
    this.layoutHeader = layoutHeader;
    this.layoutMessage = layoutMessage;
    this.layoutMessageBody = layoutMessageBody;
    this.messageCenter = messageCenter;
    this.messageChannel = messageChannel;
    this.messageDate = messageDate;
    this.messageMore = messageMore;
    this.messageReadStatus = messageReadStatus;
    this.messageReply = messageReply;
    this.messageSelect = messageSelect;
    this.messageSender = messageSender;
    this.messageTags = messageTags;
    this.messageText = messageText;
    this.messageType = messageType;
    this.rearRightView = rearRightView;
  }

  /**
   * Returns the stored root unchanged on every call.
   */
  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, so the root's layout params come from no parent.
   */
  @NonNull
  public static SentTextMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SentTextMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attachToRoot true it would return parent
    // rather than the row root that bind needs. parent is still passed so the root gets layout
    // params suited to it.
    View root = inflater.inflate(R.layout.sent_text_message_item, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding, so a lookup failure in bind leaves the root already inside
    // parent.
    return bind(root);
  }

  /**
   * Usable on any already-inflated row root. The SwipeLayout cast runs only once all seventeen
   * lookups have succeeded, so a missing view is reported ahead of a wrong root type.
   */
  @NonNull
  public static SentTextMessageItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed check leaves this block through break, with id still holding the ID that was
    // being searched for, because each step assigns id before calling findChildViewById. The first
    // missing view in field order ends the search.
    missingId: {
      id = R.id.front_view;
      // Returns null when no descendant of rootView has this ID; the check below turns that null
      // into the break.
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

      id = R.id.layout_message_body;
      FlexboxLayout layoutMessageBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessageBody == null) {
        break missingId;
      }

      id = R.id.message_center;
      AppCompatTextView messageCenter = ViewBindings.findChildViewById(rootView, id);
      if (messageCenter == null) {
        break missingId;
      }

      id = R.id.message_channel;
      AppCompatTextView messageChannel = ViewBindings.findChildViewById(rootView, id);
      if (messageChannel == null) {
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

      id = R.id.message_read_status;
      AppCompatImageView messageReadStatus = ViewBindings.findChildViewById(rootView, id);
      if (messageReadStatus == null) {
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

      id = R.id.message_tags;
      ChipGroup messageTags = ViewBindings.findChildViewById(rootView, id);
      if (messageTags == null) {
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

      // Only reached after every lookup produced a non-null view, which guarantees the @NonNull
      // fields.
      return new SentTextMessageItemBinding((SwipeLayout) rootView, frontView, imgMessageDel,
          layoutHeader, layoutMessage, layoutMessageBody, messageCenter, messageChannel, messageDate,
          messageMore, messageReadStatus, messageReply, messageSelect, messageSender, messageTags,
          messageText, messageType, rearRightView);
    }
    // Example: if every view up to message_tags is found but message_text is missing, id equals
    // R.id.message_text here and the message names it as package:id/message_text.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails loudly instead of returning null, so no caller gets a binding with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
