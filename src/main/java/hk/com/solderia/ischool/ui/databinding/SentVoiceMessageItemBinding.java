/*
 * Binds the views of the sent voice message list item layout to typed fields so callers can reach
 * them without repeated lookups. inflate builds the view tree from the layout resource and hands
 * its root to bind. bind looks up every required child by ID, wraps the included player layout in
 * its own binding, and passes everything to the private constructor. Once built, all fields are
 * final and non-null, and a missing child stops binding with an exception naming the absent ID.
 */
package hk.com.solderia.ischool.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public final class SentVoiceMessageItemBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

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
   * Only bind calls this, and only after every lookup has succeeded, which is what lets every
   * field be marked non-null.
   */
  private SentVoiceMessageItemBinding(@NonNull SwipeLayout rootView,
      @NonNull DummyAudioPlayerBinding dummyPlayer, @NonNull ConstraintLayout frontView,
      @NonNull ActionButton imgMessageDel, @NonNull FlexboxLayout layoutHeader,
      @NonNull FlexboxLayout layoutMessage, @NonNull FlexboxLayout layoutMessageBody,
      @NonNull FrameLayout messageAudioPlayer, @NonNull AppCompatTextView messageCenter,
      @NonNull AppCompatTextView messageChannel, @NonNull AppCompatTextView messageDate,
      @NonNull AppCompatImageView messageMore, @NonNull AppCompatImageView messageReadStatus,
      @NonNull IncludedMessageView messageReply, @NonNull AppCompatImageView messageSelect,
      @NonNull AppCompatTextView messageSender, @NonNull ImageView messageShare,
      @NonNull ChipGroup messageTags, @NonNull AppCompatTextView messageText,
      @NonNull AppCompatTextView messageType, @NonNull LinearLayout rearRightView) {
    this.rootView = rootView;
    this.dummyPlayer = dummyPlayer;
    this.frontView = frontView;
    this.imgMessageDel = imgMessageDel;
    this.layoutHeader = layoutHeader;
    this.layoutMessage = layoutMessage;
    this.layoutMessageBody = layoutMessageBody;
    this.messageAudioPlayer = messageAudioPlayer;
    this.messageCenter = messageCenter;
    this.messageChannel = messageChannel;
    this.messageDate = messageDate;
    this.messageMore = messageMore;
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

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SentVoiceMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SentVoiceMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent fixed at false, the call returns the layout's own root rather than the
    // parent, which bind needs for its cast. Passing parent still lets the inflater build layout
    // parameters from it.
    View root = inflater.inflate(R.layout.sent_voice_message_item, parent, false);
    // Attaching is done by hand afterwards so that the value returned above stays the item root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SentVoiceMessageItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.dummy_player;
      View dummyPlayer = ViewBindings.findChildViewById(rootView, id);
      if (dummyPlayer == null) {
        break missingId;
      }
      // The found view is handed to the nested binding's bind, which applies its own required-view
      // checks to the included layout.
      DummyAudioPlayerBinding binding_dummyPlayer = DummyAudioPlayerBinding.bind(dummyPlayer);

      id = R.id.front_view;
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

      // Reached only when no lookup broke out of the labeled block, so every argument here is
      // non-null.
      return new SentVoiceMessageItemBinding((SwipeLayout) rootView, binding_dummyPlayer,
          frontView, imgMessageDel, layoutHeader, layoutMessage, layoutMessageBody,
          messageAudioPlayer, messageCenter, messageChannel, messageDate, messageMore,
          messageReadStatus, messageReply, messageSelect, messageSender, messageShare, messageTags,
          messageText, messageType, rearRightView);
    }
    // getResourceName turns the numeric ID into its full package:id/name form for the message. For
    // example, a missing message_date view is reported by that name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
