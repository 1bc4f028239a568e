/*
 * Hosts a ResetPasswordView that collects the new password and reports back to this fragment
 * through ResetPasswordView.Listener. The fragment sends the password to AccountService and relays
 * success or failure to the host; it also forwards cancel and Back to the host. The view's
 * background is the center background image when CenterBGImageService yields a URL, or the default
 * background when loading fails; both are drawn with the same three colours. Every host callback
 * is guarded, so nothing reaches the host after onDetach clears the listener.
 */
package hk.com.solderia.iparent.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dagger.android.support.AndroidSupportInjection;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.backend.data.ColorScheme;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.ischool.ui.authentication.reset.ResetPasswordView;
import hk.com.solderia.ischool.util.DialogBuilder;
import hk.com.solderia.ischool.widget.services.CenterBGImageService;

import javax.inject.Inject;

/**
 * Asks a user whose login answered "reset password" for a new password and changes it on the
 * server. The host activity must implement OnResetPasswordFragmentListener.
 */
public class ResetPasswordFragment extends BaseFragment implements ResetPasswordView.Listener, OnBackCallback {

    @Inject
    CenterBGImageService<CenterRecord> centerBGImageService;

    @Inject
    SystemInfoService systemInfoService;

    @Inject
    AccountService<CenterRecord, ParentStudentRecord> accountService;

    private ResetPasswordView resetPasswordView;
    private OnResetPasswordFragmentListener mListener;

    public ResetPasswordFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        if (context instanceof OnResetPasswordFragmentListener) {
            mListener = (OnResetPasswordFragmentListener) context;
        } else {
            throw new ClassCastException(context + " must implement OnResetPasswordFragmentListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built in code with a null attribute set rather than inflated from a layout.
        // This fragment becomes its listener before the view is returned.
        resetPasswordView = new ResetPasswordView(inflater.getContext(), null);
        resetPasswordView.setListener(this);

        // The first colour comes from the scheme's login background; the other two are fixed
        // values.
        final ColorScheme colorScheme = systemInfoService.getColorScheme();
        // Same background colours as the login screen.
        final int[] colors = {
                colorScheme.getLoginBackground().getColor(),
                Color.parseColor("#14FFFFFF"),
                Color.parseColor("#69000000")
        };
        // When load fails, the default background record is used in place of an image URL, with
        // the same colours.
        centerBGImageService.load()
                .as(bindLifecycle())
                .subscribe(
                        url -> resetPasswordView.loadBackgroundImage(url, centerBGImageService.getDefaultBGRecord(), colors),
                        error -> resetPasswordView.loadDefaultBackgroundImage(centerBGImageService.getDefaultBGRecord(), colors));

        return resetPasswordView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Changes the password of the logged-in user; the host is told the outcome.
     */
    @Override
    public void resetPassword(String newPassword) {
        // A progress dialog stays up while the request runs. On failure the host gets the
        // exception's message, which is null if the exception carries none.
        accountService.changePassword(newPassword)
                .compose(DialogBuilder.applyCompletableProgressDialog(activity))
                .as(bindLifecycle())
                .subscribe(() -> {
                    if (mListener != null) mListener.onSuccessResetPassword();
                }, e -> {
                    if (mListener != null) mListener.onFailureResetPassword(e.getMessage());
                });
    }

    /**
     * Triggered by the view's cancel action and passed straight to the host.
     */
    @Override
    public void onCancelResetPassword() {
        if (mListener != null) {
            mListener.onCancelResetPassword();
        }
    }

    /**
     * Back reports onExitResetPasswordFragment, a callback separate from the view's cancel, which
     * reports onCancelResetPassword.
     */
    @Override
    public void onBackPress() {
        if (mListener != null) {
            mListener.onExitResetPasswordFragment();
        }
    }

    /**
     * The host activity implements this; onAttach rejects any other host.
     */
    public interface OnResetPasswordFragmentListener {
        void onExitResetPasswordFragment();

        void onCancelResetPassword();

        void onSuccessResetPassword();

        void onFailureResetPassword(String message);
    }
}
