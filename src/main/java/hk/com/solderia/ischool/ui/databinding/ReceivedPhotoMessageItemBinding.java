/*
 * Wraps a view tree inflated from received_photo_message_item, whose root must be a SwipeLayout,
 * and holds fifteen of its child views as typed final fields so callers avoid repeated id lookups.
 * Both inflate overloads end in bind, which finds every child by id under the root and only then
 * calls the private constructor, so an instance exists only when all fifteen views were found. A
 * missing child makes bind throw a NullPointerException naming that id, and a root of another
 * class fails the SwipeLayout cast, so bind never returns a partly filled binding.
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

import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.widget.ActionButton;
import hk.com.solderia.ischool.widget.message.IncludedMessageView;

public final class ReceivedPhotoMessageItemBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; its type is SwipeLayout because bind casts the root
   * to that class before construction.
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
  public final AppCompatTextView messageDate;

  @NonNull
  public final AppCompatImageView messageMore;

  @NonNull
  public final LinearLayoutCompat messagePhotoLayout;

  @NonNull
  public final IncludedMessageView messageReply;

  @NonNull
  public final AppCompatImageView messageSelect;

  @NonNull
  public final AppCompatTextView messageSender;

  @NonNull
  public final ImageView messageShare;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView messageType;

  @NonNull
  public final LinearLayout rearRightView;

  /**
   * Private so that bind is the only way to build an instance; it stores its arguments unchecked
   * and relies on bind's lookups for the non-null guarantee.
   */
  private ReceivedPhotoMessageItemBinding(@NonNull SwipeLayout rootView,
      @NonNull ConstraintLayout frontView, @NonNull ActionButton imgMessageDel,
      @NonNull FlexboxLayout layoutHeader, @NonNull FlexboxLayout layoutMessage,
      @NonNull FlexboxLayout layoutMessageBody, @NonNull AppCompatTextView messageDate,
      @NonNull AppCompatImageView messageMore, @NonNull LinearLayoutCompat messagePhotoLayout,
      @NonNull IncludedMessageView messageReply, @NonNull AppCompatImageView messageSelect,
      @NonNull AppCompatTextView messageSender, @NonNull ImageView messageShare,
      @NonNull AppCompatTextView messageText, @NonNull AppCompatTextView messageType,
      @NonNull LinearLayout rearRightView) {
    this.rootView = rootView;
    this.frontView = frontView;
    this.imgMessageDel = imgMessageDel;
    this.layoutHeader = layoutHeader;
    this.layoutMessage = layoutMessage;
    this.layoutMessageBody = layoutMessageBody;
    this.messageDate = messageDate;
    this.messageMore = messageMore;
    this.messagePhotoLayout = messagePhotoLayout;
    this.messageReply = messageReply;
    this.messageSelect = messageSelect;
    this.messageSender = messageSender;
    this.messageShare = messageShare;
    this.messageText = messageText;
    this.messageType = messageType;
    this.rearRightView = rearRightView;
  }

  /**
   * Narrows ViewBinding's View return type to SwipeLayout, so callers get the swipe API without
   * casting.
   */
  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is left without a parent and without
   * parent-derived layout params.
   */
  @NonNull
  public static ReceivedPhotoMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceivedPhotoMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater may use parent only to build layout params for the root, since attachToRoot is
    // fixed at false; any attaching happens in the addView call below.
    View root = inflater.inflate(R.layout.received_photo_message_item, parent, false);
    // With attachToParent true and a null parent, the addView call throws a NullPointerException
    // after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so a layout lacking a required id still throws even
    // though parent now contains the new view.
    return bind(root);
  }

  /**
   * Can be called directly on any view tree already inflated from this layout; it does no
   * inflating itself.
   */
  @NonNull
  public static ReceivedPhotoMessageItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported after the block.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error path, and id is
    // declared outside it so the failing id is still known there.
    missingId: {
      id = R.id.front_view;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view with this id but of another class throws ClassCastException before the null check is
      // reached.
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

      // The SwipeLayout cast comes last, so a root of the wrong class is detected only after all
      // fifteen children were found.
      return new ReceivedPhotoMessageItemBinding((SwipeLayout) rootView, frontView, imgMessageDel,
          layoutHeader, layoutMessage, layoutMessageBody, messageDate, messageMore,
          messagePhotoLayout, messageReply, messageSelect, messageSender, messageShare, messageText,
          messageType, rearRightView);
    }
    // Example: if front_view through layout_message_body are found but message_date is not, id
    // still holds R.id.message_date, and the message ends with its full resource name in
    // package:id/message_date form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
