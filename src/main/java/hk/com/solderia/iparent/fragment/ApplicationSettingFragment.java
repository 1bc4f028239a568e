/*
 * Settings screen for language, saving attachments to the gallery, the permissions page and the
 * app version. onAttach injects the fragment and takes the host as listener, onCreateView inflates
 * the binding and onViewCreated fills the localized titles, sets each control's current state and
 * only then wires its listener. Language changes, the permissions tap and back are handed to the
 * host; the gallery switch is saved directly through ActivityUtils. The listener is cleared in
 * onDetach, which is why each callback checks it for null.
 */
package hk.com.solderia.iparent.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dagger.android.support.AndroidSupportInjection;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ApplicationLocale;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.util.ActivityUtils;
import hk.com.solderia.backend.util.LanguageUtils;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.databinding.FragmentApplicationSettingBinding;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Application settings: the app language, whether attachments can be saved to the gallery, the
 * permissions page and the app version. The host activity must implement
 * OnApplicationSettingFragmentListener.
 */
public class ApplicationSettingFragment extends BaseFragment implements OnBackCallback {

    @Inject
    LanguageService languageService;

    @Inject
    ILocalization localization;

    @Inject
    SystemInfoService systemInfoService;

    @Inject
    AccountService<CenterRecord, ParentStudentRecord> accountService;

    private FragmentApplicationSettingBinding binding;
    private OnApplicationSettingFragmentListener mListener;

    public ApplicationSettingFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        // Injected before super.onAttach so the injected fields are already set when base-class
        // code runs.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        // A host that does not implement the listener fails at attach with ClassCastException
        // rather than later on a tap.
        if (context instanceof OnApplicationSettingFragmentListener) {
            mListener = (OnApplicationSettingFragmentListener) context;
        } else {
            throw new ClassCastException(context + " must implement OnApplicationSettingFragmentListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentApplicationSettingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.settingTitleLanguage.setText(localization.getTitle("Language"));
        binding.settingShowGalleryTitle.setText(localization.getTitle("Save to local album"));
        binding.settingTitlePermission.setText(localization.getTitle("Permissions"));
        binding.settingTitleVersion.setText(localization.getTitle("Version"));
        // Safe to use without a null check here, since onAttach set mListener and throws
        // otherwise.
        binding.txtAppVer.setText(mListener.getApplicationVersion());

        // The current language is checked before the listener is set, so it fires no change.
        final Locale locale = languageService.getLocale();
        // Simplified Chinese is tested before Chinese in general, so a locale matching both gets
        // the simplified button; a locale matching neither falls back to English.
        binding.radioGpLang.check(LanguageUtils.isSimplifiedChinese(locale) ? R.id.radio_lang_schi
                : LanguageUtils.isChinese(locale) ? R.id.radio_lang_chi : R.id.radio_lang_eng);
        binding.radioGpLang.setOnCheckedChangeListener((group, checkedId) -> {
            // Any checked id other than the two Chinese buttons maps to English.
            final Locale selected = checkedId == R.id.radio_lang_schi ? ApplicationLocale.SimplifiedChinese.getLocale()
                    : checkedId == R.id.radio_lang_chi ? ApplicationLocale.TraditionalChinese.getLocale()
                    : ApplicationLocale.English.getLocale();
            // Skips the callback when the chosen locale equals the current one, so re-selecting
            // the active language asks the host for no change.
            if (mListener != null && !selected.equals(languageService.getLocale())) {
                mListener.onChangeLanguage(selected);
            }
        });

        // Read before the listener is set, so putting the saved value into the switch does not
        // write it back.
        binding.settingShowGallerySwitch.setChecked(ActivityUtils.isShowDownloadToGallery(activity));
        binding.settingShowGallerySwitch.setOnCheckedChangeListener((buttonView, isChecked) ->
                ActivityUtils.setIsShowDownloadToGallery(activity, isChecked));

        // Opening the permissions page is left to the host.
        binding.layoutPermission.setOnClickListener(v -> {
            if (mListener != null) mListener.onClickPermissionPage();
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so no callback reaches an activity the fragment has left; the listeners above
        // check for it.
        mListener = null;
    }

    @Override
    public void onBackPress() {
        // Leaving this screen on back is handled by the host, not by popping the fragment here.
        if (mListener != null) {
            mListener.onExitApplicationSettingFragment();
        }
    }

    /**
     * Callbacks the host activity must provide: applying a new locale, supplying the version text,
     * opening the permissions page and leaving this screen.
     */
    public interface OnApplicationSettingFragmentListener {
        void onChangeLanguage(Locale locale);

        String getApplicationVersion();

        void onClickPermissionPage();

        void onExitApplicationSettingFragment();
    }
}
