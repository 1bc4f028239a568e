/*
 * Fetches the center's policy records from CenterPolicyDisclaimerService and keeps only those
 * whose category contains "privacy" in any letter case. The kept records' text, in the current
 * locale, is shown as one block. A null list from the service becomes an empty stream and so an
 * empty text. Two matching records with texts A and B are shown as A, a blank line, then B. The
 * fetch runs in onViewCreated behind a progress dialog and is bound to the fragment lifecycle.
 * Back reports to the host listener bound in onAttach, until onDetach clears it.
 */
package hk.com.solderia.iparent.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import dagger.android.support.AndroidSupportInjection;

import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.policy.CenterPolicyDisclaimerService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.util.LanguageUtils;
import hk.com.solderia.iparent.databinding.FragmentCenterPrivacyPolicyBinding;
import hk.com.solderia.ischool.util.DialogBuilder;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Shows the selected center's privacy policy: the text of its policies whose category names
 * privacy (e.g. "Privacy Policy"). Back returns to the host through
 * OnCenterPrivacyPolicyFragmentListener.
 */
public class CenterPrivacyPolicyFragment extends BaseFragment implements OnBackCallback {

    /**
     * Matched as a substring of the category lower-cased with Locale.ROOT. For example, "Privacy
     * Notice" becomes "privacy notice" and qualifies, while a record with a null category is
     * skipped before this is checked.
     */
    private static final String CATEGORY = "privacy";

    @Inject
    CenterPolicyDisclaimerService<CenterRecord> policyService;

    @Inject
    ILocalization localization;

    private FragmentCenterPrivacyPolicyBinding binding;
    private OnCenterPrivacyPolicyFragmentListener mListener;

    public CenterPrivacyPolicyFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        if (context instanceof OnCenterPrivacyPolicyFragmentListener) {
            mListener = (OnCenterPrivacyPolicyFragmentListener) context;
        } else {
            // A host without the listener interface is rejected at attach time.
            throw new ClassCastException(context + " must implement OnCenterPrivacyPolicyFragmentListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCenterPrivacyPolicyBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Several privacy policy records are shown one after another, separated by a blank line.
        policyService.retrievePolicy()
                .map(policies -> Stream.ofNullable(policies)
                        .filter(policy -> policy.getCategory() != null && policy.getCategory().toLowerCase(Locale.ROOT).contains(CATEGORY))
                        .map(policy -> LanguageUtils.getPolicy(policy, localization.getLocale()))
                        .collect(Collectors.joining("\n\n")))
                .compose(DialogBuilder.applySingleProgressDialog(activity))
                .as(bindLifecycle())
                .subscribe(text -> binding.txtPrivacyPolicy.setText(text),
                        e -> LOGGER.error(e.getMessage(), e));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Once cleared, Back no longer reaches the host.
        mListener = null;
    }

    @Override
    public void onBackPress() {
        if (mListener != null) {
            mListener.onExitCenterPrivacyPolicyFragment();
        }
    }

    /**
     * The one callback the host must provide, as enforced in onAttach.
     */
    public interface OnCenterPrivacyPolicyFragmentListener {
        void onExitCenterPrivacyPolicyFragment();
    }
}
