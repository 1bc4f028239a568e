/*
 * Shows the center's policy records in a CenterPolicyView. onAttach injects the two services,
 * onViewCreated takes the inflated root as the policy view, and init then fetches the policies and
 * hands them to the view with two colours from the system colour scheme. A progress dialog is
 * shown while this runs, and the subscription is bound to the fragment lifecycle. A back press is
 * passed to the host activity, which must implement OnCenterPolicyFragmentListener.
 */
package hk.com.solderia.iparent.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import dagger.android.support.AndroidSupportInjection;

import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.backend.data.ColorScheme;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.policy.CenterPolicyDisclaimerService;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.iparent.R;
import hk.com.solderia.ischool.ui.policy.CenterPolicyView;
import hk.com.solderia.ischool.util.DialogBuilder;
import hk.com.solderia.ischool.util.Ui;

import javax.inject.Inject;

public class CenterPolicyFragment extends BaseFragment
        implements OnBackCallback {

    /**
     * Set in onAttach and cleared in onDetach; onBackPress checks for null, so a back press after
     * detach does nothing.
     */
    private OnCenterPolicyFragmentListener mListener;

    public CenterPolicyFragment() {
        // Required empty public constructor
    }

    @Inject
    CenterPolicyDisclaimerService<CenterRecord> policyService;

    @Inject
    SystemInfoService systemInfoService;

    /**
     * Filled only in onViewCreated, so init must not run before the view exists.
     */
    CenterPolicyView centerPolicyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_center_policy, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The root of fragment_center_policy must be a CenterPolicyView, or this cast throws
        // ClassCastException.
        centerPolicyView = (CenterPolicyView)view;
        init();
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so both services are set before any later callback
        // such as onViewCreated uses them; a host that does not implement the listener makes
        // attaching fail with ClassCastException.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        if (context instanceof OnCenterPolicyFragmentListener) {
            mListener = (OnCenterPolicyFragmentListener) context;
        } else {
            throw new ClassCastException(context
                    + " must implement OnFragmentInteractionListener");
        }
    }

    private void init() {
        ColorScheme colorScheme = systemInfoService.getColorScheme();
        // Cell background colour for the policy rows; it goes to the view with the disabled-button
        // colour from the same scheme.
        int backgoundColor1 = systemInfoService.getColorScheme().getPolicyCellBackground().getColor();
        Ui.getRadioColorState(ContextCompat.getColor(activity, R.color.white),
                colorScheme.getButtonEisabled().getColor());
        Ui.getRadioColorState(colorScheme.getButtonEisabled().getColor(),
                ContextCompat.getColor(activity, R.color.white));

        // setPolicyRecords returns a Completable, so flatMapCompletable finishes only after the
        // records are both fetched and applied to the view; the progress dialog covers the whole
        // chain, and bindLifecycle disposes the subscription with the fragment.
        policyService.retrievePolicy()
                .flatMapCompletable(policies -> centerPolicyView.setPolicyRecords(backgoundColor1, colorScheme.getButtonEisabled().getColor(), policies))
                .compose(DialogBuilder.applyCompletableProgressDialog(activity))
                .as(bindLifecycle())
                .subscribe();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onBackPress() {
        if (mListener != null) {
            mListener.onExitCenterPolicyFragment();
        }
    }

    public interface OnCenterPolicyFragmentListener {
        void onExitCenterPolicyFragment();
    }
}
