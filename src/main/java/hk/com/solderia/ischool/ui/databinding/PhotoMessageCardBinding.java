/*
 * Holds typed references to the twenty-two views of the photo_message_card layout so callers can
 * use them without repeated lookups. inflate adds the layout's views straight into a
 * caller-supplied parent and then hands that parent to bind, so the parent itself becomes the
 * binding's root. bind resolves every required id in a fixed order beneath that root and either
 * builds the binding with all references filled or throws naming the first id it could not find.
 * The references are final, so they keep pointing at the views found at bind time.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.flexbox.FlexboxLayout;

import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.widget.iSchoolImageAvatarView;
import hk.com.solderia.ischool.widget.imageslider.AttachmentView;

/**
 * View binding of photo_message_card.
 */
public final class PhotoMessageCardBinding implements ViewBinding {
  /**
   * Root returned by getRoot; when the binding comes from inflate this is the parent the caller
   * passed in, not a view created by this class.
   */
  @NonNull
  private final View rootView;

  /**
   * Typed as the project's AttachmentView, so if the layout puts a different view type under
   * R.id.attachment5, bind fails with a ClassCastException rather than the missing-id error.
   */
  @NonNull
  public final AttachmentView attachment5;

  @NonNull
  public final FrameLayout attachment5Layout;

  @NonNull
  public final FrameLayout attachmentExtra;

  @NonNull
  public final TextView attachmentText;

  /**
   * A project widget type, so the same type check that applies to attachment5 applies to this view
   * at bind time.
   */
  @NonNull
  public final iSchoolImageAvatarView imgCenterAvatar;

  @NonNull
  public final TextView thumbnailCenterName;

  @NonNull
  public final TextView thumbnailDate;

  @NonNull
  public final ImageView thumbnailEdit;

  @NonNull
  public final LinearLayout thumbnailFavorite;

  @NonNull
  public final TextView thumbnailFavoriteHint;

  @NonNull
  public final ImageView thumbnailFavoriteIcon;

  /**
   * From the Flexbox library; the layout must declare this class or a subclass under
   * thumbnail_flexbox for bind to succeed.
   */
  @NonNull
  public final FlexboxLayout thumbnailFlexbox;

  @NonNull
  public final TextView thumbnailHotNewsDesc;

  @NonNull
  public final LinearLayout thumbnailLike;

  @NonNull
  public final TextView thumbnailLikeDescription;

  @NonNull
  public final TextView thumbnailLikeHint;

  @NonNull
  public final ImageView thumbnailLikeIcon;

  @NonNull
  public final LinearLayout thumbnailPhotoLayout;

  @NonNull
  public final LinearLayout thumbnailShare;

  @NonNull
  public final TextView thumbnailShareHint;

  @NonNull
  public final TextView thumbnailTag;

  @NonNull
  public final TextView thumbnailTitle;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor stores them without further checks.
   */
  private PhotoMessageCardBinding(@NonNull View rootView, @NonNull AttachmentView attachment5,
      @NonNull FrameLayout attachment5Layout, @NonNull FrameLayout attachmentExtra,
      @NonNull TextView attachmentText, @NonNull iSchoolImageAvatarView imgCenterAvatar,
      @NonNull TextView thumbnailCenterName, @NonNull TextView thumbnailDate,
      @NonNull ImageView thumbnailEdit, @NonNull LinearLayout thumbnailFavorite,
      @NonNull TextView thumbnailFavoriteHint, @NonNull ImageView thumbnailFavoriteIcon,
      @NonNull FlexboxLayout thumbnailFlexbox, @NonNull TextView thumbnailHotNewsDesc,
      @NonNull LinearLayout thumbnailLike, @NonNull TextView thumbnailLikeDescription,
      @NonNull TextView thumbnailLikeHint, @NonNull ImageView thumbnailLikeIcon,
      @NonNull LinearLayout thumbnailPhotoLayout, @NonNull LinearLayout thumbnailShare,
      @NonNull TextView thumbnailShareHint, @NonNull TextView thumbnailTag,
      @NonNull TextView thumbnailTitle) {
    this.rootView = rootView;
    this.attachment5 = attachment5;
    this.attachment5Layout = attachment5Layout;
    this.attachmentExtra = attachmentExtra;
    this.attachmentText = attachmentText;
    this.imgCenterAvatar = imgCenterAvatar;
    this.thumbnailCenterName = thumbnailCenterName;
    this.thumbnailDate = thumbnailDate;
    this.thumbnailEdit = thumbnailEdit;
    this.thumbnailFavorite = thumbnailFavorite;
    this.thumbnailFavoriteHint = thumbnailFavoriteHint;
    this.thumbnailFavoriteIcon = thumbnailFavoriteIcon;
    this.thumbnailFlexbox = thumbnailFlexbox;
    this.thumbnailHotNewsDesc = thumbnailHotNewsDesc;
    this.thumbnailLike = thumbnailLike;
    this.thumbnailLikeDescription = thumbnailLikeDescription;
    this.thumbnailLikeHint = thumbnailLikeHint;
    this.thumbnailLikeIcon = thumbnailLikeIcon;
    this.thumbnailPhotoLayout = thumbnailPhotoLayout;
    this.thumbnailShare = thumbnailShare;
    this.thumbnailShareHint = thumbnailShareHint;
    this.thumbnailTag = thumbnailTag;
    this.thumbnailTitle = thumbnailTitle;
  }

  /**
   * Declared as View because the root is whatever view was given to bind, which through inflate is
   * the caller's parent of unknown concrete type.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, so a parent is mandatory, and the binding is made
   * against that parent rather than against a separately created root.
   */
  @NonNull
  public static PhotoMessageCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this explicit check fails with a
    // NullPointerException naming the argument before any inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root this two-argument call attaches the inflated views to parent; the
    // return value, which is parent again here, is ignored because bind searches parent directly.
    inflater.inflate(R.layout.photo_message_card, parent);
    return bind(parent);
  }

  /**
   * Lookups run in the declared order and stop at the first failure, so only one missing id is
   * ever reported: if both thumbnail_date and thumbnail_tag were absent, the message would name
   * thumbnail_date.
   */
  @NonNull
  public static PhotoMessageCardBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the id of the failed lookup is still readable after
    // break leaves the block.
    int id;
    // Labeled block used as a structured jump: any break skips the constructor call and falls
    // through to the error path, while full success returns from inside the block.
    missingId: {
      // id is assigned before each lookup, so at a break it always holds the id of the view that
      // was just found missing.
      id = R.id.attachment5;
      // The generic result is cast to AttachmentView at this assignment; a null result means no
      // view beneath rootView carries this id.
      AttachmentView attachment5 = ViewBindings.findChildViewById(rootView, id);
      if (attachment5 == null) {
        break missingId;
      }

      id = R.id.attachment5_layout;
      FrameLayout attachment5Layout = ViewBindings.findChildViewById(rootView, id);
      if (attachment5Layout == null) {
        break missingId;
      }

      id = R.id.attachment_extra;
      FrameLayout attachmentExtra = ViewBindings.findChildViewById(rootView, id);
      if (attachmentExtra == null) {
        break missingId;
      }

      id = R.id.attachment_text;
      TextView attachmentText = ViewBindings.findChildViewById(rootView, id);
      if (attachmentText == null) {
        break missingId;
      }

      id = R.id.img_center_avatar;
      iSchoolImageAvatarView imgCenterAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgCenterAvatar == null) {
        break missingId;
      }

      id = R.id.thumbnail_center_name;
      TextView thumbnailCenterName = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailCenterName == null) {
        break missingId;
      }

      id = R.id.thumbnail_date;
      TextView thumbnailDate = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailDate == null) {
        break missingId;
      }

      id = R.id.thumbnail_edit;
      ImageView thumbnailEdit = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailEdit == null) {
        break missingId;
      }

      id = R.id.thumbnail_favorite;
      LinearLayout thumbnailFavorite = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailFavorite == null) {
        break missingId;
      }

      id = R.id.thumbnail_favorite_hint;
      TextView thumbnailFavoriteHint = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailFavoriteHint == null) {
        break missingId;
      }

      id = R.id.thumbnail_favorite_icon;
      ImageView thumbnailFavoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailFavoriteIcon == null) {
        break missingId;
      }

      id = R.id.thumbnail_flexbox;
      FlexboxLayout thumbnailFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailFlexbox == null) {
        break missingId;
      }

      id = R.id.thumbnail_hot_news_desc;
      TextView thumbnailHotNewsDesc = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailHotNewsDesc == null) {
        break missingId;
      }

      id = R.id.thumbnail_like;
      LinearLayout thumbnailLike = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailLike == null) {
        break missingId;
      }

      id = R.id.thumbnail_like_description;
      TextView thumbnailLikeDescription = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailLikeDescription == null) {
        break missingId;
      }

      id = R.id.thumbnail_like_hint;
      TextView thumbnailLikeHint = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailLikeHint == null) {
        break missingId;
      }

      id = R.id.thumbnail_like_icon;
      ImageView thumbnailLikeIcon = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailLikeIcon == null) {
        break missingId;
      }

      id = R.id.thumbnail_photo_layout;
      LinearLayout thumbnailPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailPhotoLayout == null) {
        break missingId;
      }

      id = R.id.thumbnail_share;
      LinearLayout thumbnailShare = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailShare == null) {
        break missingId;
      }

      id = R.id.thumbnail_share_hint;
      TextView thumbnailShareHint = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailShareHint == null) {
        break missingId;
      }

      id = R.id.thumbnail_tag;
      TextView thumbnailTag = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailTag == null) {
        break missingId;
      }

      id = R.id.thumbnail_title;
      TextView thumbnailTitle = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailTitle == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed, so every field of the new binding is
      // non-null.
      return new PhotoMessageCardBinding(rootView, attachment5, attachment5Layout, attachmentExtra,
          attachmentText, imgCenterAvatar, thumbnailCenterName, thumbnailDate, thumbnailEdit,
          thumbnailFavorite, thumbnailFavoriteHint, thumbnailFavoriteIcon, thumbnailFlexbox,
          thumbnailHotNewsDesc, thumbnailLike, thumbnailLikeDescription, thumbnailLikeHint,
          thumbnailLikeIcon, thumbnailPhotoLayout, thumbnailShare, thumbnailShareHint, thumbnailTag,
          thumbnailTitle);
    }
    // getResourceName turns the numeric id back into its full resource name, giving a readable
    // message instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown unchecked, so a layout lacking a required id fails here at bind time rather than
    // later when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
