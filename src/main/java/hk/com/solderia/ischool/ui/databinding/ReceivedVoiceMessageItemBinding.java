/*
 * Wraps a view tree inflated from received_voice_message_item under a SwipeLayout root, holding
 * fifteen child views plus one nested DummyAudioPlayerBinding as final fields. Both inflate
 * overloads lead to bind, which first finds the dummy_player subtree and binds it through
 * DummyAudioPlayerBinding.bind, then looks up the remaining ids one by one. Only when every lookup
 * succeeds does the private constructor run, so each field is set. A missing id stops the lookups
 * at once and is reported by name in a NullPointerException.
 */
package hk.com.solderia.ischool.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public final class ReceivedVoiceMessageItemBinding implements ViewBinding {
  /**
   * Exposed through getRoot only; typed SwipeLayout because bind casts the inflated root to it.
   */
  @NonNull
  private final SwipeLayout rootView;

  /**
   * Holds the nested binding built from the dummy_player view, not the view itself, so that
   * subtree is used through this object.
   */
  @NonNull
  public final DummyAudioPlayerBinding dummyPlayer;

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
  public final FrameLayout messageAudioPlayer;

  @NonNull
  public final AppCompatTextView messageDate;

  /**
   * Typed as ImageView here, and messageSender as TextView, so any subclass of those classes found
   * under these ids passes the assignment in bind.
   */
  @NonNull
  public final ImageView messageMore;

  @NonNull
  public final IncludedMessageView messageReply;

  @NonNull
  public final AppCompatImageView messageSelect;

  @NonNull
  public final TextView messageSender;

  @NonNull
  public final ImageView messageShare;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView messageType;

  @NonNull
  public final LinearLayout rearRightView;

  /**
   * Called only from bind; dummyPlayer is the second argument, so bind's argument list must keep
   * this order.
   */
  private ReceivedVoiceMessageItemBinding(@NonNull SwipeLayout rootView,
      @NonNull DummyAudioPlayerBinding dummyPlayer, @NonNull ConstraintLayout frontView,
      @NonNull ActionButton imgMessageDel, @NonNull FlexboxLayout layoutHeader,
      @NonNull FlexboxLayout layoutMessage, @NonNull FlexboxLayout layoutMessageBody,
      @NonNull FrameLayout messageAudioPlayer, @NonNull AppCompatTextView messageDate,
      @NonNull ImageView messageMore, @NonNull IncludedMessageView messageReply,
      @NonNull AppCompatImageView messageSelect, @NonNull TextView messageSender,
      @NonNull ImageView messageShare, @NonNull AppCompatTextView messageText,
      @NonNull AppCompatTextView messageType, @NonNull LinearLayout rearRightView) {
    this.rootView = rootView;
    this.dummyPlayer = dummyPlayer;
    this.frontView = frontView;
    this.imgMessageDel = imgMessageDel;
    this.layoutHeader = layoutHeader;
    this.layoutMessage = layoutMessage;
    this.layoutMessageBody = layoutMessageBody;
    this.messageAudioPlayer = messageAudioPlayer;
    this.messageDate = messageDate;
    this.messageMore = messageMore;
    this.messageReply = messageReply;
    this.messageSelect = messageSelect;
    this.messageSender = messageSender;
    this.messageShare = messageShare;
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
   * Equivalent to inflate(inflater, null, false): no parent, no layout params from one, no
   * attachment.
   */
  @NonNull
  public static ReceivedVoiceMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceivedVoiceMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the item root itself; attaching, when asked
    // for, is done by the addView below.
    View root = inflater.inflate(R.layout.received_voice_message_item, parent, false);
    // Passing true with a null parent throws a NullPointerException after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing id throws while the new view is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ReceivedVoiceMessageItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported after the block.
    int id;
    // The label lets each failed lookup skip the return, and id, declared outside the block, still
    // names the failing lookup at the throw.
    missingId: {
      id = R.id.dummy_player;
      // Looked up as a plain View because it is only passed to DummyAudioPlayerBinding.bind, not
      // stored directly.
      View dummyPlayer = ViewBindings.findChildViewById(rootView, id);
      if (dummyPlayer == null) {
        break missingId;
      }
      // Runs before front_view is looked up, so if this call throws, that exception leaves bind
      // before any later id is checked.
      DummyAudioPlayerBinding binding_dummyPlayer = DummyAudioPlayerBinding.bind(dummyPlayer);

      id = R.id.front_view;
      // The generic lookup casts on assignment, so a view of another class under this id throws
      // ClassCastException instead of being reported missing.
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

      id = R.id.message_audio_player;
      FrameLayout messageAudioPlayer = ViewBindings.findChildViewById(rootView, id);
      if (messageAudioPlayer == null) {
        break missingId;
      }

      id = R.id.message_date;
      AppCompatTextView messageDate = ViewBindings.findChildViewById(rootView, id);
      if (messageDate == null) {
        break missingId;
      }

      id = R.id.message_more;
      ImageView messageMore = ViewBindings.findChildViewById(rootView, id);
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
      TextView messageSender = ViewBindings.findChildViewById(rootView, id);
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

      // The root is cast to SwipeLayout only after all sixteen lookups succeeded, so a wrong root
      // class is reported last.
      return new ReceivedVoiceMessageItemBinding((SwipeLayout) rootView, binding_dummyPlayer,
          frontView, imgMessageDel, layoutHeader, layoutMessage, layoutMessageBody,
          messageAudioPlayer, messageDate, messageMore, messageReply, messageSelect, messageSender,
          messageShare, messageText, messageType, rearRightView);
    }
    // Example: if dummy_player itself is absent, the block breaks on the first step, so id is
    // R.id.dummy_player and no other id is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
