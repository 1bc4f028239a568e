/*
 * Drives the My Account screen. init configures the inflated MyAccountView with the iParent type,
 * the scheme's background color, this fragment as listener and the injected localization. The view
 * then pulls account, center and title data back through the Listener methods, and menu choices
 * are passed on to the host activity's listener. init runs once the view exists and again each
 * time the result helper's local-data update completes. Dependencies are injected in onAttach,
 * before onCreate subscribes to that helper.
 */
package hk.com.solderia.iparent.myaccount;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.uber.autodispose.CompletableSubscribeProxy;

import dagger.android.support.AndroidSupportInjection;

import hk.com.solderia.backend.authentication.communication.data.login.CountryCodeRecord;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.UpdateLocalDataRequestResponse;
import hk.com.solderia.backend.data.istaff.Instructor;
import hk.com.solderia.backend.server.updatelocal.events.iParentUpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.helper.UpdateLocalDataResultHelper;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.activity.SplashScreenActivity;
import hk.com.solderia.iparent.fragment.BaseFragment;
import hk.com.solderia.ischool.ui.authentication.myaccount.MyAccountView;
import hk.com.solderia.ischool.widget.AvatarUploadView;

import javax.inject.Inject;

public class MyAccountFragment extends BaseFragment implements OnBackCallback, MyAccountView.Listener<CenterRecord> {

    @Inject
    ILocalization localization;

    @Inject
    AccountService<CenterRecord, ParentStudentRecord> accountService;

    @Inject
    LanguageService languageService;

    @Inject
    SystemInfoService systemInfoService;

    @Inject
    CenterService<CenterRecord> centerService;

    /**
     * Supplies the Completable that signals the end of a local data update, and onCreate relies on
     * it already being injected.
     */
    @Inject
    UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent,
            SplashScreenActivity, UpdateLocalDataRequestResponse> resultHelper;

    /**
     * Set only in onViewCreated, and init dereferences it, so init needs the view to exist
     * already.
     */
    private MyAccountView myAccountView;

    private OnMyAccountFragmentListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first. The subscription below goes through an AutoDispose proxy, so
        // it ends with the scope given by bindLifecycle instead of outliving the fragment.
        super.onCreate(savedInstanceState);

        // Refresh the view whenever the local data update finishes
        ((CompletableSubscribeProxy) resultHelper.getUpdateLocalDataComplete()
                .doOnComplete(this::init)
                .as(bindLifecycle()))
                .subscribe();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_account, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The layout root must be a MyAccountView, or this cast throws ClassCastException.
        myAccountView = (MyAccountView) view;

        // First configuration of the view; later calls come from the local-data completion
        // subscribed in onCreate.
        init();
    }

    @Override
    public void onAttach(Context context) {
        // Injection precedes super.onAttach, so resultHelper and the services are ready by the
        // time onCreate subscribes.
        AndroidSupportInjection.inject(this);

        super.onAttach(context);
        try {
            // A host that does not implement the listener fails here, and the rethrow adds a
            // message naming the context.
            listener = (OnMyAccountFragmentListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + " must implement OnMyAccountFragmentListener");
        }
    }

    private void init() {
        // Passing this fragment as listener lets the view call the Listener methods below, and the
        // background color is read from the color scheme again on every init.
        myAccountView.setType(MyAccountView.Type.iParent, systemInfoService.getColorScheme().getMyAccountBackground().getColor(), this, localization);
    }

    @Override
    public void onBackPress() {
        if (listener != null) {
            listener.onExitMyAccountFragment();
        }
    }

    @Override
    public void onSelectItem(MyAccountView.SelectItem item) {
        // With no listener every selection is ignored, and an item outside the three cases falls
        // through with no effect.
        if (listener != null) {
            switch (item) {
                case SwitchCenter:
                    listener.onSelectSwitchCenter();
                    break;
                case ChangePassword:
                    listener.onSelectChangePassword();
                    break;
                case Logout:
                    listener.onSelectLogout();
                    break;
            }
        }
    }

    @Override
    public boolean isMultipleCenter() {
        // Inverts the service's flag: isSingleCenter() false makes this return true.
        return !centerService.isSingleCenter();
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        return activity;
    }

    @Override
    public AvatarUploadView.OnFileListener getOnFileChangeListener() {
        // Returns null, so no file-change listener is handed to the view.
        return null;
    }

    @Override
    public String getTitle(String name) {
        return localization.getTitle(name);
    }

    @Override
    public String getUsername() {
        // Returns null, while getName supplies the account name from the account service.
        return null;
    }

    @Override
    public Instructor getInstructor() {
        return null;
    }

    @Override
    public int getDefaultId() {
        // Fixed default id of -1.
        return -1;
    }

    @Override
    public String getName() {
        // Username with its country code stripped, and the code itself is available separately
        // from getCountryCodeRecord.
        return accountService.getUsernameWithoutCountryCode();
    }

    @Override
    public CountryCodeRecord getCountryCodeRecord() {
        return accountService.getSelectedCountryCodeRecord();
    }

    @Override
    public CenterRecord getCenterRecord() {
        return centerService.getSelectCenterRecord();
    }

    @Override
    public String getApplicationId() {
        // Reads the id from the application reference inherited from BaseFragment.
        return application.getApplicationId();
    }

    /**
     * Implemented by the host activity, with one method per action this fragment reports.
     */
    public interface OnMyAccountFragmentListener {
        void onExitMyAccountFragment();

        void onSelectSwitchCenter();

        void onSelectChangePassword();

        void onSelectLogout();
    }
}
