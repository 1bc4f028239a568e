/*
 * Wraps one inflated sent-photo message row, whose root is a SwipeLayout, and exposes its nineteen
 * required child views as final typed fields so callers need no further lookups. Control runs
 * inflate, then bind, then the private constructor: inflate builds the tree from
 * R.layout.sent_photo_message_item and optionally attaches it, and bind finds each view by ID and
 * passes them all to the constructor. Bind either returns a fully populated instance or throws, so
 * no field is ever null.
 */
package hk.com.solderia.ischool.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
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
 * Instances never change after construction: every field is final and is set once in the private
 * constructor, which only bind calls.
 */
public final class SentPhotoMessageItemBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose return type narrows ViewBinding's View to
   * SwipeLayout.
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

  /**
   * messagePhotoLayout and messageShare are the two views this binding requires beyond those
   * SentTextMessageItemBinding requires, so a sent_photo_message_item layout without either makes
   * bind throw.
   */
  @NonNull
  public final LinearLayoutCompat messagePhotoLayout;

  @NonNull
  public final AppCompatImageView messageReadStatus;

  @NonNull
  public final IncludedMessageView messageReply;

  @NonNull
  public final AppCompatImageView messageSelect;

  @NonNull
  public final AppCompatTextView messageSender;

  @NonNull
  public final ImageView messageShare;

  @NonNull
  public final ChipGroup messageTags;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView messageType;

  @NonNull
  public final LinearLayout rearRightView;

  /**
   * Private, so bind is the only way to get an instance. Many parameters share a type (six
   * AppCompatTextView, three AppCompatImageView, three FlexboxLayout), so bind's argument order
   * must match this list exactly; a swap would still compile and silently bind the wrong view to a
   * field.
   */
  private SentPhotoMessageItemBinding(@NonNull SwipeLayout rootView,
      @NonNull ConstraintLayout frontView, @NonNull ActionButton imgMessageDel,
      @NonNull FlexboxLayout layoutHeader, @NonNull FlexboxLayout layoutMessage,
      @NonNull FlexboxLayout layoutMessageBody, @NonNull AppCompatTextView messageCenter,
      @NonNull AppCompatTextView messageChannel, @NonNull AppCompatTextView messageDate,
      @NonNull AppCompatImageView messageMore,
      @NonNull LinearLayoutCompat messagePhotoLayout,
      @NonNull AppCompatImageView messageReadStatus, @NonNull IncludedMessageView messageReply,
      @NonNull AppCompatImageView messageSelect, @NonNull AppCompatTextView messageSender,
      @NonNull ImageView messageShare, @NonNull ChipGroup messageTags,
      @NonNull AppCompatTextView messageText, @NonNull AppCompatTextView messageType,
      @NonNull LinearLayout rearRightView) {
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
    this.messagePhotoLayout = messagePhotoLayout;
    this.messageReadStatus = messageReadStatus;
    this.messageReply = messageReply;
    this.messageSelect = messageSelect;
    this.messageSender = messageSender;
    this.messageShare = messageShare;
    this.messageTags = messageTags;
    this.messageText = messageText;
    this.messageType = messageType;
    this.rearRightView = rearRightView;
  }

  /**
   * Returns the same SwipeLayout on every call, typed more narrowly than ViewBinding requires.
   */
  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent supplies layout params for the root, and
   * nothing is attached.
   */
  @NonNull
  public static SentPhotoMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SentPhotoMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true; parent is passed only
    // so the inflater can build layout params for the root. Passing true would make inflate return
    // the parent instead of the layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.sent_photo_message_item, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because it is
    // dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view lookups run after attaching, so if a view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Accepts a root view from any source, not only from inflate. rootView must be a SwipeLayout,
   * but that cast comes only after every lookup succeeds, so a missing ID is reported before a
   * wrong root type.
   */
  @NonNull
  public static SentPhotoMessageItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block serving as a single failure exit: each step stores its ID in id before
    // searching, so when a check breaks out, id still holds the ID of the view that was not found.
    // Lookups run in field order and stop at the first miss, so only that first missing view is
    // reported.
    missingId: {
      id = R.id.front_view;
      // Searches rootView's descendants for the ID and returns null when none matches; the check
      // below turns that null into a break.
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

      id = R.id.message_photo_layout;
      LinearLayoutCompat messagePhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (messagePhotoLayout == null) {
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

      id = R.id.message_share;
      ImageView messageShare = ViewBindings.findChildViewById(rootView, id);
      if (messageShare == null) {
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

      // Reached only when all nineteen lookups returned non-null, which is what makes the @NonNull
      // field annotations hold.
      return new SentPhotoMessageItemBinding((SwipeLayout) rootView, frontView, imgMessageDel,
          layoutHeader, layoutMessage, layoutMessageBody, messageCenter, messageChannel, messageDate,
          messageMore, messagePhotoLayout, messageReadStatus, messageReply, messageSelect,
          messageSender, messageShare, messageTags, messageText, messageType, rearRightView);
    }
    // Example: if front_view is found but img_message_del is not, the block breaks with id equal
    // to R.id.img_message_del, and getResourceName returns its full package:id/img_message_del
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
