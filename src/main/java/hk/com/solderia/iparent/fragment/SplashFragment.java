/*
 * Runs a background login when the splash screen's view is created and hands the outcome to the
 * host activity through OnSplashFragmentListener. Credentials and a show-message flag travel in
 * through the argument bundle built by newInstance and are read back in onCreate. onAttach fills
 * the injected services and checks that the host implements the listener before onCreateView
 * starts login. login shows a progress bar while the account request runs, then picks exactly one
 * listener callback from the response, or from the error type if the request fails.
 */
package hk.com.solderia.iparent.fragment;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.lifecycle.Lifecycle;

import com.annimon.stream.Stream;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import dagger.android.support.AndroidSupportInjection;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.authentication.communication.data.login.LoginResponse;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.backend.data.ColorScheme;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.iparent.R;
import hk.com.solderia.ischool.util.DialogBuilder;

import j$.util.Objects;

import javax.inject.Inject;

public class SplashFragment extends BaseFragment implements OnBackCallback {

    private static final String ARG_USERNAME = "username";
    private static final String ARG_PASSWORD = "password";
    private static final String ARG_IS_SHOW_MSG = "isShowMsg";

    private String mUsername;
    private String mPassword;
    private boolean mIsShowMsg;
    private ProgressBar progressBar;

    private OnSplashFragmentListener mListener;

    @Inject AccountService<CenterRecord, ParentStudentRecord> accountService;
    @Inject SystemInfoService systemInfoService;
    @Inject LanguageService languageService;
    @Inject ILocalization localization;
    @Inject FirebaseAnalytics firebaseAnalytics;
    @Inject Gson gson;

    public SplashFragment() {
        // Required empty public constructor
    }

    /**
     * Null or empty credentials are left out of the bundle, so onCreate reads them back as null
     * rather than an empty string.
     */
    public static SplashFragment newInstance(String username, String password, boolean isShowMsg) {
        SplashFragment fragment = new SplashFragment();
        Bundle args = new Bundle();
        // Login parameter
        if (username != null && !username.isEmpty()) {
            args.putString(ARG_USERNAME, username);
        }
        if (password != null && !password.isEmpty()) {
            args.putString(ARG_PASSWORD, password);
        }
        // Always stored, so onCreate reads false only when false was passed in.
        args.putBoolean(ARG_IS_SHOW_MSG, isShowMsg);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mUsername = getArguments().getString(ARG_USERNAME);
            mPassword = getArguments().getString(ARG_PASSWORD);
            mIsShowMsg = getArguments().getBoolean(ARG_IS_SHOW_MSG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_splash_screen, container, false);

        progressBar = view.findViewById(R.id.progressBar);

        // The login starts every time a view is created, so recreating the view sends a new
        // request.
        login();

        return view;
    }

    @Override
    public void onAttach(Context context) {
        //Apply Auto Inject
        AndroidSupportInjection.inject(this);

        super.onAttach(context);
        // The host activity must implement the listener; any other host fails at attach time
        // rather than later when a login result arrives.
        if (context instanceof OnSplashFragmentListener) {
            mListener = (OnSplashFragmentListener)context;
        } else {
            throw new ClassCastException(context +
                    " must implement OnSplashFragmentListener");
        }
    }

    /**
     * The progress bar is shown on subscribe and hidden in doFinally, which covers success, error
     * and disposal; binding to ON_DESTROY disposes the request when the fragment is destroyed.
     */
    private void login() {
        accountService.login(mUsername, mPassword)
            .doOnSubscribe(disposable -> progressBar.setVisibility(View.VISIBLE))
            .doFinally(() -> progressBar.setVisibility(View.GONE))
            .compose(DialogBuilder.applySingleErrorHandling(activity))
            .as(RxUtils.bindLifeCycle(this, Lifecycle.Event.ON_DESTROY))
            .subscribe(response -> {
                ColorScheme colorScheme = response.getAppColorScheme();
                Objects.isNull(colorScheme);
                // A response without a color scheme is still processed, but first an analytics
                // event records the user, app details and the whole response as JSON.
                if (colorScheme == null) {

                    Bundle bundle = new Bundle();
                    bundle.putString("source", "splash");
                    bundle.putString("username", accountService.getUsername());
                    bundle.putString("app_id", systemInfoService.getAppId());
                    bundle.putString("version", systemInfoService.getApplicationVersion());
                    bundle.putString("type", systemInfoService.getBuildType());
                    bundle.putString("response", gson.toJson(response));

                    firebaseAnalytics.logEvent("no_color_scheme", bundle);
                }
                // The checks run in order and only the first true one acts: passed, then reset
                // password, then update needed, then failure; a response that matches none of them
                // calls no listener method.
                if (response.isPassed()) {
                    // A null center list becomes an empty array, so onSuccessLogin gets an array
                    // and never null.
                    CenterRecord[] record = Stream.ofNullable(response.getCenterrecord().getCenterrecords())
                                                  .toArray(CenterRecord[]::new);
                    // onSuccessLogin fires only after FCM registration completes, so the host does
                    // not move on before that step finishes.
                    systemInfoService.registerFCM(this,
                                                  localization.getTitle("Server Error"),
                                                  localization.getTitle("Push Notification can not be use as Google Play Services is not available"))
                                     .doOnComplete(() -> mListener.onSuccessLogin(record))
                                     .as(bindLifecycle())
                                     .subscribe();
                } else if (response.isResetPassword()){
                    mListener.onRedirectToResetPasswordFragment(mUsername);
                } else if (response.isNeedUpdate(systemInfoService.getBuildVersion())) {
                    // Uses the first global settings entry as the source of the update link.
                    Uri url = Uri.parse(response.getGlobalsettings()
                                                .get(0)
                                                .getLatestappurl());
                    mListener.onNeedUpdateApplication(url);
                } else if (response.isFailure()) {
                    LoginResponse.UserAuthResponse errorResponse = response.getUserauthentication()
                                                             .get(0);
                    // With mIsShowMsg false the host gets an empty string instead of the server's
                    // return message.
                    mListener.onFailureBackgroundLogin(mIsShowMsg ? errorResponse.getReturnmessage() : "");
                }
            }, e -> {
                LOGGER.error(e.getMessage(), e);
                // A network error goes to the connection-failure callback; any other exception is
                // reported as a background-login failure with its message.
                if (e instanceof NetworkErrorException) {
                    mListener.onServerConnectionFailure(e.getMessage());
                }else {
                    mListener.onFailureBackgroundLogin(e.getMessage());
                }
            });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the host reference so the fragment no longer holds the activity after it
        // detaches.
        mListener = null;
    }

    public interface OnSplashFragmentListener {
        void onRedirectToResetPasswordFragment(String username);
        void onFailureBackgroundLogin(String msg);
        void onServerConnectionFailure(String msg);
        void onNeedUpdateApplication(Uri url);
        void onSuccessLogin(CenterRecord[] record);
    }

    /**
     * Back presses are ignored while this screen is shown.
     */
    @Override
    public void onBackPress() {

    }
}
