/*
 * Backs a change-password screen whose inflated layout is a ChangePasswordView that calls back
 * into this fragment for the stored password, localized titles, colors and the password change
 * itself. Services arrive by field injection in onAttach, which also binds the host activity as
 * the exit listener that onDetach clears again. A back press is forwarded to that listener. A
 * change request goes to the account service, with a success or failure dialog attached to the
 * returned Completable.
 */
package hk.com.solderia.iparent.myaccount;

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
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.util.DialogUtils;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.fragment.BaseFragment;
import hk.com.solderia.ischool.ui.authentication.changepassword.ChangePasswordView;

import io.reactivex.Completable;

import javax.inject.Inject;

public class ChangePasswordFragment extends BaseFragment implements OnBackCallback, ChangePasswordView.Listener {

    @Inject
    AccountService<CenterRecord, ParentStudentRecord> accountService;

    @Inject
    CenterService<CenterRecord> centerService;

    @Inject
    LanguageService languageService;

    @Inject
    SystemInfoService systemInfoService;

    /**
     * Set in onCreateView and null before then.
     */
    ChangePasswordView changePasswordView;

    private OnAccountSettingFragmentListener mListener;

    /**
     * Must be implemented by the host activity, because onAttach rejects any context that does not
     * implement it.
     */
    public interface OnAccountSettingFragmentListener {
        void onExitChangePasswordFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout root must itself be a ChangePasswordView, or the cast below throws
        // ClassCastException.
        View view = inflater.inflate(R.layout.fragment_change_password, container, false);

        changePasswordView = (ChangePasswordView) view;
        // Registering this fragment lets the view pull its data and request the change through the
        // Listener methods below.
        changePasswordView.setListener(this);

        return view;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so that every @Inject field is set before any later
        // lifecycle step or view callback reads it.
        AndroidSupportInjection.inject(this);

        super.onAttach(context);
        if (context instanceof OnAccountSettingFragmentListener) {
            mListener = (OnAccountSettingFragmentListener) context;
        } else {
            // A host without the listener fails at attach time, not later when back is pressed.
            throw new ClassCastException(context + " must implement OnAccountSettingFragmentListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Dropping the reference stops a detached fragment from calling into its old host, and
        // onBackPress checks for null for this reason.
        mListener = null;
    }

    @Override
    public void onBackPress() {
        if (mListener != null) {
            mListener.onExitChangePasswordFragment();
        }
    }

    @Override
    public String getCurrentPassword() {
        return accountService.getPassword();
    }

    @Override
    public String getTitle(String name) {
        // Titles are looked up per selected center, so the same name can give different text once
        // another center is selected.
        return languageService.getTitle(centerService.getSelectCenterKey(), name);
    }

    @Override
    public Completable changePassword(String password) {
        // Both dialogs are side effects on the returned Completable, so they show only when the
        // caller subscribes. doOnError does not swallow the failure, so the error still reaches
        // the subscriber.
        return accountService.changePassword(password)
                .doOnComplete(() -> {
                    // Uses the activity reference inherited from BaseFragment, and the OK button
                    // has a null listener, so pressing it runs no extra action.
                    DialogUtils.build(activity)
                            .setTitle(R.string.title_dialog_change_password)
                            .setMessage(R.string.msg_success_change_password)
                            .setPositiveButton(android.R.string.ok, null)
                            .show();
                })
                .doOnError(error -> {
                    DialogUtils.build(activity)
                            .setTitle(R.string.title_dialog_change_password)
                            .setMessage(R.string.msg_failure_change_password)
                            .setPositiveButton(android.R.string.ok, null)
                            .show();
                });
    }

    @Override
    public int getButtonEnabledColor() {
        // Returns the color of the scheme's getButtonEisabled entry, read from the color scheme
        // again on every call.
        return systemInfoService.getColorScheme().getButtonEisabled().getColor();
    }

    @Override
    public int getTextColor() {
        return systemInfoService.getColorScheme().getTitleColor().getColor();
    }
}
