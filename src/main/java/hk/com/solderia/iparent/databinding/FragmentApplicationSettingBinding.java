/*
 * Wraps the fragment_application_setting layout in one object. The layout holds the language
 * choice, with one RadioGroup and three RadioButtons, the show-gallery switch, the permission row,
 * several title texts and the app version text. inflate creates the views and forwards the root to
 * bind. bind finds all eleven children by ID and only then calls the private constructor, so
 * holders of this object can use every field without null checks. getRoot returns the LinearLayout
 * that the calling fragment displays.
 */
package hk.com.solderia.iparent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.iparent.R;

public final class FragmentApplicationSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout rather
   * than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutPermission;

  @NonNull
  public final RadioGroup radioGpLang;

  @NonNull
  public final RadioButton radioLangChi;

  @NonNull
  public final RadioButton radioLangEng;

  @NonNull
  public final RadioButton radioLangSchi;

  @NonNull
  public final SwitchCompat settingShowGallerySwitch;

  @NonNull
  public final AppCompatTextView settingShowGalleryTitle;

  @NonNull
  public final AppCompatTextView settingTitleLanguage;

  @NonNull
  public final AppCompatTextView settingTitlePermission;

  @NonNull
  public final AppCompatTextView settingTitleVersion;

  @NonNull
  public final AppCompatTextView txtAppVer;

  private FragmentApplicationSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutPermission, @NonNull RadioGroup radioGpLang,
      @NonNull RadioButton radioLangChi, @NonNull RadioButton radioLangEng,
      @NonNull RadioButton radioLangSchi, @NonNull SwitchCompat settingShowGallerySwitch,
      @NonNull AppCompatTextView settingShowGalleryTitle,
      @NonNull AppCompatTextView settingTitleLanguage,
      @NonNull AppCompatTextView settingTitlePermission,
      @NonNull AppCompatTextView settingTitleVersion, @NonNull AppCompatTextView txtAppVer) {
    this.rootView = rootView;
    this.layoutPermission = layoutPermission;
    this.radioGpLang = radioGpLang;
    this.radioLangChi = radioLangChi;
    this.radioLangEng = radioLangEng;
    this.radioLangSchi = radioLangSchi;
    this.settingShowGallerySwitch = settingShowGallerySwitch;
    this.settingShowGalleryTitle = settingShowGalleryTitle;
    this.settingTitleLanguage = settingTitleLanguage;
    this.settingTitlePermission = settingTitlePermission;
    this.settingTitleVersion = settingTitleVersion;
    this.txtAppVer = txtAppVer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplicationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for callers that have no container; the result is detached and carries
    // no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplicationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes the inflater return the layout root itself. When attachToParent is
    // true, the root is added to parent by hand afterwards, so the same root object reaches bind
    // in both cases.
    View root = inflater.inflate(R.layout.fragment_application_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplicationSettingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, skipping
    // all later lookups. Because id is reassigned before each search, it always holds the ID of
    // the lookup that failed.
    missingId: {
      id = R.id.layout_permission;
      RelativeLayout layoutPermission = ViewBindings.findChildViewById(rootView, id);
      if (layoutPermission == null) {
        break missingId;
      }

      // The RadioGroup and its three buttons are looked up separately. Callers can listen on the
      // group and also check or uncheck a single button, such as radioLangEng, directly.
      id = R.id.radio_gp_lang;
      RadioGroup radioGpLang = ViewBindings.findChildViewById(rootView, id);
      if (radioGpLang == null) {
        break missingId;
      }

      id = R.id.radio_lang_chi;
      RadioButton radioLangChi = ViewBindings.findChildViewById(rootView, id);
      if (radioLangChi == null) {
        break missingId;
      }

      id = R.id.radio_lang_eng;
      RadioButton radioLangEng = ViewBindings.findChildViewById(rootView, id);
      if (radioLangEng == null) {
        break missingId;
      }

      id = R.id.radio_lang_schi;
      RadioButton radioLangSchi = ViewBindings.findChildViewById(rootView, id);
      if (radioLangSchi == null) {
        break missingId;
      }

      // Looked up as SwitchCompat, so the layout must declare this ID on a view of that type or a
      // subclass of it.
      id = R.id.setting_show_gallery_switch;
      SwitchCompat settingShowGallerySwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingShowGallerySwitch == null) {
        break missingId;
      }

      id = R.id.setting_show_gallery_title;
      AppCompatTextView settingShowGalleryTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingShowGalleryTitle == null) {
        break missingId;
      }

      id = R.id.setting_title_language;
      AppCompatTextView settingTitleLanguage = ViewBindings.findChildViewById(rootView, id);
      if (settingTitleLanguage == null) {
        break missingId;
      }

      id = R.id.setting_title_permission;
      AppCompatTextView settingTitlePermission = ViewBindings.findChildViewById(rootView, id);
      if (settingTitlePermission == null) {
        break missingId;
      }

      id = R.id.setting_title_version;
      AppCompatTextView settingTitleVersion = ViewBindings.findChildViewById(rootView, id);
      if (settingTitleVersion == null) {
        break missingId;
      }

      id = R.id.txt_app_ver;
      AppCompatTextView txtAppVer = ViewBindings.findChildViewById(rootView, id);
      if (txtAppVer == null) {
        break missingId;
      }

      // Runs only when all eleven lookups returned a view. The cast requires the layout root to be
      // a LinearLayout, matching the type that getRoot declares.
      return new FragmentApplicationSettingBinding((LinearLayout) rootView, layoutPermission,
          radioGpLang, radioLangChi, radioLangEng, radioLangSchi, settingShowGallerySwitch,
          settingShowGalleryTitle, settingTitleLanguage, settingTitlePermission,
          settingTitleVersion, txtAppVer);
    }
    // The message carries the resource name, not the int. If only txt_app_ver were missing, all
    // earlier lookups would pass and the message would name txt_app_ver.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
