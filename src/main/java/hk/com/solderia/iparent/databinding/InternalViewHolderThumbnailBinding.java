/*
 * Binds the internal_view_holder_thumbnail layout to sixteen required child views under a
 * LinearLayout root: an avatar view, a ThumbnailBitmapView, three FrameLayouts, three ImageViews
 * and eight TextViews. Either inflate overload builds the tree and calls bind, which resolves the
 * ids in alphabetical order and stops at the first one absent. The binding holds no other state;
 * its fields are final references into the inflated tree, set once by the private constructor.
 */
package hk.com.solderia.iparent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.backend.widget.ThumbnailBitmapView;
import hk.com.solderia.iparent.R;
import hk.com.solderia.ischool.widget.iSchoolImageAvatarView;

public final class InternalViewHolderThumbnailBinding implements ViewBinding {
  /**
   * Private; callers reach the root only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final iSchoolImageAvatarView thumbnailCenterAvatar;

  @NonNull
  public final TextView thumbnailCenterName;

  @NonNull
  public final TextView thumbnailDate;

  @NonNull
  public final FrameLayout thumbnailFavorite;

  @NonNull
  public final TextView thumbnailFavoriteHint;

  @NonNull
  public final ImageView thumbnailFavoriteIcon;

  @NonNull
  public final FrameLayout thumbnailLike;

  @NonNull
  public final TextView thumbnailLikeDescription;

  @NonNull
  public final TextView thumbnailLikeHint;

  @NonNull
  public final ImageView thumbnailLikeIcon;

  /**
   * The only field of the ThumbnailBitmapView type; bind fails with ClassCastException if the view
   * with id thumbnail_photo is of another class.
   */
  @NonNull
  public final ThumbnailBitmapView thumbnailPhoto;

  @NonNull
  public final FrameLayout thumbnailShare;

  @NonNull
  public final TextView thumbnailShareHint;

  @NonNull
  public final ImageView thumbnailShareIcon;

  @NonNull
  public final TextView thumbnailTag;

  @NonNull
  public final TextView thumbnailTitle;

  /**
   * Takes the root plus sixteen views in the same order as the fields. The argument order in bind
   * must match this parameter list exactly, because many neighbouring parameters share a type, so
   * a swapped pair would still compile and silently bind the wrong view.
   */
  private InternalViewHolderThumbnailBinding(@NonNull LinearLayout rootView,
      @NonNull iSchoolImageAvatarView thumbnailCenterAvatar,
      @NonNull TextView thumbnailCenterName, @NonNull TextView thumbnailDate,
      @NonNull FrameLayout thumbnailFavorite, @NonNull TextView thumbnailFavoriteHint,
      @NonNull ImageView thumbnailFavoriteIcon, @NonNull FrameLayout thumbnailLike,
      @NonNull TextView thumbnailLikeDescription, @NonNull TextView thumbnailLikeHint,
      @NonNull ImageView thumbnailLikeIcon, @NonNull ThumbnailBitmapView thumbnailPhoto,
      @NonNull FrameLayout thumbnailShare, @NonNull TextView thumbnailShareHint,
      @NonNull ImageView thumbnailShareIcon, @NonNull TextView thumbnailTag,
      @NonNull TextView thumbnailTitle) {
    this.rootView = rootView;
    this.thumbnailCenterAvatar = thumbnailCenterAvatar;
    this.thumbnailCenterName = thumbnailCenterName;
    this.thumbnailDate = thumbnailDate;
    this.thumbnailFavorite = thumbnailFavorite;
    this.thumbnailFavoriteHint = thumbnailFavoriteHint;
    this.thumbnailFavoriteIcon = thumbnailFavoriteIcon;
    this.thumbnailLike = thumbnailLike;
    this.thumbnailLikeDescription = thumbnailLikeDescription;
    this.thumbnailLikeHint = thumbnailLikeHint;
    this.thumbnailLikeIcon = thumbnailLikeIcon;
    this.thumbnailPhoto = thumbnailPhoto;
    this.thumbnailShare = thumbnailShare;
    this.thumbnailShareHint = thumbnailShareHint;
    this.thumbnailShareIcon = thumbnailShareIcon;
    this.thumbnailTag = thumbnailTag;
    this.thumbnailTitle = thumbnailTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InternalViewHolderThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the root is returned on its own,
    // without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InternalViewHolderThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here; the root is added to parent below only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.internal_view_holder_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InternalViewHolderThumbnailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, so a layout missing several ids reports only the first:
      // with thumbnail_like_hint and thumbnail_tag both absent, id is left at
      // R.id.thumbnail_like_hint when the block is left.
      id = R.id.thumbnail_center_avatar;
      iSchoolImageAvatarView thumbnailCenterAvatar = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailCenterAvatar == null) {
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

      id = R.id.thumbnail_favorite;
      FrameLayout thumbnailFavorite = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.thumbnail_like;
      FrameLayout thumbnailLike = ViewBindings.findChildViewById(rootView, id);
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

      // The only lookup of a ThumbnailBitmapView; it comes after the like group and before the
      // share group, so those earlier ids are already confirmed when it runs.
      id = R.id.thumbnail_photo;
      ThumbnailBitmapView thumbnailPhoto = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailPhoto == null) {
        break missingId;
      }

      id = R.id.thumbnail_share;
      FrameLayout thumbnailShare = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailShare == null) {
        break missingId;
      }

      id = R.id.thumbnail_share_hint;
      TextView thumbnailShareHint = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailShareHint == null) {
        break missingId;
      }

      id = R.id.thumbnail_share_icon;
      ImageView thumbnailShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailShareIcon == null) {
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

      // Reached only when all sixteen lookups found a view; the root cast here throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new InternalViewHolderThumbnailBinding((LinearLayout) rootView, thumbnailCenterAvatar,
          thumbnailCenterName, thumbnailDate, thumbnailFavorite, thumbnailFavoriteHint,
          thumbnailFavoriteIcon, thumbnailLike, thumbnailLikeDescription, thumbnailLikeHint,
          thumbnailLikeIcon, thumbnailPhoto, thumbnailShare, thumbnailShareHint, thumbnailShareIcon,
          thumbnailTag, thumbnailTitle);
    }
    // getResourceName turns the int id into its full name, so the message reads "Missing required
    // view with ID: " followed by a package:id/entry string, for example ending in
    // id/thumbnail_title when only that last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
